/*
 * Creates the two GEF descriptor objects for EMF, either through the typed create methods or
 * reflectively from an EClass whose classifier ID picks the implementation. The package hands this
 * factory out through getGefDescriptorFactory, and the factory reads its own package back through
 * getEPackage.
 */
package com.ibm.btools.cef.gef.descriptor.impl;

import com.ibm.btools.cef.gef.descriptor.ConnectorDescriptor;
import com.ibm.btools.cef.gef.descriptor.GefDescriptorFactory;
import com.ibm.btools.cef.gef.descriptor.GefDescriptorPackage;
import com.ibm.btools.cef.gef.descriptor.LinkWithConnectorDescriptor;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class GefDescriptorFactoryImpl extends EFactoryImpl implements GefDescriptorFactory {
	public GefDescriptorFactoryImpl() {
		super();
	}

	/**
	 * Class IDs 0 and 1 match createEClass in the package; any other class is rejected.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createConnectorDescriptor();
			case 1: return createLinkWithConnectorDescriptor();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Each call returns a new descriptor that belongs to no container yet.
	 */
	public ConnectorDescriptor createConnectorDescriptor() {
		return new ConnectorDescriptorImpl();
	}

	public LinkWithConnectorDescriptor createLinkWithConnectorDescriptor() {
		return new LinkWithConnectorDescriptorImpl();
	}

	/**
	 * The package this factory belongs to, cast to its generated type.
	 */
	public GefDescriptorPackage getGefDescriptorPackage() {
		return (GefDescriptorPackage)getEPackage();
	}
} //GefDescriptorFactoryImpl
