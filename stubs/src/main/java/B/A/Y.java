// Stand-in for the obfuscated graph-layout library, which can't be had: factory for data maps.
package B.A;

import B.D.H;
import B.D.J;
import B.D.M;
import B.D.MapImpl;

public class Y
{
	/** edge map over a boolean array indexed by the edge index */
	public static J A( final boolean[] values )
	{
		return new MapImpl()
		{
			protected Object get( Object o ) { return Boolean.valueOf( values[ ( (H) o ).a() ] ); }

			protected void put( Object o, Object v ) { values[ ( (H) o ).a() ] = ( (Boolean) v ).booleanValue(); }
		};
	}

	/** edge map over an object array indexed by the edge index */
	public static J B( final Object[] values )
	{
		return new MapImpl()
		{
			protected Object get( Object o ) { return values[ ( (H) o ).a() ]; }

			protected void put( Object o, Object v ) { values[ ( (H) o ).a() ] = v; }
		};
	}

	/** hash map for any key */
	public static M A()
	{
		return new MapImpl();
	}
}
