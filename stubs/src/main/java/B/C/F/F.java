// Stand-in for the obfuscated graph-layout library, which can't be had: layerer of the hierarchic layouter.
package B.C.F;

import B.C.K_2;
import B.D.A_2;
import B.D.I;

public interface F
{
	/**
	 * Gives every visible node a layer >= 0, reverses in g (and lists in reversed) each edge it must
	 * turn so that edges point to a higher (or, for given layers, the same) layer, and returns the
	 * number of layers.
	 */
	int A( K_2 g, I layers, A_2 reversed );
}
