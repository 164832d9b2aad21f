/*
 * Drives the plug-in's diagram editing through a real SWT shell and GEF viewer, then checks both
 * the model and the figures after each gesture and after undo. Class setup registers the two
 * connection kinds and two node descriptors once. Each test then builds a fresh document holding
 * nodes a and b, and a viewer whose edit domain owns the command stack that tests execute and undo
 * on. Gestures either go through the active tool as synthetic mouse events (click, mouse) or send
 * the tools' requests straight to edit parts. settle follows each change so that figures and the
 * edit part registry match the model.
 */
package com.ibm.btools.cef.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.btools.cef.command.SetConstraintCommand;
import com.ibm.btools.cef.descriptor.CommonNodeDescriptor;
import com.ibm.btools.cef.descriptor.DescriptorFactory;
import com.ibm.btools.cef.edit.CefEditPartFactory;
import com.ibm.btools.cef.gef.editparts.ConnectionEditPartFactoryRegistry;
import com.ibm.btools.cef.gef.model.ConnectorModel;
import com.ibm.btools.cef.gef.model.GefModelFactory;
import com.ibm.btools.cef.gef.model.GefModelPackage;
import com.ibm.btools.cef.gef.model.LinkWithConnectorModel;
import com.ibm.btools.cef.gef.tools.ControlConnectionCreationTool;
import com.ibm.btools.cef.gef.tools.CreateControlConnectionRequest;
import com.ibm.btools.cef.gef.tools.CreateDataConnectionRequest;
import com.ibm.btools.cef.gef.tools.DataConnectionCreationTool;
import com.ibm.btools.cef.main.TestPlugin;
import com.ibm.btools.cef.model.CefModelFactory;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.NodeBound;
import com.ibm.btools.cef.model.VisualModelDocument;

import java.util.function.Supplier;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.Tool;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The editor's gestures in a GEF viewer with the plug-in's edit parts. Connections are drawn with
 * mouse events through the edit domain's tool; create, move and resize send the requests of GEF's
 * creation and drag tools (which need the OSGi adapter manager).
 */
public class GesturesTest {

	/**
	 * Shared by all tests; only resizable is marked resizable, and constraintRules shows that a
	 * node described by fixed gets no resize command but can still move.
	 */
	private static CommonNodeDescriptor resizable, fixed;

	private Shell shell;
	private ScrollingGraphicalViewer viewer;
	private DefaultEditDomain domain;
	private CommandStack stack;
	private Content content;
	/**
	 * The two starting nodes are 60 by 40 at (20,20) and (200,20), so their centres lie at (50,40)
	 * and (230,40), the points where the connection tests click.
	 */
	private CommonNodeModel a, b;

	@BeforeClass
	public static void plugin() throws Exception {
		// Starts the test plug-in and touches both EMF packages so they are initialised before any
		// model object or factory is used.
		TestPlugin.start();
		CefModelPackage.eINSTANCE.eClass();
		GefModelPackage.eINSTANCE.eClass();
		// as BToolsEditorPart.initConnectionEditPartFactoryRegistry registers the connection types
		ConnectionEditPartFactoryRegistry registry = ConnectionEditPartFactoryRegistry.instance();
		// Each connection kind is tied to its link model class and to the request class its tool
		// sends; connectionRequestRules shows that a plain CreateConnectionRequest gets no
		// command, so the request class decides.
		registry.registerFactory("ControlConnection", CefModelPackage.eINSTANCE.getCommonLinkModel(),
				CreateControlConnectionRequest.class, new CefEditPartFactory());
		registry.registerFactory("DataConnection", GefModelPackage.eINSTANCE.getLinkWithConnectorModel(),
				CreateDataConnectionRequest.class, new CefEditPartFactory());
		resizable = DescriptorFactory.eINSTANCE.createCommonNodeDescriptor();
		resizable.setId("test.node");
		resizable.setResizable(true);
		fixed = DescriptorFactory.eINSTANCE.createCommonNodeDescriptor();
		fixed.setId("test.fixed");
	}

