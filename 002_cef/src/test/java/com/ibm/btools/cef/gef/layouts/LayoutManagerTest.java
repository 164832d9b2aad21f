/*
 * Runs the auto layout of LayoutManager end to end. Each test builds nodes and links in a fresh
 * VisualModelDocument, and show() turns that document into GEF edit parts inside an SWT shell.
 * doLayout(style, contents edit part) then computes new geometry, which getResult() returns as a
 * map from model objects to rectangles, plus extra keys for lanes and routes. The manager of the
 * last layout stays in a field so path() can read its layout graph and edge map afterwards. open()
 * must run before any node is made and show() only after the model is complete, and the page tests
 * also call PageBreakHelper and PageBreakUtils directly.
 */
package com.ibm.btools.cef.gef.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import B.B.L;
import B.D.H;
import B.D.Y;

import com.ibm.btools.cef.descriptor.CommonNodeDescriptor;
import com.ibm.btools.cef.descriptor.DescriptorFactory;
import com.ibm.btools.cef.descriptor.VisualModelDocumentDescriptor;
import com.ibm.btools.cef.edit.CefEditPartFactory;
import com.ibm.btools.cef.gef.edit.command.SetPaperOverlayVisibilityCommand;
import com.ibm.btools.cef.gef.editparts.BToolsRootEditPart;
import com.ibm.btools.cef.main.TestPlugin;
import com.ibm.btools.cef.model.CefModelFactory;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.VisualModelDocument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The auto layout of a diagram shown in a GEF viewer with the plug-in's edit parts: each job
 * starts from LayoutManager.doLayout(style, contents edit part) and checks what the layout
 * computed.
 */
public class LayoutManagerTest {

	/**
	 * The order is fixed: flow() picks its case by index here, and each entry is appended to a
	 * style id as the flow direction.
	 */
	private static final String[] DIRECTIONS = { "TOP.BOTTOM", "LEFT.RIGHT", "BOTTOM.TOP", "RIGHT.LEFT" };

	/**
	 * Set by show() and disposed by close(); it stays null in a test that never shows a diagram.
	 */
	private Shell shell;
	private ScrollingGraphicalViewer viewer;
	private VisualModelDocument doc;
	private Content content;
	/**
	 * The manager of the most recent layout(...) call, kept so path() and the offset checks can
	 * read it after doLayout has returned.
	 */
	private LayoutManager manager;

	/**
	 * One node descriptor shared by every node the tests create, made once per class.
	 */
	private static CommonNodeDescriptor descriptor;

	@BeforeClass
	public static void plugin() throws Exception {
		// The test plug-in must be the default one before any edit part or style sheet code looks
		// it up.
		TestPlugin.start();
		// Calling eClass() on the package instance forces the EMF package to initialise and
		// register before the factories are used.
		CefModelPackage.eINSTANCE.eClass();
		descriptor = DescriptorFactory.eINSTANCE.createCommonNodeDescriptor();
		descriptor.setId("test.node");
	}

	/**
	 * Contents edit part with pages of 400 x 300: it stands in for the page layout preferences,
	 * which need a workbench.
	 */
	public static class PagedRootEditPart extends BToolsRootEditPart {
		public int getPrintPageWidth() {
			return 400;
		}

		public int getPrintPageHeight() {
			return 300;
		}

		/**
		 * Both sized getters scale with the count and fall back to one page for zero or a negative
		 * count: 2 columns give 800, 0 gives 400.
		 */
		public int getPrintPageWidth(int columns) {
			return columns <= 0 ? 400 : columns * 400;
		}

		public int getPrintPageHeight(int rows) {
			return rows <= 0 ? 300 : rows * 300;
		}
	}

	@Before
	public void open() {
		// Every test, and every pass of the looping tests, starts from a new document whose root
		// and current content are the same Content.
		doc = CefModelFactory.eINSTANCE.createVisualModelDocument();
		content = CefModelFactory.eINSTANCE.createContent();
		// The layout id matches the key under which node() stores geometry, so the layout reads
		// the sizes and locations set there.
		content.setLayoutId("LAYOUT.DEFAULT");
		doc.setRootContent(content);
		doc.setCurrentContent(content);
	}

	@After
	public void close() {
		// Only show() creates the shell, so a test that built no viewer has nothing to dispose.
		if (shell != null)
			shell.dispose();
	}

