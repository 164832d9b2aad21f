package com.ibm.btools.cef.gef.draw;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.util.logging.LogHelper;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionPoint;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * This class is much like ConnectionAnchor except that this one allows alter the position where the anchor should be on the owner. 
 */
public class LayoutConnectionAnchor extends AbstractConnectionAnchor {
  /**
   * getLocation picks the first mode that applies: auto layout point, then direction preference,
   * then chopbox, then the offset-based anchor. getReferencePoint checks chopbox first and never
   * reads the direction settings. Since workAsChopboxAnchor starts true, offsets have no effect
   * until it is cleared.
   */
  static final String copyrightNotice = "\u00a9 Copyright Acme Software 2003, 2010.";
  
  /**
   * This offsetX represents the offset from the reference point of owner figure.  OffsetX = 0 indicates same absolute x position as the
   * reference point.  OffsetX < 0 indicates the anchor has to the left of the center point.  OffsetX > 0 indicates the anchor is to the 
   * right of the center point.  It is the responsbility of the user to assure that abs(offsetX) &lt; center_width_of_the_figure / 2
   */
  protected int offsetX = 0;

  /**
   * Indicates whether this anchor should use the auto layout anchor point
   */
  protected boolean useAutoLayoutAnchor = false;

  /**
   * Indicates whether this anchor should simply work as a chop box anchor or work as its current intent
   */
  protected boolean workAsChopboxAnchor = true;

  /**
   * Auto layout anchor point
   */
  protected Point autoLayoutAnchorPoint;

  /**
   * This offsetY represents the offset from the reference point of owner figure.  OffsetY = 0 indicates same absolute y position as the
   * reference point.  OffsetY < 0 indicates the anchor is above the center point.  OffsetY > 0 indicates the anchor is
   * below the center point.  It is the responsbility of the user to assure that abs(offsetY) &lt; center_height_of_the_figure / 2
   */
  protected int offsetY = 0;
  
  //Position of the auto layout anchor relative to the top-left corner of the owner.
  protected int offsetH = 0; //Horizontal offset
  protected int offsetV = 0; // Vertical offset
  
  /**
   * Read only by getLocation, and only when useAutoLayoutAnchor is false. In that case direction
   * alone picks the side, and the chopbox and offset settings are ignored.
   */
  protected boolean useDirectionPreference = false;
  // Preferred side of the owner: 0 top, 2 right, 3 left, any other value bottom.
  protected int direction = -1;

  public LayoutConnectionAnchor( org.eclipse.draw2d.IFigure figure ) {
    super( figure );
  }
  
  /**
   * Use this method when the use already knows the anchor point.  On this anchor point, it further tries to find out the intersection of between
   * the owner figure and the line joining the center and this anchor point.
   * 
   * @param fixedAnchor
   * @param reference
   * @return
   */
  public Point getLocationAsSubChopboxAnchor( Point fixedAnchor, Point reference ) {
	  if (LogHelper.isTraceEnabled())
		  LogHelper.traceEntry(CommonPlugin.getDefault(), this,"getLocationAsSubChopboxAnchor","fixedAnchor -->, "+fixedAnchor+"reference -->, "+reference,"com.ibm.btools.cef");

	  // fixedAnchor is modified in place here, so callers must not reuse it. Snapping a coordinate
	  // within 2 pixels of the reference gives a zero-width or zero-height span. Its intersection
	  // is then empty and fixedAnchor is returned as is.
	  if ( Math.abs(fixedAnchor.x - reference.x) <=2 ) {
	    fixedAnchor.x = reference.x;
	  } 
	  if ( Math.abs(fixedAnchor.y - reference.y) <=2 ) {
	    fixedAnchor.y = reference.y;
	  } 
	  // Translate the bounds to an absolute representation.
	  Rectangle r2 = Rectangle.SINGLETON;
	  // SINGLETON is one shared static rectangle. Its contents last only until the next user of
	  // SINGLETON, so r2 must not be kept or returned.
	  r2.setBounds(getOwner().getBounds());
	  getOwner().translateToAbsolute(r2);
	  // Find the intersection between that rectangle and the line formed
	  // by our reference point and the unmodified anchor point
	  r2 =  r2.intersect(new Rectangle(fixedAnchor, reference));
	  float cx = r2.x + 0.5f * r2.width,              cy = r2.y + 0.5f * r2.height;
	  
	  // Guard before the division. An empty intersection or a reference at its center would make
	  // the scale infinite or NaN.
	  if (r2.isEmpty() || (reference.x == (int)cx && reference.y == (int)cy)) {
		  return fixedAnchor;    
	  }
	  float dx = reference.x - cx,              dy = reference.y - cy;
	  
	  // scale makes the larger of |dx|/width and |dy|/height equal 0.5, which puts the result on
	  // the edge of r2 facing the reference.
	  float scale = 0.5f / Math.max(Math.abs(dx) / r2.width, Math.abs(dy) / r2.height);

	  dx *= scale;
	  dy *= scale;
	  cx += dx;
	  cy += dy;
	  return new Point(Math.round(cx), Math.round(cy));
  }
	
