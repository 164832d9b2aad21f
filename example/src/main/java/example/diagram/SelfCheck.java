package example.diagram;

import com.ibm.btools.cef.gef.draw.BToolsPaletteToggleButton;
import com.ibm.btools.cef.gef.editparts.BToolsRootEditPart;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonLabelModel;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.VisualModelDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.PageBookView;

/**
 * The editor's jobs, run in the workbench as a user would: each prints "CHECK ok" or
 * "CHECK FAILED"; screenshots go to the folder of the system property example.shots.
 */
class SelfCheck {

	private int failures;
	private IWorkbenchPage page;
	private ExampleEditor editor;
	private GraphicalViewer viewer;
	private CommandStack stack;
	private ActionRegistry actions;

	int run() {
		try {
			page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			editor = (ExampleEditor) page.getActiveEditor();
			viewer = (GraphicalViewer) editor.getAdapter(GraphicalViewer.class);
			stack = (CommandStack) editor.getAdapter(CommandStack.class);
			actions = (ActionRegistry) editor.getAdapter(ActionRegistry.class);
			settle(800);
		} catch (Throwable e) {
			e.printStackTrace(System.out);
			return 1;
		}
		String[] jobs = { "checkOpen", "checkPalette", "checkOutline", "checkProperties", "checkZoom", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"checkAlignUndoRedoDirty", "checkDelete", "checkCreate", "checkContextMenu" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for (int i = 0; i < jobs.length; i++) {
			try {
				getClass().getDeclaredMethod(jobs[i]).invoke(this);
			} catch (Throwable e) {
				System.out.println("CHECK FAILED: " + jobs[i] + " threw"); //$NON-NLS-1$ //$NON-NLS-2$
				(e.getCause() != null ? e.getCause() : e).printStackTrace(System.out);
				failures++;
				while (stack.canUndo()) {
					stack.undo();
				}
			}
		}
		System.out.println("CHECK done: " + failures + " failed"); //$NON-NLS-1$ //$NON-NLS-2$
		return failures;
	}

	private void check(String job, boolean ok, Object detail) {
		System.out.println("CHECK " + (ok ? "ok: " : "FAILED: ") + job + " (" + detail + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		if (!ok) {
			failures++;
		}
	}

	private void checkOpen() {
		int nodes = 0, containers = 0, labels = 0, links = 0;
		for (Iterator i = viewer.getEditPartRegistry().keySet().iterator(); i.hasNext();) {
			Object model = i.next();
			if (model instanceof CommonLinkModel) links++;
			else if (model instanceof CommonLabelModel) labels++;
			else if (model instanceof CommonContainerModel) containers++;
			else if (model instanceof CommonNodeModel) nodes++;
		}
		IFigure grid = ((org.eclipse.gef.editparts.LayerManager) viewer.getRootEditPart()).getLayer(LayerConstants.GRID_LAYER);
		check("open diagram", viewer.getContents() instanceof BToolsRootEditPart && nodes >= 3 && containers >= 1
				&& labels >= 3 && links >= 2 && grid != null && grid.isVisible(), nodes + " nodes, " + containers
				+ " containers, " + labels + " labels, " + links + " links, grid " + (grid != null && grid.isVisible()));
		shot("1-open"); //$NON-NLS-1$
	}

	private void checkPalette() {
		int tools = 0, framework = 0;
		for (Iterator i = editor.getPaletteViewer().getEditPartRegistry().values().iterator(); i.hasNext();) {
			Object part = i.next();
			if (part instanceof GraphicalEditPart && ((EditPart) part).getModel() instanceof org.eclipse.gef.palette.ToolEntry) {
				tools++;
				if (((GraphicalEditPart) part).getFigure() instanceof BToolsPaletteToggleButton) framework++;
			}
		}
		check("palette", tools == 5 && framework == tools, tools + " tools, " + framework + " with the framework's figures"); //$NON-NLS-1$
	}

	private void checkOutline() throws Exception {
		PageBookView outline = (PageBookView) page.showView(IPageLayout.ID_OUTLINE);
		page.activate(editor);
		settle(300);
		IContributionItem[] items = outline.getViewSite().getActionBars().getToolBarManager().getItems();
		action(items[0]).run(); // outline tree
		settle(300);
		Tree tree = findTree(outline.getCurrentPage().getControl());
		int rows = tree == null ? 0 : tree.getItemCount();
		shot("2-outline-tree"); //$NON-NLS-1$
		action(items[1]).run(); // overview
		settle(1000);
		shot("3-outline-overview"); //$NON-NLS-1$
		check("outline", items.length == 2 && rows >= 4, items.length + " toolbar actions, " + rows + " tree rows"); //$NON-NLS-1$
	}

	private static org.eclipse.jface.action.IAction action(IContributionItem item) {
		if (item instanceof org.eclipse.jface.action.SubContributionItem) {
			item = ((org.eclipse.jface.action.SubContributionItem) item).getInnerItem();
		}
		return ((ActionContributionItem) item).getAction();
	}

	private void checkProperties() throws Exception {
		PageBookView sheet = (PageBookView) page.showView(IPageLayout.ID_PROP_SHEET);
		page.activate(editor);
		EditPart node = part(firstNode());
		viewer.select(node);
		settle(500);
		Tree tree = findTree(sheet.getCurrentPage().getControl());
		List rows = new ArrayList();
		for (int i = 0; tree != null && i < tree.getItemCount(); i++) {
			rows.add(tree.getItem(i).getText(0) + "=" + tree.getItem(i).getText(1)); //$NON-NLS-1$
		}
		shot("4-properties"); //$NON-NLS-1$
		check("properties", !rows.isEmpty(), rows);
	}

	private void checkZoom() {
		ZoomManager zoom = (ZoomManager) editor.getAdapter(ZoomManager.class);
		actions.getAction(GEFActionConstants.ZOOM_IN).run();
		double in = zoom.getZoom();
		settle(300);
		shot("5-zoom-in"); //$NON-NLS-1$
		actions.getAction(GEFActionConstants.ZOOM_OUT).run();
		check("zoom", in > 1.0 && zoom.getZoom() == 1.0, "in " + in + ", out " + zoom.getZoom()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void checkAlignUndoRedoDirty() {
		List nodes = topNodes();
		CommonNodeModel a = (CommonNodeModel) nodes.get(0), b = (CommonNodeModel) nodes.get(1);
		int ax = x(a), bx = x(b);
		viewer.setSelection(new StructuredSelection(new Object[] { part(a), part(b) }));
		settle(200);
		org.eclipse.jface.action.IAction align = actions.getAction(GEFActionConstants.ALIGN_LEFT);
		boolean enabled = align.isEnabled();
		align.run();
		settle(300);
		shot("6-aligned"); //$NON-NLS-1$
		boolean dirty = editor.isDirty();
		check("alignment", enabled && x(a) == bx, "enabled " + enabled + ", x " + ax + "->" + x(a) + " to " + bx); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		actions.getAction(ActionFactory.UNDO.getId()).run();
		boolean undone = x(a) == ax, clean = !editor.isDirty();
		actions.getAction(ActionFactory.REDO.getId()).run();
		boolean redone = x(a) == bx;
		check("undo/redo", undone && redone, "undo x " + ax + ", redo x " + x(a)); //$NON-NLS-1$ //$NON-NLS-2$
		stack.undo();
		check("dirty state", dirty && clean && !editor.isDirty(), "after change " + dirty + ", after undo " + !clean); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void checkDelete() {
		CommonNodeModel node = firstNode();
		int links = node.getInputs().size() + node.getOutputs().size();
		int before = viewer.getEditPartRegistry().size();
		viewer.select(part(node));
		actions.getAction(ActionFactory.DELETE.getId()).run();
		settle(300);
		shot("7-deleted"); //$NON-NLS-1$
		boolean gone = part(node) == null && node.eContainer() == null;
		stack.undo();
		settle(200);
		check("delete", gone && part(node) != null && viewer.getEditPartRegistry().size() == before,
				"node with " + links + " links removed " + gone + ", undo restores " + (part(node) != null)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void checkCreate() {
		List entries = ((org.eclipse.gef.palette.PaletteContainer) editor.getPaletteViewer().getPaletteRoot().getChildren().get(0)).getChildren();
		CreateRequest create = new CreateRequest();
		create.setFactory(factoryOf((ToolEntry) entries.get(2)));
		create.setLocation(new org.eclipse.draw2d.geometry.Point(420, 330));
		create.setSize(new org.eclipse.draw2d.geometry.Dimension(90, 50));
		Command cmd = viewer.getContents().getCommand(create);
		boolean created = cmd != null && cmd.canExecute();
		if (created) {
			stack.execute(cmd);
		}
		CommonNodeModel node = (CommonNodeModel) create.getNewObject();
		ToolEntry linkEntry = (ToolEntry) entries.get(4);
		CreateConnectionRequest connect = new com.ibm.btools.cef.gef.tools.CreateControlConnectionRequest();
		connect.setFactory(factoryOf(linkEntry));
		connect.setType(RequestConstants.REQ_CONNECTION_START);
		EditPart source = part(firstNode());
		connect.setSourceEditPart(source);
		connect.setTargetEditPart(source);
		source.getCommand(connect);
		connect.setType(RequestConstants.REQ_CONNECTION_END);
		EditPart target = part(node);
		connect.setTargetEditPart(target);
		Command link = target == null ? null : target.getCommand(connect);
		boolean linked = link != null && link.canExecute();
		if (linked) {
			stack.execute(link);
		}
		settle(300);
		shot("8-created"); //$NON-NLS-1$
		check("create with palette tools", created && part(node) != null && linked && node.getInputs().size() == 1,
				"node " + (part(node) != null) + ", link " + linked); //$NON-NLS-1$ //$NON-NLS-2$
		while (stack.canUndo()) {
			stack.undo();
		}
	}

	private CreationFactory factoryOf(ToolEntry entry) {
		return (CreationFactory) entry.getToolProperty(org.eclipse.gef.tools.CreationTool.PROPERTY_CREATION_FACTORY);
	}

	private void checkContextMenu() {
		viewer.select(part(firstNode()));
		MenuManager menu = viewer.getContextMenu();
		menu.getMenu().notifyListeners(SWT.Show, null);
		settle(200);
		List ids = new ArrayList();
		for (int i = 0; i < menu.getItems().length; i++) {
			IContributionItem item = menu.getItems()[i];
			if (item instanceof ActionContributionItem) ids.add(item.getId());
			else if (item instanceof IMenuManager) ids.add(((MenuManager) item).getMenuText());
		}
		menu.getMenu().setLocation(300, 250);
		menu.getMenu().setVisible(true);
		settle(500);
		shot("9-context-menu"); //$NON-NLS-1$
		menu.getMenu().setVisible(false);
		check("context menu", ids.contains(ActionFactory.UNDO.getId()) && ids.contains(ActionFactory.DELETE.getId()), ids);
	}

	private CommonNodeModel firstNode() {
		return (CommonNodeModel) topNodes().get(0);
	}

	/** The plain nodes of the current content, in order. */
	private List topNodes() {
		List nodes = new ArrayList();
		for (Iterator i = ((VisualModelDocument) viewer.getContents().getModel()).getCurrentContent().getContentChildren().iterator(); i.hasNext();) {
			Object child = i.next();
			if (child instanceof CommonNodeModel && !(child instanceof CommonContainerModel)) nodes.add(child);
		}
		return nodes;
	}

	private EditPart part(Object model) {
		return (EditPart) viewer.getEditPartRegistry().get(model);
	}

	private static int x(CommonNodeModel node) {
		return node.getLocation(node.getLayoutId()).x;
	}

	private static Tree findTree(org.eclipse.swt.widgets.Control control) {
		if (control instanceof Tree) return (Tree) control;
		if (control instanceof org.eclipse.swt.widgets.Composite) {
			org.eclipse.swt.widgets.Control[] children = ((org.eclipse.swt.widgets.Composite) control).getChildren();
			for (int i = 0; i < children.length; i++) {
				Tree t = findTree(children[i]);
				if (t != null && t.isVisible()) return t;
			}
		}
		return null;
	}

	private static void settle(long millis) {
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			if (!display.readAndDispatch()) {
				try { Thread.sleep(20); } catch (InterruptedException e) { return; }
			}
		}
	}

	private static void shot(String name) {
		String dir = System.getProperty("example.shots"); //$NON-NLS-1$
		if (dir == null) return;
		Display display = Display.getCurrent();
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		Rectangle r = shell.getBounds();
		Image image = new Image(display, r.width, r.height);
		GC gc = new GC(display);
		gc.copyArea(image, r.x, r.y);
		gc.dispose();
		ImageLoader loader = new ImageLoader();
		loader.data = new org.eclipse.swt.graphics.ImageData[] { image.getImageData() };
		new File(dir).mkdirs();
		loader.save(new File(dir, name + ".png").getPath(), SWT.IMAGE_PNG); //$NON-NLS-1$
		image.dispose();
	}
}
