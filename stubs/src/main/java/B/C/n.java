// Stand-in for the obfuscated graph-layout library, which can't be had: live layout of a node (writes go through to the graph).
package B.C;

public interface n
{
	/** x of the top-left corner */
	double C();

	/** y of the top-left corner */
	double A();

	/** width */
	double B();

	/** height */
	double D();

	/** moves the top-left corner */
	void A( double x, double y );

	/** resizes, keeping the top-left corner */
	void B( double w, double h );
}
