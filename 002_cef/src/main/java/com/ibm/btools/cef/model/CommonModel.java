/*
 * Root of the model types: an id, a visual control kind, a descriptor, a list of domain objects
 * and a list of ModelProperty records. The name-keyed methods read, write and remove entries in
 * that property list.
 */
package com.ibm.btools.cef.model;

import com.ibm.btools.cef.descriptor.CommonDescriptor;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A model object with an id, a descriptor, domain content and named properties.
 */
public interface CommonModel extends EObject {
	String getId();
	void setId(String value);
	VisualControl getVisualControl();
	void setVisualControl(VisualControl value);
	CommonDescriptor getDescriptor();
	void setDescriptor(CommonDescriptor value);
	EList getDomainContent();
	EList getProperties();
	Object getProperty(String name);
	Object getPropertyValue(String name);
	ModelProperty getModelProperty(String name);
	void setProperty(String name, Object value);
	void removeProperty(String name);
}
