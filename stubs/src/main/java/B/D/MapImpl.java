// Stand-in for the obfuscated graph-layout library, which can't be had: data map for any key, backed by a hash map (glue).
package B.D;

import java.util.IdentityHashMap;
import java.util.Map;

public class MapImpl implements I, J
{
	private final Map values = new IdentityHashMap();

	/** reads the stored value */
	protected Object get( Object o ) { return values.get( o ); }

	/** stores a value */
	protected void put( Object o, Object v ) { values.put( o, v ); }

	public Object D( Object o ) { return get( o ); }

	public int A( Object o )
	{
		Object v = get( o );
		return v instanceof Number ? ( (Number) v ).intValue() : 0;
	}

	public boolean B( Object o )
	{
		Object v = get( o );
		return v instanceof Boolean && ( (Boolean) v ).booleanValue();
	}

	public void A( Object o, Object value ) { put( o, value ); }

	public void A( Object o, int value ) { put( o, Integer.valueOf( value ) ); }

	public void A( Object o, boolean value ) { put( o, Boolean.valueOf( value ) ); }
}
