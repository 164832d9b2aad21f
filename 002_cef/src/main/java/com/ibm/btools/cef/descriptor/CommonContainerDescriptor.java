/*
 * Node descriptor for containers, adding the list of containment constraints.
 */
package com.ibm.btools.cef.descriptor;

import org.eclipse.emf.common.util.EList;

/**
 * Describes a container kind with its containment constraints.
 */
public interface CommonContainerDescriptor extends CommonNodeDescriptor {
	EList getContainmentConstraints();
}
