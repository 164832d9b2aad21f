// Stands in for the obfuscated graph-layout library, which can't be had: layerer that takes the layers given under LAYER_KEY.
package B.C.F;

import B.C.K_2;
import B.D.A_2;
import B.D.E;
import B.D.H;
import B.D.I;
import B.D.K;
import B.D.Z;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class L implements F
{
	/** data provider key of the given layers (node -> int); without it the default layerer runs */
	public static final Object LAYER_KEY = "B.C.F.L.LAYER_KEY";

	public L() {}

	/** the given layers, numbered densely from 0; edges pointing to a lower layer are reversed */
	public int A( K_2 g, I layers, A_2 reversed )
	{
		K given = g.getDataProvider( LAYER_KEY );
		if( given == null )
			return new P().A( g, layers, reversed );
		TreeSet used = new TreeSet();
		for( E it = g.nodes(); it.C(); it.B() )
			used.add( Integer.valueOf( given.A( it.N() ) ) );
		List dense = new ArrayList( used );
		for( E it = g.nodes(); it.C(); it.B() )
			layers.A( it.N(), dense.indexOf( Integer.valueOf( given.A( it.N() ) ) ) );
		for( Z it = g.edges(); it.C(); it.B() )
		{
			H e = it.P();
			if( layers.A( e.W() ) > layers.A( e.U() ) )
			{
				g.reverseEdge( e );
				reversed.add( e );
			}
		}
		return dense.size();
	}
}
