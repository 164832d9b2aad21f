/*
 * Adds no bindings of its own; keys on the palette are handled by PaletteViewerKeyHandler for the
 * viewer passed to the constructor.
 */
package com.ibm.btools.cef.gef.workbench;

import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.parts.PaletteViewerKeyHandler;

/**
 * Key handler of the editor's palette viewer; other keys go to the parent handler.
 */
public class BToolsPaletteViewerKeyHandler extends PaletteViewerKeyHandler {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	public BToolsPaletteViewerKeyHandler(PaletteViewer viewer) {
		super(viewer);
	}
}
