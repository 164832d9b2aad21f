// Stands in for the obfuscated graph-layout library, which can't be had: runs a layout stage on the caller's graph and turns back the edges it reversed.
package B.C;

import B.D.H;
import B.D.Y;
import B.D.Z;

import java.util.ArrayList;
import java.util.List;

public class HA
{
	private final o stage;

	public HA( o stage )
	{
		this.stage = stage;
	}

	public void B( K_2 g )
	{
		List edges = new ArrayList(), sources = new ArrayList();
		for( Z it = g.edges(); it.C(); it.B() )
		{
			edges.add( it.P() );
			sources.add( it.P().W() );
		}
		try
		{
			if( stage.A( g ) )
				stage.B( g );
		}
		finally
		{
			for( int i = 0; i < edges.size(); i++ )
			{
				H e = (H) edges.get( i );
				if( e.W() != (Y) sources.get( i ) && g.contains( e ) )
					g.reverseEdge( e );
			}
		}
	}
}
