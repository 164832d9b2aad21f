// Stands in for the obfuscated graph-layout library, which can't be had: orthogonal edge router: axis-parallel routes that avoid the other nodes.
package B.C.K;

import B.B.L;
import B.C.K_2;
import B.C.r;
import B.D.H;
import B.D.Y;
import B.D.Z;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class G implements r
{
	private byte sphere = 0;
	private boolean optionß, optionÝ;
	private int optionZ, option¢;
	private double distance = 10;

	public G() {}

	/** which edges to route: 0 all (the only value of this stand-in; stored) */
	public void R( byte sphere ) { this.sphere = sphere; }

	/** stored option */
	public void ß( boolean on ) { optionß = on; }

	/** stored option */
	public void Ý( boolean on ) { optionÝ = on; }

	/** stored option */
	public void z( int value ) { optionZ = value; }

	/** stored option */
	public void ¢( int value ) { option¢ = value; }

	public boolean A( K_2 g ) { return g != null; }

	/** every edge from centre to centre through the candidate route that crosses the fewest nodes, then has the fewest bends, then is shortest */
	public void B( K_2 g )
	{
		Y[] nodes = g.getNodeArray();
		TreeSet xs = new TreeSet(), ys = new TreeSet();
		for( int i = 0; i < nodes.length; i++ )
		{
			xs.add( Double.valueOf( g.getX( nodes[ i ] ) - distance ) );
			xs.add( Double.valueOf( g.getX( nodes[ i ] ) + g.getWidth( nodes[ i ] ) + distance ) );
			ys.add( Double.valueOf( g.getY( nodes[ i ] ) - distance ) );
			ys.add( Double.valueOf( g.getY( nodes[ i ] ) + g.getHeight( nodes[ i ] ) + distance ) );
		}
		for( Z it = g.edges(); it.C(); it.B() )
		{
			H e = it.P();
			Y s = e.W(), t = e.U();
			double sx = g.getCenterX( s ), sy = g.getCenterY( s ), tx = g.getCenterX( t ), ty = g.getCenterY( t );
			g.setSourcePointRel( e, new L( 0, 0 ) );
			g.setTargetPointRel( e, new L( 0, 0 ) );
			List candidates = new ArrayList();
			if( s == t )
			{
				double x = g.getX( s ) + g.getWidth( s ) + distance, y = g.getY( s ) + g.getHeight( s ) + distance;
				candidates.add( new L[] { new L( x, sy ), new L( x, y ), new L( sx, y ) } );
			}
			else
			{
				if( sx == tx || sy == ty )
					candidates.add( new L[ 0 ] );
				candidates.add( new L[] { new L( tx, sy ) } );
				candidates.add( new L[] { new L( sx, ty ) } );
				candidates.add( new L[] { new L( ( sx + tx ) / 2, sy ), new L( ( sx + tx ) / 2, ty ) } );
				candidates.add( new L[] { new L( sx, ( sy + ty ) / 2 ), new L( tx, ( sy + ty ) / 2 ) } );
				for( Object x : xs )
				{
					double cx = ( (Double) x ).doubleValue();
					candidates.add( new L[] { new L( cx, sy ), new L( cx, ty ) } );
				}
				for( Object y : ys )
				{
					double cy = ( (Double) y ).doubleValue();
					candidates.add( new L[] { new L( sx, cy ), new L( tx, cy ) } );
				}
			}
			L[] best = null;
			double bestScore = Double.MAX_VALUE;
			for( int c = 0; c < candidates.size(); c++ )
			{
				L[] bends = (L[]) candidates.get( c );
				List path = new ArrayList();
				path.add( new L( sx, sy ) );
				for( int b = 0; b < bends.length; b++ )
					path.add( bends[ b ] );
				path.add( new L( tx, ty ) );
				double length = 0;
				int crossed = 0;
				for( int p = 0; p + 1 < path.size(); p++ )
				{
					L a = (L) path.get( p ), b = (L) path.get( p + 1 );
					length += a.A( b );
					for( int i = 0; i < nodes.length; i++ )
						if( crosses( g, nodes[ i ], a, b, p == 0 ? s : null, p == path.size() - 2 ? t : null ) )
							crossed++;
				}
				double score = crossed * 1e9 + bends.length * 1e5 + length;
				if( score < bestScore )
				{
					bestScore = score;
					best = bends;
				}
			}
			List points = new ArrayList();
			for( int b = 0; b < best.length; b++ )
				points.add( best[ b ] );
			g.setPoints( e, points );
		}
	}

	/** true if the axis-parallel segment a-b runs through the node's box; the end nodes of the edge count only for their inner segments */
	private static boolean crosses( K_2 g, Y v, L a, L b, Y start, Y end )
	{
		if( v == start || v == end )
			return false;
		double x0 = Math.min( a.B, b.B ), x1 = Math.max( a.B, b.B ), y0 = Math.min( a.D, b.D ), y1 = Math.max( a.D, b.D );
		return x0 < g.getX( v ) + g.getWidth( v ) && g.getX( v ) < x1 + 1e-9 && y0 < g.getY( v ) + g.getHeight( v ) && g.getY( v ) < y1 + 1e-9
			&& !( x0 == x1 && ( x0 <= g.getX( v ) || x0 >= g.getX( v ) + g.getWidth( v ) ) )
			&& !( y0 == y1 && ( y0 <= g.getY( v ) || y0 >= g.getY( v ) + g.getHeight( v ) ) );
	}
}
