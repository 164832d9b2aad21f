// Stand-in for the obfuscated graph-layout library, which can't be had: network simplex over integer ranks.
package B.E;

import B.D.D;
import B.D.H;
import B.D.I;
import B.D.J;
import B.D.K;
import B.D.Y;
import B.D.Z;

import java.util.ArrayList;
import java.util.Arrays;

public class j
{
	/**
	 * Minimises the sum of weight(e) * (rank(target) - rank(source)) subject to rank(target) -
	 * rank(source) >= minLen(e). The ranks given must be feasible; the result is written back into
	 * rank. Each connected part keeps the rank of its first node. The tree hint, the extra provider
	 * and the balance flag are accepted; the tight tree is built here.
	 */
	public static void A( D g, I rank, J weight, J minLen, J treeEdges, K unused, boolean balance )
	{
		int n = g.N();
		Y[] nodes = g.getNodeArray();
		ArrayList el = new ArrayList();
		for( Z it = g.edges(); it.C(); it.B() )
			if( it.P().W() != it.P().U() )
				el.add( it.P() );
		int m = el.size();
		int[] src = new int[ m ], tgt = new int[ m ], w = new int[ m ], len = new int[ m ];
		int[] r = new int[ n ];
		for( int i = 0; i < n; i++ )
			r[ i ] = rank.A( nodes[ i ] );
		int[][] inc = new int[ n ][];
		int[] deg = new int[ n ];
		for( int k = 0; k < m; k++ )
		{
			H e = (H) el.get( k );
			src[ k ] = e.W().R();
			tgt[ k ] = e.U().R();
			w[ k ] = weight.A( e );
			len[ k ] = minLen.A( e );
			deg[ src[ k ] ]++;
			deg[ tgt[ k ] ]++;
		}
		for( int i = 0; i < n; i++ )
			inc[ i ] = new int[ deg[ i ] ];
		Arrays.fill( deg, 0 );
		for( int k = 0; k < m; k++ )
		{
			inc[ src[ k ] ][ deg[ src[ k ] ]++ ] = k;
			inc[ tgt[ k ] ][ deg[ tgt[ k ] ]++ ] = k;
		}
		new j( n, m, src, tgt, w, len, r, inc ).solve();
		for( int i = 0; i < n; i++ )
			rank.A( nodes[ i ], r[ i ] );
	}

	private final int n, m;
	private final int[] src, tgt, w, len, r;
	private final int[][] inc;
	private final boolean[] treeEdge;
	private final int[] parentEdge, lim, low, comp;

	private j( int n, int m, int[] src, int[] tgt, int[] w, int[] len, int[] r, int[][] inc )
	{
		this.n = n;
		this.m = m;
		this.src = src;
		this.tgt = tgt;
		this.w = w;
		this.len = len;
		this.r = r;
		this.inc = inc;
		treeEdge = new boolean[ m ];
		parentEdge = new int[ n ];
		lim = new int[ n ];
		low = new int[ n ];
		comp = new int[ n ];
	}

	private int slack( int k ) { return r[ tgt[ k ] ] - r[ src[ k ] ] - len[ k ]; }

	private int other( int k, int v ) { return src[ k ] == v ? tgt[ k ] : src[ k ]; }

	private void solve()
	{
		Arrays.fill( comp, -1 );
		ArrayList roots = new ArrayList();
		int[] keep = new int[ n ];
		for( int s = 0; s < n; s++ )
			if( comp[ s ] < 0 )
			{
				keep[ roots.size() ] = r[ s ];
				tightTree( s, roots.size() );
				roots.add( Integer.valueOf( s ) );
			}
		int limit = 20 * ( n + m ) + 100;
		for( int iter = 0; iter < limit; iter++ )
		{
			label( roots );
			int leave = -1;
			for( int k = 0; k < m && leave < 0; k++ )
				if( treeEdge[ k ] && cutValue( k ) < 0 )
					leave = k;
			if( leave < 0 )
				break;
			// the subtree below the leaving edge
			int child = parentEdge[ src[ leave ] ] == leave ? src[ leave ] : tgt[ leave ];
			boolean tailInSub = child == src[ leave ];
			int enter = -1;
			for( int k = 0; k < m; k++ )
			{
				if( treeEdge[ k ] || comp[ src[ k ] ] != comp[ child ] )
					continue;
				boolean s = inSub( src[ k ], child ), t = inSub( tgt[ k ], child );
				// entering edges go from the head side to the tail side
				if( s != t && s != tailInSub && ( enter < 0 || slack( k ) < slack( enter ) ) )
					enter = k;
			}
			if( enter < 0 )
				break;
			int delta = slack( enter );
			// move the side holding the entering edge's tail up by the slack
			boolean moveSub = inSub( src[ enter ], child );
			for( int v = 0; v < n; v++ )
				if( comp[ v ] == comp[ child ] && inSub( v, child ) == moveSub )
					r[ v ] += delta;
			treeEdge[ leave ] = false;
			treeEdge[ enter ] = true;
		}
		// keep each part's first node in place
		int[] shift = new int[ roots.size() ];
		for( int c = 0; c < shift.length; c++ )
			shift[ c ] = keep[ c ] - r[ ( (Integer) roots.get( c ) ).intValue() ];
		for( int v = 0; v < n; v++ )
			r[ v ] += shift[ comp[ v ] ];
	}

