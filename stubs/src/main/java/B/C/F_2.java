// Stand-in for the obfuscated graph-layout library, which can't be had: data provider keys for port constraints.
package B.C;

public interface F_2
{
	/** key of the source port constraints (edge -> e) */
	Object Х = "B.C.F_2.SOURCE_PORT_CONSTRAINT";

	/** key of the target port constraints (edge -> e) */
	Object Ц = "B.C.F_2.TARGET_PORT_CONSTRAINT";
}
