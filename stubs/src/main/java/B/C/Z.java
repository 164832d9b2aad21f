// Stand-in for the obfuscated graph-layout library, which can't be had: the default layout graph.
package B.C;

public class Z extends K_2
{
	public Z() {}
}
