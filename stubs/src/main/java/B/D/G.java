// Stand-in for the obfuscated graph-layout library, which can't be had: cursor over a snapshot.
package B.D;

public interface G
{
	/** true while the cursor points at an element */
	boolean C();

	/** moves to the next element */
	void B();

	/** the current element */
	Object D();

	/** number of elements */
	int F();
}
