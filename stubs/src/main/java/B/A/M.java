// Stand-in for the obfuscated graph-layout library, which can't be had: console output.
package B.A;

public class M
{
	/** prints a line */
	public static void A( String s )
	{
		System.out.println( s );
	}
}
