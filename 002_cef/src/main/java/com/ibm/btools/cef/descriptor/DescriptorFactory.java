/*
 * EMF factory for the concrete descriptor, constraint, property, rule and registry objects;
 * CommonDescriptor and CommonConstraint have no create method of their own.
 */
package com.ibm.btools.cef.descriptor;

import com.ibm.btools.cef.descriptor.impl.DescriptorFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the descriptor objects.
 */
public interface DescriptorFactory extends EFactory {
	/** The factory instance. */
	DescriptorFactory eINSTANCE = new DescriptorFactoryImpl();

	CommonNodeDescriptor createCommonNodeDescriptor();
	CommonLinkDescriptor createCommonLinkDescriptor();
	CommonContainerDescriptor createCommonContainerDescriptor();
	LinkCardinalityConstraint createLinkCardinalityConstraint();
	LinkConstraint createLinkConstraint();
	ContainerConstraint createContainerConstraint();
	DescriptorRegistry createDescriptorRegistry();
	CustomizationProperty createCustomizationProperty();
	PropertySheetRule createPropertySheetRule();
	VisualModelDocumentDescriptor createVisualModelDocumentDescriptor();
	CommonLabelDescriptor createCommonLabelDescriptor();
	/**
	 * Returns the package whose meta-objects describe the objects this factory creates.
	 */
	DescriptorPackage getDescriptorPackage();
}
