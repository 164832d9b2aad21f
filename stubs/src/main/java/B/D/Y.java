// Stand-in for the obfuscated graph-layout library, which can't be had: node of a graph.
package B.D;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Y
{
	D graph;
	int index;
	long seq;
	boolean hidden;
	H firstOut, lastOut, firstIn, lastIn;
	int inDegree, outDegree;

	Y( D graph, long seq )
	{
		this.graph = graph;
		this.seq = seq;
	}

	/** index, dense over the visible nodes */
	public int R() { return index; }

	/** in-degree */
	public int O() { return inDegree; }

	/** out-degree */
	public int C() { return outDegree; }

	/** degree */
	public int N() { return inDegree + outDegree; }

	/** first outgoing edge */
	public H L() { return firstOut; }

	/** first incoming edge */
	public H Q() { return firstIn; }

	/** incoming edges */
	public Z M() { return new Cur( in() ); }

	/** outgoing edges */
	public Z H() { return new Cur( out() ); }

	/** all edges, outgoing first, a self-loop once */
	public Z J()
	{
		ArrayList l = new ArrayList( Arrays.asList( out() ) );
		for( H e = firstIn; e != null; e = e.nextIn )
			if( e.source != this )
				l.add( e );
		return new Cur( l.toArray() );
	}

	/** sorts the outgoing edges */
	public void A( Comparator cmp )
	{
		H[] es = out();
		Arrays.sort( es, cmp );
		firstOut = lastOut = null;
		for( int i = 0; i < es.length; i++ )
			graph.linkOut( es[ i ] );
	}

	/** sorts the incoming edges */
	public void B( Comparator cmp )
	{
		H[] es = in();
		Arrays.sort( es, cmp );
		firstIn = lastIn = null;
		for( int i = 0; i < es.length; i++ )
			graph.linkIn( es[ i ] );
	}

	H[] out()
	{
		H[] r = new H[ outDegree ];
		int i = 0;
		for( H e = firstOut; e != null; e = e.nextOut )
			r[ i++ ] = e;
		return r;
	}

	H[] in()
	{
		H[] r = new H[ inDegree ];
		int i = 0;
		for( H e = firstIn; e != null; e = e.nextIn )
			r[ i++ ] = e;
		return r;
	}

	public String toString() { return "node " + seq; }
}
