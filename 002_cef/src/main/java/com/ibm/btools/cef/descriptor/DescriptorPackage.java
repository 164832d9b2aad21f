/*
 * EMF package interface of the descriptor model: it fixes the package name, namespace URI and
 * prefix, and gives one accessor per class, feature, enum and data type. Generic code can pass
 * these meta-objects to eGet, eSet or eIsSet, as AbstractAttributeCommand does with any
 * EStructuralFeature, instead of calling typed getters. Each class's accessors follow its class
 * accessor, and features inherited from a supertype are listed only under that supertype.
 */
package com.ibm.btools.cef.descriptor;

import com.ibm.btools.cef.descriptor.impl.DescriptorPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package of the descriptors: accessors for its classes, features, enum and data types.
 */
public interface DescriptorPackage extends EPackage {
	String eNAME = "descriptor"; //$NON-NLS-1$
	/**
	 * Namespace URI under which EMF's package registry finds this package; serialized descriptor
	 * models refer to it, so changing it breaks loading them.
	 */
	String eNS_URI = "http:///com/ibm/btools/cef/descriptor.ecore"; //$NON-NLS-1$
	String eNS_PREFIX = "com.ibm.btools.cef.descriptor"; //$NON-NLS-1$
	/** The package instance; touching it creates and registers the package. */
	DescriptorPackage eINSTANCE = DescriptorPackageImpl.init();

	/**
	 * CommonDescriptor's attributes come first, then its three references: the parent container
	 * descriptor, the customization properties and the property-sheet rules.
	 */
	EClass getCommonDescriptor();
	EAttribute getCommonDescriptor_Id();
	EAttribute getCommonDescriptor_Description();
	EAttribute getCommonDescriptor_IconFile();
	EAttribute getCommonDescriptor_EditpartClassName();
	EAttribute getCommonDescriptor_FigureClassName();
	EAttribute getCommonDescriptor_DomainModelClassName();
	EAttribute getCommonDescriptor_DomainModelLocation();
	/**
	 * Icon, EditpartClass, FigureClass, TreeEditpartClass and TreeIcon hold Image or Class values
	 * beside the string attributes naming them.
	 */
	EAttribute getCommonDescriptor_Icon();
	EAttribute getCommonDescriptor_EditpartClass();
	EAttribute getCommonDescriptor_FigureClass();
	EAttribute getCommonDescriptor_TreeEditpartClassName();
	EAttribute getCommonDescriptor_TreeEditpartClass();
	EAttribute getCommonDescriptor_TreeIconFile();
	EAttribute getCommonDescriptor_TreeIcon();
	EAttribute getCommonDescriptor_HasContent();
	EReference getCommonDescriptor_Parent();
	EReference getCommonDescriptor_Properties();
	EReference getCommonDescriptor_PropertySheetRules();
	EClass getCommonNodeDescriptor();
	EAttribute getCommonNodeDescriptor_Resizable();
	EReference getCommonNodeDescriptor_InputConstraints();
	EReference getCommonNodeDescriptor_OutputConstraints();
	EClass getCommonLinkDescriptor();
	EAttribute getCommonLinkDescriptor_SplitIconFile();
	EAttribute getCommonLinkDescriptor_SplitIcon();
	EReference getCommonLinkDescriptor_ProhibitionConstraints();
	EReference getCommonLinkDescriptor_PermissionConstraints();
	EClass getCommonContainerDescriptor();
	EReference getCommonContainerDescriptor_ContainmentConstraints();
	/**
	 * The three constraint classes list only their own fields; the id, severity and description
	 * they share come from getCommonConstraint.
	 */
	EClass getLinkCardinalityConstraint();
	EAttribute getLinkCardinalityConstraint_MaxCount();
	EAttribute getLinkCardinalityConstraint_MinCount();
	EAttribute getLinkCardinalityConstraint_LinkType();
	EClass getLinkConstraint();
	EAttribute getLinkConstraint_SameInstance();
	EAttribute getLinkConstraint_SourceType();
	EAttribute getLinkConstraint_TargetType();
	EClass getContainerConstraint();
	EAttribute getContainerConstraint_ChildType();
	EAttribute getContainerConstraint_MaxChildren();
	EAttribute getContainerConstraint_MinChildren();
	EClass getDescriptorRegistry();
	EAttribute getDescriptorRegistry_Id();
	EAttribute getDescriptorRegistry_ApplicationId();
	EReference getDescriptorRegistry_Content();
	EClass getCommonConstraint();
	EAttribute getCommonConstraint_Id();
	EAttribute getCommonConstraint_Severity();
	EAttribute getCommonConstraint_Description();
	EClass getCustomizationProperty();
	EAttribute getCustomizationProperty_Id();
	EAttribute getCustomizationProperty_Name();
	EAttribute getCustomizationProperty_Value();
	EClass getPropertySheetRule();
	EAttribute getPropertySheetRule_Id();
	EAttribute getPropertySheetRule_Name();
	EAttribute getPropertySheetRule_LabelProviderClassName();
	EAttribute getPropertySheetRule_LabelProviderClass();
	EAttribute getPropertySheetRule_CellEditorClassName();
	EAttribute getPropertySheetRule_CellEditorClass();
	/**
	 * These two have class accessors only, because their interfaces add no features.
	 */
	EClass getVisualModelDocumentDescriptor();
	EClass getCommonLabelDescriptor();
	/**
	 * Meta-object of ConstraintSeverity, the type of CommonConstraint's severity attribute.
	 */
	EEnum getConstraintSeverity();
	/**
	 * Data types for the Java Class and SWT Image values that the descriptor interfaces expose.
	 */
	EDataType getJavaClass();
	EDataType getJavaImage();
	DescriptorFactory getDescriptorFactory();
}
