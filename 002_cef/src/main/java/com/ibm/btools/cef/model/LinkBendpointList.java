/*
 * Groups a link's bendpoints for one layout id, so each layout keeps its own routing of the link.
 */
package com.ibm.btools.cef.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The bendpoints of a link for one layout id.
 */
public interface LinkBendpointList extends EObject {
	String getId();
	void setId(String value);
	String getLayoutId();
	void setLayoutId(String value);
	EList getBendpoints();
}