	@Before
	public void open() {
		// Each test gets a new document whose root and current content are the same Content, laid
		// out under LAYOUT.DEFAULT, the layout id every bound in these tests uses.
		VisualModelDocument doc = CefModelFactory.eINSTANCE.createVisualModelDocument();
		content = CefModelFactory.eINSTANCE.createContent();
		content.setLayoutId("LAYOUT.DEFAULT");
		doc.setRootContent(content);
		doc.setCurrentContent(content);
		a = node(CefModelFactory.eINSTANCE.createCommonNodeModel(), resizable, 20, 20);
		b = node(CefModelFactory.eINSTANCE.createCommonNodeModel(), resizable, 200, 20);

		// The viewer gets a real control in an opened 500 by 400 shell so that figures are laid
		// out and their bounds can be asserted.
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		shell.setSize(500, 400);
		viewer = new ScrollingGraphicalViewer();
		viewer.createControl(shell);
		// The edit domain has no editor part; its command stack is the one every test executes on
		// and undoes.
		domain = new DefaultEditDomain(null);
		domain.addViewer(viewer);
		stack = domain.getCommandStack();
		// The root edit part is set before setContents, which hands the document to that root.
		viewer.setRootEditPart(new ScalableFreeformRootEditPart());
		viewer.setEditPartFactory(new CefEditPartFactory());
		viewer.setContents(doc);
		shell.open();
		settle();
	}

	@After
	public void close() {
		// Disposing the shell drops the viewer and its figures, so the next test starts from a new
		// viewer.
		shell.dispose();
	}

	/**
	 * Gives the node its descriptor, adds it to content and sets a 60 by 40 bound at (x,y) under
	 * LAYOUT.DEFAULT. It returns the same object so that callers can keep the container or
	 * connector type they passed in.
	 */
	private CommonNodeModel node(CommonNodeModel node, CommonNodeDescriptor descriptor, int x, int y) {
		node.setDescriptor(descriptor);
		content.getContentChildren().add(node);
		node.setLocation("LAYOUT.DEFAULT", new Point(x, y));
		node.setSize("LAYOUT.DEFAULT", new Dimension(60, 40));
		return node;
	}

	/**
	 * Adapts a supplier to GEF's CreationFactory; the object type is always null, so only
	 * getNewObject matters here.
	 */
	private static CreationFactory factory(final Supplier<Object> create) {
		return new CreationFactory() {
			public Object getNewObject() {
				return create.get();
			}
			public Object getObjectType() {
				return null;
			}
		};
	}

	/**
	 * Looks up the edit part the viewer made for a model object; the undo checks rely on this
	 * returning null once the part is gone.
	 */
	private GraphicalEditPart part(Object model) {
		return (GraphicalEditPart) viewer.getEditPartRegistry().get(model);
	}

	/**
	 * flush applies pending viewer changes, then every queued SWT event is dispatched until the
	 * queue is empty, so layout and paint work has run before bounds are read.
	 */
	private void settle() {
		viewer.flush();
		while (Display.getDefault().readAndDispatch()) {
			// run what the update manager queued
		}
	}

	/**
	 * Builds a button-1 event at viewer coordinates and passes it straight to the edit domain,
	 * which forwards it to the active tool, and then settles.
	 */
	private void mouse(int type, int x, int y) {
		Event e = new Event();
		e.widget = viewer.getControl();
		e.display = Display.getDefault();
		e.x = x;
		e.y = y;
		e.button = 1;
		e.stateMask = type == SWT.MouseMove ? SWT.BUTTON1 : 0;
		MouseEvent me = new MouseEvent(e);
		if (type == SWT.MouseDown) domain.mouseDown(me, viewer);
		else if (type == SWT.MouseUp) domain.mouseUp(me, viewer);
		else {
			// Moves go out with no button held, so the tool treats them as hovering rather than
			// dragging.
			me.stateMask = 0;
			domain.mouseMove(me, viewer);
		}
		settle();
	}

	/** Moves to the point and clicks there with button 1. */
	private void click(Tool tool, int x, int y) {
		// The tool is switched only when another one is active, so the second click of a
		// connection reaches the same tool that took the first.
		if (domain.getActiveTool() != tool) domain.setActiveTool(tool);
		// Two moves one pixel apart give the tool motion onto the point before the button goes
		// down.
		mouse(SWT.MouseMove, x - 1, y - 1);
		mouse(SWT.MouseMove, x, y);
		mouse(SWT.MouseDown, x, y);
		mouse(SWT.MouseUp, x, y);
	}

	@Test
	public void createNode() {
		// the request CreationTool sends on a click (the tool itself needs the OSGi adapter manager)
		CreateRequest create = new CreateRequest();
		create.setFactory(factory(() -> {
			CommonNodeModel n = CefModelFactory.eINSTANCE.createCommonNodeModel();
			n.setDescriptor(resizable);
			return n;
		}));
		create.setLocation(new Point(100, 150));
		// The viewer's contents part answers the create request, and the command it returns is run
		// through the stack so that it can be undone.
		stack.execute(viewer.getContents().getCommand(create));
		settle();

		// Two starting nodes plus the created one; the new node is the third child, at index 2.
		assertEquals(3, content.getContentChildren().size());
		CommonNodeModel created = (CommonNodeModel) content.getContentChildren().get(2);
		assertEquals(new Point(100, 150), created.getLocation("LAYOUT.DEFAULT"));
		assertSame(resizable, created.getDescriptor());
		assertEquals(new Point(100, 150), part(created).getFigure().getBounds().getLocation());
		// Undo removes both the node and its edit part.
		stack.undo();
		settle();
		assertEquals(2, content.getContentChildren().size());
		assertNull(part(created));
	}

