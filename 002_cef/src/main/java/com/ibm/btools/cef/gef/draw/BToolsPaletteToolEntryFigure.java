/*
 * An image figure for a palette tool entry whose preferred size depends only on the image width:
 * narrow images get a square with margin, and wider ones get a fixed box.
 */
package com.ibm.btools.cef.gef.draw;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.util.logging.LogHelper;

import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Rectangle;

public class BToolsPaletteToolEntryFigure extends ImageFigure
{  
  /**
   * COPYRIGHT
   */
  static final String COPYRIGHT = "© Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

  
  
  public BToolsPaletteToolEntryFigure()
  {
    super();
  }
  
  /**
   * @see org.eclipse.draw2d.ImageFigure#getPreferredSize(int, int)
   */
  public Dimension getPreferredSize(int wHint, int hHint)
  {
	  final String methodName = "getPreferredSize";//$NON-NLS-1$
		
	  if (LogHelper.isTraceEnabled())
		  LogHelper.traceEntry(CommonPlugin.getDefault(), BToolsPaletteToolEntryFigure.this,	methodName, 
				  "wHint -->, "+ wHint +"hHint -->, "+hHint, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  
	  // An image must be set before layout. The hints are ignored, and the image height is never
	  // used.
	  Rectangle bounds = getImage().getBounds();
  	  // A 16-pixel-wide image gives 28 by 28; any width of 28 or more gives 61 by 28.
  	  if ((bounds.width < 28))
  	  {
  		  // Try to make the preferred size a square
  		  return new Dimension(bounds.width+12, bounds.width+12);
  	  }
  	return new Dimension(61,28);
  }

}
