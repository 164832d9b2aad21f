/*
 * A node that adds a show-children flag and the list of models composed inside this container.
 */
package com.ibm.btools.cef.model;

import org.eclipse.emf.common.util.EList;

/**
 * A node that holds composition children.
 */
public interface CommonContainerModel extends CommonNodeModel {
	boolean isShowChildren();
	void setShowChildren(boolean value);
	EList getCompositionChildren();
}
