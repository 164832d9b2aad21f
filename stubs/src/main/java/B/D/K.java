// Stand-in for the obfuscated graph-layout library, which can't be had: data provider (unset keys give null, 0 and false).
package B.D;

public interface K
{
	Object D( Object o );

	int A( Object o );

	boolean B( Object o );
}
