/*
 * Describes a bendpoint both absolutely, by X and Y, and relatively, by two dimensions and a
 * weight in the style of draw2d's RelativeBendpoint. setRelativeDimensions sets both dimension
 * pairs in one call. It has no layout id of its own; the LinkBendpointList holding it carries one.
 */
package com.ibm.btools.cef.model;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.ecore.EObject;

/**
 * A bendpoint of a link.
 */
public interface LinkBendpoint extends EObject {
	String getId();
	void setId(String value);
	int getFirstRelativeDimensionWidth();
	void setFirstRelativeDimensionWidth(int value);
	int getFirstRelativeDimensionHeight();
	void setFirstRelativeDimensionHeight(int value);
	int getSecondRelativeDimensionWidth();
	void setSecondRelativeDimensionWidth(int value);
	int getSecondRelativeDimensionHeight();
	void setSecondRelativeDimensionHeight(int value);
	float getWeight();
	void setWeight(float value);
	int getX();
	void setX(int value);
	int getY();
	void setY(int value);
	void setRelativeDimensions(Dimension dim1, Dimension dim2);
}
