// Stand-in for the obfuscated graph-layout library, which can't be had: marks segments that cross inner (dummy to dummy) segments.
package B.C.F;

import B.D.E;
import B.D.H;
import B.D.J;
import B.D.K;
import B.D.X;
import B.D.Y;

import java.util.ArrayList;
import java.util.IdentityHashMap;

public class T
{
	/**
	 * For each pair of neighbouring layers, marks in marks every segment with a real end that
	 * crosses a segment between two dummies. dummies tells the dummy nodes (null: any node with one
	 * edge in and one out); pos is the position of each node in its layer, by node index.
	 */
	public static void A( X[] layers, J marks, K dummies, int[] pos )
	{
		IdentityHashMap layerOf = new IdentityHashMap();
		for( int i = 0; i < layers.length; i++ )
			for( E it = layers[ i ].S(); it.C(); it.B() )
				layerOf.put( it.N(), Integer.valueOf( i ) );
		for( int i = 0; i + 1 < layers.length; i++ )
		{
			ArrayList inner = new ArrayList(), outer = new ArrayList();
			Integer next = Integer.valueOf( i + 1 );
			for( E it = layers[ i ].S(); it.C(); it.B() )
				for( H e = it.N().L(); e != null; e = e.V() )
					if( next.equals( layerOf.get( e.U() ) ) )
						( dummy( e.W(), dummies ) && dummy( e.U(), dummies ) ? inner : outer ).add( e );
			for( int a = 0; a < outer.size(); a++ )
			{
				H f = (H) outer.get( a );
				for( int b = 0; b < inner.size(); b++ )
				{
					H g = (H) inner.get( b );
					long ds = pos[ f.W().R() ] - pos[ g.W().R() ], dt = pos[ f.U().R() ] - pos[ g.U().R() ];
					if( ds * dt < 0 )
					{
						marks.A( f, true );
						break;
					}
				}
			}
		}
	}

	private static boolean dummy( Y v, K dummies )
	{
		return dummies != null ? dummies.B( v ) : v.O() == 1 && v.C() == 1;
	}
}
