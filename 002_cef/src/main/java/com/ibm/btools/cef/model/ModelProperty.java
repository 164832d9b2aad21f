/*
 * A name-value pair that can hold further nested properties, so properties form a tree.
 */
package com.ibm.btools.cef.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A named property with a value and nested properties.
 */
public interface ModelProperty extends EObject {
	String getId();
	void setId(String value);
	String getName();
	void setName(String value);
	Object getValue();
	void setValue(Object value);
	EList getProperties();
}
