/*
 * Declares the EMF factory for the connector and link-with-connector descriptors; eINSTANCE is a
 * GefDescriptorFactoryImpl created when the interface is first initialized.
 */
package com.ibm.btools.cef.gef.descriptor;

import com.ibm.btools.cef.gef.descriptor.impl.GefDescriptorFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the connector descriptors.
 */
public interface GefDescriptorFactory extends EFactory {
	/** The factory instance. */
	GefDescriptorFactory eINSTANCE = new GefDescriptorFactoryImpl();

	/**
	 * Each call makes a new descriptor object.
	 */
	ConnectorDescriptor createConnectorDescriptor();
	LinkWithConnectorDescriptor createLinkWithConnectorDescriptor();
	GefDescriptorPackage getGefDescriptorPackage();
}
