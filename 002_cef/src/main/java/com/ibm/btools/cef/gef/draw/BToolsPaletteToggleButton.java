/*
 * Draws a palette tool entry as a toggle button that looks raised when unselected and sunken when
 * selected, with the outer edge tinted while the mouse is over it and a focus rectangle when it
 * has focus. The contents figure given to the constructor is the button's first child, and its
 * preferred size becomes the button's. The checkered fill used by the toggle button is replaced by
 * a plain background fill crossed by diagonal lines. With the border removed in the constructor,
 * the overridden paintBorder is the only source of the outline.
 */
package com.ibm.btools.cef.gef.draw;

import com.ibm.btools.cef.gef.editparts.IPaletteLiterals;
import com.ibm.btools.cef.main.CefStyleSheet;
import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.util.logging.LogHelper;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ToggleButton;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;

public class BToolsPaletteToggleButton extends ToggleButton
{
  /**
   * COPYRIGHT
   */
  static final String COPYRIGHT = "© Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

  /**
   * @see org.eclipse.draw2d.Figure#paintBorder(org.eclipse.draw2d.Graphics)
   * 
   * Draw borders for the tool entry figures
   */
  protected void paintBorder(Graphics graphics)
  {
	  final String methodName = "paintBorder";//$NON-NLS-1$
		
	  if (LogHelper.isTraceEnabled())
		  LogHelper.traceEntry(CommonPlugin.getDefault(), BToolsPaletteToggleButton.this,	methodName, 
				  "graphics -->, "+ graphics , "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$

    final Rectangle bounds = getBounds();

    // rect is the bounds shrunk by one pixel on each side, so bounds (0,0,40,30) give rect
    // (1,1,38,28); it carries the inner outline and the focus rectangle.
    Rectangle rect = bounds.getCropped(new Insets(1));
    
    // Unselected: the outer edge takes the hover or background colour, and the inner edge is white
    // on top and right and gray on left and bottom, which gives a raised look.
    if (!isSelected())
    {
      // Hover state is read from the button model, so the outer edge changes colour only while the
      // pointer is over the entry.
      if (getModel().isMouseOver())
    	  graphics.setForegroundColor(IPaletteLiterals.COLOR_MOUSE_OVER_FOREGROUND);
      else
    	  graphics.setForegroundColor(IPaletteLiterals.COLOR_TOOL_ENTRY_BACKGROUND);
      
      // draw top
      graphics.drawLine(bounds.x, bounds.y, bounds.x + bounds.width - 1, bounds.y);
      // draw right
      graphics.drawLine(bounds.x + bounds.width - 1, bounds.y,
        bounds.x + bounds.width - 1, bounds.y + bounds.height - 1);

      graphics.setForegroundColor(ColorConstants.white);

      if (getModel().isMouseOver())
    	  graphics.setForegroundColor(IPaletteLiterals.COLOR_MOUSE_OVER_FOREGROUND);
      else
    	  graphics.setForegroundColor(IPaletteLiterals.COLOR_TOOL_ENTRY_BACKGROUND);
      
      // draw left
      graphics.drawLine(bounds.x + 1, bounds.y + 1, bounds.x + 1,
        bounds.y + bounds.height - 1);
      // draw bottom
      graphics.drawLine(bounds.x + 1, bounds.y + bounds.height - 1,
        bounds.x + bounds.width - 1, bounds.y + bounds.height - 1);

      graphics.setForegroundColor(ColorConstants.white);

      // draw inner top
      graphics.drawLine(rect.x, rect.y, rect.x + rect.width - 1, rect.y);
      // draw inner right
      graphics.drawLine(rect.x + rect.width - 1, rect.y, rect.x + rect.width - 1,
        rect.y + rect.height - 1);

      graphics.setForegroundColor(CefStyleSheet.instance().getColor160160160());

      // draw inner left
      graphics.drawLine(rect.x + 1, rect.y + 1, rect.x + 1, rect.y + rect.height
        - 1);
      // draw inner bottom
      graphics.drawLine(rect.x + 1, rect.y + rect.height - 1, rect.x
        + rect.width - 1, rect.y + rect.height - 1);
    }
    else
    {
      // Selected: the outer top and left use the background colour and the right and bottom are
      // white, which reverses the unselected shading to give a sunken look.
      graphics.setForegroundColor(IPaletteLiterals.COLOR_TOOL_ENTRY_BACKGROUND);
      // draw top
      graphics.drawLine(bounds.x, bounds.y, bounds.x + bounds.width - 1, bounds.y);
      // draw left
      graphics.drawLine(bounds.x, bounds.y, bounds.x, bounds.y + bounds.height - 1);

      graphics.setForegroundColor(ColorConstants.white);

      // draw right
      graphics.drawLine(bounds.x + bounds.width - 1, bounds.y + 1,
        bounds.x + bounds.width - 1, bounds.y + bounds.height - 1);
      // draw bottom
      graphics.drawLine(bounds.x + 1, bounds.y + bounds.height - 1,
        bounds.x + bounds.width - 1, bounds.y + bounds.height - 1);

      graphics.setForegroundColor(ColorConstants.white);

      // draw over top
      graphics.drawLine(rect.x, rect.y, rect.x + rect.width - 1, rect.y);
      // draw over left
      graphics.drawLine(rect.x + 1, rect.y + 1, rect.x + 1, rect.y + rect.height - 1);
    }

    // The focus rectangle sits two more pixels inside rect, so rect (1,1,38,28) gives a focus box
    // of (3,3,34,24).
    if (hasFocus())
    {
      graphics.setForegroundColor(IPaletteLiterals.COLOR_BORDER_FOREGROUND);
      graphics.setBackgroundColor(IPaletteLiterals.COLOR_BORDER_BACKGROUND);

      Rectangle area = getClientArea();

      if (isStyle(STYLE_BUTTON))
        graphics.drawFocus(rect.x + 2, rect.y + 2, rect.width - 4, rect.height
          - 4);
      else
        graphics.drawFocus(rect.x + 2, rect.y + 2, rect.width - 4, rect.height - 4);
    }

	  LogHelper.traceExit(CommonPlugin.getDefault(), BToolsPaletteToggleButton.this,
			  methodName, "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
    
  }

  /**
   * @see org.eclipse.draw2d.Figure#getPreferredSize(int, int)
   * 
   */
  public Dimension getPreferredSize(int wHint, int hHint)
  {
    // The width and height hints are ignored and the size comes from the contents figure, so the
    // button must have at least one child or get(0) throws.
    IFigure child = (IFigure) getChildren().get(0);
    return child.getPreferredSize();
  }

  /**
   * @see org.eclipse.draw2d.Figure#findMouseEventTargetAt(int, int)
   */
  public IFigure findMouseEventTargetAt(int x, int y)
  {
    // Returning null for every point means neither this button nor its contents is offered by this
    // lookup as a mouse event target.
    return null;
  }

  /**
   * @see org.eclipse.draw2d.ToggleButton#fillCheckeredRectangle(org.eclipse.draw2d.Graphics)
   */
  protected void fillCheckeredRectangle(Graphics g)
  {

	  final String methodName = "fillCheckeredRectangle";//$NON-NLS-1$
	  if (LogHelper.isTraceEnabled())
		  LogHelper.traceEntry(CommonPlugin.getDefault(), BToolsPaletteToggleButton.this,	methodName, 
				  "graphics -->, "+ g , "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$

    g.setForegroundColor(IPaletteLiterals.COLOR_TOOL_ENTRY_BACKGROUND);

    // The client area is cropped by one pixel on the top and left only, so the fill starts inside
    // the drawn top and left edges; Rectangle.SINGLETON is a shared object, so r must be used
    // before anything else reuses it.
    Rectangle r = getClientArea(Rectangle.SINGLETON).crop(new Insets(1, 1, 0, 0));

    g.fillRectangle(r.x, r.y, r.width, r.height);

    g.clipRect(r);

    // After clipping to r, translating puts r's corner at the origin, so the diagonals below can
    // be drawn from (0,0).
    g.translate(r.x, r.y);

    // Lines run from (0,i) to (i,0) for odd i below width plus height, with the clip trimming
    // their ends; for a 10 by 6 area, size is 16 and eight lines are drawn for i = 1, 3, …, 15.
    int size = r.width + r.height;
    for (int i = 1; i < size; i += 2)
      g.drawLine(0, i, i, 0);

    g.restoreState();

	  LogHelper.traceExit(CommonPlugin.getDefault(), BToolsPaletteToggleButton.this,
			  methodName, "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$

  }

  /**
   * Creates a new ToggleButton with the given Figure as its contents.
   * 
   */
  public BToolsPaletteToggleButton(IFigure contents)
  {
    super(contents);
    // With no border the figure has no insets, so the client area used by the fill spans the whole
    // bounds.
    setBorder(null);
  }

}
