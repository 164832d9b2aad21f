/*
 * Builds the EMF package for the two GEF descriptor classes once per JVM. init creates or reuses
 * the instance. createPackageContents then makes the EClasses with IDs 0 and 1, and
 * initializePackageContents names the package, links the classes to their node and link descriptor
 * supertypes and creates its resource. Each step is guarded by its own flag, so repeated calls do
 * nothing, and the steps must run in that order because the second fills in classes the first
 * made. After init the package is frozen.
 */
package com.ibm.btools.cef.gef.descriptor.impl;

import com.ibm.btools.cef.descriptor.impl.DescriptorPackageImpl;
import com.ibm.btools.cef.gef.descriptor.ConnectorDescriptor;
import com.ibm.btools.cef.gef.descriptor.GefDescriptorFactory;
import com.ibm.btools.cef.gef.descriptor.GefDescriptorPackage;
import com.ibm.btools.cef.gef.descriptor.LinkWithConnectorDescriptor;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>: the connector descriptor and the link with
 * connector descriptor, both without features of their own.
 */
public class GefDescriptorPackageImpl extends EPackageImpl implements GefDescriptorPackage {
	/**
	 * Stays null until createPackageContents runs; the getters return it as it is.
	 */
	private EClass connectorDescriptorClass = null;

	private EClass linkWithConnectorDescriptorClass = null;

	/**
	 * Set before the descriptor package is initialized, so a call that comes back into init during
	 * that step gets the registered package instead of building a second one.
	 */
	private static boolean isInited = false;

	private boolean packageContentsCreated = false;

	private boolean packageContentsInitialized = false;

	private GefDescriptorPackageImpl() {
		super("http:///com/ibm/btools/cef/gef/descriptor.ecore", GefDescriptorFactory.eINSTANCE); //$NON-NLS-1$
	}

	/**
	 * Creates, initializes, registers and freezes the package; the descriptor package it builds on
	 * is initialized first.
	 */
	public static GefDescriptorPackage init() {
		if (isInited) return (GefDescriptorPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/gef/descriptor.ecore"); //$NON-NLS-1$

		// Reuses a package of this class already in the registry, else constructs a new one.
		GefDescriptorPackageImpl theGefDescriptorPackage = (GefDescriptorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/gef/descriptor.ecore") instanceof GefDescriptorPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
				.getEPackage("http:///com/ibm/btools/cef/gef/descriptor.ecore") : new GefDescriptorPackageImpl()); //$NON-NLS-1$

		isInited = true;

		// initializePackageContents looks the descriptor package up in the registry, so that
		// package must be initialized first.
		DescriptorPackageImpl.init();

		theGefDescriptorPackage.createPackageContents();
		theGefDescriptorPackage.initializePackageContents();
		theGefDescriptorPackage.freeze();

		return theGefDescriptorPackage;
	}

	public EClass getConnectorDescriptor() {
		return connectorDescriptorClass;
	}

	public EClass getLinkWithConnectorDescriptor() {
		return linkWithConnectorDescriptorClass;
	}

	public GefDescriptorFactory getGefDescriptorFactory() {
		return (GefDescriptorFactory)getEFactoryInstance();
	}

	public void createPackageContents() {
		if (packageContentsCreated) return;
		packageContentsCreated = true;

		// IDs 0 and 1 are the classifier IDs that the factory's create switches on.
		connectorDescriptorClass = createEClass(0);
		linkWithConnectorDescriptorClass = createEClass(1);
	}

	public void initializePackageContents() {
		if (packageContentsInitialized) return;
		packageContentsInitialized = true;

		setName("gef.descriptor"); //$NON-NLS-1$
		setNsPrefix("com.ibm.btools.cef.gef.descriptor"); //$NON-NLS-1$
		setNsURI("http:///com/ibm/btools/cef/gef/descriptor.ecore"); //$NON-NLS-1$

		// Found through the registry entry filled by DescriptorPackageImpl.init, which ran earlier
		// in init.
		DescriptorPackageImpl theDescriptorPackage = (DescriptorPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/descriptor.ecore"); //$NON-NLS-1$

		// The supertypes give the connector the node descriptor's features and the link the link
		// descriptor's, so neither needs features of its own.
		connectorDescriptorClass.getESuperTypes().add(theDescriptorPackage.getCommonNodeDescriptor());
		linkWithConnectorDescriptorClass.getESuperTypes().add(theDescriptorPackage.getCommonLinkDescriptor());

		initEClass(connectorDescriptorClass, ConnectorDescriptor.class, "ConnectorDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEClass(linkWithConnectorDescriptorClass, LinkWithConnectorDescriptor.class, "LinkWithConnectorDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Creates a resource for the namespace URI that holds this package, so references to the
		// package by that URI can resolve.
		createResource("http:///com/ibm/btools/cef/gef/descriptor.ecore"); //$NON-NLS-1$
	}
} //GefDescriptorPackageImpl
