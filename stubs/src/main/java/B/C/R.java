// Stand-in for the obfuscated graph-layout library, which can't be had: runs a layouter on the caller's graph, keeping its structure and restoring the geometry on failure.
package B.C;

import B.B.L;
import B.D.E;
import B.D.H;
import B.D.Y;
import B.D.Z;

import java.util.ArrayList;
import java.util.List;

public class R
{
	private final r core;

	public R( r core )
	{
		this.core = core;
	}

	public void B( K_2 g )
	{
		Y[] nodes = g.getNodeArray();
		double[] boxes = new double[ nodes.length * 4 ];
		for( int i = 0; i < nodes.length; i++ )
		{
			boxes[ 4 * i ] = g.getX( nodes[ i ] );
			boxes[ 4 * i + 1 ] = g.getY( nodes[ i ] );
			boxes[ 4 * i + 2 ] = g.getWidth( nodes[ i ] );
			boxes[ 4 * i + 3 ] = g.getHeight( nodes[ i ] );
		}
		List edges = new ArrayList(), sources = new ArrayList(), ports = new ArrayList(), points = new ArrayList();
		for( Z it = g.edges(); it.C(); it.B() )
		{
			H e = it.P();
			edges.add( e );
			sources.add( e.W() );
			ports.add( new L[] { g.getSourcePointRel( e ), g.getTargetPointRel( e ) } );
			points.add( g.getEdgeLayout( e ).getPoints() );
		}
		try
		{
			if( core.A( g ) )
				core.B( g );
		}
		catch( RuntimeException | Error ex )
		{
			for( int i = 0; i < nodes.length; i++ )
			{
				g.setSize( nodes[ i ], boxes[ 4 * i + 2 ], boxes[ 4 * i + 3 ] );
				g.setLocation( nodes[ i ], boxes[ 4 * i ], boxes[ 4 * i + 1 ] );
			}
			for( int i = 0; i < edges.size(); i++ )
			{
				H e = (H) edges.get( i );
				if( e.W() != sources.get( i ) && g.contains( e ) )
					g.reverseEdge( e );
				g.setSourcePointRel( e, ( (L[]) ports.get( i ) )[ 0 ] );
				g.setTargetPointRel( e, ( (L[]) ports.get( i ) )[ 1 ] );
				g.setPoints( e, (List) points.get( i ) );
			}
			throw ex;
		}
		// an edge the core left turned around is turned back (the layout graph turns its path too)
		for( int i = 0; i < edges.size(); i++ )
		{
			H e = (H) edges.get( i );
			if( e.W() != sources.get( i ) && g.contains( e ) )
				g.reverseEdge( e );
		}
	}
}
