// Stand-in for the obfuscated graph-layout library, which can't be had: port constraint of an edge end.
package B.C;

import B.D.H;
import B.D.K;

public class e
{
	public static final byte ANY = 0, NORTH = 1, SOUTH = 2, EAST = 4, WEST = 8;

	private final byte side;
	private final boolean strong;

	private e( byte side, boolean strong )
	{
		this.side = side;
		this.strong = strong;
	}

	/** a constraint for one side (ANY, NORTH, SOUTH, EAST, WEST); strong: the port coordinates count */
	public static e A( byte side, boolean strong )
	{
		return new e( side, strong );
	}

	/** the source constraint of an edge, or null */
	public static e D( K_2 g, H edge )
	{
		return get( g, F_2.Х, edge );
	}

	/** the target constraint of an edge, or null */
	public static e B( K_2 g, H edge )
	{
		return get( g, F_2.Ц, edge );
	}

	private static e get( K_2 g, Object key, H edge )
	{
		K p = g.getDataProvider( key );
		Object c = p == null ? null : p.D( edge );
		return c instanceof e ? (e) c : null;
	}

	/** strong: the port coordinates are fixed */
	public boolean ǈ() { return strong; }

	/** east side */
	public boolean ǆ() { return side == EAST; }

	/** west side */
	public boolean Ǉ() { return side == WEST; }

	/** north side */
	public boolean ǅ() { return side == NORTH; }

	/** south side */
	public boolean Ǆ() { return side == SOUTH; }
}
