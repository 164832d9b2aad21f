// Stands in for the obfuscated graph-layout library, which can't be had: the failure of a layout that needs a tree.
package B.D;

public class R extends RuntimeException
{
	public R(String message) {
		super(message);
	}
}
