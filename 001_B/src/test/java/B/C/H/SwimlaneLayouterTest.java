/*
 * Drives SwimlaneLayouter over small graphs built on g and checks the geometry it leaves behind.
 * Each test creates 30 by 30 nodes with node(lane), adds edges, then calls run once. run registers
 * the lane map, applies all settings and hands g to the layouter, so every node and edge must
 * exist before that call. JUnit makes a fresh instance per test, so g and lanes never carry over
 * from one test to the next.
 */
package B.C.H;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import B.B.L;
import B.C.J;
import B.C.R;
import B.C.Z;
import B.D.H;
import B.D.I;
import B.D.Y;

import java.awt.geom.Rectangle2D;
import java.util.List;

import org.junit.Test;

/**
 * The swimlane job of A.A.SwimlaneExample, left to right, through the buffered runner.
 */
public class SwimlaneLayouterTest
{
	private static final double EPS = 1e-6;

	private final Z g = new Z();
	private final I lanes = g.createNodeMap();

	/**
	 * The lane number given here is what the tests later read back through lanes.A(v) to pick the
	 * bounds the node must lie in.
	 */
	private Y node( int lane )
	{
		Y v = g.createNode();
		g.setSize( v, 30, 30 );
		lanes.A( v, lane );
		return v;
	}

	private SwimlaneLayouter run()
	{
		// Orientation 1 is the left-to-right job the class comment names;
		// topToBottomLanesHoldTheirNodes passes 0 instead.
		return run( (byte) 1 );
	}

	private SwimlaneLayouter run( byte orientation )
	{
		g.addDataProvider( SwimlaneLayouter.SWIMLANE_KEY, lanes );
		SwimlaneLayouter layouter = new SwimlaneLayouter();
		( (J) (Object) layouter.û() ).V( orientation );
		layouter.setLayerCount( 3 );
		layouter.setSwimlaneSpacing( 5 );
		layouter.setLayerSpacing( 30 );
		// The 60 given for index 0 is the value the first test checks lane 0's height against.
		layouter.setLayerIndex( 0, 60 );
		new R( layouter ).B( g );
		return layouter;
	}

	private static boolean inside( double x, double y, Rectangle2D r )
	{
		// Points on a border count: with EPS, x = minX - 5e-7 still passes, while x = minX - 2e-6
		// does not.
		return x >= r.getMinX() - EPS && x <= r.getMaxX() + EPS && y >= r.getMinY() - EPS && y <= r.getMaxY() + EPS;
	}

	private Rectangle2D box( Y v )
	{
		return new Rectangle2D.Double( g.getX( v ), g.getY( v ), g.getWidth( v ), g.getHeight( v ) );
	}

	/** every path starts at its source, ends at its target and runs axis-parallel */
	private void assertOrthogonalPathsAttached( H[] edges )
	{
		for( int i = 0; i < edges.length; i++ )
		{
			Object[] p = g.getPath( edges[ i ] ).toArray();
			L s = (L) p[ 0 ], t = (L) p[ p.length - 1 ];
			assertTrue( "start of " + edges[ i ], inside( s.B, s.D, box( edges[ i ].W() ) ) );
			assertTrue( "end of " + edges[ i ], inside( t.B, t.D, box( edges[ i ].U() ) ) );
			// Neighbouring points must share B or D within EPS, so each segment is horizontal or
			// vertical; a one-point path has no segment to check.
			for( int k = 1; k < p.length; k++ )
			{
				L a = (L) p[ k - 1 ], b = (L) p[ k ];
				assertTrue( "segment of " + edges[ i ], Math.abs( a.B - b.B ) < EPS || Math.abs( a.D - b.D ) < EPS );
			}
		}
	}

