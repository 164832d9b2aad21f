/*
 * A node whose only added feature is its display name text.
 */
package com.ibm.btools.cef.model;

/**
 * A label node with a display name.
 */
public interface CommonLabelModel extends CommonNodeModel {
	String getDisplayName();
	void setDisplayName(String value);
}