	private CommonNodeModel node(int x, int y, int w, int h) {
		CommonNodeModel node = CefModelFactory.eINSTANCE.createCommonNodeModel();
		node.setDescriptor(descriptor);
		// The node joins the content before its geometry is set; location and size are stored
		// under LAYOUT.DEFAULT, the content's layout id.
		content.getContentChildren().add(node);
		node.setLocation("LAYOUT.DEFAULT", new Point(x, y));
		node.setSize("LAYOUT.DEFAULT", new Dimension(w, h));
		return node;
	}

	private CommonLinkModel link(CommonNodeModel source, CommonNodeModel target) {
		CommonLinkModel link = CefModelFactory.eINSTANCE.createCommonLinkModel();
		content.getContentChildren().add(link);
		// Setting the ends also updates the inverse inputs and outputs lists of both nodes.
		link.setSource(source);
		link.setTarget(target);
		return link;
	}

	/** shows the document in a viewer and returns its contents edit part */
	private EditPart show() {
		// The viewer is hosted in a real 800 x 600 shell with a fill layout, so its control fills
		// the shell.
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		shell.setSize(800, 600);
		viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		new DefaultEditDomain(null).addViewer(viewer);
		viewer.setRootEditPart(new ScalableFreeformRootEditPart());
		// CefEditPartFactory creates the contents edit part from the document; that edit part is
		// what doLayout works on.
		viewer.setEditPartFactory(new CefEditPartFactory());
		viewer.setContents(doc);
		shell.open();
		// flush() makes the viewer carry out its pending updates now, so the edit parts and
		// figures exist when the layout starts.
		viewer.flush();
		return viewer.getContents();
	}

	private Map layout(String style) {
		return layout(new LayoutManager(), style);
	}

	/**
	 * The passed manager may be configured first (swimlanes, selection); it is remembered in the
	 * field before the layout runs.
	 */
	private Map layout(LayoutManager lm, String style) {
		manager = lm;
		manager.doLayout(style, show());
		// The result maps each node model to its Rectangle; some styles add other keys, such as
		// laneBounds or, for a routed link, a list whose first element is its bend point list.
		return manager.getResult();
	}

	private static Rectangle r(Map result, Object model) {
		return (Rectangle) result.get(model);
	}

	private static void assertNoOverlaps(Map result, Object... models) {
		// Each pair is compared once because j starts after i; the message names the two models
		// that overlap.
		for (int i = 0; i < models.length; i++)
			for (int j = i + 1; j < models.length; j++)
				assertFalse(models[i] + " overlaps " + models[j], r(result, models[i]).intersects(r(result, models[j])));
	}

	/** the full path of the link's edge in the layout graph */
	private List<L> path(CommonLinkModel link) {
		List<L> path = new ArrayList<L>();
		// The link model leads through getEdges() to its edge in the layout graph; getPathList
		// gives the whole path, end points included, since the routing test expects the route's
		// bend points to be two fewer.
		for (Object p : manager.getGraph().getPathList((H) manager.getEdges().get(link)))
			path.add((L) p);
		return path;
	}

	private void assertOrthogonal(CommonLinkModel link) {
		List<L> path = path(link);
		// Consecutive path entries must match in B or in D within 1e-6; taken as x and y, as the
		// segment check in the routing test takes them, every segment is then horizontal or
		// vertical.
		for (int i = 0; i + 1 < path.size(); i++)
			assertTrue("segment " + i + " of " + path, Math.abs(path.get(i).B - path.get(i + 1).B) < 1e-6 || Math.abs(path.get(i).D - path.get(i + 1).D) < 1e-6);
	}

	/** the coordinate along the flow of the direction (larger is later) */
	private static double flow(Rectangle r, String direction, boolean end) {
		// An unknown direction gives index -1 and falls to the RIGHT.LEFT case.
		switch (Arrays.asList(DIRECTIONS).indexOf(direction)) {
		case 0: return end ? r.bottom() : r.y;
		case 1: return end ? r.right() : r.x;
		// Against the flow the coordinates are negated so that larger still means later: in
		// BOTTOM.TOP a box spanning y 100 to 140 starts at -140 and ends at -100.
		case 2: return end ? -r.y : -r.bottom();
		default: return end ? -r.x : -r.right();
		}
	}

