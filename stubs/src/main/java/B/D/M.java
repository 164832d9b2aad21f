// Stand-in for the obfuscated graph-layout library, which can't be had: writable data map.
package B.D;

public interface M extends K
{
	void A( Object o, Object value );

	void A( Object o, int value );

	void A( Object o, boolean value );
}
