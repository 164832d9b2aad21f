/*
 * Builds and registers the EMF metadata for the connector model: two classes, their four
 * references and two attributes, and two enums. init runs setup in a fixed order. It reuses or
 * creates the package, initializes the packages it depends on, creates the contents of this
 * package and the descriptor package, initializes both, then freezes this one. Creation allocates
 * each classifier and feature by ID, and initialization later fills in names, types, bounds,
 * opposites and literals, so opposite references such as inputsWithConnector and targetConnector
 * can name each other. The feature getters read a class's features by position, so the order of
 * the create calls fixes what each getter returns.
 */
package com.ibm.btools.cef.gef.model.impl;

import com.ibm.btools.cef.descriptor.impl.DescriptorPackageImpl;
import com.ibm.btools.cef.gef.descriptor.impl.GefDescriptorPackageImpl;
import com.ibm.btools.cef.gef.model.ConnectorModel;
import com.ibm.btools.cef.gef.model.ConnectorOrientation;
import com.ibm.btools.cef.gef.model.ConnectorType;
import com.ibm.btools.cef.gef.model.GefModelFactory;
import com.ibm.btools.cef.gef.model.GefModelPackage;
import com.ibm.btools.cef.gef.model.LinkWithConnectorModel;
import com.ibm.btools.cef.model.impl.CefModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.btools.cef.gef.model.impl.GefModelPackageImpl#getConnectorModel <em>Connector Model</em>}</li>
 *   <li>{@link com.ibm.btools.cef.gef.model.impl.GefModelPackageImpl#getLinkWithConnectorModel <em>Link With Connector Model</em>}</li>
 *   <li>{@link com.ibm.btools.cef.gef.model.impl.GefModelPackageImpl#getConnectorOrientation <em>Connector Orientation</em>}</li>
 *   <li>{@link com.ibm.btools.cef.gef.model.impl.GefModelPackageImpl#getConnectorType <em>Connector Type</em>}</li>
 * </ul>
 */
public class GefModelPackageImpl
        extends EPackageImpl
        implements GefModelPackage {
    /**
     * Classifier fields stay null until createPackageContents fills them.
     */
    private EClass linkWithConnectorModelClass = null;

    private EEnum connectorOrientationEnum = null;

    final static String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

    /**
     * The two flags make creation and initialization run at most once per package instance.
     */
    private boolean packageContentsCreated = false;

    private boolean packageContentsInitialized = false;

    private EClass connectorModelClass = null;

    private EEnum connectorTypeEnum = null;

    /**
     * Once init has run, later calls return the registered package instead of building another.
     */
    private static boolean isInited = false;

    /**
     * @see #init()
     */
    private GefModelPackageImpl() {
        // The base constructor registers the package under this URI with the factory, which is
        // what init later finds in the registry; instances come only from init.
        super("http:///com/ibm/btools/cef/gef/model.ecore", GefModelFactory.eINSTANCE); //$NON-NLS-1$
    }

    @Override
    public EReference getLinkWithConnectorModel_SourceConnector() {
        // Position 1 in the link class is the second reference created, ID 20, the source
        // connector.
        return (EReference) linkWithConnectorModelClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getConnectorModel() {
        return connectorModelClass;
    }

    public void createPackageContents() {
        // The flag is set before any work, so a second call returns at once.
        if (packageContentsCreated) return;
        packageContentsCreated = true;

        // Create classes and their features
        connectorModelClass = createEClass(0);
        // Feature IDs 15 to 18 match the case labels in the connector model implementation, and
        // the order of creation gives positions 0 to 3, which the getters rely on.
        createEReference(connectorModelClass, 15);
        createEReference(connectorModelClass, 16);
        createEAttribute(connectorModelClass, 17);
        createEAttribute(connectorModelClass, 18);

        // IDs 19 and 20 land at positions 0 and 1, the target and source connector, the same IDs
        // the connector's inverse lists name as their opposites.
        linkWithConnectorModelClass = createEClass(1);
        createEReference(linkWithConnectorModelClass, 19);
        createEReference(linkWithConnectorModelClass, 20);

        // Create enums
        connectorOrientationEnum = createEEnum(2);
        // Enum IDs 2 and 3 are the classifier IDs on which the factory's text conversion switches.
        connectorTypeEnum = createEEnum(3);
    }

    @Override
    public EReference getConnectorModel_InputsWithConnector() {
        // Position 0, the first reference created for the connector class.
        return (EReference) connectorModelClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getConnectorModel_Type() {
        // Position 3, the last feature created for the connector class.
        return (EAttribute) connectorModelClass.getEStructuralFeatures().get(3);
    }

    /**
     * Must follow createPackageContents, since it fills in classifiers and features that the
     * creation step made; the flag makes repeat calls return at once.
     */
    public void initializePackageContents() {
        if (packageContentsInitialized) return;
        packageContentsInitialized = true;

        // Initialize package
        setName("gef.model"); //$NON-NLS-1$
        setNsPrefix("com.ibm.btools.cef.gef.model"); //$NON-NLS-1$
        setNsURI("http:///com/ibm/btools/cef/gef/model.ecore"); //$NON-NLS-1$

        // Obtain other dependent packages
        CefModelPackageImpl theCefModelPackage = (CefModelPackageImpl) EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/model.ecore"); //$NON-NLS-1$

        // Add supertypes to classes
        connectorModelClass.getESuperTypes().add(theCefModelPackage.getCommonNodeModel());
        // Connector inherits from the common node model and link from the common link model,
        // looked up in the registry, so the common model package must already be registered, which
        // init ensures before calling this.
        linkWithConnectorModelClass.getESuperTypes().add(theCefModelPackage.getCommonLinkModel());

        // Initialize classes and features; add operations and parameters
        initEClass(connectorModelClass, ConnectorModel.class, "ConnectorModel", !IS_ABSTRACT, !IS_INTERFACE, IS_SERIALIZABLE); //$NON-NLS-1$
        // Unbounded (upper -1), not containment, resolving proxies, with targetConnector as its
        // opposite.
        initEReference(getConnectorModel_InputsWithConnector(), this.getLinkWithConnectorModel(), this.getLinkWithConnectorModel_TargetConnector(), "inputsWithConnector", null, 0, -1, ConnectorModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        initEReference(getConnectorModel_OutputsWithConnector(), this.getLinkWithConnectorModel(), this.getLinkWithConnectorModel_SourceConnector(), "outputsWithConnector", null, 0, -1, ConnectorModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // An optional single string.
        initEAttribute(getConnectorModel_Name(), ecorePackage.getEString(), "name", null, 0, 1, ConnectorModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        // An optional single value of the ConnectorType enum.
        initEAttribute(getConnectorModel_Type(), this.getConnectorType(), "type", null, 0, 1, ConnectorModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

        initEClass(linkWithConnectorModelClass, LinkWithConnectorModel.class, "LinkWithConnectorModel", !IS_ABSTRACT, !IS_INTERFACE, IS_SERIALIZABLE); //$NON-NLS-1$
        // Exactly one target connector (bounds 1 and 1); with the opposite pairing, each link sits
        // in its target's inputs and, via the next line, in its source's outputs.
        initEReference(getLinkWithConnectorModel_TargetConnector(), this.getConnectorModel(), this.getConnectorModel_InputsWithConnector(), "targetConnector", null, 1, 1, LinkWithConnectorModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
        initEReference(getLinkWithConnectorModel_SourceConnector(), this.getConnectorModel(), this.getConnectorModel_OutputsWithConnector(), "sourceConnector", null, 1, 1, LinkWithConnectorModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

        // Initialize enums and add enum literals
        initEEnum(connectorOrientationEnum, ConnectorOrientation.class, "ConnectorOrientation"); //$NON-NLS-1$
        // Literals are added in this order: north, south, east, west.
        addEEnumLiteral(connectorOrientationEnum, ConnectorOrientation.NORTH_LITERAL);
        addEEnumLiteral(connectorOrientationEnum, ConnectorOrientation.SOUTH_LITERAL);
        addEEnumLiteral(connectorOrientationEnum, ConnectorOrientation.EAST_LITERAL);
        addEEnumLiteral(connectorOrientationEnum, ConnectorOrientation.WEST_LITERAL);

        initEEnum(connectorTypeEnum, ConnectorType.class, "ConnectorType"); //$NON-NLS-1$
        // SOURCE is added first and is also the connector model's default type.
        addEEnumLiteral(connectorTypeEnum, ConnectorType.SOURCE_LITERAL);
        addEEnumLiteral(connectorTypeEnum, ConnectorType.SOURCE_TARGET_LITERAL);
        addEEnumLiteral(connectorTypeEnum, ConnectorType.TARGET_LITERAL);
        addEEnumLiteral(connectorTypeEnum, ConnectorType.TARGET_SOURCE_LITERAL);

        // Create resource
        createResource("http:///com/ibm/btools/cef/gef/model.ecore"); //$NON-NLS-1$
    }

    @Override
    public EEnum getConnectorOrientation() {
        return connectorOrientationEnum;
    }

    @Override
    public EAttribute getConnectorModel_Name() {
        return (EAttribute) connectorModelClass.getEStructuralFeatures().get(2);
    }

    @Override
    public GefModelFactory getGefModelFactory() {
        // Returns the factory that was given to the constructor.
        return (GefModelFactory) getEFactoryInstance();
    }

    @Override
    public EReference getConnectorModel_OutputsWithConnector() {
        return (EReference) connectorModelClass.getEStructuralFeatures().get(1);
    }

    public static GefModelPackage init() {
        // A repeat call returns the registered package without building anything.
        if (isInited) return (GefModelPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/gef/model.ecore"); //$NON-NLS-1$

        // Obtain or create and register package
        GefModelPackageImpl theGefModelPackage = (GefModelPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/gef/model.ecore") instanceof GefModelPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/btools/cef/gef/model.ecore") : new GefModelPackageImpl()); //$NON-NLS-1$

        // Set before the dependent packages are initialized, so a call that loops back into init
        // returns the registered package instead of starting again.
        isInited = true;

        // Initialize simple dependencies
        CefModelPackageImpl.init();
        // The dependent packages are initialized before this package's contents, so the registry
        // lookup in initializePackageContents finds them.
        DescriptorPackageImpl.init();

        // Obtain or create and register interdependencies
        GefDescriptorPackageImpl theGefDescriptorPackage = (GefDescriptorPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/gef/descriptor.ecore") instanceof GefDescriptorPackageImpl ? EPackage.Registry.INSTANCE //$NON-NLS-1$
                .getEPackage("http:///com/ibm/btools/cef/gef/descriptor.ecore") //$NON-NLS-1$
                : GefDescriptorPackageImpl.eINSTANCE);

        // Create package meta-data objects
        theGefModelPackage.createPackageContents();
        // Both packages are created before either is initialized, so cross-package references
        // exist when initialization resolves them.
        theGefDescriptorPackage.createPackageContents();

        // Initialize created meta-data
        theGefModelPackage.initializePackageContents();
        // The descriptor package is initialized after this one but before the freeze.
        theGefDescriptorPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theGefModelPackage.freeze();

        // Returns the package after the freeze, which marks its metadata as not to be changed.
        return theGefModelPackage;
    }

    @Override
    public EClass getLinkWithConnectorModel() {
        return linkWithConnectorModelClass;
    }

    @Override
    public EEnum getConnectorType() {
        return connectorTypeEnum;
    }

    @Override
    public EReference getLinkWithConnectorModel_TargetConnector() {
        // Position 0 in the link class, the first reference created, ID 19.
        return (EReference) linkWithConnectorModelClass.getEStructuralFeatures().get(0);
    }

} //GefModelPackageImpl
