// Stand-in for the obfuscated graph-layout library, which can't be had: immutable point.
package B.B;

public class L
{
	/** x */
	public final double B;

	/** y */
	public final double D;

	public L( double x, double y )
	{
		B = x;
		D = y;
	}

	public double A() { return B; }

	public double B() { return D; }

	/** distance to another point */
	public double A( L p ) { return Math.hypot( B - p.B, D - p.D ); }

	public boolean equals( Object o ) { return o instanceof L && ( (L) o ).B == B && ( (L) o ).D == D; }

	public int hashCode() { return Double.hashCode( B ) * 31 + Double.hashCode( D ); }

	public String toString() { return "(" + B + ", " + D + ")"; }
}
