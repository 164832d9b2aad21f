/*
 * Fills the context menu of a diagram or outline viewer from actions registered in a shared
 * ActionRegistry. Undo, redo and delete are always offered. The alignment submenu and zoom are
 * added only when the provider is not flagged for the outline. Actions missing from the registry
 * are skipped, not failed on.
 */
package com.ibm.btools.cef.gef.actions;

import com.ibm.btools.cef.main.CommonPlugin;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Context menu of the diagram viewer, and of the outline tree when flagged for it: undo/redo,
 * delete, and for the diagram the alignment submenu and zoom.
 */
public class BToolsContextMenuProvider extends ContextMenuProvider {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/**
	 * Also the order of entries in the alignment submenu.
	 */
	private static final String[] ALIGN_IDS = { GEFActionConstants.ALIGN_LEFT,
			GEFActionConstants.ALIGN_CENTER, GEFActionConstants.ALIGN_RIGHT,
			GEFActionConstants.ALIGN_TOP, GEFActionConstants.ALIGN_MIDDLE,
			GEFActionConstants.ALIGN_BOTTOM };

	protected ActionRegistry actionRegistry;

	/**
	 * When true, the menu stops after the edit group so that alignment and zoom never show in the
	 * outline.
	 */
	protected boolean usedByOutlineView;

	public BToolsContextMenuProvider(EditPartViewer viewer, ActionRegistry registry) {
		super(viewer);
		actionRegistry = registry;
	}

	public void setUsedByOutlineView(boolean outline) {
		usedByOutlineView = outline;
	}

	/** The menu then works on the outline viewer's selection. */
	public void setOutlineViewer(EditPartViewer outlineViewer) {
		setViewer(outlineViewer);
	}

	public void buildContextMenu(IMenuManager menu) {
		// The standard groups must exist before anything is appended to them by id.
		GEFActionConstants.addStandardActionGroups(menu);
		add(menu, GEFActionConstants.GROUP_UNDO, ActionFactory.UNDO.getId());
		add(menu, GEFActionConstants.GROUP_UNDO, ActionFactory.REDO.getId());
		add(menu, GEFActionConstants.GROUP_EDIT, ActionFactory.DELETE.getId());
		if (usedByOutlineView) {
			return;
		}
		MenuManager align = new MenuManager(CommonPlugin.getDefault().getString(
				"BToolsContextMenuProvider.AlignMenuText")); //$NON-NLS-1$
		for (int i = 0; i < ALIGN_IDS.length; i++) {
			IAction action = actionRegistry.getAction(ALIGN_IDS[i]);
			// Only enabled alignment actions are listed, so the submenu reflects the current
			// selection when the menu opens.
			if (action != null && action.isEnabled()) {
				align.add(action);
			}
		}
		// An empty submenu is left out entirely.
		if (!align.isEmpty()) {
			menu.appendToGroup(GEFActionConstants.GROUP_REST, align);
		}
		add(menu, GEFActionConstants.GROUP_VIEW, GEFActionConstants.ZOOM_IN);
		add(menu, GEFActionConstants.GROUP_VIEW, GEFActionConstants.ZOOM_OUT);
	}

	/**
	 * Any id with no registered action is skipped silently.
	 */
	private void add(IMenuManager menu, String group, String id) {
		IAction action = actionRegistry.getAction(id);
		if (action != null) {
			menu.appendToGroup(group, action);
		}
	}
}
