// Stands in for the obfuscated graph-layout library, which can't be had: orthogonal network layouter: nodes on a grid in breadth-first order next to a neighbour, edges routed orthogonally.
package B.C.B;

import B.C.K.G;
import B.C.K_2;
import B.C.l;
import B.D.Y;
import B.D.Z;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class C extends l
{
	private int grid = 2;

	public C() {}

	/** grid size; the free space between neighbouring grid cells is ten times the grid */
	public void i( int grid ) { this.grid = grid; }

	protected boolean I( K_2 g ) { return g != null; }

	protected void H( K_2 g )
	{
		Y[] nodes = g.getNodeArray();
		if( nodes.length == 0 )
			return;
		double gap = 10.0 * grid, cellW = 0, cellH = 0;
		for( int i = 0; i < nodes.length; i++ )
		{
			cellW = Math.max( cellW, g.getWidth( nodes[ i ] ) + gap );
			cellH = Math.max( cellH, g.getHeight( nodes[ i ] ) + gap );
		}
		Map cell = new HashMap();
		int offset = 0;
		for( int i = 0; i < nodes.length; i++ )
		{
			if( cell.containsKey( nodes[ i ] ) )
				continue;
			// the component of the node, from its node of highest degree, breadth first
			List component = new ArrayList();
			component.add( nodes[ i ] );
			Set seen = new HashSet( component );
			for( int c = 0; c < component.size(); c++ )
				for( Z it = ( (Y) component.get( c ) ).J(); it.C(); it.B() )
				{
					Y w = it.P().W() == component.get( c ) ? it.P().U() : it.P().W();
					if( seen.add( w ) )
						component.add( w );
				}
			Y root = nodes[ i ];
			for( int c = 0; c < component.size(); c++ )
				if( ( (Y) component.get( c ) ).N() > root.N() )
					root = (Y) component.get( c );
			Map local = new HashMap();
			Set used = new HashSet();
			local.put( root, new Point( 0, 0 ) );
			used.add( new Point( 0, 0 ) );
			List queue = new ArrayList();
			queue.add( root );
			for( int q = 0; q < queue.size(); q++ )
			{
				Y v = (Y) queue.get( q );
				Point at = (Point) local.get( v );
				for( Z it = v.J(); it.C(); it.B() )
				{
					Y w = it.P().W() == v ? it.P().U() : it.P().W();
					if( local.containsKey( w ) )
						continue;
					Point free = freeCell( at, used );
					local.put( w, free );
					used.add( free );
					queue.add( w );
				}
			}
			int minX = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, minY = Integer.MAX_VALUE;
			for( Object p : local.values() )
			{
				minX = Math.min( minX, ( (Point) p ).x );
				maxX = Math.max( maxX, ( (Point) p ).x );
				minY = Math.min( minY, ( (Point) p ).y );
			}
			for( Object v : local.keySet() )
			{
				Point p = (Point) local.get( v );
				cell.put( v, new Point( p.x - minX + offset, p.y - minY ) );
			}
			offset += maxX - minX + 1;
		}
		for( int i = 0; i < nodes.length; i++ )
		{
			Point p = (Point) cell.get( nodes[ i ] );
			g.setCenter( nodes[ i ], ( p.x + 0.5 ) * cellW, ( p.y + 0.5 ) * cellH );
		}
		new G().B( g );
	}

	/** the free cell nearest to the given one: its four neighbours first (right, down, left, up), then rings around it */
	private static Point freeCell( Point at, Set used )
	{
		int[][] around = { { 1, 0 }, { 0, 1 }, { -1, 0 }, { 0, -1 } };
		for( int i = 0; i < around.length; i++ )
		{
			Point p = new Point( at.x + around[ i ][ 0 ], at.y + around[ i ][ 1 ] );
			if( !used.contains( p ) )
				return p;
		}
		for( int r = 1;; r++ )
			for( int dx = -r; dx <= r; dx++ )
				for( int dy = -r; dy <= r; dy++ )
				{
					Point p = new Point( at.x + dx, at.y + dy );
					if( ( Math.abs( dx ) == r || Math.abs( dy ) == r ) && !used.contains( p ) )
						return p;
				}
	}
}
