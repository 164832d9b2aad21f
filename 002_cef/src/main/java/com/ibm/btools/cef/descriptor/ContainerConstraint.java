/*
 * Constraint on one child type of a container, bounding that type's count between a minimum and a
 * maximum.
 */
package com.ibm.btools.cef.descriptor;

/**
 * Limits how many children of a type a container may hold.
 */
public interface ContainerConstraint extends CommonConstraint {
	String getChildType();
	void setChildType(String value);
	int getMaxChildren();
	void setMaxChildren(int value);
	int getMinChildren();
	void setMinChildren(int value);
}
