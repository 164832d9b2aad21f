// Stand-in for the obfuscated graph-layout library, which can't be had: hierarchic (layered) layouter with pluggable layerer, sequencer and drawer.
package B.C.F;

import B.B.L;
import B.C.K_2;
import B.C.l;
import B.D.A_2;
import B.D.E;
import B.D.H;
import B.D.I;
import B.D.X;
import B.D.Y;
import B.D.Z;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class C extends l
{
	/** routing styles of J(byte) */
	public static final byte POLYLINE = 0, ORTHOGONAL = 1;

	private F layerer = new P();
	private D sequencer = new O();
	private N drawer;
	private byte routing = POLYLINE;
	private boolean flagS = true;
	private double layerDistance = 20, edgeDistance = 10, nodeDistance = 20;

	public C() {}

	/** routing: 0 polyline, 1 orthogonal */
	public void J( byte style ) { routing = style; }

	/** stored option (no stage of this stand-in reads it) */
	public void S( boolean on ) { flagS = on; }

	/** minimum distance between layers */
	public void g( double d ) { layerDistance = d; }

	/** minimum distance between edges */
	public void h( double d ) { edgeDistance = d; }

	/** the layerer */
	public F ǖ() { return layerer; }

	public void B( F layerer ) { this.layerer = layerer; }

	public void B( D sequencer ) { this.sequencer = sequencer; }

	public void C( N drawer ) { this.drawer = drawer; }

	protected boolean I( K_2 g ) { return g != null; }

	protected void H( K_2 g )
	{
		if( g.N() == 0 )
			return;
		// (1) self-loops aside
		List selfLoops = new ArrayList();
		for( Z it = g.edges(); it.C(); it.B() )
			if( it.P().W() == it.P().U() )
				selfLoops.add( it.P() );
		for( int i = 0; i < selfLoops.size(); i++ )
			g.hide( (H) selfLoops.get( i ) );
		// (2) layers; an edge still pointing back is turned too
		I layer = g.createNodeMap();
		I dummies = g.createNodeMap();
		A_2 reversed = new A_2();
		int count = layerer.A( g, layer, reversed );
		for( Z it = g.edges(); it.C(); it.B() )
			if( layer.A( it.P().W() ) > layer.A( it.P().U() ) )
			{
				g.reverseEdge( it.P() );
				reversed.add( it.P() );
			}
		for( E it = g.nodes(); it.C(); it.B() )
			count = Math.max( count, layer.A( it.N() ) + 1 );
		// (3) same-layer edges aside
		List sameLayer = new ArrayList();
		for( Z it = g.edges(); it.C(); it.B() )
			if( layer.A( it.P().W() ) == layer.A( it.P().U() ) )
				sameLayer.add( it.P() );
		for( int i = 0; i < sameLayer.size(); i++ )
			g.hide( (H) sameLayer.get( i ) );
		// (4) long edges become chains through dummy nodes
		Map chains = new IdentityHashMap();
		List longEdges = new ArrayList();
		for( Z it = g.edges(); it.C(); it.B() )
		{
			H e = it.P();
			int from = layer.A( e.W() ), to = layer.A( e.U() );
			if( to - from < 2 )
				continue;
			longEdges.add( e );
			List chain = new ArrayList();
			Y prev = e.W();
			for( int k = from + 1; k < to; k++ )
			{
				Y d = g.createNode();
				g.setSize( d, 1, 1 );
				layer.A( d, k );
				dummies.A( d, true );
				chain.add( g.createEdge( prev, d ) );
				prev = d;
			}
			chain.add( g.createEdge( prev, e.U() ) );
			g.setSourcePointRel( (H) chain.get( 0 ), g.getSourcePointRel( e ) );
			g.setTargetPointRel( (H) chain.get( chain.size() - 1 ), g.getTargetPointRel( e ) );
			chains.put( e, chain );
		}
		for( int i = 0; i < longEdges.size(); i++ )
			g.hide( (H) longEdges.get( i ) );
		// (5) order within the layers, (6) coordinates
		X[] layers = sequencer.getLayers( g, layer, count );
		( drawer != null ? drawer : new DefaultDrawer() ).draw( g, layers, dummies, nodeDistance, layerDistance );
		// (7) routes
		Map paths = new IdentityHashMap();
		route( g, layers, dummies, paths );
		Map longPaths = new IdentityHashMap();
		for( int i = 0; i < longEdges.size(); i++ )
		{
			H e = (H) longEdges.get( i );
			List chain = (List) chains.get( e ), path = new ArrayList();
			for( int k = 0; k < chain.size(); k++ )
			{
				H s = (H) chain.get( k );
				if( k > 0 && routing != ORTHOGONAL )
					path.add( g.getCenter( s.W() ) );
				path.addAll( (List) paths.get( s ) );
			}
			longPaths.put( e, new Object[] { g.getSourcePointRel( (H) chain.get( 0 ) ),
				g.getTargetPointRel( (H) chain.get( chain.size() - 1 ) ), path } );
		}
		for( Z it = g.edges(); it.C(); it.B() )
			if( !dummies.B( it.P().W() ) && !dummies.B( it.P().U() ) )
				setPath( g, it.P(), (L) null, (L) null, (List) paths.get( it.P() ) );
		// (8) dummies out, the edges set aside back in, with their paths
		for( E it = g.nodes(); it.C(); it.B() )
			if( dummies.B( it.N() ) )
				g.removeNode( it.N() );
		for( int i = 0; i < longEdges.size(); i++ )
		{
			H e = (H) longEdges.get( i );
			Object[] p = (Object[]) longPaths.get( e );
			g.unhide( e );
			setPath( g, e, (L) p[ 0 ], (L) p[ 1 ], (List) p[ 2 ] );
		}
		for( int i = 0; i < sameLayer.size(); i++ )
		{
			g.unhide( (H) sameLayer.get( i ) );
			routeSameLayer( g, (H) sameLayer.get( i ), layers, layer );
		}
		for( int i = 0; i < selfLoops.size(); i++ )
		{
			g.unhide( (H) selfLoops.get( i ) );
			routeSelfLoop( g, (H) selfLoops.get( i ) );
		}
		// (9) turned edges back, (10) maps away
		for( Z it = reversed.P(); it.C(); it.B() )
			if( g.contains( it.P() ) )
				g.reverseEdge( it.P() );
		g.disposeNodeMap( layer );
		g.disposeNodeMap( dummies );
	}

	/** ports on the node borders, room between the layers, bends for every edge between two layers */
	private void route( K_2 g, X[] layers, I dummies, Map paths )
	{
		int n = layers.length;
		// place the ends: a port left at the centre moves to the lower / upper border
		for( Z it = g.edges(); it.C(); it.B() )
		{
			H e = it.P();
			if( !dummies.B( e.W() ) && g.getSourcePointRel( e ).equals( new L( 0, 0 ) ) )
				g.setSourcePointRel( e, new L( 0, g.getHeight( e.W() ) / 2 ) );
			if( !dummies.B( e.U() ) && g.getTargetPointRel( e ).equals( new L( 0, 0 ) ) )
				g.setTargetPointRel( e, new L( 0, -g.getHeight( e.U() ) / 2 ) );
		}
		double[] top = new double[ n ], bottom = new double[ n ];
		extents( g, layers, top, bottom );
		// horizontal segments of the gap below each layer, each on its own track where they overlap
		Map track = new IdentityHashMap();
		int[] tracks = new int[ n ];
		for( int i = 0; i + 1 < n; i++ )
		{
			List segs = new ArrayList();
			for( E it = layers[ i ].S(); it.C(); it.B() )
				for( H e = it.N().L(); e != null; e = e.V() )
					if( routing == ORTHOGONAL && Math.abs( exitX( g, e ) - entryX( g, e ) ) > 1e-6 )
						segs.add( e );
			final K_2 fg = g;
			H[] sorted = (H[]) segs.toArray( new H[ 0 ] );
			Arrays.sort( sorted, new Comparator()
			{
				public int compare( Object a, Object b )
				{
					return Double.compare( left( fg, (H) a ), left( fg, (H) b ) );
				}
			} );
			List ends = new ArrayList();
			for( int k = 0; k < sorted.length; k++ )
			{
				H e = sorted[ k ];
				int t = 0;
				while( t < ends.size() && ( (Double) ends.get( t ) ).doubleValue() + edgeDistance > left( g, e ) )
					t++;
				if( t == ends.size() )
					ends.add( null );
				ends.set( t, Double.valueOf( Math.max( exitX( g, e ), entryX( g, e ) ) ) );
				track.put( e, Integer.valueOf( t ) );
			}
			tracks[ i ] = ends.size();
			boolean any = false;
			for( E it = layers[ i ].S(); it.C() && !any; it.B() )
				any = it.N().C() > 0;
			double need = Math.max( layerDistance, any ? ( tracks[ i ] + 1 ) * edgeDistance : 0 );
			double shift = need - ( top[ i + 1 ] - bottom[ i ] );
			if( shift > 0 )
				for( int k = i + 1; k < n; k++ )
				{
					for( E it = layers[ k ].S(); it.C(); it.B() )
						g.moveBy( it.N(), 0, shift );
					top[ k ] += shift;
					bottom[ k ] += shift;
				}
		}
		for( int i = 0; i + 1 < n; i++ )
			for( E it = layers[ i ].S(); it.C(); it.B() )
				for( H e = it.N().L(); e != null; e = e.V() )
				{
					List pts = new ArrayList();
					Integer t = (Integer) track.get( e );
					if( t != null )
					{
						double y = bottom[ i ] + ( top[ i + 1 ] - bottom[ i ] ) * ( t.intValue() + 1 ) / ( tracks[ i ] + 1 );
						pts.add( new L( exitX( g, e ), y ) );
						pts.add( new L( entryX( g, e ), y ) );
					}
					paths.put( e, pts );
				}
	}

	private static void extents( K_2 g, X[] layers, double[] top, double[] bottom )
	{
		for( int i = 0; i < layers.length; i++ )
		{
			top[ i ] = Double.MAX_VALUE;
			bottom[ i ] = -Double.MAX_VALUE;
			for( E it = layers[ i ].S(); it.C(); it.B() )
			{
				top[ i ] = Math.min( top[ i ], g.getY( it.N() ) );
				bottom[ i ] = Math.max( bottom[ i ], g.getY( it.N() ) + g.getHeight( it.N() ) );
			}
			if( layers[ i ].isEmpty() )
				top[ i ] = bottom[ i ] = i == 0 ? 0 : bottom[ i - 1 ];
		}
	}

	private static double exitX( K_2 g, H e ) { return g.getCenterX( e.W() ) + g.getSourcePointRel( e ).B; }

	private static double entryX( K_2 g, H e ) { return g.getCenterX( e.U() ) + g.getTargetPointRel( e ).B; }

	private static double left( K_2 g, H e ) { return Math.min( exitX( g, e ), entryX( g, e ) ); }

	/** same-layer edge: out of the top of its source, over the layer, into the top of its target */
	private void routeSameLayer( K_2 g, H e, X[] layers, I layer )
	{
		Y s = e.W(), t = e.U();
		double top = Double.MAX_VALUE;
		for( E it = layers[ layer.A( s ) ].S(); it.C(); it.B() )
			top = Math.min( top, g.getY( it.N() ) );
		double y = top - edgeDistance / 2;
		g.setSourcePointRel( e, new L( 0, -g.getHeight( s ) / 2 ) );
		g.setTargetPointRel( e, new L( 0, -g.getHeight( t ) / 2 ) );
		g.setPoints( e, Arrays.asList( new L[] { new L( g.getCenterX( s ), y ), new L( g.getCenterX( t ), y ) } ) );
	}

	/** self-loop: out of the right side and back in below */
	private void routeSelfLoop( K_2 g, H e )
	{
		Y v = e.W();
		double w = g.getWidth( v ) / 2, h = g.getHeight( v ) / 4, x = g.getCenterX( v ) + w + edgeDistance / 2;
		g.setSourcePointRel( e, new L( w, -h ) );
		g.setTargetPointRel( e, new L( w, h ) );
		g.setPoints( e, Arrays.asList( new L[] { new L( x, g.getCenterY( v ) - h ), new L( x, g.getCenterY( v ) + h ) } ) );
	}

	/** sets ports (null: keep) and bends, without bends that lie on a straight run from the ends */
	private static void setPath( K_2 g, H e, L sourcePort, L targetPort, List bends )
	{
		if( sourcePort != null )
			g.setSourcePointRel( e, sourcePort );
		if( targetPort != null )
			g.setTargetPointRel( e, targetPort );
		L s = g.getSourcePointRel( e ), t = g.getTargetPointRel( e );
		List full = new ArrayList();
		full.add( new L( g.getCenterX( e.W() ) + s.B, g.getCenterY( e.W() ) + s.D ) );
		full.addAll( bends );
		full.add( new L( g.getCenterX( e.U() ) + t.B, g.getCenterY( e.U() ) + t.D ) );
		full = simplify( full );
		g.setPoints( e, full.subList( 1, Math.max( 1, full.size() - 1 ) ) );
	}

	/** drops repeated points and middle points of straight runs */
	private static List simplify( List pts )
	{
		List r = new ArrayList();
		for( int i = 0; i < pts.size(); i++ )
		{
			L p = (L) pts.get( i );
			if( !r.isEmpty() && p.equals( r.get( r.size() - 1 ) ) )
				continue;
			if( r.size() >= 2 )
			{
				L a = (L) r.get( r.size() - 2 ), b = (L) r.get( r.size() - 1 );
				if( ( a.B == b.B && b.B == p.B ) || ( a.D == b.D && b.D == p.D ) )
					r.remove( r.size() - 1 );
			}
			r.add( p );
		}
		return r;
	}
}
