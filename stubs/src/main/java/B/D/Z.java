// Stand-in for the obfuscated graph-layout library, which can't be had: edge cursor.
package B.D;

public interface Z extends G
{
	/** the current edge */
	H P();
}
