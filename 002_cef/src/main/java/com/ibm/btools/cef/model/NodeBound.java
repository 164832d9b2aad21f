/*
 * Position and size of a node in one layout, as integer X, Y, width and height tagged with that
 * layout's id.
 */
package com.ibm.btools.cef.model;

import org.eclipse.emf.ecore.EObject;

/**
 * The bounds of a node for one layout id.
 */
public interface NodeBound extends EObject {
	String getId();
	void setId(String value);
	String getLayoutId();
	void setLayoutId(String value);
	int getX();
	void setX(int value);
	int getY();
	void setY(int value);
	int getWidth();
	void setWidth(int value);
	int getHeight();
	void setHeight(int value);
}