	/** grows a tight spanning tree of the part holding s, shifting the tree when it is stuck */
	private void tightTree( int s, int c )
	{
		ArrayList part = new ArrayList();
		boolean[] inPart = new boolean[ n ];
		ArrayList stack = new ArrayList();
		stack.add( Integer.valueOf( s ) );
		inPart[ s ] = true;
		while( !stack.isEmpty() )
		{
			int v = ( (Integer) stack.remove( stack.size() - 1 ) ).intValue();
			part.add( Integer.valueOf( v ) );
			for( int i = 0; i < inc[ v ].length; i++ )
			{
				int o = other( inc[ v ][ i ], v );
				if( !inPart[ o ] )
				{
					inPart[ o ] = true;
					stack.add( Integer.valueOf( o ) );
				}
			}
		}
		comp[ s ] = c;
		int size = 1;
		ArrayList tree = new ArrayList();
		tree.add( Integer.valueOf( s ) );
		while( true )
		{
			// add all nodes reachable over tight edges
			for( int q = 0; q < tree.size(); q++ )
			{
				int v = ( (Integer) tree.get( q ) ).intValue();
				for( int i = 0; i < inc[ v ].length; i++ )
				{
					int k = inc[ v ][ i ];
					int o = other( k, v );
					if( comp[ o ] != c && slack( k ) == 0 )
					{
						comp[ o ] = c;
						treeEdge[ k ] = true;
						tree.add( Integer.valueOf( o ) );
						size++;
					}
				}
			}
			if( size == part.size() )
				return;
			int best = -1;
			for( int q = 0; q < tree.size(); q++ )
			{
				int v = ( (Integer) tree.get( q ) ).intValue();
				for( int i = 0; i < inc[ v ].length; i++ )
				{
					int k = inc[ v ][ i ];
					if( comp[ other( k, v ) ] != c && ( best < 0 || slack( k ) < slack( best ) ) )
						best = k;
				}
			}
			int delta = comp[ src[ best ] ] == c ? slack( best ) : -slack( best );
			for( int q = 0; q < tree.size(); q++ )
				r[ ( (Integer) tree.get( q ) ).intValue() ] += delta;
		}
	}

	/** roots every tree and numbers it in post order */
	private void label( ArrayList roots )
	{
		Arrays.fill( parentEdge, -1 );
		int[] counter = { 0 };
		for( int i = 0; i < roots.size(); i++ )
		{
			int root = ( (Integer) roots.get( i ) ).intValue();
			// iterative post-order walk over tree edges
			int[] stack = new int[ n ], pos = new int[ n ];
			int sp = 0;
			stack[ sp++ ] = root;
			pos[ root ] = 0;
			low[ root ] = counter[ 0 ];
			boolean[] visited = new boolean[ n ];
			visited[ root ] = true;
			while( sp > 0 )
			{
				int v = stack[ sp - 1 ];
				if( pos[ v ] < inc[ v ].length )
				{
					int k = inc[ v ][ pos[ v ]++ ];
					int o = other( k, v );
					if( treeEdge[ k ] && !visited[ o ] )
					{
						visited[ o ] = true;
						parentEdge[ o ] = k;
						low[ o ] = counter[ 0 ];
						pos[ o ] = 0;
						stack[ sp++ ] = o;
					}
				}
				else
				{
					lim[ v ] = counter[ 0 ]++;
					sp--;
				}
			}
		}
	}

	private boolean inSub( int v, int child ) { return low[ child ] <= lim[ v ] && lim[ v ] <= lim[ child ]; }

	/** weight crossing from the tail side to the head side, minus the weight crossing back */
	private int cutValue( int te )
	{
		int child = parentEdge[ src[ te ] ] == te ? src[ te ] : tgt[ te ];
		boolean tailInSub = child == src[ te ];
		int cv = 0;
		for( int k = 0; k < m; k++ )
		{
			if( comp[ src[ k ] ] != comp[ child ] )
				continue;
			boolean s = inSub( src[ k ], child ), t = inSub( tgt[ k ], child );
			if( s != t )
				cv += ( s == tailInSub ) ? w[ k ] : -w[ k ];
		}
		return cv;
	}
}
