/*
 * Adds no bindings of its own; all key handling comes from GraphicalViewerKeyHandler for the
 * viewer passed to the constructor.
 */
package com.ibm.btools.cef.gef.workbench;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;

/**
 * Key handler of the editor's graphical viewer: arrow-key navigation between the edit parts;
 * other keys go to the parent handler.
 */
public class BToolsGraphicalViewerKeyHandler extends GraphicalViewerKeyHandler {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	public BToolsGraphicalViewerKeyHandler(GraphicalViewer viewer) {
		super(viewer);
	}
}
