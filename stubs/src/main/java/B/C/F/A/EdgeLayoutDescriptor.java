// Stands in for the obfuscated graph-layout library, which can't be had: edge settings of the incremental hierarchic layouter (glue type).
package B.C.F.A;

public class EdgeLayoutDescriptor
{
	double minFirstSegment = 10, minLastSegment = 10, minLength = 20;
	boolean orthogonal;

	/** minimum length of the first segment */
	public void E( double d ) { minFirstSegment = d; }

	/** minimum length of the last segment */
	public void B( double d ) { minLastSegment = d; }

	/** orthogonal routing */
	public void C( boolean on ) { orthogonal = on; }

	/** minimum length of an edge (stored) */
	public void D( double d ) { minLength = d; }

	public double getMinFirstSegment() { return minFirstSegment; }

	public double getMinLastSegment() { return minLastSegment; }

	public boolean isOrthogonal() { return orthogonal; }
}
