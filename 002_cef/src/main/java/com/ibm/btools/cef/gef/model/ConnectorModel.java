/*
 * Adds to the common node model input and output lists, a settable name and a settable
 * ConnectorType.
 */
package com.ibm.btools.cef.gef.model;

import com.ibm.btools.cef.model.CommonNodeModel;

import org.eclipse.emf.common.util.EList;

/**
 * A connector node with links attached to it.
 */
public interface ConnectorModel extends CommonNodeModel {
	EList getInputsWithConnector();
	EList getOutputsWithConnector();
	String getName();
	void setName(String value);
	ConnectorType getType();
	void setType(ConnectorType value);
}
