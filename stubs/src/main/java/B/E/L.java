// Stand-in for the obfuscated graph-layout library, which can't be had: hook called at the start of long computations; it stops the work when the thread was interrupted.
package B.E;

public class L
{
	public static void A()
	{
		if( Thread.currentThread().isInterrupted() )
			throw new RuntimeException( "layout interrupted" );
	}
}