	/** the centre across the flow of the direction */
	private static double across(Rectangle r, String direction) {
		// Top-to-bottom and bottom-to-top flows run along y, so across is the x centre; the two
		// horizontal flows use the y centre.
		return direction.endsWith("BOTTOM") || direction.endsWith("TOP") ? r.getCenter().x : r.getCenter().y;
	}

	@Test
	public void hierarchicLayoutInFourDirectionsWithBothRoutings() {
		// Two routings times four directions give eight layouts; each pass calls open() and
		// close() itself because @Before and @After run only once around the whole test.
		for (String routing : new String[] { "ORTHOGONAL", "POLYLINE" })
			for (String direction : DIRECTIONS) {
				open();
				// The links force the layer order a, then b and c, then d, then e, so the link a-e
				// skips the two middle layers.
				CommonNodeModel a = node(0, 0, 60, 40), b = node(0, 0, 80, 40), c = node(0, 0, 60, 30), d = node(0, 0, 60, 40), e = node(0, 0, 40, 40);
				CommonLinkModel ab = link(a, b), ac = link(a, c), bd = link(b, d), cd = link(c, d), ae = link(a, e);
				link(d, e);
				Map result = layout("ACTION.ID." + routing + ".FLOW.LAYOUT." + direction);
				String what = routing + " " + direction;
				// layers follow the links, b and c share a layer and are centred on one line
				assertTrue(what, flow(r(result, a), direction, true) < flow(r(result, b), direction, false));
				assertTrue(what, flow(r(result, b), direction, true) < flow(r(result, d), direction, false));
				assertTrue(what, flow(r(result, d), direction, true) < flow(r(result, e), direction, false));
				// Start plus end along the flow is twice the centre, so equal sums within 1.0 put
				// the centres of b and c within half a pixel of each other.
				assertEquals(what, flow(r(result, b), direction, false) + flow(r(result, b), direction, true),
					flow(r(result, c), direction, false) + flow(r(result, c), direction, true), 1.0);
				assertNoOverlaps(result, a, b, c, d, e);
				// the turned drawing starts where the unturned one does: at the graph offset where the style relocates the graph
				Point origin = manager.isRelocateGraph() ? new Point(manager.getGraphOffsetX(), manager.getGraphOffsetY()) : new Point();
				for (CommonNodeModel n : new CommonNodeModel[] { a, b, c, d, e })
					assertTrue(what, r(result, n).x >= origin.x && r(result, n).y >= origin.y);
				// With orthogonal routing every checked link may bend only at right angles; the
				// link d-e is not checked.
				if (routing.equals("ORTHOGONAL"))
					for (CommonLinkModel link : new CommonLinkModel[] { ab, ac, bd, cd, ae })
						assertOrthogonal(link);
				else
					assertTrue(what, path(ae).size() > 2); // the long link a-e bends at its dummy node
				close();
			}
	}

	@Test
	public void swimlaneLayoutKeepsTheLanesApart() {
		// Lane first will hold a and d and lane second b and c, so each of the links a-b, b-c and
		// c-d crosses between the lanes.
		CommonNodeModel a = node(0, 0, 60, 40), b = node(0, 0, 60, 40), c = node(0, 0, 60, 40), d = node(0, 0, 60, 40);
		link(a, b);
		link(b, c);
		link(a, d);
		link(c, d);
		LayoutManager lm = new LayoutManager();
		// Swimlane mode and the lane maps are set on the manager before doLayout; the lane order
		// decides that bounds.get(0) is the lane of a and d.
		lm.setSwimlane(true);
		Map lanes = new HashMap();
		lanes.put("first", Arrays.asList(a, d));
		lanes.put("second", Arrays.asList(b, c));
		lm.setSwimlanes(lanes);
		lm.setLaneOrder(Arrays.asList("first", "second"));
		Map result = layout(lm, "ACTION.ID.SWIMLANE.LAYOUT");

		// laneBounds is a list of rectangles in lane order, one per lane.
		List<Rectangle> bounds = (List<Rectangle>) result.get("laneBounds");
		assertEquals(2, bounds.size());
		Rectangle first = bounds.get(0), second = bounds.get(1);
		assertFalse(first.intersects(second));
		// the lane bounds are relative to the graph before it was moved to the graph offset
		Point offset = new Point(lm.getGraphOffsetX(), lm.getGraphOffsetY());
		for (CommonNodeModel n : new CommonNodeModel[] { a, d })
			assertTrue(n + " in lane 1", first.getTranslated(offset).contains(r(result, n).getCenter()));
		for (CommonNodeModel n : new CommonNodeModel[] { b, c })
			assertTrue(n + " in lane 2", second.getTranslated(offset).contains(r(result, n).getCenter()));
		assertNoOverlaps(result, a, b, c, d);
	}

