// Stand-in for the obfuscated graph-layout library, which can't be had: cell of a linked list.
package B.D;

public class L
{
	Object value;
	L next, prev;
	a owner;

	L( Object value )
	{
		this.value = value;
	}

	/** the element */
	public Object A() { return value; }

	/** replaces the element */
	public void A( Object o ) { value = o; }

	/** next cell or null */
	public L C() { return next; }

	/** previous cell or null */
	public L B() { return prev; }
}