	@Test
	public void moveAndResizeNode() {
		ChangeBoundsRequest move = new ChangeBoundsRequest(RequestConstants.REQ_MOVE);
		move.setEditParts(part(a));
		move.setMoveDelta(new Point(30, 15));
		stack.execute(part(a).getCommand(move));
		settle();
		// (20,20) moved by (30,15) gives (50,35).
		assertEquals(new Point(50, 35), a.getLocation("LAYOUT.DEFAULT"));

		ChangeBoundsRequest resize = new ChangeBoundsRequest(RequestConstants.REQ_RESIZE);
		resize.setEditParts(part(a));
		resize.setSizeDelta(new Dimension(20, 10));
		stack.execute(part(a).getCommand(resize));
		settle();
		// 60 by 40 grown by 20 by 10 gives 80 by 50, kept at the moved location.
		assertEquals(new Rectangle(50, 35, 80, 50), part(a).getFigure().getBounds());
		// The first undo reverts the resize, the second the move, restoring the original bound.
		stack.undo();
		stack.undo();
		assertEquals(new Point(20, 20), a.getLocation("LAYOUT.DEFAULT"));
		assertEquals(new Dimension(60, 40), a.getSize("LAYOUT.DEFAULT"));
	}

	@Test
	public void drawControlConnection() {
		ControlConnectionCreationTool tool = new ControlConnectionCreationTool(
				factory(CefModelFactory.eINSTANCE::createCommonLinkModel));
		// The first click at a's centre starts the link; the second, at b's centre, completes it.
		click(tool, 50, 40);
		click(tool, 230, 40);

		assertEquals(1, a.getOutputs().size());
		CommonLinkModel link = (CommonLinkModel) a.getOutputs().get(0);
		assertSame(b, link.getTarget());
		// The link is also held as a child of content, not only in a's outputs.
		assertTrue(content.getContentChildren().contains(link));
		assertNotNull(part(link));
		stack.undo();
		settle();
		assertEquals(0, a.getOutputs().size());
		assertNull(part(link));
	}

	@Test
	public void drawDataConnectionChoosingTargetConnector() {
		// The container spans 200 to 260 by 150 to 190, so the second click at (230,170) hits its
		// centre; its connectors are composition children, not content children.
		CommonContainerModel box = (CommonContainerModel) node(CefModelFactory.eINSTANCE.createCommonContainerModel(), resizable, 200, 150);
		ConnectorModel in1 = connector(box, "in1"), in2 = connector(box, "in2");
		settle();
		// The Show filter records the pop-up menu that the tool opens when the target offers
		// connectors to choose from.
		final Menu[] shown = new Menu[1];
		Listener onShow = e -> { if (e.widget instanceof Menu) shown[0] = (Menu) e.widget; };
		Display.getDefault().addFilter(SWT.Show, onShow);
		DataConnectionCreationTool tool = new DataConnectionCreationTool(
				factory(GefModelFactory.eINSTANCE::createLinkWithConnectorModel));
		try {
			click(tool, 50, 40);
			click(tool, 230, 170);
		} finally {
			Display.getDefault().removeFilter(SWT.Show, onShow);
		}
		// the pop-up menu offers "New..." and the box's two connectors
		assertEquals(3, shown[0].getItemCount());
		// Index 2 is the second connector, after "New..." at 0 and in1 at 1.
		assertEquals("in2", shown[0].getItem(2).getText());
		// Fires the item's Selection listeners as a user's choice would, then hides the menu and
		// settles so that the command runs.
		shown[0].getItem(2).notifyListeners(SWT.Selection, new Event());
		shown[0].setVisible(false);
		settle();

		LinkWithConnectorModel link = (LinkWithConnectorModel) a.getOutputs().get(0);
		assertSame(box, link.getTarget());
		assertSame(in2, link.getTargetConnector());
		assertEquals(1, in2.getInputsWithConnector().size());
		stack.undo();
		assertEquals(0, a.getOutputs().size());
		assertEquals(0, in2.getInputsWithConnector().size());
		// Only the chosen connector was joined, so in1 never gained an input.
		assertTrue(in1.getInputsWithConnector().isEmpty());
	}

