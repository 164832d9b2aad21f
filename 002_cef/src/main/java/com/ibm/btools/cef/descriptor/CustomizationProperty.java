/*
 * EMF object carrying an id, a name and a string value.
 */
package com.ibm.btools.cef.descriptor;

import org.eclipse.emf.ecore.EObject;

/**
 * A named string value of a descriptor.
 */
public interface CustomizationProperty extends EObject {
	String getId();
	void setId(String value);
	String getName();
	void setName(String value);
	String getValue();
	void setValue(String value);
}
