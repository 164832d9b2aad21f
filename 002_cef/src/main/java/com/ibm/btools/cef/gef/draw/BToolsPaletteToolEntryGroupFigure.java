/*
 * A tool entry figure for a group of tools that adds a small twisty image as a child in its
 * top-left corner. Pressing the twisty asks the group's edit part to build and show a popup menu,
 * placed from this figure's bounds. The twisty's position is recomputed from the figure's bounds
 * on every setBounds call, not taken from the layout.
 */
package com.ibm.btools.cef.gef.draw;

import com.ibm.btools.cef.gef.editparts.BToolsPaletteToolEntryGroupEditPart;
import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.util.logging.LogHelper;

import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;

public class BToolsPaletteToolEntryGroupFigure extends BToolsPaletteToolEntryFigure
{

	protected ImageFigure twisty;
	/**
	 * The edit part that receives the popup request; it comes from the constructor and is not
	 * replaced here.
	 */
	protected BToolsPaletteToolEntryGroupEditPart toolEntryGroupEditPart;
	
	/**
	 * COPYRIGHT
	 */
	static final String COPYRIGHT = "© Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/**
	 * @return Returns the twisty.
	 */
	public ImageFigure getTwisty()
	{
		return twisty;
	}
	/**
	 * 
	 */
	public BToolsPaletteToolEntryGroupFigure(BToolsPaletteToolEntryGroupEditPart toolEntryGroupEditPart)
	{
		super();
		this.toolEntryGroupEditPart = toolEntryGroupEditPart;
		this.twisty = new ImageFigure();
		// Shows the group's popup menu when the twisty is pressed.
		this.twisty.addMouseListener(new MouseListener.Stub()
		{
			public void mousePressed(MouseEvent me)
			{
				// The popup is placed using the whole entry's bounds, not the twisty's own bounds.
				BToolsPaletteToolEntryGroupFigure.this.toolEntryGroupEditPart.createAndDisplayPopupMenu(BToolsPaletteToolEntryGroupFigure.this.getBounds());	
			}
		});
		this.add(this.twisty);
		setLayoutManager(new XYLayout());
	}

	/**
	 * @see org.eclipse.draw2d.Figure#setBounds(org.eclipse.draw2d.geometry.Rectangle)
	 */
	public void setBounds(Rectangle bounds)
	{
		final String methodName = "setBounds";//$NON-NLS-1$
		
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), BToolsPaletteToolEntryGroupFigure.this,	methodName, 
				"bounds -->, "+bounds, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$


		// The figure is moved first: moving it shifts its children, the twisty among them.
		super.setBounds(bounds);
		{
		// The twisty is an 8 by 8 square, two pixels in from the figure's top-left corner in
		// absolute coordinates; bounds at (20,40) give a twisty at (22,42,8,8). Setting it after
		// the parent move fixes it there whatever shift the move applied.
		twisty.setBounds(new Rectangle(bounds.x + 2, bounds.y + 2, 8, 8));
		}
		
		LogHelper.traceExit(CommonPlugin.getDefault(), BToolsPaletteToolEntryGroupFigure.this,
				methodName, "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
