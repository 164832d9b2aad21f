/*
 * Declares the EMF package metadata for the connector descriptors: its name, namespace and prefix,
 * and the EClass of each descriptor kind. The package's factory is reached through
 * getGefDescriptorFactory.
 */
package com.ibm.btools.cef.gef.descriptor;

import com.ibm.btools.cef.gef.descriptor.impl.GefDescriptorPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The package of the connector descriptors.
 */
public interface GefDescriptorPackage extends EPackage {
	/**
	 * The name, namespace URI and prefix identify the package when EMF registers it and when it
	 * resolves serialized descriptors.
	 */
	String eNAME = "gef.descriptor"; //$NON-NLS-1$
	String eNS_URI = "http:///com/ibm/btools/cef/gef/descriptor.ecore"; //$NON-NLS-1$
	String eNS_PREFIX = "com.ibm.btools.cef.gef.descriptor"; //$NON-NLS-1$
	/** The package instance; touching it creates and registers the package. */
	GefDescriptorPackage eINSTANCE = GefDescriptorPackageImpl.init();

	/**
	 * Each getter returns the EClass of one descriptor kind, as set up by the package
	 * implementation.
	 */
	EClass getConnectorDescriptor();
	EClass getLinkWithConnectorDescriptor();
	GefDescriptorFactory getGefDescriptorFactory();
}
