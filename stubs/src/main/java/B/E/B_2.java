// Stand-in for the obfuscated graph-layout library, which can't be had: connected components.
package B.E;

import B.D.D;
import B.D.E;
import B.D.H;
import B.D.X;
import B.D.Y;

import java.util.ArrayList;

public class B_2
{
	/** weakly connected components of the visible graph, each in node order of discovery */
	public static X[] B( D g )
	{
		int[] comp = new int[ g.N() ];
		java.util.Arrays.fill( comp, -1 );
		ArrayList result = new ArrayList();
		for( E it = g.nodes(); it.C(); it.B() )
		{
			Y start = it.N();
			if( comp[ start.R() ] >= 0 )
				continue;
			X c = new X();
			comp[ start.R() ] = result.size();
			c.add( start );
			ArrayList stack = new ArrayList();
			stack.add( start );
			while( !stack.isEmpty() )
			{
				Y v = (Y) stack.remove( stack.size() - 1 );
				for( int side = 0; side < 2; side++ )
					for( H e = side == 0 ? v.L() : v.Q(); e != null; e = side == 0 ? e.V() : e.S() )
					{
						Y w = side == 0 ? e.U() : e.W();
						if( comp[ w.R() ] < 0 )
						{
							comp[ w.R() ] = result.size();
							c.add( w );
							stack.add( w );
						}
					}
			}
			result.add( c );
		}
		return (X[]) result.toArray( new X[ result.size() ] );
	}
}
