// Stand-in for the obfuscated graph-layout library, which can't be had: sequencer (node order within the layers) of the hierarchic layouter.
package B.C.F;

import B.C.K_2;
import B.D.I;
import B.D.X;

public interface D
{
	/** the nodes of each layer in their order, one list per layer */
	X[] getLayers( K_2 g, I layering, int count );
}
