// Stands in for the obfuscated graph-layout library, which can't be had: hints of the incremental hierarchic layouter (keep a node, or lay it out anew).
package B.C.F.A;

public class U
{
	/** a node's hint; read by the incremental layouter under its hint key */
	public static final class Hint
	{
		/** true: the node is laid out anew; false: it keeps its place */
		public final boolean incremental;

		Hint( boolean incremental )
		{
			this.incremental = incremental;
		}
	}

	private static final Hint KEEP = new Hint( false ), INCREMENTAL = new Hint( true );

	/** the hint for a node that keeps its place */
	public Object C( Object node ) { return KEEP; }

	/** the hint for a node that is laid out anew */
	public Object D( Object node ) { return INCREMENTAL; }
}
