/*
 * Drives the open example editor through a fixed list of jobs, running its actions and posting
 * real mouse and key events, and prints one CHECK line per result. run() must be called on the UI
 * thread while the editor is active. It caches the page, editor, viewer, command stack and action
 * registry in fields that every job uses, and installs display filters that rewrite the posted
 * mouse events. It then invokes each job by its method name. Helpers turn edit-part offsets into
 * display points, post events, pump the event loop between steps, find models in the diagram's
 * current content and save PNG screenshots when example.shots is set.
 */
package example.diagram;

import com.ibm.btools.cef.gef.draw.BToolsPaletteToggleButton;
import com.ibm.btools.cef.gef.editparts.BToolsRootEditPart;
import com.ibm.btools.cef.gef.model.ConnectorModel;
import com.ibm.btools.cef.gef.model.LinkWithConnectorModel;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonLabelModel;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.NodeBound;
import com.ibm.btools.cef.model.VisualModelDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.Handle;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.tools.DragEditPartsTracker;
import org.eclipse.gef.tools.ResizeTracker;
import org.eclipse.gef.palette.ToolEntry;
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
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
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

	/**
	 * Counts failed checks plus jobs that threw; run returns it, so zero means every job passed.
	 */
	private int failures;
	private IWorkbenchPage page;
	private ExampleEditor editor;
	private GraphicalViewer viewer;
	private CommandStack stack;
	private ActionRegistry actions;
	/**
	 * Set by the mouse filter on every posted press and cleared on release; while it is true,
	 * posted moves carry BUTTON1 in their state mask so GEF treats them as drags.
	 */
	private boolean pressed;

	/**
	 * Returns the failure count, or 1 when setup fails: for example, when the active editor is not
	 * an ExampleEditor and the cast throws.
	 */
	int run() {
		try {
			page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			editor = (ExampleEditor) page.getActiveEditor();
			viewer = (GraphicalViewer) editor.getAdapter(GraphicalViewer.class);
			stack = (CommandStack) editor.getAdapter(CommandStack.class);
			actions = (ActionRegistry) editor.getAdapter(ActionRegistry.class);
			// Lets the editor finish dispatching its pending events before the first job inspects
			// figures or bounds.
			settle(800);
			// SWT's GTK Display.post puts button events into GTK's queue only: they come with no root
			// position (x and y are minus the control's origin) and the window system knows of no
			// pressed button (moves are no drags). Take the pointer's place and the posted button.
			Listener atPointer = new Listener() {
				public void handleEvent(Event e) {
					// A press or release takes the cursor location in the receiving control's
					// coordinates. This works because click, drag and choose always post a move to
					// the same display point first, which has already put the pointer there.
					if (e.type != SWT.MouseMove) {
						Point p = ((org.eclipse.swt.widgets.Control) e.widget).toControl(e.display.getCursorLocation());
						e.x = p.x;
						e.y = p.y;
						// A release sets pressed back to false, so moves posted after a click are
						// plain moves again.
						pressed = e.type == SWT.MouseDown;
					} else if (pressed) {
						e.stateMask |= SWT.BUTTON1;
					}
				}
			};
			// Display filters see events for every control, so the rewrite applies alike to the
			// canvas, palette, Properties tree and pop-up menus; they stay installed for all jobs.
			Display.getCurrent().addFilter(SWT.MouseDown, atPointer);
			Display.getCurrent().addFilter(SWT.MouseUp, atPointer);
			Display.getCurrent().addFilter(SWT.MouseMove, atPointer);
		} catch (Throwable e) {
			e.printStackTrace(System.out);
			return 1;
		}
		// Each name must match a declared no-argument method, or getDeclaredMethod throws and the
		// job counts as failed. Order matters: checkEditProperty looks up the Properties view that
		// checkProperties opened, and findView would give null without it.
		String[] jobs = { "checkOpen", "checkPalette", "checkOutline", "checkProperties", "checkEditProperty", "checkZoom", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"checkAlignUndoRedoDirty", "checkDelete", "checkCreate", "checkMoveResize", "checkLink", "checkDataLink", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"checkContextMenu" }; //$NON-NLS-1$
		for (int i = 0; i < jobs.length; i++) {
			try {
				// invoke wraps a job's exception in InvocationTargetException, which is why the
				// cause is printed instead when there is one.
				getClass().getDeclaredMethod(jobs[i]).invoke(this);
			} catch (Throwable e) {
				System.out.println("CHECK FAILED: " + jobs[i] + " threw"); //$NON-NLS-1$ //$NON-NLS-2$
				(e.getCause() != null ? e.getCause() : e).printStackTrace(System.out);
				failures++;
				// Undoes every command the failed job left on the stack so later jobs see the
				// diagram's loaded bounds and content; open views, selection and the active
				// palette tool are not reset.
				while (stack.canUndo()) {
					stack.undo();
				}
			}
		}
		System.out.println("CHECK done: " + failures + " failed"); //$NON-NLS-1$ //$NON-NLS-2$
		return failures;
	}

	private void check(String job, boolean ok, Object detail) {
		// The "CHECK ok: name (" prefix is the exact text WorkbenchEditorTest searches the log
		// for, so job names here must stay in step with its list.
		System.out.println("CHECK " + (ok ? "ok: " : "FAILED: ") + job + " (" + detail + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		if (!ok) {
			failures++;
		}
	}

	private void checkOpen() {
		int nodes = 0, containers = 0, labels = 0, links = 0;
		// Registry keys are models; each model is counted under the first kind in the else-if
		// chain it matches, and models of none of the kinds, like the document itself, are
		// skipped.
		for (Iterator i = viewer.getEditPartRegistry().keySet().iterator(); i.hasNext();) {
			Object model = i.next();
			if (model instanceof CommonLinkModel) links++;
			else if (model instanceof CommonLabelModel) labels++;
			else if (model instanceof CommonContainerModel) containers++;
			else if (model instanceof CommonNodeModel) nodes++;
		}
		// The root edit part is cast to LayerManager to reach the grid layer; the check needs that
		// layer to exist and be visible.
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
			// Only palette parts whose model is a ToolEntry count, so drawers, separators and the
			// palette root are ignored; the check wants exactly 6 tools, all drawn as
			// BToolsPaletteToggleButton.
			if (part instanceof GraphicalEditPart && ((EditPart) part).getModel() instanceof org.eclipse.gef.palette.ToolEntry) {
				tools++;
				if (((GraphicalEditPart) part).getFigure() instanceof BToolsPaletteToggleButton) framework++;
			}
		}
		check("palette", tools == 6 && framework == tools, tools + " tools, " + framework + " with the framework's figures"); //$NON-NLS-1$
	}

	private void checkOutline() throws Exception {
		// showView activates the Outline view, so the editor is activated again to remain the part
		// the following steps act on.
		PageBookView outline = (PageBookView) page.showView(IPageLayout.ID_OUTLINE);
		page.activate(editor);
		settle(300);
		IContributionItem[] items = outline.getViewSite().getActionBars().getToolBarManager().getItems();
		// If the toolbar has fewer than two items this indexing throws, and the job counts as
		// failed instead of reaching its check.
		action(items[0]).run(); // outline tree
		settle(300);
		Tree tree = findTree(outline.getCurrentPage().getControl());
		// getItemCount counts only top-level rows; at least 4 are required.
		int rows = tree == null ? 0 : tree.getItemCount();
		shot("2-outline-tree"); //$NON-NLS-1$
		action(items[1]).run(); // overview
		settle(1000);
		shot("3-outline-overview"); //$NON-NLS-1$
		check("outline", items.length == 2 && rows >= 4, items.length + " toolbar actions, " + rows + " tree rows"); //$NON-NLS-1$
	}

	private static org.eclipse.jface.action.IAction action(IContributionItem item) {
		// Action bars may wrap contributions in SubContributionItem; the inner item must be an
		// ActionContributionItem, or the cast throws.
		if (item instanceof org.eclipse.jface.action.SubContributionItem) {
			item = ((org.eclipse.jface.action.SubContributionItem) item).getInnerItem();
		}
		return ((ActionContributionItem) item).getAction();
	}

	private void checkProperties() throws Exception {
		PageBookView sheet = (PageBookView) page.showView(IPageLayout.ID_PROP_SHEET);
		page.activate(editor);
		// Selecting the first plain node makes the sheet show its properties; each top-level row
		// becomes "name=value" from columns 0 and 1.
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

	/** Clicks the id value and the name value twice each; types a name and Enter; Undo in the context menu. */
	private void checkEditProperty() {
		Tree tree = findTree(((PageBookView) page.findView(IPageLayout.ID_PROP_SHEET)).getCurrentPage().getControl());
		CommonNodeModel node = firstNode();
		CommonLabelModel label = (CommonLabelModel) node.getLabels().get(0);
		String old = label.getDisplayName();
		// Clicking 55,35 from the node figure's top left selects it, so the sheet lists its id and
		// displayName rows for edit to click.
		click(at(part(node), 55, 35));
		// The && short-circuits, so displayName is clicked only when the id cell editor opened; a
		// missing row makes row return null and the job throws.
		boolean editors = edit(tree, "id") && edit(tree, "displayName"); //$NON-NLS-1$ //$NON-NLS-2$
		shot("16-property-editor"); //$NON-NLS-1$
		// As many backspaces as the old name has characters, then "Begin" one key per character
		// and Return to apply it.
		for (int i = 0; i < old.length(); i++) key(SWT.BS, '\b');
		for (char c : "Begin".toCharArray()) key(0, c); //$NON-NLS-1$
		key(SWT.CR, '\r');
		settle(300);
		shot("17-property-edited"); //$NON-NLS-1$
		// Expected "Begin, Begin, Begin": the model, the canvas label and the sheet row must all
		// show the new name.
		String edited = shown(label, tree);
		// Button 3 opens the canvas context menu, and the item is matched by its text with
		// mnemonics and accelerators stripped.
		String items = choose(at(part(node), 55, 35), 3, "Undo Property update", "18-undo-menu"); //$NON-NLS-1$ //$NON-NLS-2$
		settle(300);
		shot("19-property-undone"); //$NON-NLS-1$
		String undone = shown(label, tree);
		// Model and canvas; the sheet shows the undone name only once the node is selected anew.
		check("edit property", editors && edited.equals("Begin, Begin, Begin") && undone.startsWith(old + ", " + old + ", "), //$NON-NLS-1$ //$NON-NLS-2$
				"editors open " + editors + "; model, canvas, sheet: typed Begin " + edited + ", menu " + items + ", undone " + undone); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** Clicks a row's value twice; true when its cell editor has the focus. */
	private static boolean edit(Tree tree, String property) {
		// Column 1 holds the value; the click point is 40 pixels into that cell at half its
		// height, converted to display coordinates.
		Rectangle r = row(tree, property).getBounds(1);
		Point p = tree.toDisplay(r.x + 40, r.y + r.height / 2);
		click(p);
		settle(300);
		click(p);
		settle(300);
		org.eclipse.swt.widgets.Control focus = Display.getCurrent().getFocusControl();
		// Passes only when the focused control is a Text whose parent is the tree itself, that is,
		// the cell editor.
		return focus instanceof org.eclipse.swt.widgets.Text && focus.getParent() == tree;
	}

	private static TreeItem row(Tree tree, String property) {
		// Searches only top-level rows and returns the first whose column 0 equals the property
		// name, or null.
		for (int i = 0; i < tree.getItemCount(); i++) {
			if (property.equals(tree.getItem(i).getText(0))) return tree.getItem(i);
		}
		return null;
	}

	/** The label's name in the model, on the canvas and in the Properties view. */
	private String shown(CommonLabelModel label, Tree tree) {
		// The canvas text comes from the label part's figure, which must be a draw2d Label or the
		// cast throws.
		return label.getDisplayName() + ", " + ((org.eclipse.draw2d.Label) figure(part(label))).getText() + ", " //$NON-NLS-1$ //$NON-NLS-2$
				+ row(tree, "displayName").getText(1); //$NON-NLS-1$
	}

	private void checkZoom() {
		// Requires the zoom to start at 1.0: one Zoom In must go above it and one Zoom Out must
		// return to exactly 1.0.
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
		// The first two plain nodes are selected, with b last; Align Left must then move a to b's
		// x, since GEF aligns to the primary selection, which is the last one selected.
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
		// Undo must restore ax and also leave the editor not dirty; Redo must bring back bx.
		actions.getAction(ActionFactory.UNDO.getId()).run();
		boolean undone = x(a) == ax, clean = !editor.isDirty();
		actions.getAction(ActionFactory.REDO.getId()).run();
		boolean redone = x(a) == bx;
		check("undo/redo", undone && redone, "undo x " + ax + ", redo x " + x(a)); //$NON-NLS-1$ //$NON-NLS-2$
		// A final undo returns the stack to its saved point, so the dirty check needs true after
		// the change and false both after the first undo and now.
		stack.undo();
		check("dirty state", dirty && clean && !editor.isDirty(), "after change " + dirty + ", after undo " + !clean); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private void checkDelete() {
		CommonNodeModel node = firstNode();
		// The link count is only reported; the registry size before deletion covers the links'
		// edit parts as well.
		int links = node.getInputs().size() + node.getOutputs().size();
		int before = viewer.getEditPartRegistry().size();
		viewer.select(part(node));
		actions.getAction(ActionFactory.DELETE.getId()).run();
		settle(300);
		shot("7-deleted"); //$NON-NLS-1$
		// Deleted means no edit part and no containing model; after undo the part must be back and
		// the registry must have its original size, so every connection part is restored too.
		boolean gone = part(node) == null && node.eContainer() == null;
		stack.undo();
		settle(200);
		check("delete", gone && part(node) != null && viewer.getEditPartRegistry().size() == before,
				"node with " + links + " links removed " + gone + ", undo restores " + (part(node) != null)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Node tool, a click in the diagram and one in the container; undo removes both. */
	private void checkCreate() {
		// Live EMF lists, so their sizes after the clicks show the creations; a new child is
		// expected at the old size's index, else node or inner stays null.
		EList top = document().getCurrentContent().getContentChildren();
		EList inTeam = team().getContent().getContentChildren();
		int before = top.size(), beforeInTeam = inTeam.size();
		tool("Node"); //$NON-NLS-1$
		// The offset 470,300 is from the diagram contents' top left; the new node's bound must
		// equal it exactly.
		click(at(viewer.getContents(), 470, 300));
		tool("Node"); //$NON-NLS-1$
		click(at(part(team()), 120, 140)); // 119,139 inside its border
		settle(300);
		shot("8-created"); //$NON-NLS-1$
		CommonNodeModel node = top.size() > before ? (CommonNodeModel) top.get(before) : null;
		CommonNodeModel inner = inTeam.size() > beforeInTeam ? (CommonNodeModel) inTeam.get(beforeInTeam) : null;
		// A bound of -1x-1 leaves the size to the figure of the node's descriptor.
		String detail = part(node) == null || part(inner) == null ? "node " + node + ", in container " + inner //$NON-NLS-1$ //$NON-NLS-2$
				: "bound " + bound(node) + ", figure " + figure(part(node)).getBounds() + "; in container bound " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ bound(inner) + ", figure " + figure(part(inner)).getBounds(); //$NON-NLS-1$
		// Both creations are undone before the check, so the diagram is restored even when it
		// fails; the detail string was built before.
		undo(2);
		// Expected detail: the top node's bound is "470,300 -1x-1" and its figure starts at 470,
		// 300; the inner node's bound is 119,139.
		check("create with palette tools", detail.startsWith("bound 470,300 -1x-1, figure Rectangle(470, 300,") //$NON-NLS-1$ //$NON-NLS-2$
				&& detail.indexOf("in container bound 119,139 ") > 0 && top.size() == before && inTeam.size() == beforeInTeam, //$NON-NLS-1$
				detail + "; undo removes both " + (top.size() == before && inTeam.size() == beforeInTeam)); //$NON-NLS-1$
	}

	/** Drags a node and its corner handle; undo restores. A task (not resizable) has no resize handles. */
	private void checkMoveResize() {
		CommonNodeModel node = firstNode();
		// Worked numbers the check expects: 40,60 110x50 at first, 40,160 after the 0,100 drag,
		// and 40,160 150x80 after dragging the corner by 40,30 (110+40, 50+30).
		String before = bound(node);
		drag(at(part(node), 55, 35), 0, 100);
		String moved = bound(node);
		// Counted right after the move, while the node is still the selection.
		int resizeHandles = handles(ResizeTracker.class);
		// Bounds are read after the move, so width and height place the drag at the moved figure's
		// bottom-right corner.
		org.eclipse.draw2d.geometry.Rectangle r = figure(part(node)).getBounds();
		drag(at(part(node), r.width, r.height), 40, 30);
		settle(300);
		shot("9-moved-resized"); //$NON-NLS-1$
		String resized = bound(node);
		// Undoes the resize and the move; bound(node) must then read the original value again.
		undo(2);
		click(at(part(task(0)), 75, 45));
		shot("10-task-selected"); //$NON-NLS-1$
		// Clicking the task selects it; it must show move handles but no resize handles.
		int taskResize = handles(ResizeTracker.class), taskMove = handles(DragEditPartsTracker.class);
		check("move and resize", "40,60 110x50".equals(before) && "40,160 110x50".equals(moved) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				&& "40,160 150x80".equals(resized) && bound(node).equals(before) && resizeHandles > 0 && taskResize == 0 //$NON-NLS-1$
				&& taskMove > 0, before + " moved " + moved + ", resized " + resized + ", undone " + bound(node) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ "; resize handles " + resizeHandles + ", on a task " + taskResize + " (move handles " + taskMove + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/** Link tool from one node to another; the link follows a moved node; undo removes it. */
	private void checkLink() {
		// Source is the first plain node and target the third; each new link is expected at index
		// outputs of the source's outputs.
		CommonNodeModel source = firstNode(), target = (CommonNodeModel) topNodes().get(2);
		int outputs = source.getOutputs().size();
		tool("Link"); //$NON-NLS-1$
		click(at(part(source), 55, 35));
		click(at(part(target), 55, 35));
		CommonLinkModel link = source.getOutputs().size() > outputs ? (CommonLinkModel) source.getOutputs().get(outputs) : null;
		boolean linked = part(link) != null && link.getTarget() == target;
		// The connection's last point is its end at the target, recorded before the target moves.
		org.eclipse.draw2d.geometry.Point end = linked ? ((Connection) figure(part(link))).getPoints().getLastPoint() : null;
		// The Select tool is chosen first so the drag moves the target instead of starting another
		// link.
		tool("Select"); //$NON-NLS-1$
		drag(at(part(target), 55, 35), 0, 80);
		settle(300);
		shot("11-linked"); //$NON-NLS-1$
		org.eclipse.draw2d.geometry.Point moved = linked ? ((Connection) figure(part(link))).getPoints().getLastPoint() : null;
		// Undoes the move and the link creation; the link's part must be gone and the output count
		// back.
		undo(2);
		// linked is tested first, so end and moved, null when no link was made, are never read.
		check("control connection", linked && moved.y > end.y && source.getOutputs().size() == outputs && part(link) == null,
				"link " + linked + ", its end " + end + " -> " + moved + " with the node, undo removes " + (part(link) == null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** Data link tool from a task to a task, choosing the connectors in the pop-up menus; undo removes it. */
	private void checkDataLink() {
		CommonContainerModel source = task(0), target = task(1);
		tool("Data link"); //$NON-NLS-1$
		// Each press with the Data link tool opens a menu of connectors, and the source pick must
		// come before the target pick.
		String sourceMenu = choose(at(part(source), 75, 45), 1, "invoice", "12-data-source-menu"); //$NON-NLS-1$ //$NON-NLS-2$
		String targetMenu = choose(at(part(target), 75, 45), 1, "goods", "13-data-target-menu"); //$NON-NLS-1$ //$NON-NLS-2$
		settle(300);
		shot("14-data-linked"); //$NON-NLS-1$
		// The source task is expected to have no outputs before, so the new data link is its first
		// output.
		Object created = source.getOutputs().isEmpty() ? null : source.getOutputs().get(0);
		LinkWithConnectorModel link = created instanceof LinkWithConnectorModel ? (LinkWithConnectorModel) created : null;
		String ends = link == null ? "none" : name(link.getSourceConnector()) + " -> " + name(link.getTargetConnector()); //$NON-NLS-1$ //$NON-NLS-2$
		boolean drawn = part(link) != null && link.getTarget() == target;
		// One undo removes the data link, leaving the source's outputs empty again.
		undo(1);
		check("data connection", drawn && "invoice -> goods".equals(ends) && source.getOutputs().isEmpty() && part(link) == null, //$NON-NLS-1$
				"menus " + sourceMenu + " " + targetMenu + ", link " + ends + ", undo removes " + (part(link) == null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Presses a mouse button on a node; in the menu it pops up, picks an item with the arrow keys and
	 * Return before the button is released (GTK closes a menu on a posted release).
	 */
	private String choose(Point on, int button, String name, String shotName) {
		// The Show filter collects every menu shown while the button is held; the last shown one
		// is used.
		final List menus = new ArrayList();
		Listener shown = new Listener() {
			public void handleEvent(Event e) {
				if (e.widget instanceof Menu) menus.add(e.widget);
			}
		};
		Display.getCurrent().addFilter(SWT.Show, shown);
		mouse(SWT.MouseMove, on, button);
		mouse(SWT.MouseDown, on, button);
		settle(300);
		Display.getCurrent().removeFilter(SWT.Show, shown);
		String items = "(no menu)"; //$NON-NLS-1$
		if (!menus.isEmpty()) {
			shot(shotName);
			Menu menu = (Menu) menus.get(menus.size() - 1);
			List names = new ArrayList();
			// Strips & markers and everything from a tab on, so "&Undo Property update\tCtrl+Z"
			// becomes "Undo Property update".
			for (int i = 0; i < menu.getItemCount(); i++) names.add(menu.getItem(i).getText().replaceAll("&|\t.*", "")); //$NON-NLS-1$ //$NON-NLS-2$
			// indexOf + 1 arrow presses: for an item at index 2, three presses. An unknown name
			// gives index -1, so no presses and Return acts on whatever is highlighted.
			for (int i = 0; i <= names.indexOf(name); i++) key(SWT.ARROW_DOWN, (char) 0);
			key(SWT.CR, '\r');
			items = names.toString();
		}
		// The button is released in every case, also when no menu appeared, so pressed returns to
		// false.
		mouse(SWT.MouseUp, on, button);
		return items;
	}

	private static String name(ConnectorModel connector) {
		return connector == null ? null : connector.getName();
	}

	/** Clicks a palette entry by its label. */
	private void tool(String label) {
		// Only ToolEntry parts are compared by label; the first match is clicked at its figure's
		// centre and the method returns.
		for (Iterator i = editor.getPaletteViewer().getEditPartRegistry().values().iterator(); i.hasNext();) {
			Object part = i.next();
			if (part instanceof EditPart && ((EditPart) part).getModel() instanceof ToolEntry
					&& label.equals(((ToolEntry) ((EditPart) part).getModel()).getLabel())) {
				org.eclipse.draw2d.geometry.Rectangle r = figure((EditPart) part).getBounds();
				click(at((EditPart) part, r.width / 2, r.height / 2));
				return;
			}
		}
		// No entry with that label: the job throws and counts as a failure.
		throw new IllegalArgumentException(label);
	}

	/** The display point at (x, y) in the bounds of a part's figure. */
	private static Point at(EditPart part, int x, int y) {
		// Offset from the figure's top-left; translateToAbsolute applies the viewer's zoom and
		// scroll, and toDisplay turns control coordinates into display ones. For example, a figure
		// at 40,60 with offset 55,35 gives 95,95 before those two steps.
		org.eclipse.draw2d.geometry.Point p = figure(part).getBounds().getTopLeft().translate(x, y);
		figure(part).translateToAbsolute(p);
		return part.getViewer().getControl().toDisplay(p.x, p.y);
	}

	private static IFigure figure(EditPart part) {
		return ((GraphicalEditPart) part).getFigure();
	}

	/** Real mouse events, posted to the display as the window system would send them. */
	private static void mouse(int type, Point at) {
		mouse(type, at, 1);
	}

	/**
	 * Posts at display coordinates, which the filter in run rewrites for presses and releases; the
	 * 60 ms settle lets each event dispatch before the next is posted.
	 */
	private static void mouse(int type, Point at, int button) {
		Event e = new Event();
		e.type = type;
		e.x = at.x;
		e.y = at.y;
		e.button = button;
		Display.getCurrent().post(e);
		settle(60);
	}

	private static void click(Point at) {
		mouse(SWT.MouseMove, at);
		mouse(SWT.MouseDown, at);
		mouse(SWT.MouseUp, at);
	}

	private static void drag(Point from, int dx, int dy) {
		mouse(SWT.MouseMove, from);
		mouse(SWT.MouseDown, from);
		// Five even steps with integer division, so dy 100 gives moves at 20, 40, 60, 80 and 100,
		// and the last step always lands exactly on the target.
		for (int i = 1; i <= 5; i++) {
			mouse(SWT.MouseMove, new Point(from.x + dx * i / 5, from.y + dy * i / 5));
		}
		mouse(SWT.MouseUp, new Point(from.x + dx, from.y + dy));
	}

	private static void key(int keyCode, char character) {
		// One Event is posted as KeyDown and then as KeyUp with the same key code and character,
		// and 100 ms are pumped afterwards.
		Event e = new Event();
		e.type = SWT.KeyDown;
		e.keyCode = keyCode;
		e.character = character;
		Display.getCurrent().post(e);
		e.type = SWT.KeyUp;
		Display.getCurrent().post(e);
		settle(100);
	}

	/** The handles of the selection now shown whose drag tracker is of one kind. */
	private int handles(Class tracker) {
		int n = 0;
		// Handles live on the handle layer of the root; other figures there, and handles with
		// another tracker type, are not counted.
		List children = ((org.eclipse.gef.editparts.LayerManager) viewer.getRootEditPart()).getLayer(LayerConstants.HANDLE_LAYER).getChildren();
		for (Iterator i = children.iterator(); i.hasNext();) {
			Object handle = i.next();
			if (handle instanceof Handle && tracker.isInstance(((Handle) handle).getDragTracker())) n++;
		}
		return n;
	}

	private void undo(int steps) {
		// Runs the editor's Undo action rather than the stack directly and stops early once
		// nothing is left to undo.
		for (int i = 0; i < steps && stack.canUndo(); i++) {
			actions.getAction(ActionFactory.UNDO.getId()).run();
		}
		settle(200);
	}

	/** "x,y wxh" of a node's bound for its layout. */
	private static String bound(CommonNodeModel node) {
		// Uses the bound for the node's current layout; a null node or no bound gives "none",
		// otherwise for example "40,60 110x50".
		NodeBound b = node == null ? null : node.getBound(node.getLayoutId());
		return b == null ? "none" : b.getX() + "," + b.getY() + " " + b.getWidth() + "x" + b.getHeight(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	private VisualModelDocument document() {
		return (VisualModelDocument) viewer.getContents().getModel();
	}

	/** The container with content, and the tasks (containers without), in order. */
	private CommonContainerModel team() {
		// Content children are scanned in order, so team is the first container with content and
		// task(i) the i-th without. Too few of either throws IndexOutOfBoundsException.
		return (CommonContainerModel) containers(true).get(0);
	}

	private CommonContainerModel task(int i) {
		return (CommonContainerModel) containers(false).get(i);
	}

	private List containers(boolean withContent) {
		List result = new ArrayList();
		for (Iterator i = document().getCurrentContent().getContentChildren().iterator(); i.hasNext();) {
			Object child = i.next();
			// Comparing (content != null) with withContent selects exactly one of the two groups
			// per call.
			if (child instanceof CommonContainerModel && (((CommonContainerModel) child).getContent() != null) == withContent) {
				result.add(child);
			}
		}
		return result;
	}

	private void checkContextMenu() {
		viewer.select(part(firstNode()));
		MenuManager menu = viewer.getContextMenu();
		// Firing Show by hand makes the menu manager fill its items without the menu being on
		// screen; action items add their ids and submenus their text.
		menu.getMenu().notifyListeners(SWT.Show, null);
		settle(200);
		List ids = new ArrayList();
		for (int i = 0; i < menu.getItems().length; i++) {
			IContributionItem item = menu.getItems()[i];
			if (item instanceof ActionContributionItem) ids.add(item.getId());
			else if (item instanceof IMenuManager) ids.add(((MenuManager) item).getMenuText());
		}
		// Shown at display point 300,250 only for the screenshot, then hidden; the check needs the
		// Undo and Delete action ids.
		menu.getMenu().setLocation(300, 250);
		menu.getMenu().setVisible(true);
		settle(500);
		shot("15-context-menu"); //$NON-NLS-1$
		menu.getMenu().setVisible(false);
		check("context menu", ids.contains(ActionFactory.UNDO.getId()) && ids.contains(ActionFactory.DELETE.getId()), ids);
	}

	private CommonNodeModel firstNode() {
		// Throws IndexOutOfBoundsException when the content holds no plain node.
		return (CommonNodeModel) topNodes().get(0);
	}

	/** The plain nodes of the current content, in order. */
	private List topNodes() {
		List nodes = new ArrayList();
		for (Iterator i = document().getCurrentContent().getContentChildren().iterator(); i.hasNext();) {
			Object child = i.next();
			// Containers are excluded, so only plain nodes count, in the content's order.
			if (child instanceof CommonNodeModel && !(child instanceof CommonContainerModel)) nodes.add(child);
		}
		return nodes;
	}

	private EditPart part(Object model) {
		// The registry is keyed by model; null means the model has no edit part, which is how
		// removals are detected.
		return (EditPart) viewer.getEditPartRegistry().get(model);
	}

	private static int x(CommonNodeModel node) {
		return node.getLocation(node.getLayoutId()).x;
	}

	private static Tree findTree(org.eclipse.swt.widgets.Control control) {
		// Depth-first search: the control itself is returned when it is a Tree, but a descendant's
		// tree only when it is visible. Returns null when there is none.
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
		// Display.getCurrent is only non-null on the UI thread. Events are pumped until the time
		// is up, sleeping 20 ms whenever the queue is empty; an interrupt ends the wait early.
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
		// The screen area under the workbench shell's bounds is copied, so pop-up menus and
		// anything else over it appear too. A file with the same name is overwritten.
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
