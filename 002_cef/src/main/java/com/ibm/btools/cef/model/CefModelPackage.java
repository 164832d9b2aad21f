/*
 * Describes the visual model to EMF. Each getX returns the EClass of a model type, and each
 * getX_Feature returns the EAttribute or EReference of one of its features, which generic EMF code
 * uses for reflective access, notification and serialization. The types form a chain of common
 * model, visual model, node, container, label and link. Beside them stand per-layout records (node
 * bounds, bendpoint lists, anchor points), content levels and properties. VisualControl and
 * JavaObject cover the types that are not classes.
 */
package com.ibm.btools.cef.model;

import com.ibm.btools.cef.model.impl.CefModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package of the visual model: accessors for its classes, features, enum and data type.
 */
public interface CefModelPackage extends EPackage {
	String eNAME = "model"; //$NON-NLS-1$
	/**
	 * Saved documents name this package by this URI, so changing it stops existing documents from
	 * resolving their types.
	 */
	String eNS_URI = "http:///com/ibm/btools/cef/model.ecore"; //$NON-NLS-1$
	String eNS_PREFIX = "com.ibm.btools.cef.model"; //$NON-NLS-1$
	/** The package instance; touching it creates and registers the package. */
	CefModelPackage eINSTANCE = CefModelPackageImpl.init();

	/**
	 * Accessors are grouped by class, each class followed by the features it declares itself.
	 */
	EClass getCommonModel();
	EAttribute getCommonModel_Id();
	EAttribute getCommonModel_VisualControl();
	EReference getCommonModel_Descriptor();
	EReference getCommonModel_DomainContent();
	EReference getCommonModel_Properties();
	EClass getCommonLabelModel();
	EAttribute getCommonLabelModel_DisplayName();
	EClass getCommonLinkModel();
	EReference getCommonLinkModel_Target();
	EReference getCommonLinkModel_Source();
	/**
	 * The int anchor point attributes are single values; the per-layout anchor points are the
	 * separate references below.
	 */
	EAttribute getCommonLinkModel_SourceAnchorPoint();
	EAttribute getCommonLinkModel_TargetAnchorPoint();
	EReference getCommonLinkModel_BendpointLists();
	EReference getCommonLinkModel_SourceAnchorPoints();
	EReference getCommonLinkModel_TargetAnchorPoints();
	EClass getCommonNodeModel();
	EReference getCommonNodeModel_Inputs();
	EReference getCommonNodeModel_Outputs();
	EReference getCommonNodeModel_Bounds();
	EClass getContent();
	/**
	 * Content, NodeBound, LinkBendpointList and LinkAnchorPoint each carry a layout id, which
	 * keeps several layouts of the same elements apart.
	 */
	EAttribute getContent_Id();
	EAttribute getContent_LayoutId();
	EReference getContent_ContentChildren();
	EReference getContent_ContentElements();
	EReference getContent_Properties();
	EClass getVirtualSourceModel();
	EClass getVirtualTargetModel();
	EClass getNodeBound();
	EAttribute getNodeBound_Id();
	EAttribute getNodeBound_LayoutId();
	EAttribute getNodeBound_X();
	EAttribute getNodeBound_Y();
	EAttribute getNodeBound_Width();
	EAttribute getNodeBound_Height();
	EClass getLinkBendpointList();
	EAttribute getLinkBendpointList_Id();
	EAttribute getLinkBendpointList_LayoutId();
	EReference getLinkBendpointList_Bendpoints();
	EClass getLinkBendpoint();
	EAttribute getLinkBendpoint_Id();
	/**
	 * Two relative dimensions and a weight describe a bendpoint relative to the link ends, as
	 * draw2d's RelativeBendpoint does, alongside the absolute X and Y.
	 */
	EAttribute getLinkBendpoint_FirstRelativeDimensionWidth();
	EAttribute getLinkBendpoint_FirstRelativeDimensionHeight();
	EAttribute getLinkBendpoint_SecondRelativeDimensionWidth();
	EAttribute getLinkBendpoint_SecondRelativeDimensionHeight();
	EAttribute getLinkBendpoint_Weight();
	EAttribute getLinkBendpoint_X();
	EAttribute getLinkBendpoint_Y();
	EClass getModelProperty();
	EAttribute getModelProperty_Id();
	EAttribute getModelProperty_Name();
	EAttribute getModelProperty_Value();
	EReference getModelProperty_Properties();
	/**
	 * EObject is listed as a class of this package, matching the factory's createEObject.
	 */
	EClass getEObject();
	EClass getCommonVisualModel();
	EAttribute getCommonVisualModel_Expanded();
	EAttribute getCommonVisualModel_LaidOut();
	EReference getCommonVisualModel_Labels();
	/**
	 * A visual model has two separate parent references: the Content that lists it and the
	 * container that composes it.
	 */
	EReference getCommonVisualModel_ContentParent();
	EReference getCommonVisualModel_CompositionParent();
	EReference getCommonVisualModel_Content();
	EReference getCommonVisualModel_Elements();
	EClass getVisualModelDocument();
	EReference getVisualModelDocument_RootContent();
	EReference getVisualModelDocument_CurrentContent();
	EClass getCommonContainerModel();
	EAttribute getCommonContainerModel_ShowChildren();
	EReference getCommonContainerModel_CompositionChildren();
	EClass getLinkAnchorPoint();
	EAttribute getLinkAnchorPoint_Id();
	EAttribute getLinkAnchorPoint_LayoutId();
	EAttribute getLinkAnchorPoint_X();
	EAttribute getLinkAnchorPoint_Y();
	/**
	 * The enumeration type of CommonModel's visualControl attribute.
	 */
	EEnum getVisualControl();
	/**
	 * The data type for attributes that hold an arbitrary Java object.
	 */
	EDataType getJavaObject();
	CefModelFactory getCefModelFactory();
}
