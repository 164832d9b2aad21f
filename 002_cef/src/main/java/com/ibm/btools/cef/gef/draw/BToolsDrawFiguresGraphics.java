/*
 * Paints several figures into one image. Between figures the caller sets an absolute offset, and
 * the graphics translate by the difference from the previous offset.
 */
package com.ibm.btools.cef.gef.draw;

import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.GC;

/**
 * SWTGraphics that paints several figures into one image, each moved by its own offset.
 */
public class BToolsDrawFiguresGraphics extends SWTGraphics {

	private int offsetX = 0;

	private int offsetY = 0;

	public BToolsDrawFiguresGraphics(GC gc) {
		super(gc);
	}

	/**
	 * Moves the drawing of the next figure to (x, y) in the image. The offset is absolute, not
	 * added to the last one, and the clip set before keeps its figure coordinates, so it moves
	 * with the drawing.
	 */
	public void setOffset(int x, int y) {
		Rectangle clip = getClip(new Rectangle());
		// Translating by the difference turns draw2d's relative translate into an absolute offset:
		// going from (100, 0) to (300, 50) translates by (200, 50).
		translate(x - offsetX, y - offsetY);
		offsetX = x;
		offsetY = y;
		// The clip read before the translate is applied again in the new coordinates, so it
		// follows the figure.
		setClip(clip);
	}
}