	/***************************************************************************
	 * This method preset the vertical and horizontal offsets relative to the owner based on Absolute point
	 **************************************************************************
	*/
	public void setVerticalHorizontalOffsets(){
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this,"setVerticalHorizontalOffsets","no entry info","com.ibm.btools.cef");
		
		int horizontalOrientation = 0;
		int verticalOrientation = 0;
		if (autoLayoutAnchorPoint != null) {
			Rectangle ownerBounds = this.getOwner().getBounds();

			horizontalOrientation = autoLayoutAnchorPoint.x - ownerBounds.x;
			verticalOrientation = autoLayoutAnchorPoint.y - ownerBounds.y;
		}
		
		this.setOffsetH(horizontalOrientation);
		this.setOffsetV(verticalOrientation);
		
		if (LogHelper.isTraceEnabled())
			LogHelper.traceExit(CommonPlugin.getDefault(), this,"setVerticalHorizontalOffsets","void","com.ibm.btools.cef");
	}
	
  /**
   * Use this method if the intent of this anchor is to act as a simple chopbox anchor.
   * @param reference
   * @return
   */
  public Point getLocationAsChopboxAnchor( Point reference ) {
      if (LogHelper.isTraceEnabled())
          LogHelper.traceEntry(CommonPlugin.getDefault(), this,"getLocationAsChopboxAnchor","reference -->, "+reference,"com.ibm.btools.cef");
      Rectangle r2 = Rectangle.SINGLETON;
      r2.setBounds(getOwner().getBounds());
      // Parent figures, such as ShapeEditParts, expand their bounds to
      // include space for the selection handles.  This needs to be
      // negated in order to intersect with the real figure.
      r2.translate(-1, -1);
      // Translating by -1 and growing by 1 moves the top-left corner out one pixel and keeps the
      // bottom-right corner in place. For example, bounds (10,10,100,50) become (9,9,101,51).
      r2.resize(1, 1);
      getOwner().translateToAbsolute(r2);

      float cx = r2.x + (0.5f) * r2.width,
            cy = r2.y + (0.5f) * r2.height;

      if (r2.isEmpty() || reference.x == (int)cx && reference.y == (int)cy) {
          return new Point((int)cx, (int)cy);       //This avoid divide-by-zero
      }
      
      float dx = reference.x - cx,
            dy = reference.y - cy;

      // Example: r2 = (0,0,100,50) has center (50,25). With reference (250,25), dx = 200 and dy =
      // 0, so scale = 0.5/2 = 0.25 and the result is (100,25) on the right edge.
      float scale = .5f / Math.max(Math.abs(dx) / r2.width, Math.abs(dy) / r2.height);

      dx *= scale;
      dy *= scale;
      cx += dx;
      cy += dy;

      return new Point(Math.round(cx), Math.round(cy));
  } 
  
  
  /**
   * Getter for workAsChopboxAnchor
   */
  public boolean isWorkAsChopboxAnchor() {
    return workAsChopboxAnchor;
  }
  
  /**
   * @return int
   */
  public int getOffsetY() {
    return offsetY;
  }
  
  @Override
  public Point getReferencePoint() {
    if (LogHelper.isTraceEnabled())
    	LogHelper.traceEntry(CommonPlugin.getDefault(), this,"getReferencePoint","no entry info","com.ibm.btools.cef");
	
    Point p = null;
    // Checked before useAutoLayoutAnchor, unlike getLocation. With both flags set, this returns
    // the superclass reference point while getLocation returns the auto layout point.
    if (workAsChopboxAnchor) {
        p = super.getReferencePoint();
    } else if (useAutoLayoutAnchor) {
      // getLocation ignores its argument in auto layout mode, so null is passed. The result is
      // null when no autoLayoutAnchorPoint is set.
      p = getLocation(null);
    } else {
      Rectangle r = new Rectangle();
      r.setBounds(getOwner().getBounds());//Cheaper than 2 gets...
      //This represents the absolute representation of the owner.
      getOwner().translateToAbsolute(r);
      
      float cx = r.x + (0.5f) * r.width,
            cy = r.y + (0.5f) * r.height;

      // With one offset zero, only the sign of the other is used. For example, offsetX 0 and
      // offsetY -7 on bounds (0,0,100,50) give the top middle (50,0). With both nonzero only their
      // ratio matters, so (2,1) and (10,5) give the same point.
      if (offsetX != 0 || offsetY != 0) {
      	// If the intent is to recognize and use a non-chopbox anchor
        if (offsetX == 0) {
          // this is on the vertical line, not in the center of the controlManipulator
          return new Point(Math.round(cx), Math.round(cy + (0.5f) * r.height * offsetY / Math.abs(offsetY)));
        } else {
          if (offsetY == 0) {
          	// this anchor is on the horizontal line
          	return new Point(Math.round(cx + (0.5f) * r.width * offsetX / Math.abs(offsetX)), Math.round(cy));
          } else {
          	// this anchor is outide the horizontal line but not in the vertical line
          	float dx = 0.5f * r.height / Math.abs((float) offsetY) * offsetX + cx;
          	// Example: bounds (0,0,100,50), offsetX 10, offsetY 5. Then dx = 25/5*10+50 = 100 and
          	// dy = 50/10*5+25 = 50, the bottom-right corner. Any coordinate beyond the bounds is
          	// clamped to the nearest edge below.
          	float dy = 0.5f * r.width / Math.abs((float) offsetX) * offsetY + cy;
          	
          	float x2 = (float) r.x + r.width;
          	float y2 = (float) r.y + r.height;
          	
          	if (dx < r.x) {
          		dx = r.x;
          	} else if (dx > x2) {
          		dx = x2;
          	}
          	
          	if (dy < r.y) {
          		dy = r.y;
          	} else if (dy > y2) {
          		dy = y2;
          	}
          	
          	if (dx > r.x && dx < x2 && dy > r.y && dy < y2) {
          		p = super.getReferencePoint();
          	} else {
          		p = new Point(Math.round(dx),Math.round(dy)) ;
          	}
          }
        }
      } else {
        p = super.getReferencePoint();
      } 
    }
	return p;
  }
  
  /**
   * Getter for offsetX
   */
  public int getOffsetX() {
    return offsetX;
  }
	/**
	 * Setter for the parameter offsetX, it represents the offset from the center horizontal line.
	 */
  public void setOffsetX( int offsetX ) {
    this.offsetX = offsetX;
  }
  /**
   * Setter for useAutoLayoutAnchor
   */
  public void setUseAutoLayoutAnchor( boolean ula ) {
    useAutoLayoutAnchor = ula;
  }
  /**
   * Setter for workAsChopboxAnchor
   */
  public void setWorkAsChopboxAnchor( boolean wac ) {
    workAsChopboxAnchor = wac;
  }

  @Override
  public Point getLocation( Point reference ) {
	if (LogHelper.isTraceEnabled())
		LogHelper.traceEntry(CommonPlugin.getDefault(), this,"getLocation","reference -->, "+reference,"com.ibm.btools.cef");
    
    if (useAutoLayoutAnchor) {
        Point loc = null;
        // Without an autoLayoutAnchorPoint the result is null.
        if ( autoLayoutAnchorPoint != null ) {
          // Recomputes offsetH and offsetV from the current bounds, so x and y below equal
          // autoLayoutAnchorPoint taken in owner coordinates. Values set through setOffsetH or
          // setOffsetV are overwritten here.
          setVerticalHorizontalOffsets(); 
          Rectangle ownerBounds = getOwner().getBounds();
          //As direction should not play any role, we need to provide now only one absolute point
          //to stay without any conflicts.
          int x = ownerBounds.x + offsetH;
          int y = ownerBounds.y + offsetV;
          
          // A PrecisionPoint keeps fractional results when translateToAbsolute scales it.
          loc = new PrecisionPoint( x ,y );
          getOwner().translateToAbsolute(loc);
        }
      return loc;
    } else if (useDirectionPreference) {
    	// getTop() and the other getters return new points, so translating loc below leaves the
    	// owner's bounds untouched.
    	Rectangle r = getOwner().getBounds();
        Point loc = null;
    	// default sits between cases, but Java matches by value. Only values other than 0, 2 and 3
    	// reach it, and they give the bottom middle.
    	switch (direction) {
    		case 0:
    			loc = r.getTop();
    			break;
    		default:
    			loc = r.getBottom();
    			break;
    		case 2:
    			loc = r.getRight();
    			break;
    		case 3:
    			loc = r.getLeft();
    			if(r.width == 1 && r.height == 1){
    				// a 1x1 owner gets its left anchor one pixel higher
    				loc.y--;
    			}
    			break;
    	}
        getOwner().translateToAbsolute(loc);
    	return loc;
    }
    else if(workAsChopboxAnchor)
    	return getLocationAsChopboxAnchor(reference);
    else{
        // r is the shared SINGLETON, which getLocationAsChopboxAnchor and
        // getLocationAsSubChopboxAnchor overwrite. Every read of r must come before those calls.
        Rectangle r = Rectangle.SINGLETON;
        r.setBounds(getOwner().getBounds());//Cheaper than 2 gets...
        //This represents the absolute representation of the owner.
        getOwner().translateToAbsolute(r);
        
        float cx = r.x + (0.5f) * r.width,
              cy = r.y + (0.5f) * r.height;

        // Computes the same point as getReferencePoint, then passes it to
        // getLocationAsSubChopboxAnchor together with reference.
        if (offsetX != 0 || offsetY != 0) {
        	// If the intent is to recognize and use a non-chopbox anchor
          if (offsetX == 0) {
            // this is on the vertical line, not in the center of the controlManipulator
            return getLocationAsSubChopboxAnchor(new Point(Math.round(cx), Math.round(cy + (0.5f) * r.height * offsetY / Math.abs(offsetY))), reference);
          } else {
            if (offsetY == 0) {
            	// this anchor is on the horizontal line
            	return getLocationAsSubChopboxAnchor(new Point(Math.round(cx + (0.5f) * r.width * offsetX / Math.abs(offsetX)), Math.round(cy)), reference);
            } else {
            	// this anchor is outide the horizontal line but not in the vertical line
            	float dx = 0.5f * r.height / Math.abs((float) offsetY) * offsetX + cx;
            	float dy = 0.5f * r.width / Math.abs((float) offsetX) * offsetY + cy;
            	
            	float x2 = (float) r.x + r.width;
            	float y2 = (float) r.y + r.height;
            	
            	if (dx < r.x) {
            		dx = r.x;
            	} else if (dx > x2) {
            		dx = x2;
            	}
            	
            	if (dy < r.y) {
            		dy = r.y;
            	} else if (dy > y2) {
            		dy = y2;
            	}
            	
            	if (dx > r.x && dx < x2 && dy > r.y && dy < y2) {
            		return getLocationAsChopboxAnchor(reference);
            	} else {
            		return getLocationAsSubChopboxAnchor(new Point(Math.round(dx),Math.round(dy)), reference) ;
            	}
            }
          }
        } else {
          //Anchor is in center of the target bounds..
        	return getLocationAsChopboxAnchor(reference);
        }
    }
}
  /**
   * Setter for offsetY, this represents the offset from the center vertical line.
   */
  public void setOffsetY( int offsetY ) {
    this.offsetY = offsetY;
  }
  /**
   * Returns the autoLayoutAnchorPoint.
   */
  public Point getAutoLayoutAnchorPoint() {
    return autoLayoutAnchorPoint;
  }
  /**
   * Sets the autoLayoutAnchorPoint.
   */
  public void setAutoLayoutAnchorPoint( Point autoLayoutAnchorPoint ) {
    this.autoLayoutAnchorPoint = autoLayoutAnchorPoint;
  }
  /**
   * @return Returns the offsetH.
   */
  public int getOffsetH() {
    return offsetH;
  }
  /**
   * @return Returns the offsetV.
   */
  public int getOffsetV() {
    return offsetV;
  }
  /**
   * @param offsetH The offsetH to set.
   */
  public void setOffsetH( int offsetH ) {
    this.offsetH = offsetH;
  }
  /**
   * @param offsetV The offsetV to set.
   */
  public void setOffsetV( int offsetV ) {
    this.offsetV = offsetV;
  }

  /**
   * @param direction to set.
   */
  public void setDirection( int direction ) {
    this.direction = direction;
  }

  /**
   * @param useDirectionPreference to set.
   */
  public void setUseDirectionPreference( boolean useDirectionPreference ) {
    this.useDirectionPreference = useDirectionPreference;
  }

}
