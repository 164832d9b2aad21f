// Stand-in for the obfuscated graph-layout library, which can't be had: list of nodes.
package B.D;

public class X extends a
{
	public X() {}

	/** a node cursor over the current elements */
	public E S() { return new Cur( toArray() ); }
}
