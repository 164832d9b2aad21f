// Stand-in for the obfuscated graph-layout library, which can't be had: list of edges.
package B.D;

public class A_2 extends a
{
	public A_2() {}

	/** an edge cursor over the current elements */
	public Z P() { return new Cur( toArray() ); }
}
