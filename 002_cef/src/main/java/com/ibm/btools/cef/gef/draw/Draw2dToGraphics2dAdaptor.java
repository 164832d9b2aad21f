/*
 * Lets draw2d figures paint onto an AWT Graphics2D. Each draw or fill call adds the accumulated
 * translation offset to its coordinates and calls checkState to forward any pending font or clip
 * change. It then sets the paint from the SWT foreground or background color and draws or fills
 * the matching java.awt.geom shape. A small off-screen SWTGraphics holds colors, line style, line
 * width and XOR mode, so getters read from it while setters update both it and the AWT stroke.
 * pushState copies the pending StateSnapshot onto a stack, and popState or restoreState reapplies
 * it to both sides.
 */
package com.ibm.btools.cef.gef.draw;

import com.ibm.btools.cef.main.CefStyleSheet;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Polygon;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.util.Stack;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Adapts draw2d Graphics calls to an AWT Graphics2D.
 * 
 * The drawing itself is done with AWT operations. An off-screen SWTGraphics
 * keeps the SWT side of the graphics state (colors, line style, font).
 * 
 * This class uses a state stack to keep track of Graphics2D state. Font and
 * clip changes are only forwarded to the Graphics2D when the next drawing
 * operation is performed.
 */
public class Draw2dToGraphics2dAdaptor
extends Graphics {
	
	public static final String copyright = "Licensed Material - Property of Example Vendor  "
        + "5724-I74, 5724-I75 (C) Copyright Example Vendor 2008, 2010. All Rights Reserved. "
        + "U.S. Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by GSA ADP Schedule Contract with Example Vendor.".intern(); //$NON-NLS-1$

	/**
	 * Off-screen SWT graphics over buffer; draw calls read their colors back from it, and its own
	 * push/pop stack is kept in step with stateStack.
	 */
	private SWTGraphics swtGraphics;
	private Graphics2D graphics2D;
	/**
	 * Current AWT stroke; setLineStyle and setLineWidth each build a new one from the previous
	 * stroke, so width, cap, join and dash settings carry over between them.
	 */
	private BasicStroke stroke;

	/**
	 * Holds StateSnapshot copies made by pushState; popState removes the top one and restoreState
	 * only reads it, and java.util.Stack throws EmptyStackException if either runs on an empty
	 * stack.
	 */
	private Stack stateStack = new Stack();
	/**
	 * Pending state: setters write here at once, while font and clip reach the Graphics2D only
	 * when checkState next runs.
	 */
	private final StateSnapshot state = new StateSnapshot();
	/**
	 * Font and clip last forwarded to the Graphics2D; checkState compares it with state and calls
	 * the AWT setters only for values that differ.
	 */
	private final StateSnapshot appliedState = new StateSnapshot();
	/**
	 * Clip in translated user coordinates without the offset; state.clipX/clipY hold the same area
	 * in device coordinates, for example clip.x 10 with offsetX 5 gives state.clipX 15.
	 */
	private Rectangle clip;
	private org.eclipse.swt.graphics.Rectangle canvasBounds;
	Image buffer;
	GC bufferGc;

	/**
	 * Cumulative translation added to every coordinate before it reaches the Graphics2D.
	 */
	private int offsetX = 0;
	private int offsetY = 0;

	public Draw2dToGraphics2dAdaptor(Graphics2D graphics2D, Rectangle rect) {
		this(graphics2D, new org.eclipse.swt.graphics.Rectangle(rect.x, rect.y, rect.width, rect.height));
	}

	public Draw2dToGraphics2dAdaptor(Graphics2D graphics2D,
		org.eclipse.swt.graphics.Rectangle rect) {
		super();
		this.canvasBounds = rect;
		// initBuffer must come first because setGraphics2D reads the line width and style from
		// swtGraphics, and resetState comes last because it reads the clip that setGraphics2D
		// creates.
		initBuffer();
		setGraphics2D(graphics2D);
		resetState();
	}

	/**
	 * Initializes the image buffer
	 */
	private void initBuffer() {
		// The image only carries the SWT graphics state, since all drawing goes to the Graphics2D,
		// so a 10x10 size is enough.
		org.eclipse.swt.graphics.Rectangle bounds = new org.eclipse.swt.graphics.Rectangle(0, 0, 10, 10);
		if (buffer != null) {
			buffer.dispose();
		}
		if (bufferGc != null) {
			bufferGc.dispose();
		}
		buffer = new Image(Display.getDefault(), bounds);
		bufferGc = new GC(buffer);
		swtGraphics = new SWTGraphics(bufferGc);
	}

	/**
	 * Sets the target Graphics2D, the clip and the initial stroke.
	 */
	private void setGraphics2D(Graphics2D graphics2D) {
		this.graphics2D = graphics2D;
		// A new Rectangle, so later intersect calls on clip leave canvasBounds unchanged.
		this.clip = new Rectangle(canvasBounds.x, canvasBounds.y, canvasBounds.width, canvasBounds.height);
		// Square caps, round joins and a null dash array give a solid starting stroke, which the
		// two setters below then adjust.
		stroke = new BasicStroke(
			swtGraphics.getLineWidth(),
			BasicStroke.CAP_SQUARE,
			BasicStroke.JOIN_ROUND,
			0.0f,
			null,
			0.0f);
		// graphics2D must already be assigned here, since both setters call
		// getGraphics2D().setStroke.
		setLineStyle(swtGraphics.getLineStyle());
		setLineWidth(swtGraphics.getLineWidth());
		getGraphics2D().setStroke(stroke);
	}

	/**
	 * Resets all of the state that came from SWTGraphics
	 */
	private void resetState() {
		// Runs each current SWT value back through its setter so state and the AWT stroke match,
		// forcing the line width to 1.
		setLineStyle(getLineStyle());
		setLineWidth(1);
		setForegroundColor(getForegroundColor());
		setBackgroundColor(getBackgroundColor());
		setXORMode(getXORMode());
		setFont(getFont());
		// Sets font, offset and clip equal in both snapshots, so checkState forwards nothing until
		// a setter changes one of them.
		state.font = appliedState.font = getFont();
		state.offsetX = appliedState.offsetX = offsetX;
		state.offsetY = appliedState.offsetY = offsetY;
		state.clipX = appliedState.clipX = clip.x;
		state.clipY = appliedState.clipY = clip.y;
		state.clipWidth = appliedState.clipWidth = clip.width;
		state.clipHeight = appliedState.clipHeight = clip.height;
	}

	/**
	 * Compares the pending state against the state already applied and
	 * forwards font and clip changes to the Graphics2D where required.
	 */
	protected void checkState() {
		// Fonts are compared by reference; on a change this reapplies the font returned by
		// getFont, which rebuilds the AWT font.
		if (appliedState.font != state.font) {
			appliedState.font = state.font;
			this.setFont(getFont());
		}
		if (appliedState.clipX != state.clipX
			|| appliedState.clipY != state.clipY
			|| appliedState.clipWidth != state.clipWidth
			|| appliedState.clipHeight != state.clipHeight) {
			appliedState.clipX = state.clipX;
			appliedState.clipY = state.clipY;
			appliedState.clipWidth = state.clipWidth;
			appliedState.clipHeight = state.clipHeight;
			// The AWT clip is one pixel larger on every side: a clip of (10, 20, 100, 50) becomes
			// (9, 19, 102, 52).
			this.getGraphics2D().setClip(
				state.clipX - 1,
				state.clipY - 1,
				state.clipWidth + 2,
				state.clipHeight + 2);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#clipRect(org.eclipse.draw2d.geometry.Rectangle)
	 */
	@Override
	public void clipRect(Rectangle r) {
		// intersect changes clip in place; the result is recorded with the offset added and
		// forwarded on the next draw.
		clip.intersect(r);
		setClipBounds(clip.x + offsetX, clip.y + offsetY, clip.width, clip.height);
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#dispose()
	 */
	@Override
	public void dispose() {
		// Releases the SWT graphics before the image and GC it draws on, then drops any saved
		// snapshots.
		swtGraphics.dispose();
		if (buffer != null) {
			buffer.dispose();
		}
		if (bufferGc != null) {
			bufferGc.dispose();
		}
		stateStack.clear();
	}
	/**
	 * Converts an SWT color to an AWT color.
	 */
	protected Color getColor(org.eclipse.swt.graphics.Color color) {
		// A new AWT color per call, built from red, green and blue only.
		return new Color(color.getRed(), color.getGreen(), color.getBlue());
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#drawArc(int, int, int, int, int, int)
	 */
	public void drawArc(int x, int y, int w, int h, int offset, int length) {
		// Open outline arc one pixel narrower than requested; offset and length go unchanged into
		// Arc2D start and extent, both in degrees.
		Arc2D.Float arc = new Arc2D.Float(x + offsetX, y + offsetY, w - 1, h, offset, length, Arc2D.OPEN);
		// Every drawing method builds its shape and then calls checkState before touching the
		// Graphics2D, so pending font and clip changes apply to that operation.
		checkState();
		this.getGraphics2D().setPaint(getColor(swtGraphics.getForegroundColor()));
		this.getGraphics2D().draw(arc);
	}

	public void fillArc(int x, int y, int w, int h, int offset, int length) {
		// PIE closes the filled area through the ellipse centre.
		Arc2D.Float arc = new Arc2D.Float(x + offsetX, y + offsetY, w, h, offset, length, Arc2D.PIE);
		checkState();
		this.getGraphics2D().setPaint(getColor(swtGraphics.getBackgroundColor()));
		this.getGraphics2D().fill(arc);
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#drawFocus(int, int, int, int)
	 */
	@Override
	public void drawFocus(int x, int y, int w, int h) {
		// Drawn as a plain rectangle outline in the foreground color.
		drawRectangle(x, y, w, h);

	}

	public void drawImage(Image srcImage, int x, int y) {
		x += offsetX;
		y += offsetY;

		// The SWT image is converted and drawn with a translation-only transform at the offset
		// position.
		BufferedImage image = SwtAwtImageConversionHelper.convert(srcImage);
		checkState();
		this.getGraphics2D().drawImage(image, new AffineTransform(1, 0, 0, 1, x, y), null);
	}

	public void drawImage(
		Image srcImage,
		int sx1,
		int sy1,
		int sx2,
		int sy2,
		int tx1,
		int ty1,
		int tx2,
		int ty2) {
		// draw2d passes the source and target areas as x, y, width and height.
		BufferedImage image = SwtAwtImageConversionHelper.convert(srcImage);
		// draw2d's width and height are turned into corner points: tx1 10, tx2 30 and offsetX 5
		// give target x from 15 to 45.
		int dx = tx1 + offsetX;
		int dy = ty1 + offsetY;
		checkState();
		this.getGraphics2D().drawImage(image, dx, dy, dx + tx2, dy + ty2, sx1, sy1, sx1 + sx2, sy1 + sy2, null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#drawLine(int, int, int, int)
	 */
	@Override
	public void drawLine(int x1, int y1, int x2, int y2) {
		// Both endpoints are shifted by the same offset.
		Line2D.Float line = new Line2D.Float(x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY);
		checkState();
		this.getGraphics2D().setPaint(getColor(swtGraphics.getForegroundColor()));
		this.getGraphics2D().draw(line);
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#drawOval(int, int, int, int)
	 */
	public void drawOval(int x, int y, int w, int h) {
		Ellipse2D.Float oval = new Ellipse2D.Float(x + offsetX, y + offsetY, w, h);
		checkState();
		this.getGraphics2D().setPaint(getColor(swtGraphics.getForegroundColor()));
		this.getGraphics2D().draw(oval);
	}

	public void fillOval(int x, int y, int w, int h) {
		// Filled ellipse one pixel smaller in each direction than the drawOval outline for the
		// same arguments.
		Ellipse2D.Float oval = new Ellipse2D.Float(x + offsetX, y + offsetY, w - 1, h - 1);
		checkState();
		this.getGraphics2D().setPaint(getColor(swtGraphics.getBackgroundColor()));
		this.getGraphics2D().fill(oval);
	}
	/**
	 * Returns an AWT Polygon based on a PointList, shifted by the translation offset.
	 */
	private Polygon toPolygon(PointList points) {
		// An empty PointList yields an empty Polygon, which draws nothing.
		Polygon polygon = new Polygon();
		for (int i = 0; i < points.size(); i++) {
			Point pt = points.getPoint(i);
			polygon.addPoint(pt.x + offsetX, pt.y + offsetY);
		}
		return polygon;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#drawPolygon(org.eclipse.draw2d.geometry.PointList)
	 */
	public void drawPolygon(PointList points) {
		checkState();
		this.getGraphics2D().setPaint(getColor(swtGraphics.getForegroundColor()));
		this.getGraphics2D().draw(toPolygon(points));
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.draw2d.Graphics#fillPolygon(org.eclipse.draw2d.geometry.PointList)
	 */
	@Override
	public void fillPolygon(PointList points) {
		checkState();
		this.getGraphics2D().setPaint(getColor(swtGraphics.getBackgroundColor()));
		this.getGraphics2D().fill(toPolygon(points));
	}
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.draw2d.Graphics#drawPolyline(org.eclipse.draw2d.geometry.PointList)
	 */
	@Override
	public void drawPolyline(PointList points) {
		// Drawn as separate segments, each through drawLine; fewer than two points draws nothing
		// and the last point is not joined to the first.
		for (int i = 1; i < points.size(); i++) {
			Point p1 = points.getPoint(i - 1);
			Point p2 = points.getPoint(i);
			drawLine(p1.x, p1.y, p2.x, p2.y);
		}
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#drawRectangle(int, int, int, int)
	 */
	public void drawRectangle(int x, int y, int w, int h) {
		// The outline is one pixel larger than requested: x 0 and w 10 give an outline from 0 to
		// 11, while fillRectangle keeps w as given.
		Rectangle2D.Float rect = new Rectangle2D.Float(x + offsetX, y + offsetY, w + 1, h + 1);
		checkState();
		this.getGraphics2D().setPaint(getColor(swtGraphics.getForegroundColor()));
		this.getGraphics2D().draw(rect);
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#fillRectangle(int, int, int, int)
	 */
	@Override
	public void fillRectangle(int x, int y, int w, int h) {
		Rectangle2D.Float rect = new Rectangle2D.Float(x + offsetX, y + offsetY, w, h);
		checkState();
		this.getGraphics2D().setPaint(getColor(swtGraphics.getBackgroundColor()));
		this.getGraphics2D().fill(rect);
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#drawRoundRectangle(org.eclipse.draw2d.geometry.Rectangle,
	 *      int, int)
	 */
	public void drawRoundRectangle(Rectangle r, int arcWidth, int arcHeight) {
		// arcWidth and arcHeight go to RoundRectangle2D as the full corner diameters.
		RoundRectangle2D.Float roundRect = new RoundRectangle2D.Float(
			r.x + offsetX,
			r.y + offsetY,
			r.width,
			r.height,
			arcWidth,
			arcHeight);
		checkState();
		this.getGraphics2D().setPaint(getColor(swtGraphics.getForegroundColor()));
		this.getGraphics2D().draw(roundRect);
	}

	public void fillRoundRectangle(Rectangle r, int arcWidth, int arcHeight) {
		RoundRectangle2D.Float roundRect = new RoundRectangle2D.Float(
			r.x + offsetX,
			r.y + offsetY,
			r.width,
			r.height,
			arcWidth,
			arcHeight);
		checkState();
		this.getGraphics2D().setPaint(getColor(swtGraphics.getBackgroundColor()));
		this.getGraphics2D().fill(roundRect);
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#drawText(java.lang.String, int, int)
	 */
	@Override
	public void drawText(String s, int x, int y) {
		drawString(s, x, y);
	}
	/**
	 * Draws a string using an AWT Graphics2D
	 */
	public void drawString(String s, int x, int y) {
		if (s == null) {
			return;
		}
		FontMetrics fontMetrics = getGraphics2D().getFontMetrics();

		int strWidth = fontMetrics.stringWidth(s);
		float textX = (float) (x + offsetX);
		// y is the top of the text while AWT draws at the baseline, so the ascent is added: y 10
		// with ascent 12 gives baseline 22.
		float textY = (float) (y + offsetY) + fontMetrics.getAscent();

		checkState();

		this.getGraphics2D().setPaint(getColor(swtGraphics.getForegroundColor()));
		getGraphics2D().drawString(s, textX, textY);
		if (isUnderlined(getFont())) {
			// drawLine adds the offset itself, so unshifted coordinates are passed; the line width
			// is set to 1 for the line and then restored.
			int lineY = y + fontMetrics.getAscent();
			int stroke = getLineWidth();
			this.setLineWidth(1);
			drawLine(x, lineY, x + strWidth, lineY);
			this.setLineWidth(stroke);
		}

		if (isStrikeOut(getFont())) {
			// The strike line sits at half the font height below y.
			int lineY = y + fontMetrics.getHeight() / 2;
			int stroke = getLineWidth();
			this.setLineWidth(1);
			drawLine(x, lineY, x + strWidth, lineY);
			this.setLineWidth(stroke);
		}
	}


	public void fillString(String s, int x, int y) {	
	//TODO implement	
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#fillText(java.lang.String, int, int)
	 */
	public void fillText(String s, int x, int y) {
	//TODO implement	
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#getBackgroundColor()
	 */
	@Override
	public org.eclipse.swt.graphics.Color getBackgroundColor() {
		return swtGraphics.getBackgroundColor();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#getClip(org.eclipse.draw2d.geometry.Rectangle)
	 */
	@Override
	public Rectangle getClip(Rectangle rect) {
		// Copies the user-space clip into the caller's rectangle and returns that same rectangle.
		rect.setBounds(clip);
		return rect;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#getFont()
	 */
	public org.eclipse.swt.graphics.Font getFont() {
		// Returns the style sheet's locale-based font rather than the font last passed to setFont.
		return CefStyleSheet.instance().getLocaleBasedFont();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#getFontMetrics()
	 */
	public org.eclipse.swt.graphics.FontMetrics getFontMetrics() {
		return swtGraphics.getFontMetrics();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#getForegroundColor()
	 */
	@Override
	public org.eclipse.swt.graphics.Color getForegroundColor() {
		return swtGraphics.getForegroundColor();
	}

	public int getLineStyle() {
		return swtGraphics.getLineStyle();
	}

	public int getLineWidth() {
		return swtGraphics.getLineWidth();
	}

	public boolean getXORMode() {
		return swtGraphics.getXORMode();
	}

	public void popState() {
		// The SWT graphics is popped together with stateStack, so each pushState needs exactly one
		// matching popState.
		swtGraphics.popState();
		applyState((StateSnapshot) stateStack.pop());
	}

	@Override
	public void pushState() {
		swtGraphics.pushState();
		// A copy is pushed, so later setter calls on state don't alter the saved snapshot.
		StateSnapshot savedState = new StateSnapshot();
		savedState.copyFrom(this.state);
		stateStack.push(savedState);
	}

	/**
	 * Restore the current state using the graphics state stack
	 */
	@Override
	public void restoreState() {
		swtGraphics.restoreState();
		// peek leaves the snapshot on the stack, so restoreState can be called again before
		// popState.
		applyState((StateSnapshot) stateStack.peek());
	}

	/**
	 * Applies a saved state snapshot to this graphics.
	 */
	private void applyState(StateSnapshot snapshot) {
		// The setters restore SWT and stroke settings, and the saved device clip goes back into
		// state for the next checkState.
		setBackgroundColor(snapshot.background);
		setForegroundColor(snapshot.foreground);
		setLineStyle(snapshot.lineStyle);
		setLineWidth(snapshot.lineWidth);
		setXORMode(snapshot.xorMode);
		setClipBounds(snapshot.clipX, snapshot.clipY, snapshot.clipWidth, snapshot.clipHeight);
		setOffset(snapshot.offsetX, snapshot.offsetY);
		// The offset is restored first because the user clip is the device clip minus that offset:
		// snapshot clipX 15 and offsetX 5 give clip.x 10.
		clip.x = snapshot.clipX - offsetX;
		clip.y = snapshot.clipY - offsetY;
		clip.width = snapshot.clipWidth;
		clip.height = snapshot.clipHeight;
		// Only state.font changes, so checkState reapplies the font on the next draw if it differs
		// from appliedState.font.
		state.font = snapshot.font;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#scale(double)
	 */
	public void scale(double Amount) {
		// The scale goes only to the off-screen SWTGraphics; no AWT transform is changed.
		swtGraphics.scale(Amount);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#setBackgroundColor(org.eclipse.swt.graphics.Color)
	 */
	@Override
	public void setBackgroundColor(org.eclipse.swt.graphics.Color rgb) {
		// Recorded for snapshots and passed to SWT, where fill and draw calls read it back.
		state.background = rgb;
		swtGraphics.setBackgroundColor(rgb);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#setClip(org.eclipse.draw2d.geometry.Rectangle)
	 */
	public void setClip(Rectangle r) {
		// Replaces the clip; it is stored in user coordinates and also, with the offset added, as
		// pending device coordinates.
		clip.x = r.x;
		clip.y = r.y;
		clip.width = r.width;
		clip.height = r.height;
		setClipBounds(r.x + offsetX, r.y + offsetY, r.width, r.height);
	}

	/**
	 * Only records the device clip; checkState applies it to the Graphics2D later.
	 */
	private void setClipBounds(int clipX, int clipY, int clipWidth, int clipHeight) {
		state.clipX = clipX;
		state.clipY = clipY;
		state.clipWidth = clipWidth;
		state.clipHeight = clipHeight;

	}

	private boolean isUnderlined(Font font) {
		return false;
	}

	private boolean isStrikeOut(Font font) {
		return false;
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#setFont(org.eclipse.swt.graphics.Font)
	 */
	public void setFont(org.eclipse.swt.graphics.Font f) {
		swtGraphics.setFont(f);
		state.font = f;
		
		// Only the first FontData is used.
		FontData fontDatas[] = f.getFontData();

		// use only the first font for the AWT font
		if (fontDatas[0] != null) {
			// all awt font params are initialized from the fontData
			int newPixSize = Math.round((float) fontDatas[0].getHeight() * Display.getDefault().getDPI().x/ 72);
			int newStyle = fontDatas[0].getStyle();
			// The style bits match SWT.ITALIC (2) and SWT.BOLD (1).
			boolean newAwtItalic = (newStyle & 2) == 2;
			boolean newAwtBold = (newStyle & 1) == 1;
			String newFontName = fontDatas[0].getName();
			boolean underLine = isUnderlined(f);
			boolean strikeOut = isStrikeOut(f);
			int newRotation = 0;

			// Rotation is fixed at 0, and the resulting AWT font is set on the Graphics2D straight
			// away rather than through checkState.
			GdiFont newFont = new GdiFont(
				newPixSize,
				newAwtItalic,
				underLine,
				strikeOut,
				newAwtBold,
				newFontName,
				newRotation);

			getGraphics2D().setFont(newFont.getFont());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#setForegroundColor(org.eclipse.swt.graphics.Color)
	 */
	@Override
	public void setForegroundColor(org.eclipse.swt.graphics.Color rgb) {
		state.foreground = rgb;
		swtGraphics.setForegroundColor(rgb);

	}

	public void setLineDash(int pattern[]) {
		// Stores the pattern as floats in state.lineDash; the stroke is not rebuilt here.
		float floats[] = new float[pattern.length];
		for (int i = 0; i < pattern.length; i++) {
			floats[i] = pattern[i];
		}
		state.lineDash = floats;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#setLineStyle(int)
	 */
	@Override
	public void setLineStyle(int style) {
		state.lineStyle = style;
		swtGraphics.setLineStyle(style);

		// The dash arrays are in pixels; LINE_SOLID and any unknown style leave dash null, which
		// gives a solid line.
		float dashes[] = { 18.0f, 9.0f };
		float dotted[] = { 3.0f, 3.0f };
		float dashdot[] = { 9.0f, 3.0f, 3.0f, 3.0f };
		float dashdotdot[] = { 9.0f, 3.0f, 3.0f, 3.0f, 3.0f, 3.0f };
		float[] dash = null;

		switch (style) {
			case SWT.LINE_SOLID :
				break;
			case SWT.LINE_DASH :
				dash = dashes;
				break;
			case SWT.LINE_DOT :
				dash = dotted;
				break;
			case SWT.LINE_DASHDOT :
				dash = dashdot;
				break;
			case SWT.LINE_DASHDOTDOT :
				dash = dashdotdot;
				break;
			default :
				break;
		}

		float dashPhase = 0.0f;

		// Keeps width, cap, join and miter limit, and starts each dash pattern at phase 0.
		stroke = new BasicStroke(
			stroke.getLineWidth(),
			stroke.getEndCap(),
			stroke.getLineJoin(),
			stroke.getMiterLimit(),
			dash,
			dashPhase);
		getGraphics2D().setStroke(stroke);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#setLineWidth(int)
	 */
	@Override
	public void setLineWidth(int width) {
		state.lineWidth = width;
		swtGraphics.setLineWidth(width);

		// Keeps the current dash array, so a style set earlier survives a width change.
		stroke = new BasicStroke(
			width,
			stroke.getEndCap(),
			stroke.getLineJoin(),
			stroke.getMiterLimit(),
			stroke.getDashArray(),
			0.0f);
		getGraphics2D().setStroke(stroke);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#setXORMode(boolean)
	 */
	@Override
	public void setXORMode(boolean b) {
		// XOR mode is passed only to the SWT graphics; the Graphics2D is not put into XOR mode.
		state.xorMode = b;
		swtGraphics.setXORMode(b);

	}

	/**
	 * Sets the translation offset of this graphics and of its state.
	 */
	private void setOffset(int dx, int dy) {
		// The clip is left unchanged here; callers adjust it themselves.
		state.offsetX = dx;
		offsetX = dx;
		state.offsetY = dy;
		offsetY = dy;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.draw2d.Graphics#translate(int, int)
	 */
	@Override
	public void translate(int dx, int dy) {
		swtGraphics.translate(dx, dy);
		// The offset grows while clip shifts back by the same amount, so the device clip stays
		// put: clip.x 10 and translate(5, 0) give offsetX 5 and clip.x 5, still 10 in device
		// space.
		setOffset(offsetX + dx, offsetY + dy);
		clip.x -= dx;
		clip.y -= dy;
	}

	/**
	 * Returns the graphics2D.
	 * @return Graphics2D
	 */
	protected Graphics2D getGraphics2D() {
		return graphics2D;
	}

	/**
	 * Returns the off-screen SWT graphics.
	 */
	private SWTGraphics getSwtGraphics() {
		return swtGraphics;
	}

	/**
	 * Fills a rectangle with a gradient from the foreground to the background color.
	 * @see org.eclipse.draw2d.Graphics#fillGradient(int, int, int, int, boolean)
	 */
	public void fillGradient(int x, int y, int w, int h, boolean bVertical) {
		checkState();

		// The gradient runs from the foreground color at the top-left corner to the background
		// color at the bottom edge (vertical) or the right edge.
		Color start = getColor(getSwtGraphics().getForegroundColor());
		Color end = getColor(getSwtGraphics().getBackgroundColor());

		GradientPaint gp;
		if (bVertical) {
			gp = new GradientPaint(x + offsetX, y + offsetY, start, x + offsetX, y + h + offsetY, end);
		} else {
			gp = new GradientPaint(x + offsetX, y + offsetY, start, x + w + offsetX, y + offsetY, end);
		}
		// The previous paint is saved and put back afterwards, so the Graphics2D paint is
		// unchanged after the fill.
		Paint currentPaint = getGraphics2D().getPaint();
		
		getGraphics2D().setPaint(gp);
		getGraphics2D().fill(new Rectangle2D.Double(x + offsetX, y + offsetY, w, h));

		getGraphics2D().setPaint(currentPaint);
	}
	/**
	 * Gets the translation offset.
	 */
	protected Point getTranslationOffset() {
		// A new Point, so callers cannot change the offset through it.
		return new Point(offsetX, offsetY);
	}

	/**
	 * Mutable record of one graphics state; offset and clip are in device coordinates.
	 */
	private static class StateSnapshot {
		public int offsetX = 0;
		public int offsetY = 0;
		public int clipX = 0;
		public int clipY = 0;
		public int clipWidth = 0;
		public int clipHeight = 0;
		public Font font;
		public float lineDash[] = { 3.0f, 3.0f };
		public int lineStyle = SWT.LINE_SOLID;
		public int lineWidth = 1;
		public boolean xorMode = false;
		public org.eclipse.swt.graphics.Color foreground;
		public org.eclipse.swt.graphics.Color background;

		/**
		 * Copies field by field; Color and Font references are shared, not duplicated.
		 */
		public void copyFrom(StateSnapshot source) {
			this.offsetX = source.offsetX;
			this.offsetY = source.offsetY;
			this.clipX = source.clipX;
			this.clipY = source.clipY;
			this.clipWidth = source.clipWidth;
			this.clipHeight = source.clipHeight;
			this.font = source.font;
			this.lineStyle = source.lineStyle;
			this.lineWidth = source.lineWidth;
			this.foreground = source.foreground;
			this.background = source.background;
			this.xorMode = source.xorMode;
		}
	}
}
