/*
 * Declares the EMF package of the connector model. Its name, namespace URI and prefix identify it
 * in the package registry and in saved documents. Its accessors return the meta-objects for the
 * link-with-connector and connector classes, their features, the two enumerations and the model's
 * factory. Callers reach all of it through eINSTANCE.
 */
package com.ibm.btools.cef.gef.model;

import com.ibm.btools.cef.gef.model.impl.GefModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package of the connector model.
 */
public interface GefModelPackage extends EPackage {
	String eNAME = "gef.model"; //$NON-NLS-1$
	/**
	 * Saved documents refer to this package by this URI, so changing it stops existing documents
	 * from resolving their types.
	 */
	String eNS_URI = "http:///com/ibm/btools/cef/gef/model.ecore"; //$NON-NLS-1$
	String eNS_PREFIX = "com.ibm.btools.cef.gef.model"; //$NON-NLS-1$
	/** The package instance; touching it creates and registers the package. */
	GefModelPackage eINSTANCE = GefModelPackageImpl.init();

	EReference getLinkWithConnectorModel_SourceConnector();
	EClass getConnectorModel();
	EReference getConnectorModel_InputsWithConnector();
	EAttribute getConnectorModel_Type();
	EEnum getConnectorOrientation();
	EAttribute getConnectorModel_Name();
	GefModelFactory getGefModelFactory();
	EReference getConnectorModel_OutputsWithConnector();
	EClass getLinkWithConnectorModel();
	EEnum getConnectorType();
	EReference getLinkWithConnectorModel_TargetConnector();
}