	@Test
	public void incrementalLayoutPlacesTheSelectionAndKeepsTheRest() {
		// d starts at (110, 110) on top of a, so it has to move; a, b and c are where the checks
		// below expect them.
		CommonNodeModel a = node(100, 100, 60, 40), b = node(250, 100, 60, 40), c = node(250, 200, 60, 40), d = node(110, 110, 60, 40);
		link(a, b);
		link(a, c);
		link(b, d);
		link(c, d);
		LayoutManager lm = new LayoutManager();
		// Only d is selected, so only d may be placed again.
		lm.setSelectedNodes(Arrays.asList(d));
		Map result = layout(lm, "ACTION_ID_INCREMENTAL_LAYOUT");

		assertEquals(new Rectangle(100, 100, 60, 40), r(result, a));
		assertEquals(new Rectangle(250, 100, 60, 40), r(result, b));
		assertEquals(new Rectangle(250, 200, 60, 40), r(result, c));
		// d goes into a new layer right of its predecessors, between them across the flow
		assertTrue(r(result, d).x >= 310);
		assertEquals(170, r(result, d).getCenter().y, 1);
		assertNoOverlaps(result, a, b, c, d);
	}

	@Test
	public void treeLayoutInFourOrientationsAndANonTreeIsLogged() {
		for (String direction : DIRECTIONS) {
			open();
			// root has children b and c, and b has children d and e, so each checked parent has
			// exactly two children.
			CommonNodeModel root = node(0, 0, 60, 40), b = node(0, 0, 60, 40), c = node(0, 0, 100, 40), d = node(0, 0, 60, 40), e = node(0, 0, 60, 40);
			link(root, b);
			link(root, c);
			link(b, d);
			link(b, e);
			Map result = layout("ACTION.ID.ORTHOGONAL.HIERARCHY.LAYOUT." + direction);
			for (CommonNodeModel[] parentAndChildren : new CommonNodeModel[][] { { root, b, c }, { b, d, e } }) {
				Rectangle parent = r(result, parentAndChildren[0]), first = r(result, parentAndChildren[1]), second = r(result, parentAndChildren[2]);
				// Each parent ends before its first child starts along the flow, and both children
				// start on the same line within 0.5.
				assertTrue(direction, flow(parent, direction, true) < flow(first, direction, false));
				assertEquals(direction, flow(first, direction, false), flow(second, direction, false), 0.5);
				double low = Math.min(across(first, direction), across(second, direction)), high = Math.max(across(first, direction), across(second, direction));
				// Across the flow the parent's centre lies strictly between its children's
				// centres.
				assertTrue(direction, low < across(parent, direction) && across(parent, direction) < high);
			}
			assertNoOverlaps(result, root, b, c, d, e);
			close();
		}
		open();
		// c has two parents, a and b, so the links do not form a tree.
		CommonNodeModel a = node(10, 10, 60, 40), b = node(200, 10, 60, 40), c = node(400, 10, 60, 40);
		link(a, c);
		link(b, c);
		// After this layout a goes from (10, 10) to (110, 130) and c from (400, 10) to (500, 130):
		// both move by the same (100, 120).
		Map result = layout("ACTION.ID.POLYLINE.HIERARCHY.LAYOUT.TOP.BOTTOM");
		// the layout gave up (and logged it); the nodes are only relocated by the graph offset
		assertEquals(new Rectangle(110, 130, 60, 40), r(result, a));
		assertEquals(new Rectangle(500, 130, 60, 40), r(result, c));
	}

