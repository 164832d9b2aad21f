/*
 * Adds expanded and laid-out flags, labels, two parents (the content holding it and the container
 * composing it), its own nested content, an element list and a layout id with no setter.
 */
package com.ibm.btools.cef.model;

import org.eclipse.emf.common.util.EList;

/**
 * A model object shown in a diagram: labels, parents, own content and layout.
 */
public interface CommonVisualModel extends CommonModel {
	boolean isExpanded();
	void setExpanded(boolean value);
	boolean isLaidOut();
	void setLaidOut(boolean value);
	EList getLabels();
	Content getContentParent();
	void setContentParent(Content value);
	CommonContainerModel getCompositionParent();
	void setCompositionParent(CommonContainerModel value);
	Content getContent();
	void setContent(Content value);
	EList getElements();
	String getLayoutId();
}
