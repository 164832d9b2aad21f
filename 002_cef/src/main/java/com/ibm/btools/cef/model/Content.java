/*
 * One level of a diagram: nested child contents, the elements shown on it and named properties,
 * all laid out under this content's layout id.
 */
package com.ibm.btools.cef.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A content level: children, elements and properties, laid out under one layout id.
 */
public interface Content extends EObject {
	String getId();
	void setId(String value);
	String getLayoutId();
	void setLayoutId(String value);
	EList getContentChildren();
	EList getContentElements();
	EList getProperties();
	Object getProperty(String name);
	void setProperty(String name, Object value);
}