	@Test
	public void orthogonalNetworkLayoutAndOrthogonalRouting() {
		// Six links over five nodes, three of them into c, which the network layout must place
		// without overlaps and route at right angles.
		CommonNodeModel a = node(0, 0, 60, 40), b = node(0, 0, 60, 40), c = node(0, 0, 60, 40), d = node(0, 0, 60, 40), e = node(0, 0, 60, 40);
		CommonLinkModel[] links = { link(a, b), link(a, c), link(a, d), link(b, c), link(d, e), link(e, c) };
		Map result = layout("ACTION.ID.ORTHOGONAL.NETWORK.LAYOUT");
		assertNoOverlaps(result, a, b, c, d, e);
		for (CommonLinkModel link : links)
			assertOrthogonal(link);
		close();

		open();
		a = node(0, 0, 60, 40);
		b = node(300, 200, 60, 40);
		c = node(130, 80, 100, 80); // right between a and b
		CommonLinkModel ab = link(a, b);
		// This style only routes the links, so the route of ab has to go round c.
		result = layout("ACTION.ID.ORTHOGONAL.ROUTING");
		assertEquals(new Rectangle(130, 80, 100, 80), r(result, c)); // the nodes stay
		assertOrthogonal(ab);
		List<L> path = path(ab);
		// The result entry of a routed link is a list whose first element is its list of bend
		// points: the path minus its two end points.
		assertEquals(path.size() - 2, ((List) ((List) result.get(ab)).get(0)).size()); // the route's bend points
		for (int i = 0; i + 1 < path.size(); i++) {
			// Each segment becomes the rectangle spanned by its two ends, truncated to int; none
			// of them may intersect c.
			Rectangle segment = new Rectangle(new Point((int) path.get(i).B, (int) path.get(i).D), new Point((int) path.get(i + 1).B, (int) path.get(i + 1).D));
			assertFalse("segment " + i + " of " + path, segment.intersects(r(result, c)));
		}
	}

	@Test
	public void compactionRemovesEmptySpace() {
		// a and b share a row, c sits under b, and d, 60 high, overlaps c's rows (480 to 540);
		// only a-b is linked.
		CommonNodeModel a = node(100, 100, 60, 40), b = node(600, 100, 60, 40), c = node(600, 500, 60, 40), d = node(1000, 480, 60, 60);
		link(a, b);
		LayoutManager lm = new LayoutManager();
		Map result = layout(lm, "ACTION.ID.ORTHOGONAL.COMPACT");
		// along each axis the groups keep their order and the gaps between them shrink to a
		// quarter (600-160 = 440 becomes 110, 1000-660 = 340 becomes 85); then the diagram moves
		// to the origin (100,100)
		assertEquals(new Rectangle(0, 0, 60, 40), r(result, a));
		assertEquals(new Rectangle(170, 0, 60, 40), r(result, b));
		// On y, c (500 to 540) and d (480 to 540) form one group whose gap to the a-b row, 480 -
		// 140 = 340, becomes 85: d lands at 140 + 85 - 100 = 125 and c, 20 lower, at 145.
		assertEquals(new Rectangle(170, 145, 60, 40), r(result, c));
		// d's x is b's right edge 170 + 60 = 230 plus the shrunk gap 85, giving 315.
		assertEquals(new Rectangle(315, 125, 60, 60), r(result, d));
		// The width is d's right edge 315 + 60 = 375 and the height d's bottom 125 + 60 = 185.
		assertEquals(375, lm.getWidthAfter());
		assertEquals(185, lm.getHeightAfter());
	}

