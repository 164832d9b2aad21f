/*
 * The EMF factory of the visual model, with one create method per concrete class, including a
 * plain EObject. eINSTANCE is a CefModelFactoryImpl constructed directly with new.
 */
package com.ibm.btools.cef.model;

import com.ibm.btools.cef.model.impl.CefModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;

/**
 * Creates the objects of the visual model.
 */
public interface CefModelFactory extends EFactory {
	/** The factory instance. */
	CefModelFactory eINSTANCE = new CefModelFactoryImpl();

	CommonLabelModel createCommonLabelModel();
	CommonLinkModel createCommonLinkModel();
	CommonNodeModel createCommonNodeModel();
	Content createContent();
	VirtualSourceModel createVirtualSourceModel();
	VirtualTargetModel createVirtualTargetModel();
	NodeBound createNodeBound();
	LinkBendpointList createLinkBendpointList();
	LinkBendpoint createLinkBendpoint();
	ModelProperty createModelProperty();
	EObject createEObject();
	VisualModelDocument createVisualModelDocument();
	CommonContainerModel createCommonContainerModel();
	LinkAnchorPoint createLinkAnchorPoint();
	/**
	 * Returns the package whose classes this factory instantiates.
	 */
	CefModelPackage getCefModelPackage();
}
