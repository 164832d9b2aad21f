/*
 * Binds the Delete key to the delete action found in the given action registry and keeps the
 * viewer in a protected field.
 */
package com.ibm.btools.cef.gef.workbench;

import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Key handler of the outline tree: Delete runs the editor's delete action.
 */
public class BToolsOutlineViewerKeyHandler extends KeyHandler {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	protected EditPartViewer viewer;

	public BToolsOutlineViewerKeyHandler(EditPartViewer viewer, ActionRegistry registry) {
		this.viewer = viewer;
		// The stroke matches key code SWT.DEL with character 127 and no modifiers. If the registry
		// holds no delete action, the key is bound to null.
		put(KeyStroke.getPressed(SWT.DEL, 127, 0), registry.getAction(ActionFactory.DELETE.getId()));
	}
}
