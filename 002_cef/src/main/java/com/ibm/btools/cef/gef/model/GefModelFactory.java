/*
 * Creates connectors and links with connectors; eINSTANCE is one shared GefModelFactoryImpl made
 * when the interface initialises, and getGefModelPackage returns its package.
 */
package com.ibm.btools.cef.gef.model;

import com.ibm.btools.cef.gef.model.impl.GefModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of the connector model.
 */
public interface GefModelFactory extends EFactory {
	/** The factory instance. */
	GefModelFactory eINSTANCE = new GefModelFactoryImpl();

	LinkWithConnectorModel createLinkWithConnectorModel();
	ConnectorModel createConnectorModel();
	GefModelPackage getGefModelPackage();
}
