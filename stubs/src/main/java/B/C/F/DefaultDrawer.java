// Stand-in for the obfuscated graph-layout library, which can't be had: default drawer of the hierarchic layouter: x by network simplex, keeping edges straight.
package B.C.F;

import B.D.E;
import B.D.H;
import B.D.I;
import B.D.J;
import B.D.K;
import B.D.X;
import B.D.Y;

public class DefaultDrawer extends N
{
	private static final int SCALE = 100;

	protected void layout( X[] layers, K dummies )
	{
		B( û, layers );
		B.D.D aux = new B.D.D();
		I x = aux.createNodeMap();
		J cost = aux.createEdgeMap(), len = aux.createEdgeMap();
		Y[] q = new Y[ û.N() ];
		// each layer is a chain of nodes at least the node distance apart
		for( int i = 0; i < layers.length; i++ )
		{
			Y prev = null;
			int at = 0;
			for( E it = layers[ i ].S(); it.C(); it.B() )
			{
				Y v = it.N();
				Y c = q[ v.R() ] = aux.createNode();
				if( prev != null )
				{
					int l = (int) Math.ceil( SCALE * ( ö + ( û.getWidth( prev ) + û.getWidth( v ) ) / 2 + Q( prev ) + T( v ) ) );
					H f = aux.createEdge( q[ prev.R() ], c );
					cost.A( f, 0 );
					len.A( f, l );
					at += l;
				}
				x.A( c, at );
				prev = v;
			}
		}
		// each edge pulls its ends into one vertical line through a helper node
		for( E it = û.nodes(); it.C(); it.B() )
			for( H e = it.N().L(); e != null; e = e.V() )
			{
				Y u = q[ e.W().R() ], v = q[ e.U().R() ];
				if( u == null || v == null || u == v )
					continue;
				int w = 1 + ( dummy( e.W() ) ? 1 : 0 ) + ( dummy( e.U() ) ? 1 : 0 );
				w = w == 3 ? 8 : w;
				int delta = (int) Math.rint( SCALE * ( û.getSourcePointRel( e ).A() - û.getTargetPointRel( e ).A() ) );
				Y p = aux.createNode();
				H a = aux.createEdge( p, u ), b = aux.createEdge( p, v );
				cost.A( a, w );
				cost.A( b, w );
				len.A( a, Math.max( 0, -delta ) );
				len.A( b, Math.max( 0, delta ) );
				x.A( p, Math.min( x.A( u ) - len.A( a ), x.A( v ) - len.A( b ) ) );
			}
		B.E.j.A( aux, x, cost, len, null, null, true );
		double min = Double.MAX_VALUE;
		for( E it = û.nodes(); it.C(); it.B() )
			if( q[ it.N().R() ] != null )
				min = Math.min( min, x.A( q[ it.N().R() ] ) / (double) SCALE - û.getWidth( it.N() ) / 2 );
		for( E it = û.nodes(); it.C(); it.B() )
			if( q[ it.N().R() ] != null )
				û.setCenter( it.N(), x.A( q[ it.N().R() ] ) / (double) SCALE - min, û.getCenterY( it.N() ) );
	}

	private boolean dummy( Y v )
	{
		return ý != null && ý.B( v );
	}
}
