// Stand-in for the obfuscated graph-layout library, which can't be had: random numbers.
package B.A;

import java.util.Random;

public class I extends Random
{
	public I( long seed )
	{
		super( seed );
	}

	/** n distinct random ints in [lo, hi) */
	public int[] A( int n, int lo, int hi )
	{
		int[] all = new int[ hi - lo ];
		for( int i = 0; i < all.length; i++ )
			all[ i ] = lo + i;
		for( int i = 0; i < n; i++ )
		{
			int j = i + nextInt( all.length - i );
			int t = all[ i ];
			all[ i ] = all[ j ];
			all[ j ] = t;
		}
		int[] r = new int[ n ];
		System.arraycopy( all, 0, r, 0, n );
		return r;
	}
}
