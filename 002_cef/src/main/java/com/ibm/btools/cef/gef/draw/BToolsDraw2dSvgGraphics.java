/*
 * Lets draw2d figures paint into an SVG document through Batik, by way of the Graphics2D adaptor,
 * and then writes that document to a file. The document is a MonDocument, so the shapes, text and
 * images created while painting get tagged as VisualizationModelGenerator directs. Painting must
 * be finished before writeSvg is called, since it streams whatever the document holds at that
 * moment.
 */
package com.ibm.btools.cef.gef.draw;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.util.logging.LogHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.apache.batik.util.SVGConstants;
import org.eclipse.swt.graphics.GC;

/**
 * Draw2d graphics that paint into an SVG document (elements tagged by MonDocument) and write it
 * to a file.
 */
public class BToolsDraw2dSvgGraphics extends Draw2dToGraphics2dAdaptor {

	/** System property naming the file that writeSvg writes; the default is OUTPUT_FILE_DEFAULT. */
	public static final String OUTPUT_FILE_PROPERTY = "cef.svg.file"; //$NON-NLS-1$

	public static final String OUTPUT_FILE_DEFAULT = "draw2d.svg"; //$NON-NLS-1$

	/**
	 * The SVG canvas takes the size of the GC's drawable.
	 */
	public BToolsDraw2dSvgGraphics(GC gc) {
		super(new SVGGraphics2D(new MonDocument(GenericDOMImplementation.getDOMImplementation()
			.createDocument(SVGConstants.SVG_NAMESPACE_URI, SVGConstants.SVG_SVG_TAG, null))), gc.getClipping());
		// The super call has to build the graphics first, so the canvas size can only be set
		// afterwards through getSvgGraphics.
		getSvgGraphics().setSVGCanvasSize(new java.awt.Dimension(gc.getClipping().width, gc.getClipping().height));
	}

	private SVGGraphics2D getSvgGraphics() {
		// The adaptor holds the SVGGraphics2D passed to the super constructor, so this cast always
		// holds.
		return (SVGGraphics2D) getGraphics2D();
	}

	/**
	 * Writes what was painted to the file named by OUTPUT_FILE_PROPERTY (UTF-8); failures are logged.
	 */
	public void writeSvg() {
		try {
			// A relative name resolves against the working directory, and an existing file is
			// overwritten.
			Writer out = new OutputStreamWriter(new FileOutputStream(System.getProperty(OUTPUT_FILE_PROPERTY, OUTPUT_FILE_DEFAULT)), "UTF-8"); //$NON-NLS-1$
			try {
				// The true flag makes Batik write styles as CSS style attributes.
				getSvgGraphics().stream(out, true);
			} finally {
				// The stream is closed even when streaming fails; a failure to open, write or
				// close ends in the catch and is only logged.
				out.close();
			}
		} catch (IOException e) {
			LogHelper.log(7, CommonPlugin.getDefault(), this, null, null, e, null);
		}
	}
}
