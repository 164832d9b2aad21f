// Stands in for the obfuscated graph-layout library, which can't be had: tree layouter: each subtree is centred under its root, the layers stacked top down.
package B.C.L;

import B.C.K_2;
import B.C.l;
import B.D.E;
import B.D.H;
import B.D.R;
import B.D.Y;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class L extends l
{
	private int routing = 0;
	private double layerDistance = 40, nodeDistance = 20;

	public L() {}

	/** routing: 1 orthogonal, 0 straight lines */
	public void ¤( int style ) { routing = style; }

	/** distance between the layers */
	public void Ô( double d ) { layerDistance = d; }

	protected boolean I( K_2 g ) { return g != null; }

	/** @throws R if the graph is not a forest (a node with two parents, a self-loop or a cycle) */
	protected void H( K_2 g )
	{
		List roots = new ArrayList();
		for( E it = g.nodes(); it.C(); it.B() )
		{
			if( it.N().O() > 1 )
				throw new R( "The graph is not a tree: " + it.N() + " has " + it.N().O() + " parents" );
			if( it.N().O() == 0 )
				roots.add( it.N() );
		}
		// depth of every node, top down from the roots
		Map depth = new HashMap();
		List order = new ArrayList( roots );
		for( int i = 0; i < order.size(); i++ )
		{
			Y v = (Y) order.get( i );
			depth.put( v, Integer.valueOf( i < roots.size() ? 0 : ( (Integer) depth.get( v.Q().W() ) ).intValue() + 1 ) );
			for( H e = v.L(); e != null; e = e.V() )
				order.add( e.U() );
		}
		if( order.size() != g.N() )
			throw new R( "The graph is not a tree: it has a cycle" );
		List layerHeights = new ArrayList();
		for( int i = 0; i < order.size(); i++ )
		{
			Y v = (Y) order.get( i );
			int d = ( (Integer) depth.get( v ) ).intValue();
			if( layerHeights.size() <= d )
				layerHeights.add( Double.valueOf( 0 ) );
			layerHeights.set( d, Double.valueOf( Math.max( ( (Double) layerHeights.get( d ) ).doubleValue(), g.getHeight( v ) ) ) );
		}
		double[] layerTop = new double[ layerHeights.size() ];
		for( int d = 1; d < layerTop.length; d++ )
			layerTop[ d ] = layerTop[ d - 1 ] + ( (Double) layerHeights.get( d - 1 ) ).doubleValue() + layerDistance;
		// widths of the subtrees, bottom up
		Map width = new HashMap();
		for( int i = order.size() - 1; i >= 0; i-- )
		{
			Y v = (Y) order.get( i );
			double children = -nodeDistance;
			for( H e = v.L(); e != null; e = e.V() )
				children += ( (Double) width.get( e.U() ) ).doubleValue() + nodeDistance;
			width.put( v, Double.valueOf( Math.max( g.getWidth( v ), children ) ) );
		}
		double left = 0;
		for( int i = 0; i < roots.size(); i++ )
		{
			place( g, (Y) roots.get( i ), left, width, depth, layerTop );
			left += ( (Double) width.get( roots.get( i ) ) ).doubleValue() + nodeDistance;
		}
		for( int i = 0; i < order.size(); i++ )
			for( H e = ( (Y) order.get( i ) ).L(); e != null; e = e.V() )
				route( g, e, layerTop[ ( (Integer) depth.get( e.W() ) ).intValue() ] + ( (Double) layerHeights.get( ( (Integer) depth.get( e.W() ) ).intValue() ) ).doubleValue() );
	}

	/** centres the node over its subtree starting at left, and its children's subtrees side by side under it */
	private void place( K_2 g, Y v, double left, Map width, Map depth, double[] layerTop )
	{
		double w = ( (Double) width.get( v ) ).doubleValue();
		g.setLocation( v, left + ( w - g.getWidth( v ) ) / 2, layerTop[ ( (Integer) depth.get( v ) ).intValue() ] );
		double children = -nodeDistance;
		for( H e = v.L(); e != null; e = e.V() )
			children += ( (Double) width.get( e.U() ) ).doubleValue() + nodeDistance;
		double x = left + ( w - children ) / 2;
		for( H e = v.L(); e != null; e = e.V() )
		{
			place( g, e.U(), x, width, depth, layerTop );
			x += ( (Double) width.get( e.U() ) ).doubleValue() + nodeDistance;
		}
	}

	/** from the bottom of the parent to the top of the child; orthogonal with a horizontal run below the parent's layer */
	private void route( K_2 g, H e, double layerBottom )
	{
		Y s = e.W(), t = e.U();
		g.setSourcePointRel( e, new B.B.L( 0, g.getHeight( s ) / 2 ) );
		g.setTargetPointRel( e, new B.B.L( 0, -g.getHeight( t ) / 2 ) );
		List bends = new ArrayList();
		if( routing == 1 && g.getCenterX( s ) != g.getCenterX( t ) )
		{
			double y = layerBottom + layerDistance / 2;
			bends.add( new B.B.L( g.getCenterX( s ), y ) );
			bends.add( new B.B.L( g.getCenterX( t ), y ) );
		}
		g.setPoints( e, bends );
	}
}
