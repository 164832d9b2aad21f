// Stand-in for the obfuscated graph-layout library, which can't be had: depth-first search with a pre-visit hook.
package B.E;

import B.D.D;
import B.D.E;
import B.D.H;
import B.D.Y;

public class M
{
	private boolean directed = true;
	private boolean allComponents = false;
	private int count;

	public M() {}

	/** true: follow outgoing edges only; false: undirected */
	public void E( boolean directed ) { this.directed = directed; }

	/** true: go on with the unvisited nodes after the root's component */
	public void D( boolean all ) { this.allComponents = all; }

	/** called when a node is first reached, with its dfs number */
	public void A( Y v, int dfsNum ) {}

	/** runs the search from root */
	public void A( D g, Y root )
	{
		boolean[] seen = new boolean[ g.N() ];
		count = 0;
		if( root != null )
			visit( root, seen );
		if( allComponents )
			for( E it = g.nodes(); it.C(); it.B() )
				if( !seen[ it.N().R() ] )
					visit( it.N(), seen );
	}

	private void visit( Y root, boolean[] seen )
	{
		java.util.ArrayList stack = new java.util.ArrayList();
		stack.add( root );
		while( !stack.isEmpty() )
		{
			Y v = (Y) stack.remove( stack.size() - 1 );
			if( seen[ v.R() ] )
				continue;
			seen[ v.R() ] = true;
			A( v, count++ );
			java.util.ArrayList next = new java.util.ArrayList();
			for( H e = v.L(); e != null; e = e.V() )
				next.add( e.U() );
			if( !directed )
				for( H e = v.Q(); e != null; e = e.S() )
					next.add( e.W() );
			for( int i = next.size() - 1; i >= 0; i-- )
				if( !seen[ ( (Y) next.get( i ) ).R() ] )
					stack.add( next.get( i ) );
		}
	}
}
