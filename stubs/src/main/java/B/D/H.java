// Stand-in for the obfuscated graph-layout library, which can't be had: directed edge of a graph.
package B.D;

public class H
{
	D graph;
	Y source, target;
	int index;
	long seq;
	boolean hidden;
	H nextOut, prevOut, nextIn, prevIn;

	H( D graph, Y source, Y target, long seq )
	{
		this.graph = graph;
		this.source = source;
		this.target = target;
		this.seq = seq;
	}

	/** source node */
	public Y W() { return source; }

	/** target node */
	public Y U() { return target; }

	/** index, dense over the visible edges */
	public int a() { return index; }

	/** next outgoing edge of the source */
	public H V() { return nextOut; }

	/** next incoming edge of the target */
	public H S() { return nextIn; }

	/** the graph the edge belongs to */
	public D __() { return graph; }

	public String toString() { return "edge " + seq + " (" + source + " -> " + target + ")"; }
}
