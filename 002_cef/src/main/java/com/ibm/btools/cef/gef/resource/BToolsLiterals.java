/*
 * Shared constants of the graphical editors; the white background Color is created once, when the
 * interface is first initialized.
 */
package com.ibm.btools.cef.gef.resource;

import org.eclipse.swt.graphics.Color;

/**
 * Literals of the graphical editors.
 */
public interface BToolsLiterals {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/** Background of the editor's diagram canvas. */
	Color COLOR_EDITOR_BACKGROUND = new Color(null, 255, 255, 255);
}
