/*
 * Builds and holds the Ecore metadata for the descriptor model: thirteen classes, one enum and two
 * data types, with their references, attributes and inheritance. Callers get the single instance
 * through init(), which creates the contents of this package and of the Cef model package it
 * depends on, then initializes both, then freezes this one. createPackageContents() allocates
 * every classifier and feature in a fixed order, and the many feature getters fetch features back
 * by their position in that order, so the two must stay in step. initializePackageContents() then
 * names, types and bounds each feature and wires the supertypes, reading classifiers through those
 * same getters.
 */
package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.CommonConstraint;
import com.ibm.btools.cef.descriptor.CommonContainerDescriptor;
import com.ibm.btools.cef.descriptor.CommonDescriptor;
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
import com.ibm.btools.cef.model.impl.CefModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.swt.graphics.Image;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DescriptorPackageImpl extends EPackageImpl implements DescriptorPackage {
	static final String COPYRIGHT = "© Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/**
	 * Null until createPackageContents() runs. Each classifier field below is filled there and
	 * read by the getters, so a getter called earlier returns null, and a feature getter called
	 * earlier throws NullPointerException when it dereferences the field.
	 */
	private EClass commonDescriptorClass = null;

	private EClass commonNodeDescriptorClass = null;

	private EClass commonLinkDescriptorClass = null;

	private EClass commonContainerDescriptorClass = null;

	private EClass linkCardinalityConstraintClass = null;

	private EClass linkConstraintClass = null;

	private EClass containerConstraintClass = null;

	private EClass descriptorRegistryClass = null;

	private EClass commonConstraintClass = null;

	private EClass customizationPropertyClass = null;

	private EClass propertySheetRuleClass = null;

	private EClass visualModelDocumentDescriptorClass = null;

	private EClass commonLabelDescriptorClass = null;

	/**
	 * Filled with the ERROR and WARNING literals in initializePackageContents(); this enum types
	 * the severity attribute of CommonConstraint.
	 */
	private EEnum constraintSeverityEnum = null;

	/**
	 * Data type whose values are java.lang.Class objects; it types every class-valued attribute,
	 * and each of those attributes is declared transient.
	 */
	private EDataType javaClassDataType = null;

	/**
	 * Data type whose values are SWT Image objects; it types the icon, treeIcon and splitIcon
	 * attributes, all declared transient.
	 */
	private EDataType javaImageDataType = null;

	/**
	 * Static, so it is shared by every caller of init(): once it is true, init() skips all
	 * building and answers from the package registry instead.
	 */
	private static boolean initialized = false;

	/**
	 * Guards createPackageContents() so a second call returns at once rather than allocating a
	 * second set of classifiers over the first.
	 */
	private boolean contentsCreated = false;

	/**
	 * Guards initializePackageContents() so supertypes and enum literals are not added twice to
	 * the same lists.
	 */
	private boolean contentsInitialized = false;

	/**
	 * Private, so init() is the only path to an instance. The namespace URI given here is the same
	 * one init() looks up in the registry and initializePackageContents() sets again, and the
	 * factory passed is what getDescriptorFactory() later casts and returns.
	 */
	private DescriptorPackageImpl() {
		super("http:///com/ibm/btools/cef/descriptor.ecore", DescriptorFactory.eINSTANCE); //$NON-NLS-1$
	}

	/**
	 * Returns the one descriptor package. The first call reuses a DescriptorPackageImpl already in
	 * the registry under the namespace URI, or constructs one, then drives the create, initialize
	 * and freeze phases; every later call takes the early return.
	 */
	public static DescriptorPackage init() {
		// Once initialized, the result comes straight from the global registry. If nothing is
		// registered under this URI the lookup returns null, and the cast passes that null
		// through.
		if (initialized) return (DescriptorPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/descriptor.ecore"); //$NON-NLS-1$

		// Obtain or create and register package
		DescriptorPackageImpl theDescriptorPackage = (DescriptorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/descriptor.ecore") instanceof DescriptorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/descriptor.ecore") : new DescriptorPackageImpl()); //$NON-NLS-1$ //$NON-NLS-2$

		// Set before the dependent package is touched, so any call to init() made while the rest
		// of this method runs returns through the early exit above rather than building a second
		// instance.
		initialized = true;

		// Obtain or create and register interdependencies
		CefModelPackageImpl theCefModelPackage = (CefModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/model.ecore") instanceof CefModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/model.ecore") : CefModelPackageImpl.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$

		// Create package meta-data objects
		theDescriptorPackage.createPackageContents();
		// Both packages create their classifiers before either initializes, because initialization
		// reads classifiers through getters such as getCommonContainerDescriptor(). Run in the
		// other order, those getters would still return null and the feature getters would throw.
		theCefModelPackage.createPackageContents();

		// Initialize created meta-data
		theDescriptorPackage.initializePackageContents();
		// Each create and initialize call is idempotent through its own flag, so calling them here
		// on a Cef model package that has already done both phases does no further work.
		theCefModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDescriptorPackage.freeze();

		// Only this package is frozen here; the Cef model package is initialized but not frozen by
		// this method.
		return theDescriptorPackage;
	}

	@Override
	public EClass getCommonDescriptor() {
		// Returns the classifier created with ID 0; it is declared abstract, so it serves only as
		// a supertype.
		return commonDescriptorClass;
	}

	@Override
	public EAttribute getCommonDescriptor_Id() {
		// Features are fetched by position in this class's own feature list, which follows the
		// creation order in createPackageContents(). Three references were created first
		// (positions 0 to 2), so the first attribute, id, sits at position 3. Reordering the
		// create calls shifts every index used here.
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getCommonDescriptor_Description() {
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getCommonDescriptor_IconFile() {
		// Persisted string attribute at position 5; the Image-valued icon attribute at position 10
		// is a separate, transient feature.
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getCommonDescriptor_EditpartClassName() {
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getCommonDescriptor_FigureClassName() {
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getCommonDescriptor_DomainModelClassName() {
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getCommonDescriptor_DomainModelLocation() {
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getCommonDescriptor_Icon() {
		// The cast assumes position 10 holds an attribute. Positions 0 to 2 hold references, so
		// fetching one of those as an EAttribute would throw ClassCastException.
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getCommonDescriptor_EditpartClass() {
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getCommonDescriptor_FigureClass() {
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getCommonDescriptor_TreeEditpartClassName() {
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getCommonDescriptor_TreeEditpartClass() {
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getCommonDescriptor_TreeIconFile() {
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getCommonDescriptor_TreeIcon() {
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getCommonDescriptor_HasContent() {
		// Position 17 is the last of the eighteen features CommonDescriptor owns. Those eighteen
		// are why subclass feature IDs begin at 18.
		return (EAttribute)commonDescriptorClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EReference getCommonDescriptor_Parent() {
		// References come first in the creation order, so parent, the first created feature, is at
		// position 0.
		return (EReference)commonDescriptorClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getCommonDescriptor_Properties() {
		return (EReference)commonDescriptorClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getCommonDescriptor_PropertySheetRules() {
		return (EReference)commonDescriptorClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getCommonNodeDescriptor() {
		return commonNodeDescriptorClass;
	}

	@Override
	public EAttribute getCommonNodeDescriptor_Resizable() {
		// Created with feature ID 20 but read at position 2. The IDs passed at creation count the
		// 18 features inherited from CommonDescriptor, while getEStructuralFeatures() lists only
		// this class's own three, so local index = ID − 18 (20 − 18 = 2).
		return (EAttribute)commonNodeDescriptorClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getCommonNodeDescriptor_InputConstraints() {
		// Feature ID 18 minus the 18 inherited features gives position 0.
		return (EReference)commonNodeDescriptorClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getCommonNodeDescriptor_OutputConstraints() {
		return (EReference)commonNodeDescriptorClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getCommonLinkDescriptor() {
		return commonLinkDescriptorClass;
	}

	@Override
	public EAttribute getCommonLinkDescriptor_SplitIconFile() {
		// Same offset as the node descriptor, since both extend CommonDescriptor directly:
		// splitIconFile was created with ID 20, so 20 − 18 = 2.
		return (EAttribute)commonLinkDescriptorClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getCommonLinkDescriptor_SplitIcon() {
		return (EAttribute)commonLinkDescriptorClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getCommonLinkDescriptor_ProhibitionConstraints() {
		return (EReference)commonLinkDescriptorClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getCommonLinkDescriptor_PermissionConstraints() {
		return (EReference)commonLinkDescriptorClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getCommonContainerDescriptor() {
		return commonContainerDescriptorClass;
	}

	@Override
	public EReference getCommonContainerDescriptor_ContainmentConstraints() {
		// CommonContainerDescriptor inherits 18 features from CommonDescriptor plus 3 from
		// CommonNodeDescriptor, so its only own feature was created with ID 21 and sits at
		// position 0.
		return (EReference)commonContainerDescriptorClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getLinkCardinalityConstraint() {
		return linkCardinalityConstraintClass;
	}

	@Override
	public EAttribute getLinkCardinalityConstraint_MaxCount() {
		// The constraint subclasses inherit three features from CommonConstraint, so maxCount was
		// created with ID 3 but is read at position 0.
		return (EAttribute)linkCardinalityConstraintClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLinkCardinalityConstraint_MinCount() {
		return (EAttribute)linkCardinalityConstraintClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLinkCardinalityConstraint_LinkType() {
		return (EAttribute)linkCardinalityConstraintClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getLinkConstraint() {
		return linkConstraintClass;
	}

	@Override
	public EAttribute getLinkConstraint_SameInstance() {
		// Same scheme as above: ID 3 minus the 3 inherited features gives position 0.
		return (EAttribute)linkConstraintClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLinkConstraint_SourceType() {
		return (EAttribute)linkConstraintClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLinkConstraint_TargetType() {
		return (EAttribute)linkConstraintClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getContainerConstraint() {
		return containerConstraintClass;
	}

	@Override
	public EAttribute getContainerConstraint_ChildType() {
		return (EAttribute)containerConstraintClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getContainerConstraint_MaxChildren() {
		return (EAttribute)containerConstraintClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getContainerConstraint_MinChildren() {
		return (EAttribute)containerConstraintClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getDescriptorRegistry() {
		return descriptorRegistryClass;
	}

	@Override
	public EAttribute getDescriptorRegistry_Id() {
		// DescriptorRegistry has no supertype, so creation IDs equal positions. The content
		// reference was created first (ID 0), which puts the id attribute at position 1.
		return (EAttribute)descriptorRegistryClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDescriptorRegistry_ApplicationId() {
		return (EAttribute)descriptorRegistryClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getDescriptorRegistry_Content() {
		return (EReference)descriptorRegistryClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getCommonConstraint() {
		return commonConstraintClass;
	}

	@Override
	public EAttribute getCommonConstraint_Id() {
		// CommonConstraint has no supertype either, so its IDs 0 to 2 match the positions used
		// here.
		return (EAttribute)commonConstraintClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCommonConstraint_Severity() {
		return (EAttribute)commonConstraintClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getCommonConstraint_Description() {
		return (EAttribute)commonConstraintClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getCustomizationProperty() {
		return customizationPropertyClass;
	}

	@Override
	public EAttribute getCustomizationProperty_Id() {
		return (EAttribute)customizationPropertyClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCustomizationProperty_Name() {
		return (EAttribute)customizationPropertyClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getCustomizationProperty_Value() {
		return (EAttribute)customizationPropertyClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getPropertySheetRule() {
		return propertySheetRuleClass;
	}

	@Override
	public EAttribute getPropertySheetRule_Id() {
		return (EAttribute)propertySheetRuleClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPropertySheetRule_Name() {
		return (EAttribute)propertySheetRuleClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPropertySheetRule_LabelProviderClassName() {
		return (EAttribute)propertySheetRuleClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPropertySheetRule_LabelProviderClass() {
		// Position 3 holds the transient Class-valued attribute, while position 2 holds the
		// persisted string created just before it.
		return (EAttribute)propertySheetRuleClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getPropertySheetRule_CellEditorClassName() {
		return (EAttribute)propertySheetRuleClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getPropertySheetRule_CellEditorClass() {
		return (EAttribute)propertySheetRuleClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getVisualModelDocumentDescriptor() {
		// This class creates no features of its own; everything it has comes from
		// CommonDescriptor.
		return visualModelDocumentDescriptorClass;
	}

	@Override
	public EClass getCommonLabelDescriptor() {
		// Has no features of its own; it inherits from CommonNodeDescriptor and, through it, from
		// CommonDescriptor.
		return commonLabelDescriptorClass;
	}

	@Override
	public EEnum getConstraintSeverity() {
		// Enum classifier with ID 13, created after all thirteen classes.
		return constraintSeverityEnum;
	}

	@Override
	public EDataType getJavaClass() {
		return javaClassDataType;
	}

	@Override
	public EDataType getJavaImage() {
		return javaImageDataType;
	}

	@Override
	public DescriptorFactory getDescriptorFactory() {
		// Casts the factory handed to the constructor; it holds as long as that factory is the
		// DescriptorFactory instance.
		return (DescriptorFactory)getEFactoryInstance();
	}

	/**
	 * First phase: allocates every classifier and feature with numeric IDs but no names or types.
	 * The creation order fixes the positions the feature getters read, and IDs for subclasses
	 * continue past the count of inherited features.
	 */
	public void createPackageContents() {
		// Returns at once on repeat calls, so init() can call it on a package that already has its
		// contents without duplicating them.
		if (contentsCreated) return;
		contentsCreated = true;

		// Create classes and their features (classifier and feature IDs)
		commonDescriptorClass = createEClass(0);
		// CommonDescriptor's 18 features take IDs 0 to 17: three references, then fifteen
		// attributes. The getters rely on this exact order.
		createEReference(commonDescriptorClass, 0);
		createEReference(commonDescriptorClass, 1);
		createEReference(commonDescriptorClass, 2);
		createEAttribute(commonDescriptorClass, 3);
		createEAttribute(commonDescriptorClass, 4);
		createEAttribute(commonDescriptorClass, 5);
		createEAttribute(commonDescriptorClass, 6);
		createEAttribute(commonDescriptorClass, 7);
		createEAttribute(commonDescriptorClass, 8);
		createEAttribute(commonDescriptorClass, 9);
		createEAttribute(commonDescriptorClass, 10);
		createEAttribute(commonDescriptorClass, 11);
		createEAttribute(commonDescriptorClass, 12);
		createEAttribute(commonDescriptorClass, 13);
		createEAttribute(commonDescriptorClass, 14);
		createEAttribute(commonDescriptorClass, 15);
		createEAttribute(commonDescriptorClass, 16);
		createEAttribute(commonDescriptorClass, 17);

		// Starts at 18 because the class will extend CommonDescriptor, whose features occupy IDs 0
		// to 17.
		commonNodeDescriptorClass = createEClass(1);
		createEReference(commonNodeDescriptorClass, 18);
		createEReference(commonNodeDescriptorClass, 19);
		createEAttribute(commonNodeDescriptorClass, 20);

		commonLinkDescriptorClass = createEClass(2);
		// Also starts at 18: it extends CommonDescriptor too, and IDs are counted within each
		// class hierarchy, so matching numbers in sibling classes refer to different features.
		createEReference(commonLinkDescriptorClass, 18);
		createEReference(commonLinkDescriptorClass, 19);
		createEAttribute(commonLinkDescriptorClass, 20);
		createEAttribute(commonLinkDescriptorClass, 21);

		commonContainerDescriptorClass = createEClass(3);
		// 21 = 18 inherited from CommonDescriptor + 3 from CommonNodeDescriptor, the supertype
		// wired later in initializePackageContents().
		createEReference(commonContainerDescriptorClass, 21);

		linkCardinalityConstraintClass = createEClass(4);
		// Starts at 3 because the class will extend CommonConstraint, which owns IDs 0 to 2; the
		// next two constraint classes follow the same offset.
		createEAttribute(linkCardinalityConstraintClass, 3);
		createEAttribute(linkCardinalityConstraintClass, 4);
		createEAttribute(linkCardinalityConstraintClass, 5);

		linkConstraintClass = createEClass(5);
		createEAttribute(linkConstraintClass, 3);
		createEAttribute(linkConstraintClass, 4);
		createEAttribute(linkConstraintClass, 5);

		containerConstraintClass = createEClass(6);
		createEAttribute(containerConstraintClass, 3);
		createEAttribute(containerConstraintClass, 4);
		createEAttribute(containerConstraintClass, 5);

		descriptorRegistryClass = createEClass(7);
		// No supertype, so IDs start at 0.
		createEReference(descriptorRegistryClass, 0);
		createEAttribute(descriptorRegistryClass, 1);
		createEAttribute(descriptorRegistryClass, 2);

		commonConstraintClass = createEClass(8);
		// Base of the three constraint classes; its IDs 0 to 2 are the offset they build on.
		createEAttribute(commonConstraintClass, 0);
		createEAttribute(commonConstraintClass, 1);
		createEAttribute(commonConstraintClass, 2);

		customizationPropertyClass = createEClass(9);
		createEAttribute(customizationPropertyClass, 0);
		createEAttribute(customizationPropertyClass, 1);
		createEAttribute(customizationPropertyClass, 2);

		propertySheetRuleClass = createEClass(10);
		createEAttribute(propertySheetRuleClass, 0);
		createEAttribute(propertySheetRuleClass, 1);
		createEAttribute(propertySheetRuleClass, 2);
		createEAttribute(propertySheetRuleClass, 3);
		createEAttribute(propertySheetRuleClass, 4);
		createEAttribute(propertySheetRuleClass, 5);

		// Classes 11 and 12 get no features of their own.
		visualModelDocumentDescriptorClass = createEClass(11);

		commonLabelDescriptorClass = createEClass(12);

		// Create enums
		constraintSeverityEnum = createEEnum(13);

		// Create data types
		javaClassDataType = createEDataType(14);
		// The two data types take the last classifier IDs, 14 and 15.
		javaImageDataType = createEDataType(15);
	}

	/**
	 * Second phase: names the package, sets supertypes, and gives each feature its name, type,
	 * bounds and flags. It must follow createPackageContents(), since it reads features through
	 * getters that index into the lists made there.
	 */
	public void initializePackageContents() {
		// Returns on repeat calls, so supertypes and enum literals are not appended a second time.
		if (contentsInitialized) return;
		contentsInitialized = true;

		// Initialize package
		setName("descriptor"); //$NON-NLS-1$
		// Name, prefix and namespace URI are set here, not in the constructor; the URI repeats the
		// one used for registry lookups in init().
		setNsPrefix("com.ibm.btools.cef.descriptor"); //$NON-NLS-1$
		setNsURI("http:///com/ibm/btools/cef/descriptor.ecore"); //$NON-NLS-1$

		// Add supertypes to classes
		commonNodeDescriptorClass.getESuperTypes().add(this.getCommonDescriptor());
		// Supertypes are added only now that all classes exist. They must agree with the ID
		// offsets chosen at creation: CommonNodeDescriptor and CommonLinkDescriptor both begin at
		// 18 because this is their supertype.
		commonLinkDescriptorClass.getESuperTypes().add(this.getCommonDescriptor());
		// Putting the container descriptor under the node descriptor is what gives it the 21
		// inherited features behind its first own ID of 21.
		commonContainerDescriptorClass.getESuperTypes().add(this.getCommonNodeDescriptor());
		linkCardinalityConstraintClass.getESuperTypes().add(this.getCommonConstraint());
		linkConstraintClass.getESuperTypes().add(this.getCommonConstraint());
		containerConstraintClass.getESuperTypes().add(this.getCommonConstraint());
		visualModelDocumentDescriptorClass.getESuperTypes().add(this.getCommonDescriptor());
		// The label descriptor also extends the node descriptor, so it inherits both constraint
		// lists and resizable.
		commonLabelDescriptorClass.getESuperTypes().add(this.getCommonNodeDescriptor());

		// Initialize classes and features
		initEClass(commonDescriptorClass, CommonDescriptor.class, "CommonDescriptor", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Single-valued (bounds 0..1), non-composite and proxy-resolving: a descriptor refers to a
		// container descriptor without owning it, so the container can live elsewhere.
		initEReference(getCommonDescriptor_Parent(), this.getCommonContainerDescriptor(), null, "parent", null, 0, 1, CommonDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Composite with upper bound −1 (unbounded): properties are contained in the descriptor,
		// so in EMF each property has one container and is saved inside it. Contained references
		// are not proxy-resolving.
		initEReference(getCommonDescriptor_Properties(), this.getCustomizationProperty(), null, "properties", null, 0, -1, CommonDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getCommonDescriptor_PropertySheetRules(), this.getPropertySheetRule(), null, "propertySheetRules", null, 0, -1, CommonDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Marked as the ID attribute of CommonDescriptor. EMF can use this value to identify a
		// descriptor within its resource.
		initEAttribute(getCommonDescriptor_Id(), ecorePackage.getEString(), "id", null, 0, 1, CommonDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonDescriptor_Description(), ecorePackage.getEString(), "description", null, 0, 1, CommonDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonDescriptor_IconFile(), ecorePackage.getEString(), "iconFile", null, 0, 1, CommonDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonDescriptor_EditpartClassName(), ecorePackage.getEString(), "editpartClassName", null, 0, 1, CommonDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonDescriptor_FigureClassName(), ecorePackage.getEString(), "figureClassName", null, 0, 1, CommonDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonDescriptor_DomainModelClassName(), ecorePackage.getEString(), "domainModelClassName", null, 0, 1, CommonDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonDescriptor_DomainModelLocation(), ecorePackage.getEString(), "domainModelLocation", null, 0, 1, CommonDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Transient, so this Image value is excluded when the model is saved; the persisted
		// attributes of this class are the string and boolean ones.
		initEAttribute(getCommonDescriptor_Icon(), this.getJavaImage(), "icon", null, 0, 1, CommonDescriptor.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Typed by the JavaClass data type and transient like the icon above, so only string-typed
		// attributes reach a saved resource.
		initEAttribute(getCommonDescriptor_EditpartClass(), this.getJavaClass(), "editpartClass", null, 0, 1, CommonDescriptor.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonDescriptor_FigureClass(), this.getJavaClass(), "figureClass", null, 0, 1, CommonDescriptor.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonDescriptor_TreeEditpartClassName(), ecorePackage.getEString(), "treeEditpartClassName", null, 0, 1, CommonDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonDescriptor_TreeEditpartClass(), this.getJavaClass(), "treeEditpartClass", null, 0, 1, CommonDescriptor.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonDescriptor_TreeIconFile(), ecorePackage.getEString(), "treeIconFile", null, 0, 1, CommonDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonDescriptor_TreeIcon(), this.getJavaImage(), "treeIcon", null, 0, 1, CommonDescriptor.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Boolean attribute with no default literal (null passed), lower bound 0 and upper bound
		// 1.
		initEAttribute(getCommonDescriptor_HasContent(), ecorePackage.getEBoolean(), "hasContent", null, 0, 1, CommonDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// Concrete, unlike CommonDescriptor, which is declared abstract.
		initEClass(commonNodeDescriptorClass, CommonNodeDescriptor.class, "CommonNodeDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Input and output constraints share the same type but are two separate composite lists,
		// so a LinkCardinalityConstraint is contained in one list of one descriptor at a time.
		initEReference(getCommonNodeDescriptor_InputConstraints(), this.getLinkCardinalityConstraint(), null, "inputConstraints", null, 0, -1, CommonNodeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getCommonNodeDescriptor_OutputConstraints(), this.getLinkCardinalityConstraint(), null, "outputConstraints", null, 0, -1, CommonNodeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonNodeDescriptor_Resizable(), ecorePackage.getEBoolean(), "resizable", null, 0, 1, CommonNodeDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(commonLinkDescriptorClass, CommonLinkDescriptor.class, "CommonLinkDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Prohibition and permission lists both hold LinkConstraint objects; only the reference
		// they sit in tells them apart.
		initEReference(getCommonLinkDescriptor_ProhibitionConstraints(), this.getLinkConstraint(), null, "prohibitionConstraints", null, 0, -1, CommonLinkDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getCommonLinkDescriptor_PermissionConstraints(), this.getLinkConstraint(), null, "permissionConstraints", null, 0, -1, CommonLinkDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonLinkDescriptor_SplitIconFile(), ecorePackage.getEString(), "splitIconFile", null, 0, 1, CommonLinkDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonLinkDescriptor_SplitIcon(), this.getJavaImage(), "splitIcon", null, 0, 1, CommonLinkDescriptor.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(commonContainerDescriptorClass, CommonContainerDescriptor.class, "CommonContainerDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Composite list of ContainerConstraint, unbounded; it is this class's only own feature.
		initEReference(getCommonContainerDescriptor_ContainmentConstraints(), this.getContainerConstraint(), null, "containmentConstraints", null, 0, -1, CommonContainerDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(linkCardinalityConstraintClass, LinkCardinalityConstraint.class, "LinkCardinalityConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Integer bounds for link counts, single-valued and with no default literal.
		initEAttribute(getLinkCardinalityConstraint_MaxCount(), ecorePackage.getEInt(), "maxCount", null, 0, 1, LinkCardinalityConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getLinkCardinalityConstraint_MinCount(), ecorePackage.getEInt(), "minCount", null, 0, 1, LinkCardinalityConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getLinkCardinalityConstraint_LinkType(), ecorePackage.getEString(), "linkType", null, 0, 1, LinkCardinalityConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(linkConstraintClass, LinkConstraint.class, "LinkConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getLinkConstraint_SameInstance(), ecorePackage.getEBoolean(), "sameInstance", null, 0, 1, LinkConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getLinkConstraint_SourceType(), ecorePackage.getEString(), "sourceType", null, 0, 1, LinkConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getLinkConstraint_TargetType(), ecorePackage.getEString(), "targetType", null, 0, 1, LinkConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(containerConstraintClass, ContainerConstraint.class, "ContainerConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getContainerConstraint_ChildType(), ecorePackage.getEString(), "childType", null, 0, 1, ContainerConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getContainerConstraint_MaxChildren(), ecorePackage.getEInt(), "maxChildren", null, 0, 1, ContainerConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getContainerConstraint_MinChildren(), ecorePackage.getEInt(), "minChildren", null, 0, 1, ContainerConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(descriptorRegistryClass, DescriptorRegistry.class, "DescriptorRegistry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Typed by the abstract CommonDescriptor, so the registry's composite list can hold any of
		// its concrete subclasses.
		initEReference(getDescriptorRegistry_Content(), this.getCommonDescriptor(), null, "content", null, 0, -1, DescriptorRegistry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// The registry has its own ID attribute, separate from the descriptors it contains.
		initEAttribute(getDescriptorRegistry_Id(), ecorePackage.getEString(), "id", null, 0, 1, DescriptorRegistry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDescriptorRegistry_ApplicationId(), ecorePackage.getEString(), "applicationId", null, 0, 1, DescriptorRegistry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// Declared abstract; the three constraint classes extend it and inherit id, severity and
		// description.
		initEClass(commonConstraintClass, CommonConstraint.class, "CommonConstraint", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getCommonConstraint_Id(), ecorePackage.getEString(), "id", null, 0, 1, CommonConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Typed by the ConstraintSeverity enum, whose literals are added further down.
		initEAttribute(getCommonConstraint_Severity(), this.getConstraintSeverity(), "severity", null, 0, 1, CommonConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCommonConstraint_Description(), ecorePackage.getEString(), "description", null, 0, 1, CommonConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(customizationPropertyClass, CustomizationProperty.class, "CustomizationProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getCustomizationProperty_Id(), ecorePackage.getEString(), "id", null, 0, 1, CustomizationProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCustomizationProperty_Name(), ecorePackage.getEString(), "name", null, 0, 1, CustomizationProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getCustomizationProperty_Value(), ecorePackage.getEString(), "value", null, 0, 1, CustomizationProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(propertySheetRuleClass, PropertySheetRule.class, "PropertySheetRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getPropertySheetRule_Id(), ecorePackage.getEString(), "id", null, 0, 1, PropertySheetRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getPropertySheetRule_Name(), ecorePackage.getEString(), "name", null, 0, 1, PropertySheetRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getPropertySheetRule_LabelProviderClassName(), ecorePackage.getEString(), "labelProviderClassName", null, 0, 1, PropertySheetRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Transient Class-valued attribute; the string-typed label provider class name beside it
		// is what gets persisted.
		initEAttribute(getPropertySheetRule_LabelProviderClass(), this.getJavaClass(), "labelProviderClass", null, 0, 1, PropertySheetRule.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getPropertySheetRule_CellEditorClassName(), ecorePackage.getEString(), "cellEditorClassName", null, 0, 1, PropertySheetRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Same split as the label provider: cellEditorClassName is persisted, cellEditorClass is
		// transient.
		initEAttribute(getPropertySheetRule_CellEditorClass(), this.getJavaClass(), "cellEditorClass", null, 0, 1, PropertySheetRule.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// Registered with no features of its own; everything comes from CommonDescriptor.
		initEClass(visualModelDocumentDescriptorClass, VisualModelDocumentDescriptor.class, "VisualModelDocumentDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// No own features; it inherits from CommonNodeDescriptor.
		initEClass(commonLabelDescriptorClass, CommonLabelDescriptor.class, "CommonLabelDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Initialize enums and add enum literals
		initEEnum(constraintSeverityEnum, ConstraintSeverity.class, "ConstraintSeverity"); //$NON-NLS-1$
		// Literals are added in this order, ERROR then WARNING, which sets their order in the
		// enum's literal list.
		addEEnumLiteral(constraintSeverityEnum, ConstraintSeverity.ERROR_LITERAL);
		addEEnumLiteral(constraintSeverityEnum, ConstraintSeverity.WARNING_LITERAL);

		// Initialize data types
		initEDataType(javaClassDataType, Class.class, "JavaClass", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Both data types map to plain Java classes rather than generated ones and are flagged
		// serializable, though each attribute typed by them is declared transient.
		initEDataType(javaImageDataType, Image.class, "JavaImage", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Create resource
		createResource("http:///com/ibm/btools/cef/descriptor.ecore"); //$NON-NLS-1$
	}

} //DescriptorPackageImpl