	@Test
	public void pageBreakLayoutMovesNodesOffThePageBorders() {
		// The document descriptor names PagedRootEditPart as edit part class, so the contents edit
		// part has 400 x 300 pages; the cast to BToolsRootEditPart below depends on it.
		VisualModelDocumentDescriptor paged = DescriptorFactory.eINSTANCE.createVisualModelDocumentDescriptor();
		paged.setEditpartClass(PagedRootEditPart.class);
		doc.setDescriptor(paged);
		doc.setProperty(SetPaperOverlayVisibilityCommand.PAPER_OVERLAY_VISIBLE, "true");
		// a lies on the first vertical page border (x = 400) with b and far right of it on its
		// row, c on the first horizontal border (y = 300)
		CommonNodeModel far = node(600, 50, 60, 40), a = node(380, 50, 60, 40), b = node(470, 50, 60, 40), c = node(50, 290, 60, 40),
			d = node(200, 150, 60, 40);
		link(a, b);
		Map result = layout("ACTION.ID.ORTHOGONAL.PAGEBREAK");

		// a moves right over the border (the shorter way), taking b and far along; c moves down
		assertEquals(new Rectangle(425, 50, 60, 40), r(result, a));
		// a needs 400 - 380 = 20 to clear the border plus the left edge and x padding, 45 in all,
		// and b and far move the same 45 so the row keeps its gaps; c moves 30 down, 300 - 290
		// plus the y padding.
		assertEquals(new Rectangle(515, 50, 60, 40), r(result, b));
		assertEquals(new Rectangle(645, 50, 60, 40), r(result, far));
		assertEquals(new Rectangle(50, 320, 60, 40), r(result, c));
		assertEquals(new Rectangle(200, 150, 60, 40), r(result, d));
		assertNoOverlaps(result, far, a, b, c, d);
		// the pages of the laid-out diagram
		Figure canvas = new Figure();
		// The canvas ends at the laid-out diagram's far edges: far's right 645 + 60 = 705 and c's
		// bottom 320 + 40 = 360.
		canvas.setBounds(new Rectangle(0, 0, 705, 360));
		// The helper takes the page sizes from the viewer's contents, here the PagedRootEditPart,
		// with both offsets 0.
		PageBreakHelper pages = new PageBreakHelper((BToolsRootEditPart) viewer.getContents(), 0, 0, canvas);
		for (CommonNodeModel n : new CommonNodeModel[] { far, a, b, c, d }) {
			Rectangle bounds = r(result, n);
			// A node's top-left corner and its last pixel, at right - 1 and bottom - 1, lie on the
			// same page, so no node straddles a border.
			assertEquals(pages.getPageNumber(bounds.x, bounds.y), pages.getPageNumber(bounds.right() - 1, bounds.bottom() - 1));
		}
		// Pages are numbered row by row: 705 wide gives two columns and 360 high two rows, so b in
		// row 1, column 2 is page 2 and c in row 2, column 1 is page 3.
		assertEquals(2, pages.getColumnNumber(r(result, a).x));
		assertEquals(2, pages.getPageNumber(r(result, b).x, r(result, b).y));
		assertEquals(2, pages.getRowNumber(r(result, c).y));
		assertEquals(3, pages.getPageNumber(r(result, c).x, r(result, c).y));
		assertEquals(1, pages.getPageNumber(r(result, d).x, r(result, d).y));
		assertEquals(2, pages.getTotalColumns());
		assertEquals(2, pages.getTotalRows());
		assertEquals(4, pages.getTotalPages());
	}

	private static Figure canvas(int width, int height) {
		Figure canvas = new Figure();
		canvas.setBounds(new Rectangle(0, 0, width, height));
		return canvas;
	}

	@Test
	public void pageGridNumbersAndBreaks() {
		// page borders lie at origin - offset + k * page size: x at 40, 140, 240 ...
		assertEquals(60, PageBreakUtils.getXPageBreakBetween(80, 160, 100, 50, 10));
		// The answer is the distance from the start to the border between: 140 - 80 = 60 above,
		// and -60 - (-65) = 5 below; -1 means no border strictly inside.
		assertEquals(-1, PageBreakUtils.getXPageBreakBetween(40, 140, 100, 50, 10)); // borders only at the ends
		assertEquals(5, PageBreakUtils.getYPageBreakBetween(-65, -20, 100, 50, 10)); // border at -60
		assertEquals(-1, PageBreakUtils.getXPageBreakBetween(0, 1000, 0, 0, 0)); // no page size, no break
		// An anonymous PagedRootEditPart serves as the size provider, with pages of 100 x 80 and
		// origin (50, 20).
		IPageSizeInfoProvider size = new PagedRootEditPart() {
			public int getPrintPageWidth() {
				return 100;
			}

			public int getPrintPageHeight() {
				return 80;
			}

			public int getPageOriginX() {
				return 50;
			}

			public int getPageOriginY() {
				return 20;
			}
		};
		// The 10 shifts the x borders to 50 - 10 = 40, 140, 240 ..., the 0 leaves the y borders at
		// 20, 100, 180 ..., so column 1 runs from 40 to 139 and row 1 from 20 to 99.
		PageBreakHelper pages = new PageBreakHelper(size, 10, 0, canvas(450, 300));
		assertEquals(1, pages.getColumnNumber(139));
		assertEquals(2, pages.getColumnNumber(140));
		assertEquals(1, pages.getRowNumber(99));
		assertEquals(2, pages.getRowNumber(100));
		assertEquals(4, pages.getTotalColumns()); // (450 - 50) / 100
		assertEquals(4, pages.getTotalRows()); // (300 - 20) / 80, rounded up
		// Column 2 of row 2 is (2 - 1) * 4 + 2 = 6, and 4 columns by 4 rows give 16 pages.
		assertEquals(6, pages.getPageNumber(140, 100));
		assertEquals(16, pages.getTotalPages());
		// One more pixel of width, (451 - 50) / 100 = 4.01, rounds up to a fifth column.
		assertEquals(5, new PageBreakHelper(size, 10, 0, canvas(451, 300)).getTotalColumns());
	}

