package com.ibm.btools.cef.gef.draw;

import java.awt.Rectangle;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.swt.graphics.GC;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;

/**
 * This class represents the Draw2dSvgGraphics. It is a subclass of SWTGraphics.  It is used
 * to create an SVG from draw2d figures.
 */
public class Draw2dSvgGraphics extends SWTGraphics {
	
	final static String copyright = "© Copyright Acme Software 2003, 2010.";
	
	private SVGGraphics2D svgGraphics;	//The Graphics2D object to use.
	
	
	/**
	 * Constructor
	 * @param gc
	 */
	public Draw2dSvgGraphics(GC gc) {
		// Operations not overridden here still draw on the GC, not into the SVG document.
		super(gc);
		// Get a DOMImplementation
		DOMImplementation domImpl =
			GenericDOMImplementation.getDOMImplementation();
		// Create an instance of org.w3c.dom.Document
		Document document = domImpl.createDocument(null, "svg", null);
		svgGraphics = new SVGGraphics2D(document);	
	}
	
	/**
	 * Returns the Graphics2D that holds the SVG drawn so far; its stream methods write the SVG.
	 */
	public SVGGraphics2D getSvgGraphics() {
		return svgGraphics;
	}
	
	/** 
	 * Draws a rectangle on the SVG.
	 *  
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public void drawRectangle(int x, int y, int width, int height)
	{
		Rectangle rect = new Rectangle(x,y,width,height);
		// AWT rectangle with the same x, y, width and height.
		svgGraphics.draw(rect);
	}
	
	/**
	 * Fills the rectangle on the SVG. 
	 * 
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public void fillRectangle(int x, int y, int width, int height)
	{
		Rectangle rect = new Rectangle(x,y,width,height);
		// Fills the shape, so the SVG receives a solid rectangle rather than an outline.
		svgGraphics.fill(rect);
	}
	
}
