// Stand-in for the obfuscated graph-layout library, which can't be had: drawer (coordinates) of the hierarchic layouter.
package B.C.F;

import B.C.K_2;
import B.D.E;
import B.D.K;
import B.D.X;
import B.D.Y;

public abstract class N
{
	/** the graph being drawn */
	protected K_2 û;

	/** marks the dummy nodes of long edges (B(node) is true) */
	protected K ý;

	/** minimum distance between nodes of a layer */
	protected double ö = 20;

	/** minimum distance between layers */
	protected double layerDistance = 20;

	/** extra space left of a node */
	protected double T( Y v ) { return 0; }

	/** extra space right of a node */
	protected double Q( Y v ) { return 0; }

	/** stacks the layers top to bottom, each node centred on its layer's middle line */
	protected void B( K_2 g, X[] layers )
	{
		double y = 0;
		for( int i = 0; i < layers.length; i++ )
		{
			double h = 0;
			for( E it = layers[ i ].S(); it.C(); it.B() )
				h = Math.max( h, g.getHeight( it.N() ) );
			for( E it = layers[ i ].S(); it.C(); it.B() )
				g.setCenter( it.N(), g.getCenterX( it.N() ), y + h / 2 );
			y += h + layerDistance;
		}
	}

	/** sets the coordinates of all nodes of the layers */
	protected abstract void layout( X[] layers, K dummies );

	/** entry used by the hierarchic layouter */
	public void draw( K_2 g, X[] layers, K dummies, double nodeDistance, double layerDistance )
	{
		û = g;
		ý = dummies;
		ö = nodeDistance;
		this.layerDistance = layerDistance;
		try
		{
			layout( layers, dummies );
		}
		finally
		{
			û = null;
			ý = null;
		}
	}
}
