/*
 * Gives the connector descriptor its concrete EMF class, which is a node descriptor with nothing
 * added. Instances are made through the GEF descriptor factory, which is why the constructor is
 * protected.
 */
package com.ibm.btools.cef.gef.descriptor.impl;

import com.ibm.btools.cef.descriptor.impl.CommonNodeDescriptorImpl;
import com.ibm.btools.cef.gef.descriptor.ConnectorDescriptor;
import com.ibm.btools.cef.gef.descriptor.GefDescriptorPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Connector Descriptor</b></em>'.
 * It has no features of its own; the node descriptor's feature IDs apply unchanged.
 */
public class ConnectorDescriptorImpl extends CommonNodeDescriptorImpl implements ConnectorDescriptor {
	protected ConnectorDescriptorImpl() {
		super();
	}

	/**
	 * Returns the EClass made by the package's createPackageContents, so reflective feature
	 * lookups go through the node descriptor supertype set there.
	 */
	protected EClass eStaticClass() {
		return GefDescriptorPackage.eINSTANCE.getConnectorDescriptor();
	}
} //ConnectorDescriptorImpl
