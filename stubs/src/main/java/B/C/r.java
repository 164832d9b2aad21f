// Stand-in for the obfuscated graph-layout library, which can't be had: layouter.
package B.C;

public interface r
{
	/** true if the graph can be laid out */
	boolean A( K_2 g );

	/** lays the graph out */
	void B( K_2 g );
}
