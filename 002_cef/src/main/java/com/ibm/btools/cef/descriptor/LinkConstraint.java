/*
 * Constraint naming a source and a target type plus a same-instance flag, used for link
 * permissions and prohibitions.
 */
package com.ibm.btools.cef.descriptor;

/**
 * Permits or prohibits links between a source and a target type.
 */
public interface LinkConstraint extends CommonConstraint {
	boolean isSameInstance();
	void setSameInstance(boolean value);
	String getSourceType();
	void setSourceType(String value);
	String getTargetType();
	void setTargetType(String value);
}
