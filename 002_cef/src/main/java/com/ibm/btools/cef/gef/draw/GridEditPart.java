/*
 * Makes a GEF grid layer coloured from the shared style sheet; each call returns a new layer.
 */
package com.ibm.btools.cef.gef.draw;

import com.ibm.btools.cef.main.CefStyleSheet;

import org.eclipse.gef.editparts.GridLayer;

/**
 * Creates the grid layer of the diagram editors, drawn in the style sheet's grid colour. The
 * root edit part shows it when the viewer's grid-visible property is set.
 */
public class GridEditPart {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	public GridLayer createGridLayer() {
		GridLayer grid = new GridLayer();
		// The colour is read when the layer is made, so a later style change doesn't reach layers
		// that already exist.
		grid.setForegroundColor(CefStyleSheet.instance().getGridColor());
		return grid;
	}
}
