/*
 * EMF object grouping descriptors in its content list under an id and an application id.
 */
package com.ibm.btools.cef.descriptor;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A set of descriptors of one application.
 */
public interface DescriptorRegistry extends EObject {
	EList getContent();
	String getId();
	void setId(String value);
	String getApplicationId();
	void setApplicationId(String value);
}
