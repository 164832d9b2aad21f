// Stand-in for the obfuscated graph-layout library, which can't be had: hides nodes of a graph and brings them back.
package B.A;

import B.D.D;
import B.D.H;
import B.D.Y;

import java.util.ArrayList;

public class T
{
	private final D graph;
	private final ArrayList hiddenNodes = new ArrayList();
	private final ArrayList hiddenEdges = new ArrayList();

	public T( D graph )
	{
		this.graph = graph;
	}

	/** hides a node and its edges */
	public void B( Y v )
	{
		for( H e = v.L(); e != null; e = e.V() )
			hiddenEdges.add( e );
		for( H e = v.Q(); e != null; e = e.S() )
			if( e.W() != v )
				hiddenEdges.add( e );
		graph.hide( v );
		hiddenNodes.add( v );
	}

	/** brings back everything hidden here */
	public void J()
	{
		for( int i = 0; i < hiddenNodes.size(); i++ )
			graph.unhide( (Y) hiddenNodes.get( i ) );
		for( int i = 0; i < hiddenEdges.size(); i++ )
		{
			H e = (H) hiddenEdges.get( i );
			if( graph.contains( e.W() ) && graph.contains( e.U() ) )
				graph.unhide( e );
		}
		hiddenNodes.clear();
		hiddenEdges.clear();
	}
}