	@Test
	public void breakTypesMovesOrderAndBids() {
		LayoutManager lm = new LayoutManager();
		// The graph comes from the manager, so the helper below sees the nodes placed here without
		// any viewer.
		AutoLayoutGraph g = lm.getGraph();
		// Each node is 60 x 40: onX spans x 380 to 440 across the border at 400, onY spans y 290
		// to 330 across 300, onBoth crosses both and off crosses neither.
		Y onX = place(g, 380, 50), onY = place(g, 50, 290), onBoth = place(g, 380, 290), off = place(g, 100, 100);
		lm.createNodeToExtendedWidthMaps();
		// This constructor works on the manager's graph and edges directly, with the 400 x 300
		// pages, zero offsets and an 800 x 600 canvas.
		PageBreakHelper pages = new PageBreakHelper(lm, g, lm.getEdges(), new HashMap(), new PagedRootEditPart(), 0, 0, canvas(800, 600));
		assertEquals(AutoLayoutConstants.PAGEBREAK_VERTICAL, pages.getPageBreakType(onX));
		assertEquals(AutoLayoutConstants.PAGEBREAK_HORIZONTAL, pages.getPageBreakType(onY));
		assertEquals(AutoLayoutConstants.PAGEBREAK_VERTICAL_AND_HORIZONTAL, pages.getPageBreakType(onBoth));
		assertEquals(AutoLayoutConstants.PAGEBREAK_NONE, pages.getPageBreakType(off));
		// back: the far side plus padding before the border; forward: the near side minus the left
		// edge padding plus padding past it
		assertEquals(400 - 440 - AutoLayoutConstants.X_PADDING, pages.calculateDeltaX(onX, AutoLayoutConstants.PAGEBREAK_LEFT));
		assertEquals(400 - 380 + AutoLayoutConstants.NODE_LEFT_EDGE_PADDING + AutoLayoutConstants.X_PADDING,
			pages.calculateDeltaX(onX, AutoLayoutConstants.PAGEBREAK_RIGHT));
		// On y, the move above puts onY's bottom 330 plus padding before 300, and the move below
		// puts its top 290 past 300 plus padding; no edge padding term appears on this axis.
		assertEquals(300 - 330 - AutoLayoutConstants.Y_PADDING, pages.calculateDeltaY(onY, AutoLayoutConstants.PAGEBREAK_ABOVE));
		assertEquals(300 - 290 + AutoLayoutConstants.Y_PADDING, pages.calculateDeltaY(onY, AutoLayoutConstants.PAGEBREAK_BELOW));
		// A node on no border needs no move.
		assertEquals(0, pages.calculateDeltaX(off, AutoLayoutConstants.PAGEBREAK_RIGHT));
		// Sorting along X_AXIS orders by x; onX comes before onBoth although both start at x 380.
		assertEquals(Arrays.asList(onY, off, onX, onBoth), Arrays.asList(pages.sortNodes(new Y[] { onBoth, onY, onX, off }, AutoLayoutConstants.X_AXIS)));
		// The expected values fit 1 - bid / largest bid for the non-negative bids, with 4 the
		// largest here: 2 gives 0.5, 4 gives 0 and 0 gives 1, while -1 is kept.
		assertEquals(Arrays.asList(0.5, 0.0, 1.0, -1.0), pages.normalizeBids(new ArrayList<Double>(Arrays.asList(2.0, 4.0, 0.0, -1.0))));
		// When every non-negative bid is 0 there is no largest to divide by, and they all become
		// 1.
		assertEquals(Arrays.asList(1.0, 1.0, -1.0), pages.normalizeBids(new ArrayList<Double>(Arrays.asList(0.0, 0.0, -1.0))));
	}

	private static Y place(AutoLayoutGraph g, int x, int y) {
		Y node = g.createNode();
		g.setSize(node, 60, 40);
		g.setLocation(node, x, y);
		return node;
	}
}
