package com.ibm.btools.cef.gef.draw;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.util.logging.LogHelper;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * This class is used in conjunction with the Draw2D SVG Generator.
 * It allows the user to create a Draw2D Figure and output it to an SVG file.
 */
public class MyDriver {

	static final String copyrightNotice = "\u00a9 Copyright Example Company 2003, 2010.";

	private Shell shell;

	/**
	 * This method outputs the figure from createFigure() as SVG.
	 */
	protected void outputSvg() {

		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "outputSvg", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		// Set to null first so that the finally block disposes the GC only if it was created.
		GC gc = null;
		try {
			// Display.getCurrent returns null when called off the UI thread.
			gc = new GC(Display.getCurrent());
			BToolsDraw2dSvgGraphics g2d = new BToolsDraw2dSvgGraphics(gc);
			IFigure figure = createFigure();
			figure.paint(g2d);
			// Written only after the figure has painted into the SVG graphics.
			g2d.writeSvg();
		}
		finally {
			if (gc != null)
				gc.dispose();
		}
		
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "outputSvg", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * This is just an example of how to draw/create a figure.
	 */
	protected IFigure createFigure() {

		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "createFigure", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		IFigure fig = new RectangleFigure();
		fig.setBackgroundColor(ColorConstants.blue);
		// Fixed bounds: origin (10, 20), 50 by 100 pixels.
		fig.setBounds(new Rectangle(10, 20, 50, 100));
		return fig;
	}

	/**
	 * Writes the figure to the SVG file (system property cef.svg.file, default draw2d.svg) and shows it until the window is closed.
	 */
	public static void main(String[] args) {
		new MyDriver(new Shell(new Display()));
	}

	/**
	 * Constructor for MyDriver.
	 */
	public MyDriver(Shell shell) {
		super();
		// The SVG is written first. drawToScreen then blocks in its event loop, so the constructor
		// returns only after the window is closed.
		outputSvg();
		drawToScreen();
	}

	protected void drawToScreen() {

		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "drawToScreen", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		shell = new Shell();
		shell.open();
		shell.setBackground(ColorConstants.lightGray);
		LightweightSystem lws = new LightweightSystem(shell);
				
		IFigure content = new Figure();
		content.setLayoutManager(new FlowLayout());
		
		lws.setContents(content);
				
		content.add(createFigure());
		
		Display display = Display.getDefault();
		// Standard SWT event loop; it runs until the shell is disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "drawToScreen", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	/**
	 * Draws the figure to the screen.
	 */
	protected void drawToScreenCustom() {
		drawToScreen();
	}
}
