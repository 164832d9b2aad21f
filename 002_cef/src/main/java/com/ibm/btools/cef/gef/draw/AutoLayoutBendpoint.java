/*
 * Holds one bend point of a connection routed by the auto layout; the layout sets the location and
 * draw2d reads it back.
 */
package com.ibm.btools.cef.gef.draw;

import org.eclipse.draw2d.Bendpoint;
import org.eclipse.draw2d.geometry.Point;

/**
 * A bend point computed by the auto layout.
 */
public class AutoLayoutBendpoint implements Bendpoint
{
	/**
	 * Null until setLocation is called; the point given is stored as it is.
	 */
	private Point location;

	public AutoLayoutBendpoint() {
	}

	public void setLocation(Point location) {
		this.location = location;
	}

	public Point getLocation() {
		return location;
	}
}
