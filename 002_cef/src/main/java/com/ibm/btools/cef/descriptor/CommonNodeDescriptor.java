/*
 * Descriptor of a node kind, adding input and output constraint lists and whether the node may be
 * resized.
 */
package com.ibm.btools.cef.descriptor;

import org.eclipse.emf.common.util.EList;

/**
 * Describes a node kind with its link cardinality constraints.
 */
public interface CommonNodeDescriptor extends CommonDescriptor {
	EList getInputConstraints();
	EList getOutputConstraints();
	boolean isResizable();
	void setResizable(boolean value);
}
