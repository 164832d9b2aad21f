// Stands in for the obfuscated graph-layout library, which can't be had: node settings of the incremental hierarchic layouter (glue type).
package B.C.F.A;

public class NodeLayoutDescriptor
{
	double layerAlignment = 0.5;

	/** where a node sits in its layer: 0 top, 0.5 centre, 1 bottom */
	public void A( double alignment ) { layerAlignment = alignment; }

	public double getLayerAlignment() { return layerAlignment; }
}
