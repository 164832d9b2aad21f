// Stand-in for the obfuscated graph-layout library, which can't be had: node cursor.
package B.D;

public interface E extends G
{
	/** the current node */
	Y N();
}
