// Stand-in for the obfuscated graph-layout library, which can't be had: cursor over an array snapshot (glue).
package B.D;

final class Cur implements E, Z
{
	private final Object[] items;
	private int i;

	Cur( Object[] items )
	{
		this.items = items;
	}

	public boolean C() { return i < items.length; }

	public void B() { i++; }

	public Object D() { return items[ i ]; }

	public int F() { return items.length; }

	public Y N() { return (Y) items[ i ]; }

	public H P() { return (H) items[ i ]; }
}
