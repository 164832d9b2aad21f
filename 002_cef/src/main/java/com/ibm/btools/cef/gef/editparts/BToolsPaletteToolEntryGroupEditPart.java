/*
 * Edit part for a palette stack, reusing GEF's stack part and its popup of the stack's tools.
 */
package com.ibm.btools.cef.gef.editparts;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.internal.ui.palette.editparts.PaletteStackEditPart;
import org.eclipse.gef.palette.PaletteStack;

/**
 * Palette stack: a group of tools shown as its active tool, with a popup menu of the others.
 */
public class BToolsPaletteToolEntryGroupEditPart extends PaletteStackEditPart {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	public BToolsPaletteToolEntryGroupEditPart(PaletteStack stack) {
		super(stack);
	}

	/**
	 * Shows the popup menu of the group's tools below the group figure.
	 */
	public void createAndDisplayPopupMenu(Rectangle bounds) {
		// The bounds are not used; openMenu places the menu on its own.
		openMenu();
	}
}
