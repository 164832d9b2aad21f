/*
 * Shows a thumbnail of a viewport's contents with a selector rectangle over the part now visible,
 * and scrolls the viewport when the user drags the selector or clicks elsewhere in the thumbnail.
 * A change to either range model of the viewport, or a move or resize of the thumbnail, recomputes
 * the selector bounds. Scrolling only writes the viewport, whose range events then move the
 * selector. The listeners added in the constructor must be removed by deactivate, or the range
 * models keep the thumbnail reachable and keep updating it.
 */
package com.ibm.btools.cef.gef.draw;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Cursors;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureListener;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.RangeModel;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Overview thumbnail of a scrolled diagram. A selector rectangle marks the visible part of the
 * viewport; dragging it, or clicking beside it, scrolls the viewport.
 */
public class CefScrollableThumbnail extends BToolsThumbnail {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	private Viewport viewport;

	private final IFigure selector = new Figure() {
		protected void paintFigure(Graphics g) {
			// drawRectangle covers width + 1 pixels, so shrinking by one keeps the outline inside
			// the bounds. XOR mode keeps it visible over any thumbnail colour.
			Rectangle r = getBounds().getCopy().resize(-1, -1);
			g.setXORMode(true);
			g.setForegroundColor(ColorConstants.menuBackgroundSelected);
			g.drawRectangle(r);
		}
	};

	private final PropertyChangeListener rangeListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			reconfigureSelectorBounds();
		}
	};

	private final FigureListener figureListener = new FigureListener() {
		public void figureMoved(IFigure source) {
			reconfigureSelectorBounds();
		}
	};

	public CefScrollableThumbnail(Viewport port) {
		viewport = port;
		selector.setCursor(Cursors.HAND);
		DragScroller scroller = new DragScroller();
		selector.addMouseListener(scroller);
		selector.addMouseMotionListener(scroller);
		addMouseListener(new MouseListener.Stub() {
			public void mousePressed(MouseEvent me) {
				// A click beside the selector centres the view there.
				Dimension half = selector.getSize().scale(0.5);
				// Putting the selector's top-left corner half its size before the click centres it
				// there: with a 40 by 30 selector, a click at (100, 80) scrolls to (80, 65).
				scrollTo(new Point(me.x - half.width, me.y - half.height));
			}
		});
		add(selector);
		viewport.getHorizontalRangeModel().addPropertyChangeListener(rangeListener);
		viewport.getVerticalRangeModel().addPropertyChangeListener(rangeListener);
		addFigureListener(figureListener);
	}

	public void deactivate() {
		viewport.getHorizontalRangeModel().removePropertyChangeListener(rangeListener);
		viewport.getVerticalRangeModel().removePropertyChangeListener(rangeListener);
		removeFigureListener(figureListener);
		super.deactivate();
	}

	protected void setScales(float scaleX, float scaleY) {
		// Exact equality skips the recomputation when the scales don't change.
		if (scaleX == getScaleX() && scaleY == getScaleY()) {
			return;
		}
		super.setScales(scaleX, scaleY);
		reconfigureSelectorBounds();
	}

	private double getViewportScaleX() {
		// Maps content units to thumbnail units: a target 200 wide over contents 1000 wide gives
		// 0.2.
		return (double) targetSize.width / viewport.getContents().getBounds().width;
	}

	private double getViewportScaleY() {
		return (double) targetSize.height / viewport.getContents().getBounds().height;
	}

	/** Scrolls the viewport so that its top-left corner shows the thumbnail point p. */
	private void scrollTo(Point p) {
		Rectangle client = getClientArea();
		double sx = getViewportScaleX();
		double sy = getViewportScaleY();
		RangeModel h = viewport.getHorizontalRangeModel();
		RangeModel v = viewport.getVerticalRangeModel();
		// Reverses the selector mapping. With p.x 110, client x 10 and scale 0.2, the view x
		// becomes 500 plus the horizontal minimum.
		viewport.setViewLocation((int) ((p.x - client.x) / sx) + h.getMinimum(),
				(int) ((p.y - client.y) / sy) + v.getMinimum());
	}

	private void reconfigureSelectorBounds() {
		// Returns early while there is no size to scale to or from, so the scale is never a
		// division by zero here.
		if (targetSize.width <= 0 || viewport.getContents().getBounds().isEmpty()) {
			return;
		}
		RangeModel h = viewport.getHorizontalRangeModel();
		RangeModel v = viewport.getVerticalRangeModel();
		// The visible area in content coordinates, measured from each range minimum.
		Rectangle rect = new Rectangle(h.getValue() - h.getMinimum(), v.getValue() - v.getMinimum(),
				h.getExtent(), v.getExtent());
		// Position and size are scaled by one factor, the horizontal one: a value of 500 and an
		// extent of 400 at 0.2 give x 100 and width 80.
		rect.performScale(getViewportScaleX());
		rect.translate(getClientArea().getLocation());
		selector.setBounds(rect);
	}

	/**
	 * Remembers where the press happened and where the selector was then, so each drag scrolls to
	 * that first selector position plus the whole mouse movement so far, not by a step.
	 */
	private class DragScroller extends MouseMotionListener.Stub implements MouseListener {
		private Point start;
		private Point selectorStart;

		public void mousePressed(MouseEvent me) {
			start = me.getLocation();
			selectorStart = selector.getBounds().getLocation();
			me.consume();
		}

		public void mouseDragged(MouseEvent me) {
			// start is null unless a press on the selector began this drag; mouseReleased clears
			// it again.
			if (start != null) {
				Dimension d = me.getLocation().getDifference(start);
				scrollTo(selectorStart.getTranslated(d));
				me.consume();
			}
		}

		public void mouseReleased(MouseEvent me) {
			start = null;
		}

		public void mouseDoubleClicked(MouseEvent me) {
		}
	}
}
