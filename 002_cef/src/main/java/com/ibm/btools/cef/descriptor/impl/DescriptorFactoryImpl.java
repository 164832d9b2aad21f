/*
 * Builds descriptor model objects and converts data-type values to and from strings, choosing the
 * action by the classifier ID of the EClass or EDataType it is given. The create method maps IDs 1
 * to 7 and 9 to 12 onto the matching create method, and each of those only instantiates the
 * corresponding Impl class. Any other ID, including 8, throws IllegalArgumentException. String
 * conversion handles the severity enumeration (ID 13) here and hands the Java class (14) and image
 * (15) data types to the EFactoryImpl base class.
 */
package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.CommonContainerDescriptor;
import com.ibm.btools.cef.descriptor.CommonLabelDescriptor;
import com.ibm.btools.cef.descriptor.CommonLinkDescriptor;
import com.ibm.btools.cef.descriptor.CommonNodeDescriptor;
import com.ibm.btools.cef.descriptor.ConstraintSeverity;
import com.ibm.btools.cef.descriptor.ContainerConstraint;
import com.ibm.btools.cef.descriptor.CustomizationProperty;
import com.ibm.btools.cef.descriptor.DescriptorFactory;
import com.ibm.btools.cef.descriptor.DescriptorPackage;
import com.ibm.btools.cef.descriptor.DescriptorRegistry;
import com.ibm.btools.cef.descriptor.LinkCardinalityConstraint;
import com.ibm.btools.cef.descriptor.LinkConstraint;
import com.ibm.btools.cef.descriptor.PropertySheetRule;
import com.ibm.btools.cef.descriptor.VisualModelDocumentDescriptor;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.swt.graphics.Image;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DescriptorFactoryImpl extends EFactoryImpl implements DescriptorFactory {
	/**
	 * Creates an instance of the factory.
	 */
	public DescriptorFactoryImpl() {
		super();
	}

	/**
	 * The IDs must agree with the classifier IDs the descriptor package assigns. For example, an
	 * EClass whose getClassifierID() is 4 yields a new LinkCardinalityConstraintImpl.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 1: return createCommonNodeDescriptor();
			case 2: return createCommonLinkDescriptor();
			case 3: return createCommonContainerDescriptor();
			case 4: return createLinkCardinalityConstraint();
			case 5: return createLinkConstraint();
			case 6: return createContainerConstraint();
			case 7: return createDescriptorRegistry();
			case 9: return createCustomizationProperty();
			case 10: return createPropertySheetRule();
			case 11: return createVisualModelDocumentDescriptor();
			case 12: return createCommonLabelDescriptor();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			// constraint severity enumeration
			case 13:
				{
					// A null result from the enumeration lookup is reported as an invalid
					// enumerator, so this method never returns null for ID 13.
					ConstraintSeverity result = ConstraintSeverity.get(initialValue);
					if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
					return result;
				}
			// Java class values have no custom parsing here; the typed helper below delegates to
			// the base factory's default conversion and casts the result.
			case 14:
				return createJavaClassFromString(eDataType, initialValue);
			case 15:
				return createJavaImageFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			// constraint severity enumeration
			case 13:
				// A null severity converts to null instead of throwing; any other value is written
				// with its toString.
				return instanceValue == null ? null : instanceValue.toString();
			case 14:
				return convertJavaClassToString(eDataType, instanceValue);
			case 15:
				return convertJavaImageToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each create method returns a fresh instance with no container. The Impl constructors are
	 * protected, so code outside this package creates these objects through the factory.
	 */
	public CommonNodeDescriptor createCommonNodeDescriptor() {
		CommonNodeDescriptorImpl commonNodeDescriptor = new CommonNodeDescriptorImpl();
		return commonNodeDescriptor;
	}

	public CommonLinkDescriptor createCommonLinkDescriptor() {
		CommonLinkDescriptorImpl commonLinkDescriptor = new CommonLinkDescriptorImpl();
		return commonLinkDescriptor;
	}

	public CommonContainerDescriptor createCommonContainerDescriptor() {
		CommonContainerDescriptorImpl commonContainerDescriptor = new CommonContainerDescriptorImpl();
		return commonContainerDescriptor;
	}

	public LinkCardinalityConstraint createLinkCardinalityConstraint() {
		LinkCardinalityConstraintImpl linkCardinalityConstraint = new LinkCardinalityConstraintImpl();
		return linkCardinalityConstraint;
	}

	public LinkConstraint createLinkConstraint() {
		LinkConstraintImpl linkConstraint = new LinkConstraintImpl();
		return linkConstraint;
	}

	public ContainerConstraint createContainerConstraint() {
		ContainerConstraintImpl containerConstraint = new ContainerConstraintImpl();
		return containerConstraint;
	}

	public DescriptorRegistry createDescriptorRegistry() {
		DescriptorRegistryImpl descriptorRegistry = new DescriptorRegistryImpl();
		return descriptorRegistry;
	}

	public CustomizationProperty createCustomizationProperty() {
		CustomizationPropertyImpl customizationProperty = new CustomizationPropertyImpl();
		return customizationProperty;
	}

	public PropertySheetRule createPropertySheetRule() {
		PropertySheetRuleImpl propertySheetRule = new PropertySheetRuleImpl();
		return propertySheetRule;
	}

	public VisualModelDocumentDescriptor createVisualModelDocumentDescriptor() {
		VisualModelDocumentDescriptorImpl visualModelDocumentDescriptor = new VisualModelDocumentDescriptorImpl();
		return visualModelDocumentDescriptor;
	}

	public CommonLabelDescriptor createCommonLabelDescriptor() {
		CommonLabelDescriptorImpl commonLabelDescriptor = new CommonLabelDescriptorImpl();
		return commonLabelDescriptor;
	}

	/**
	 * Casts whatever the base conversion produces to Class. A result of another type would fail
	 * here with ClassCastException.
	 */
	public Class createJavaClassFromString(EDataType eDataType, String initialValue) {
		return (Class)super.createFromString(eDataType, initialValue);
	}

	public String convertJavaClassToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * The same delegation as for Java class values, with the result cast to the SWT Image type.
	 */
	public Image createJavaImageFromString(EDataType eDataType, String initialValue) {
		return (Image)super.createFromString(eDataType, initialValue);
	}

	public String convertJavaImageToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * Returns the package this factory is registered with, cast to the descriptor package type.
	 */
	public DescriptorPackage getDescriptorPackage() {
		return (DescriptorPackage)getEPackage();
	}

	/**
	 * Static access to the package singleton, for callers that hold no factory instance.
	 */
	public static DescriptorPackage getPackage() {
		return DescriptorPackage.eINSTANCE;
	}

}
