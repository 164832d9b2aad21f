/*
 * Constraint with a minimum and maximum count and a link type string, for link cardinality rules.
 */
package com.ibm.btools.cef.descriptor;

/**
 * Limits how many links of a type a node may have.
 */
public interface LinkCardinalityConstraint extends CommonConstraint {
	int getMaxCount();
	void setMaxCount(int value);
	int getMinCount();
	void setMinCount(int value);
	String getLinkType();
	void setLinkType(String value);
}
