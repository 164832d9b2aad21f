/*
 * Dispatches an EObject to type-specific case methods based on its EClass. doSwitch climbs the
 * first-supertype chain until it finds a class contained in GefDescriptorPackage, then switches on
 * its classifier ID, calling cases from most specific to most general until one returns non-null.
 * Every case here returns null, so subclasses override the ones they need; this base class alone
 * ends at defaultCase and returns null.
 */
package com.ibm.btools.cef.gef.descriptor.util;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.descriptor.CommonLinkDescriptor;
import com.ibm.btools.cef.descriptor.CommonNodeDescriptor;
import com.ibm.btools.cef.gef.descriptor.ConnectorDescriptor;
import com.ibm.btools.cef.gef.descriptor.GefDescriptorPackage;
import com.ibm.btools.cef.gef.descriptor.LinkWithConnectorDescriptor;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class GefDescriptorSwitch {
	static final String copyright = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/**
	 * A null result from any case hands control to the next more general case in doSwitch(int,
	 * EObject).
	 */
	public Object caseCommonDescriptor(CommonDescriptor object) {
		return null;
	}
	public Object caseCommonLinkDescriptor(CommonLinkDescriptor object) {
		return null;
	}
	public Object caseCommonNodeDescriptor(CommonNodeDescriptor object) {
		return null;
	}
	public Object caseConnectorDescriptor(ConnectorDescriptor object) {
		return null;
	}
	public Object caseLinkWithConnectorDescriptor(LinkWithConnectorDescriptor object) {
		return null;
	}
	public Object defaultCase(EObject object) {
		return null;
	}
	/**
	 * The cached model package
	 */
	protected static GefDescriptorPackage modelPackage;
	/**
	 * The static package is set by the first instance and shared by all later ones.
	 */
	public GefDescriptorSwitch() {
		if (modelPackage == null) {
			modelPackage = GefDescriptorPackage.eINSTANCE;
		}
	}
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		// Identity check: only classes directly contained in this package are switched by
		// classifier ID.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(),theEObject);
		}
		else {
			// Only the first supertype is followed; a class from another package whose first
			// supertype is LinkWithConnectorDescriptor reaches case 1, and a class with no
			// supertypes goes straight to defaultCase.
			List eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}
	protected Object doSwitch(int classifierID, EObject theEObject) {
		// Any ID other than 0 or 1 falls through to defaultCase.
		switch (classifierID) {
			case 0: { // connector descriptor
				ConnectorDescriptor connectorDescriptor = (ConnectorDescriptor)theEObject;
				Object result = caseConnectorDescriptor(connectorDescriptor);
				// A connector falls back through the node descriptor case, then the common
				// descriptor case.
				if (result == null) result = caseCommonNodeDescriptor(connectorDescriptor);
				if (result == null) result = caseCommonDescriptor(connectorDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: { // link with connector descriptor
				LinkWithConnectorDescriptor linkWithConnectorDescriptor = (LinkWithConnectorDescriptor)theEObject;
				Object result = caseLinkWithConnectorDescriptor(linkWithConnectorDescriptor);
				// A link falls back through the common link descriptor case rather than the node
				// one.
				if (result == null) result = caseCommonLinkDescriptor(linkWithConnectorDescriptor);
				if (result == null) result = caseCommonDescriptor(linkWithConnectorDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default:
				return defaultCase(theEObject);
		}
	}
}
