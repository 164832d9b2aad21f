package com.ibm.btools.cef.gef.draw;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.util.logging.LogHelper;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.Polygon;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.text.BlockFlow;
import org.eclipse.draw2d.text.FlowPage;
import org.eclipse.draw2d.text.TextFlow;

/**
 * This class represents the BToolsPaletteToolFigure.
 * 
 * The BToolsPaletteToolFigure class is the figure of the tool shown in 
 * the tools section of the palette. It represents the outer polygon of an item 
 * in a BToolsPaletteTool item.
 */
public class BToolsPaletteToolFigure extends Polygon {

	static final String copyright = "© Copyright Acme Software 2003, 2010.";

	
	/**
	 * This method creates the tooltip for a figure to show the whole length
	 * of the name.
	 * @param text
	 * @return IFigure
	 */
	protected IFigure createToolTip(String text) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "createToolTip",
				"message -->, " + text, "com.ibm.btools.cef");
		FlowPage f = new FlowPage() {
			public Dimension getPreferredSize(int hint, int hint2) {
				// The caller's hints are ignored; the text is first measured unwrapped so that
				// short names stay on a single line.
				Dimension d = super.getPreferredSize(-1, -1);
				// Only text wider than 150 is measured again with a width hint of 150, so it
				// wraps. A 400-wide name becomes 150 wide and several lines tall.
				if (d.width > 150)
					d = super.getPreferredSize(150, -1);
				return d;
			}
		};
		// Opaque so the tooltip paints its own background behind the text.
		f.setOpaque(true);
		// The arguments are top, left, bottom, right: 2 pixels of space on the left and 1 below
		// the text.
		f.setBorder(new MarginBorder(0, 2, 1, 0));

		BlockFlow b = new BlockFlow();
		TextFlow t = new TextFlow();
		t.setText(text);
		b.add(t);
		f.add(b);

		return f;
	}

	/**
	 * Draws the figure's border as a white line along its top edge.
	 * @param graphics
	 */
	protected void paintBorder(Graphics graphics) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "paintBorder",
				"graphics -->, " + graphics, "com.ibm.btools.cef");
		Rectangle r = getBounds();
		graphics.setLineStyle(Graphics.LINE_SOLID);
		graphics.setForegroundColor(ColorConstants.white);
		graphics.setLineWidth(1);
		// fillShape and outlineShape paint nothing, so this top line is the only drawing the
		// figure does itself.
		graphics.drawLine(r.x, r.y, r.x + r.width, r.y);
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "paintBorder",
		"void", "com.ibm.btools.cef");
	}

	/**
	 * Does not fill the shape.
	 * @param graphics The graphics to use for filling
	 */
	protected void fillShape(Graphics graphics) {
	}

	/**
	 * Does not outline the shape.  See description in {@link org.eclipse.draw2d.Shape}
	 * @param graphics the graphics to use to outline the shape
	 */
	protected void outlineShape(Graphics graphics) {
	}

	/**
	 * Constructor
	 */
	public BToolsPaletteToolFigure() {
		// Not opaque, because nothing is filled and the palette behind must show through.
		this.setOpaque(false);
		// Children are placed by their explicit bounds constraints.
		setLayoutManager(new XYLayout());
	}
}
