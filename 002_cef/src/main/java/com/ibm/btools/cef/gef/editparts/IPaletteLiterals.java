/*
 * Colour constants shared by the palette tool entries. Each is made with a null device, so on the
 * current display, when the interface is first loaded.
 */
package com.ibm.btools.cef.gef.editparts;

import org.eclipse.swt.graphics.Color;

/**
 * Colours of the palette tool entries.
 */
public interface IPaletteLiterals {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/** Outline of a tool entry under the mouse. */
	Color COLOR_MOUSE_OVER_FOREGROUND = new Color(null, 49, 106, 197);

	/** Outline and hatching of a tool entry. */
	Color COLOR_TOOL_ENTRY_BACKGROUND = new Color(null, 212, 208, 200);

	/** Focus rectangle foreground. */
	Color COLOR_BORDER_FOREGROUND = new Color(null, 0, 0, 0);

	/** Focus rectangle background. */
	Color COLOR_BORDER_BACKGROUND = new Color(null, 255, 255, 255);
}