	@Test
	public void exampleJobPutsNodesIntoDisjointOrderedLanes()
	{
		Y[] v = { node( 0 ), node( 0 ), node( 1 ), node( 1 ), node( 0 ) };
		H[] e = { g.createEdge( v[ 0 ], v[ 1 ] ), g.createEdge( v[ 1 ], v[ 2 ] ), g.createEdge( v[ 0 ], v[ 2 ] ),
			g.createEdge( v[ 2 ], v[ 3 ] ), g.createEdge( v[ 0 ], v[ 4 ] ) };

		Rectangle2D[] bounds = run().getSwimlaneBounds();

		// Three bounds are expected although only lanes 0 and 1 hold nodes, so an empty lane still
		// gets bounds.
		assertEquals( 3, bounds.length );
		// Lane i must end at or before the y where lane i-1 begins, so lanes stack toward smaller
		// y as the index grows; touching is allowed.
		for( int i = 1; i < bounds.length; i++ )
			assertTrue( "lane " + i + " lies beside lane " + ( i - 1 ), bounds[ i ].getMaxY() <= bounds[ i - 1 ].getMinY() );
		assertTrue( "lane 0 keeps its minimum width", bounds[ 0 ].getHeight() >= 60 );
		for( int i = 0; i < v.length; i++ )
			assertTrue( "node " + i + " in its lane", bounds[ lanes.A( v[ i ] ) ].contains( box( v[ i ] ) ) );
		for( int i = 0; i < e.length; i++ )
			assertTrue( "edge " + i + " points right", g.getCenterX( e[ i ].U() ) > g.getCenterX( e[ i ].W() ) );
		assertOrthogonalPathsAttached( e );
		// the runner leaves the structure as it was
		assertEquals( 5, g.N() );
		assertEquals( 5, g.E() );
		for( int i = 0; i < e.length; i++ )
			assertTrue( g.contains( e[ i ] ) );
		// Checked by identity, so a layout that reversed or replaced e[2] would fail here.
		assertSame( v[ 0 ], e[ 2 ].W() );
		assertSame( v[ 2 ], e[ 2 ].U() );
	}

	@Test
	public void topToBottomLanesHoldTheirNodes()
	{
		Y[] v = { node( 0 ), node( 1 ), node( 1 ) };
		g.createEdge( v[ 0 ], v[ 1 ] );
		g.createEdge( v[ 1 ], v[ 2 ] );

		Rectangle2D[] bounds = run( (byte) 0 ).getSwimlaneBounds();

		for( int i = 0; i < v.length; i++ )
			assertTrue( "node " + i + " in its lane", bounds[ lanes.A( v[ i ] ) ].contains( box( v[ i ] ) ) );
	}

	@Test
	public void cycleIsLaidOutAndKeepsItsEdgeDirections()
	{
		Y a = node( 0 ), b = node( 0 ), c = node( 0 ), d = node( 1 );
		H[] e = { g.createEdge( a, b ), g.createEdge( b, c ), g.createEdge( c, a ), g.createEdge( c, d ) };

		run();

		assertSame( c, e[ 2 ].W() );
		assertSame( a, e[ 2 ].U() );
		int forward = 0;
		for( int i = 0; i < 3; i++ )
			forward += g.getCenterX( e[ i ].U() ) > g.getCenterX( e[ i ].W() ) ? 1 : 0;
		// With a, b, c placed left to right, a to b and b to c count and c to a does not, giving
		// 2; a three-node cycle can never have all three edges pointing right.
		assertEquals( "one edge of the cycle is turned", 2, forward );
		assertOrthogonalPathsAttached( e );
	}

	@Test
	public void parallelEdgesWithOnlySourcePortConstraints()
	{
		Y a = node( 0 ), b = node( 0 );
		H[] e = { g.createEdge( a, b ), g.createEdge( a, b ) };
		B.D.J ports = g.createEdgeMap();
		for( int i = 0; i < e.length; i++ )
			ports.A( e[ i ], B.C.e.A( B.C.e.ANY, false ) );
		g.addDataProvider( B.C.F_2.Х, ports );

		run();

		assertOrthogonalPathsAttached( e );
	}

	@Test
	public void layerKeyOrderIsHonouredAgainstAnEdge()
	{
		Y a = node( 0 ), b = node( 0 ), c = node( 0 ), d = node( 1 );
		I order = g.createNodeMap();
		// The values 2, 0 and 1 for a, b and c run against the edge from a to b; the checks below
		// show the map wins, so e[0] ends left of where it starts.
		order.A( a, 2 );
		order.A( b, 0 );
		order.A( c, 1 );
		order.A( d, 0 );
		g.addDataProvider( SwimlaneLayouter.LAYER_KEY, order );
		H[] e = { g.createEdge( a, b ), g.createEdge( b, d ) };

		run();

		assertTrue( g.getCenterX( b ) < g.getCenterX( c ) );
		assertTrue( g.getCenterX( c ) < g.getCenterX( a ) );
		assertSame( a, e[ 0 ].W() );
		assertEquals( 4, g.N() );
		assertEquals( 2, g.E() );
		assertOrthogonalPathsAttached( e );
	}
}
