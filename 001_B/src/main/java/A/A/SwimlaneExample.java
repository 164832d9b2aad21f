/*
 * Builds a five-node graph whose nodes carry swimlane values 0 or 1, configures a SwimlaneLayouter
 * with three layers and runs it. It then hands the swimlane bounds, node centers and edge paths to
 * M.A.
 */
package A.A;

import B.A.M;
import B.C.H.SwimlaneLayouter;
import B.C.J;
import B.C.R;
import B.C.Z;
import B.D.H;
import B.D.I;
import B.D.Y;

import java.awt.geom.Rectangle2D;

public class SwimlaneExample
{
	public static void main( String []args )
	{
		new SwimlaneExample().run();
	}
	
	public void run()
	{
		Z g = new Z();
		
		I swimlaneDp = g.createNodeMap();
		
		Y v1 = g.createNode();
		g.setSize( v1, 30, 30 );
		// Nodes v1, v2 and v5 get swimlane value 0, while v3 and v4 get value 1. The highest
		// value, 1, needs only two layers, so the count of 3 set below is kept.
		swimlaneDp.A( v1, 0 );

		Y v2 = g.createNode();
		g.setSize( v2, 30, 30 );
		swimlaneDp.A( v2, 0 );

		Y v3 = g.createNode();
		g.setSize( v3, 30, 30 );
		swimlaneDp.A( v3, 1 );

		Y v4 = g.createNode();
		g.setSize( v4, 30, 30 );
		swimlaneDp.A( v4, 1 );
		
		Y v5 = g.createNode();
		g.setSize( v5, 30, 30 );
		swimlaneDp.A( v5, 0 );
		
		H e1 = g.createEdge( v1, v2 );
		H e2 = g.createEdge( v2, v3 );
		H e3 = g.createEdge( v1, v3 );
		H e4 = g.createEdge( v3, v4 );
		H e5 = g.createEdge( v1, v5 );
		
		SwimlaneLayouter subject = new SwimlaneLayouter();
		
		// The layouter looks up swimlane values under this key when it runs, so it must be
		// registered first.
		g.addDataProvider( SwimlaneLayouter.SWIMLANE_KEY, swimlaneDp );
		
		( (J) (Object) subject.û() ).V( (byte) 1 );
		subject.setLayerCount( 3 );
		subject.setSwimlaneSpacing( 5 );
		subject.setLayerSpacing( 30 );
		// Layer 0 gets gap 60. Layers 1 and 2 have no entry, so getLayerIndices falls back to the
		// layer spacing of 30 for them.
		subject.setLayerIndex( 0, 60 );
		
		new R( subject ).B( g );
		
		// Set only during the run; before it, this would still be null.
		Rectangle2D []bounds = subject.getSwimlaneBounds();
		M.A("\n\nGRAPH LAID OUT");	
		for( int i = 0; i < bounds.length; i++ )
		{
			M.A("Swimlane " + i + " bounds = " + bounds[i] );
		}
		M.A("v1 center position = " + g.getCenter( v1 ) );
		M.A("v2 center position = " + g.getCenter( v2 ) );
		M.A("v3 center position = " + g.getCenter( v3 ) );
		M.A("v4 center position = " + g.getCenter( v4 ) );
		M.A("v5 center position = " + g.getCenter( v5 ) );
		M.A("e1 path = " + g.getPath( e1 ) );
		M.A("e2 path = " + g.getPath( e2 ) );
		M.A("e3 path = " + g.getPath( e3 ) );
		M.A("e4 path = " + g.getPath( e4 ) );
		M.A("e5 path = " + g.getPath( e5 ) );
	}
}
