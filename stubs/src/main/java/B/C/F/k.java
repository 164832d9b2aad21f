// Stands in for the obfuscated graph-layout library, which can't be had: incremental hierarchic layouter: nodes hinted to keep their place stay, the others are inserted into the layers.
package B.C.F;

import B.B.L;
import B.C.F.A.EdgeLayoutDescriptor;
import B.C.F.A.NodeLayoutDescriptor;
import B.C.F.A.U;
import B.C.K_2;
import B.C.l;
import B.D.E;
import B.D.H;
import B.D.K;
import B.D.Y;
import B.D.Z;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class k extends l
{
	/** data provider key of the hints (node -> a hint of U) */
	public static final Object Қ = "B.C.F.k.HINT_KEY";

	private final EdgeLayoutDescriptor edgeDescriptor = new EdgeLayoutDescriptor();
	private final NodeLayoutDescriptor nodeDescriptor = new NodeLayoutDescriptor();
	private final U hints = new U();
	private double layerDistance = 20, nodeDistance = 20;
	private byte mode = 0;

	public k() {}

	/** the edge settings */
	public EdgeLayoutDescriptor ǫ() { return edgeDescriptor; }

	/** the node settings */
	public NodeLayoutDescriptor Ǧ() { return nodeDescriptor; }

	/** minimum distance between layers */
	public void k( double d ) { layerDistance = d; }

	/** the hint factory */
	public U ǿ() { return hints; }

	/** layout mode: 0 incremental (the only mode of this stand-in; stored) */
	public void O( byte mode ) { this.mode = mode; }

	protected boolean I( K_2 g ) { return g != null; }

	/** the orientation stage keeps the place of the drawing's bounding box; the kept nodes stay where they were */
	public void B( K_2 g )
	{
		K hint = g.getDataProvider( Қ );
		Y kept = null;
		for( E it = g.nodes(); it.C() && kept == null; it.B() )
			if( !isAdded( hint, it.N() ) )
				kept = it.N();
		double x = kept == null ? 0 : g.getX( kept ), y = kept == null ? 0 : g.getY( kept );
		super.B( g );
		if( kept != null )
			g.move( x - g.getX( kept ), y - g.getY( kept ) );
	}

	private static boolean isAdded( K hint, Y v )
	{
		Object h = hint == null ? null : hint.D( v );
		return h instanceof U.Hint && ( (U.Hint) h ).incremental;
	}

	protected void H( K_2 g )
	{
		K hint = g.getDataProvider( Қ );
		List fixed = new ArrayList(), added = new ArrayList();
		for( E it = g.nodes(); it.C(); it.B() )
			( isAdded( hint, it.N() ) ? added : fixed ).add( it.N() );
		if( added.isEmpty() )
			return;
		if( fixed.isEmpty() )
		{
			// nothing to keep: a full hierarchic layout
			C full = new C();
			full.J( edgeDescriptor.isOrthogonal() ? C.ORTHOGONAL : C.POLYLINE );
			full.g( layerDistance );
			full.B( g );
			return;
		}
		// layers of the kept nodes: groups of nodes whose vertical extents overlap
		final K_2 fg = g;
		Y[] kept = (Y[]) fixed.toArray( new Y[ 0 ] );
		Arrays.sort( kept, new Comparator()
		{
			public int compare( Object a, Object b )
			{
				return Double.compare( fg.getY( (Y) a ), fg.getY( (Y) b ) );
			}
		} );
		List tops = new ArrayList(), bottoms = new ArrayList();
		Map layer = new IdentityHashMap();
		for( int i = 0; i < kept.length; i++ )
		{
			Y v = kept[ i ];
			int last = tops.size() - 1;
			if( last < 0 || g.getY( v ) >= ( (Double) bottoms.get( last ) ).doubleValue() )
			{
				tops.add( Double.valueOf( g.getY( v ) ) );
				bottoms.add( Double.valueOf( g.getY( v ) + g.getHeight( v ) ) );
			}
			else
				bottoms.set( last, Double.valueOf( Math.max( ( (Double) bottoms.get( last ) ).doubleValue(), g.getY( v ) + g.getHeight( v ) ) ) );
			layer.put( v, Integer.valueOf( tops.size() - 1 ) );
		}
		// layers of the new nodes, in an order where predecessors come first (cycles broken)
		List order = topologicalOrder( added );
		for( int i = 0; i < order.size(); i++ )
		{
			Y v = (Y) order.get( i );
			int best = Integer.MIN_VALUE;
			for( H e = v.Q(); e != null; e = e.S() )
				if( layer.containsKey( e.W() ) && e.W() != v )
					best = Math.max( best, ( (Integer) layer.get( e.W() ) ).intValue() + 1 );
			if( best == Integer.MIN_VALUE )
			{
				int next = Integer.MAX_VALUE;
				for( H e = v.L(); e != null; e = e.V() )
					if( layer.containsKey( e.U() ) && e.U() != v )
						next = Math.min( next, ( (Integer) layer.get( e.U() ) ).intValue() - 1 );
				best = next == Integer.MAX_VALUE ? 0 : next;
			}
			layer.put( v, Integer.valueOf( best ) );
		}
		// vertical places: kept layers stay, new layers go above or below them
		int first = 0, last = tops.size() - 1;
		for( int i = 0; i < order.size(); i++ )
		{
			int l = ( (Integer) layer.get( order.get( i ) ) ).intValue();
			first = Math.min( first, l );
			last = Math.max( last, l );
		}
		double[] top = new double[ last - first + 1 ], bottom = new double[ top.length ];
		for( int l = 0; l < tops.size(); l++ )
		{
			top[ l - first ] = ( (Double) tops.get( l ) ).doubleValue();
			bottom[ l - first ] = ( (Double) bottoms.get( l ) ).doubleValue();
		}
		for( int l = tops.size(); l <= last; l++ )
		{
			top[ l - first ] = bottom[ l - first - 1 ] + layerDistance;
			bottom[ l - first ] = top[ l - first ] + height( g, order, layer, l );
		}
		for( int l = -1; l >= first; l-- )
		{
			bottom[ l - first ] = top[ l - first + 1 ] - layerDistance;
			top[ l - first ] = bottom[ l - first ] - height( g, order, layer, l );
		}
		// horizontal places: next to the placed neighbours, pushed right until free
		List placed = new ArrayList( fixed );
		double align = nodeDescriptor.getLayerAlignment();
		for( int i = 0; i < order.size(); i++ )
		{
			Y v = (Y) order.get( i );
			int l = ( (Integer) layer.get( v ) ).intValue() - first;
			double y = top[ l ] + align * ( bottom[ l ] - top[ l ] - g.getHeight( v ) );
			double sum = 0;
			int count = 0;
			for( Z it = v.J(); it.C(); it.B() )
			{
				Y w = it.P().W() == v ? it.P().U() : it.P().W();
				if( w != v && placed.contains( w ) )
				{
					sum += g.getCenterX( w );
					count++;
				}
			}
			double x;
			if( count > 0 )
				x = sum / count - g.getWidth( v ) / 2;
			else
			{
				x = 0;
				for( int p = 0; p < placed.size(); p++ )
					x = Math.max( x, g.getX( (Y) placed.get( p ) ) + g.getWidth( (Y) placed.get( p ) ) + nodeDistance );
			}
			for( boolean moved = true; moved; )
			{
				moved = false;
				for( int p = 0; p < placed.size(); p++ )
				{
					Y w = (Y) placed.get( p );
					if( x < g.getX( w ) + g.getWidth( w ) + nodeDistance && g.getX( w ) < x + g.getWidth( v ) + nodeDistance
						&& y < g.getY( w ) + g.getHeight( w ) + nodeDistance && g.getY( w ) < y + g.getHeight( v ) + nodeDistance )
					{
						x = g.getX( w ) + g.getWidth( w ) + nodeDistance;
						moved = true;
					}
				}
			}
			g.setLocation( v, x, y );
			placed.add( v );
		}
		// routes of the edges at new nodes
		for( Z it = g.edges(); it.C(); it.B() )
			if( added.contains( it.P().W() ) || added.contains( it.P().U() ) )
				route( g, it.P() );
	}

	private static double height( K_2 g, List nodes, Map layer, int l )
	{
		double h = 0;
		for( int i = 0; i < nodes.size(); i++ )
			if( ( (Integer) layer.get( nodes.get( i ) ) ).intValue() == l )
				h = Math.max( h, g.getHeight( (Y) nodes.get( i ) ) );
		return h;
	}

	/** the nodes, each after its predecessors among them; on a cycle the node with the fewest open predecessors goes first */
	private static List topologicalOrder( List nodes )
	{
		List order = new ArrayList(), open = new ArrayList( nodes );
		while( !open.isEmpty() )
		{
			Y best = null;
			int fewest = Integer.MAX_VALUE;
			for( int i = 0; i < open.size(); i++ )
			{
				Y v = (Y) open.get( i );
				int preds = 0;
				for( H e = v.Q(); e != null; e = e.S() )
					if( e.W() != v && open.contains( e.W() ) )
						preds++;
				if( preds < fewest )
				{
					fewest = preds;
					best = v;
				}
			}
			open.remove( best );
			order.add( best );
		}
		return order;
	}

	/** down from the bottom of the source into the top of the target; orthogonal with a horizontal run between them */
	private void route( K_2 g, H e )
	{
		Y s = e.W(), t = e.U();
		if( s == t )
			return;
		double sx = g.getCenterX( s ), tx = g.getCenterX( t );
		double sBottom = g.getY( s ) + g.getHeight( s ), tTop = g.getY( t );
		g.setSourcePointRel( e, new L( 0, g.getHeight( s ) / 2 ) );
		g.setTargetPointRel( e, new L( 0, -g.getHeight( t ) / 2 ) );
		List bends = new ArrayList();
		double down = sBottom + edgeDescriptor.getMinFirstSegment(), up = tTop - edgeDescriptor.getMinLastSegment();
		if( down <= up )
		{
			if( edgeDescriptor.isOrthogonal() && sx != tx )
			{
				double y = ( sBottom + tTop ) / 2;
				bends.add( new L( sx, y ) );
				bends.add( new L( tx, y ) );
			}
		}
		else
		{
			// target not below the source: around the right side of both
			double side = Math.max( g.getX( s ) + g.getWidth( s ), g.getX( t ) + g.getWidth( t ) ) + nodeDistance;
			bends.add( new L( sx, down ) );
			bends.add( new L( side, down ) );
			bends.add( new L( side, up ) );
			bends.add( new L( tx, up ) );
		}
		g.setPoints( e, bends );
	}
}