	@Test
	public void connectionRequestRules() {
		// the node policy is found by the exact request class: GEF's plain request gets none
		CreateConnectionRequest plain = new CreateConnectionRequest();
		plain.setFactory(factory(CefModelFactory.eINSTANCE::createCommonLinkModel));
		plain.setType(RequestConstants.REQ_CONNECTION_START);
		assertNull(part(a).getCommand(plain));

		CreateConnectionRequest control = new CreateControlConnectionRequest();
		control.setFactory(factory(CefModelFactory.eINSTANCE::createCommonLinkModel));
		control.setType(RequestConstants.REQ_CONNECTION_START);
		control.setSourceEditPart(part(a));
		// The start command is built on a, the source part.
		Command start = part(a).getCommand(control);
		assertTrue(start.canExecute());
		control.setType(RequestConstants.REQ_CONNECTION_END);
		// b answers the end request with the very command started on a, so one command spans both
		// clicks.
		assertSame(start, part(b).getCommand(control));
		// a request without a start command (the first click missed) completes nothing
		control.setStartCommand(null);
		assertNull(part(b).getCommand(control));
	}

	@Test
	public void constraintRules() {
		// a node whose descriptor is not resizable moves but does not resize
		CommonNodeModel c = node(CefModelFactory.eINSTANCE.createCommonNodeModel(), fixed, 20, 150);
		settle();
		ChangeBoundsRequest resize = new ChangeBoundsRequest(RequestConstants.REQ_RESIZE);
		resize.setEditParts(part(c));
		resize.setSizeDelta(new Dimension(20, 10));
		assertNull(part(c).getCommand(resize));
		ChangeBoundsRequest move = new ChangeBoundsRequest(RequestConstants.REQ_MOVE);
		move.setEditParts(part(c));
		move.setMoveDelta(new Point(5, 5));
		// A move of (5,5) on the same node gives an executable command.
		assertTrue(part(c).getCommand(move).canExecute());

		// a bound for another layout is added beside the node's own; undo takes only it away
		SetConstraintCommand other = new SetConstraintCommand();
		other.setNode(a);
		other.setLayoutId("LAYOUT.OTHER");
		other.setLocation(new Rectangle(1, 2, 3, 4));
		stack.execute(other);
		assertEquals(new Rectangle(1, 2, 3, 4), bounds(a.getBound("LAYOUT.OTHER")));
		stack.undo();
		assertNull(a.getBound("LAYOUT.OTHER"));
		// The default bound (20,20,60,40) is untouched by both the execute and the undo.
		assertEquals(new Rectangle(20, 20, 60, 40), bounds(a.getBound("LAYOUT.DEFAULT")));
	}

	@Test
	public void dataConnectionToConnectorNodeCompletesWithoutMenu() {
		// A ConnectorModel placed directly in content as a node at (200,150), so (230,170) is its
		// centre.
		ConnectorModel port = (ConnectorModel) node(GefModelFactory.eINSTANCE.createConnectorModel(), fixed, 200, 150);
		settle();
		// Set if any menu is shown while the link is drawn.
		final boolean[] menu = new boolean[1];
		Listener onShow = e -> menu[0] |= e.widget instanceof Menu;
		Display.getDefault().addFilter(SWT.Show, onShow);
		DataConnectionCreationTool tool = new DataConnectionCreationTool(
				factory(GefModelFactory.eINSTANCE::createLinkWithConnectorModel));
		try {
			click(tool, 50, 40);
			click(tool, 230, 170);
		} finally {
			Display.getDefault().removeFilter(SWT.Show, onShow);
		}
		// With a connector node as target, no menu appears; the link ends on that connector, and
		// the source side, a plain node, has no connector.
		assertTrue(!menu[0]);
		LinkWithConnectorModel link = (LinkWithConnectorModel) port.getInputs().get(0);
		assertSame(a, link.getSource());
		assertSame(port, link.getTargetConnector());
		assertNull(link.getSourceConnector());
	}

	/**
	 * Copies a NodeBound into a Rectangle so that a whole bound is compared with one assertion.
	 */
	private static Rectangle bounds(NodeBound b) {
		return new Rectangle(b.getX(), b.getY(), b.getWidth(), b.getHeight());
	}

	/**
	 * A connector with the fixed descriptor, added to the owner's composition children under the
	 * given name.
	 */
	private ConnectorModel connector(CommonContainerModel owner, String name) {
		ConnectorModel c = GefModelFactory.eINSTANCE.createConnectorModel();
		c.setName(name);
		c.setDescriptor(fixed);
		owner.getCompositionChildren().add(c);
		return c;
	}
}
