/*
 * Stores one anchor location as X and Y, tagged with a layout id, with Point-based accessors
 * alongside.
 */
package com.ibm.btools.cef.model;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EObject;

/**
 * An anchor point of a link end for one layout id.
 */
public interface LinkAnchorPoint extends EObject {
	String getId();
	void setId(String value);
	String getLayoutId();
	void setLayoutId(String value);
	int getX();
	void setX(int value);
	int getY();
	void setY(int value);
	Point getLocation();
	void setLocation(Point point);
}
