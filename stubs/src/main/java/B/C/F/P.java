// Stand-in for the obfuscated graph-layout library, which can't be had: default layerer: cycle removal by depth-first search, then layers of minimum length 1 with short edges (network simplex).
package B.C.F;

import B.C.K_2;
import B.D.A_2;
import B.D.E;
import B.D.H;
import B.D.I;
import B.D.J;
import B.D.Y;
import B.D.Z;

import java.util.ArrayList;

public class P implements F
{
	public P() {}

	public int A( K_2 g, I layers, A_2 reversed )
	{
		int n = g.N();
		if( n == 0 )
			return 0;
		// reverse the back edges of a depth-first search, sources first
		Y[] nodes = g.getNodeArray();
		byte[] state = new byte[ n ];
		ArrayList back = new ArrayList();
		for( int pass = 0; pass < 2; pass++ )
			for( int i = 0; i < n; i++ )
				if( state[ i ] == 0 && ( pass == 1 || nodes[ i ].O() == 0 ) )
					dfs( nodes[ i ], state, back );
		for( int i = 0; i < back.size(); i++ )
		{
			g.reverseEdge( (H) back.get( i ) );
			reversed.add( back.get( i ) );
		}
		// longest path from the sources
		int[] rank = new int[ n ], indeg = new int[ n ];
		ArrayList queue = new ArrayList();
		for( int i = 0; i < n; i++ )
		{
			for( H e = nodes[ i ].Q(); e != null; e = e.S() )
				if( e.W() != e.U() )
					indeg[ i ]++;
			if( indeg[ i ] == 0 )
				queue.add( nodes[ i ] );
		}
		for( int q = 0; q < queue.size(); q++ )
		{
			Y v = (Y) queue.get( q );
			for( H e = v.L(); e != null; e = e.V() )
			{
				Y w = e.U();
				if( w == v )
					continue;
				rank[ w.R() ] = Math.max( rank[ w.R() ], rank[ v.R() ] + 1 );
				if( --indeg[ w.R() ] == 0 )
					queue.add( w );
			}
		}
		// shorten the edges
		I r = g.createNodeMap();
		J weight = g.createEdgeMap(), minLen = g.createEdgeMap();
		for( int i = 0; i < n; i++ )
			r.A( nodes[ i ], rank[ i ] );
		for( Z it = g.edges(); it.C(); it.B() )
		{
			weight.A( it.P(), 1 );
			minLen.A( it.P(), 1 );
		}
		B.E.j.A( g, r, weight, minLen, null, null, true );
		int min = Integer.MAX_VALUE, max = 0;
		for( int i = 0; i < n; i++ )
			min = Math.min( min, r.A( nodes[ i ] ) );
		for( E it = g.nodes(); it.C(); it.B() )
		{
			int l = r.A( it.N() ) - min;
			layers.A( it.N(), l );
			max = Math.max( max, l );
		}
		g.disposeNodeMap( r );
		g.disposeEdgeMap( weight );
		g.disposeEdgeMap( minLen );
		return max + 1;
	}

	private static void dfs( Y root, byte[] state, ArrayList back )
	{
		ArrayList stack = new ArrayList(), edge = new ArrayList();
		stack.add( root );
		edge.add( root.L() );
		state[ root.R() ] = 1;
		while( !stack.isEmpty() )
		{
			int top = stack.size() - 1;
			H e = (H) edge.get( top );
			if( e == null )
			{
				state[ ( (Y) stack.remove( top ) ).R() ] = 2;
				edge.remove( top );
				continue;
			}
			edge.set( top, e.V() );
			Y w = e.U();
			if( w == e.W() )
				continue;
			if( state[ w.R() ] == 1 )
				back.add( e );
			else if( state[ w.R() ] == 0 )
			{
				state[ w.R() ] = 1;
				stack.add( w );
				edge.add( w.L() );
			}
		}
	}
}
