/*
 * Builds and serves the Ecore metadata for the diagram model: sixteen classes, one enum and one
 * data type, with their attributes, references, supertypes and opposite pairs. The static init
 * method creates the singleton or reuses a registered one. It then sets up this package and the
 * descriptor package in a fixed order: both createPackageContents calls first, then both
 * initializePackageContents calls, then it freezes this package. Creation fills the meta-object
 * fields with bare classifiers and features tagged with numeric IDs. Initialization names and
 * types them, links supertypes and opposites, and sets multiplicities, defaults and flags. The
 * getters hand out those fields, reading features by their position in each class's own feature
 * list, so they work only after creation has run.
 */
package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.descriptor.impl.DescriptorPackageImpl;
import com.ibm.btools.cef.model.CefModelFactory;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonLabelModel;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.CommonVisualModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.LinkAnchorPoint;
import com.ibm.btools.cef.model.LinkBendpoint;
import com.ibm.btools.cef.model.LinkBendpointList;
import com.ibm.btools.cef.model.ModelProperty;
import com.ibm.btools.cef.model.NodeBound;
import com.ibm.btools.cef.model.VirtualSourceModel;
import com.ibm.btools.cef.model.VirtualTargetModel;
import com.ibm.btools.cef.model.VisualControl;
import com.ibm.btools.cef.model.VisualModelDocument;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * 
 * @see com.ibm.btools.cef.model.CefModelFactory
 */
public class CefModelPackageImpl extends EPackageImpl implements CefModelPackage {
    static final String COPYRIGHT = "© Copyright Sample Vendor 2003, 2010.";

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.CommonModel <em>Common Model</em>}' class.
     */
	private EClass commonModelClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.CommonLabelModel <em>Common Label Model</em>}' class.
     */
	private EClass commonLabelModelClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.CommonLinkModel <em>Common Link Model</em>}' class.
     */
	private EClass commonLinkModelClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.CommonNodeModel <em>Common Node Model</em>}' class.
     */
	private EClass commonNodeModelClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.Content <em>Content</em>}' class.
     */
	private EClass contentClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.VirtualSourceModel <em>Virtual Source Model</em>}' class.
     */
	private EClass virtualSourceModelClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.VirtualTargetModel <em>Virtual Target Model</em>}' class.
     */
	private EClass virtualTargetModelClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.NodeBound <em>Node Bound</em>}' class.
     */
	private EClass nodeBoundClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.LinkBendpointList <em>Link Bendpoint List</em>}' class.
     */
	private EClass linkBendpointListClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.LinkBendpoint <em>Link Bendpoint</em>}' class.
     */
	private EClass linkBendpointClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.ModelProperty <em>Model Property</em>}' class.
     */
	private EClass modelPropertyClass = null;

	/**
     * The meta object for the '{@link org.eclipse.emf.ecore.EObject <em>EObject</em>}' class.
     */
	private EClass eObjectClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.CommonVisualModel <em>Common Visual Model</em>}' class.
     */
	private EClass commonVisualModelClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.VisualModelDocument <em>Visual Model Document</em>}' class.
     */
	private EClass visualModelDocumentClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.CommonContainerModel <em>Common Container Model</em>}' class.
     */
	private EClass commonContainerModelClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.LinkAnchorPoint <em>Link Anchor Point</em>}' class.
     */
	private EClass linkAnchorPointClass = null;

	/**
     * The meta object for the '{@link com.ibm.btools.cef.model.VisualControl <em>Visual Control</em>}' enum.
     */
	private EEnum visualControlEnum = null;

	/**
     * The meta object for the '<em>Java Object</em>' data type.
     */
	private EDataType javaObjectDataType = null;

	/**
     * Flag indicating if the package was initialized already, required because 
     * package initializations is recursive (see {@link #createPackageContents()} and {@link #initializePackageContents()})
     */
	private static boolean initialized = false;

	/**
     * Flag indicating if package contents were created already.
     */
	private boolean packageContentsCreated = false;

	/**
     * Flag indicating if package contents were initialized already.
     */
	private boolean packageContentsInitialized = false;

	/**
     * Constructor.
     */
	private CefModelPackageImpl() {
		// Hands the namespace URI and the factory singleton to EPackageImpl; the constructor is
		// private, so instances come only through init.
		super("http:///com/ibm/btools/cef/model.ecore", CefModelFactory.eINSTANCE);
	}

	/**
     * Creates and initializes the contents of this package and of the descriptor package.
     * @return the model's specific pakcage object
     */
	public static CefModelPackage init() {
		// Once the flag below is set, every later call returns whatever the global registry holds
		// for this namespace URI instead of building again. This includes reentrant calls made
		// while setup is still running.
		if (initialized) {
			return (CefModelPackage)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/model.ecore");
		}
		
		// Reuses an instance already registered under the namespace URI when it is of this class;
		// otherwise constructs a new one.
		CefModelPackageImpl theCefModelPackage = (CefModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/model.ecore") instanceof CefModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/model.ecore") : new CefModelPackageImpl());
		
		// The flag is set before the descriptor package is touched. If obtaining or setting up
		// that package calls back into init, the callback takes the early return above rather than
		// starting a second setup of a half-built package.
		initialized = true;
		
		// Same lookup pattern for the descriptor package, falling back to its eINSTANCE field when
		// the registry does not hold a DescriptorPackageImpl under that URI.
		DescriptorPackageImpl theDescriptorPackage = (DescriptorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/descriptor.ecore") instanceof DescriptorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/descriptor.ecore") : DescriptorPackageImpl.eINSTANCE);
		
		// Both packages create their contents before either initializes, because initialization
		// wires types across packages. For example, CommonModel's descriptor reference is typed
		// with the descriptor package's CommonDescriptor class, which must already exist when this
		// package initializes.
		theCefModelPackage.createPackageContents();
		theDescriptorPackage.createPackageContents();
		
		// Initialization calls the getters of both packages, and those getters read fields filled
		// during creation. Running an initialize before the matching create would hand null
		// classifiers to the init calls.
		theCefModelPackage.initializePackageContents();
		theDescriptorPackage.initializePackageContents();
		
		// Only this package is frozen here, marking its metadata as complete; the descriptor
		// package is left as it is.
		theCefModelPackage.freeze();

		return theCefModelPackage;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getCommonModel() {
		// Returns null until createPackageContents has filled the field; the same holds for every
		// classifier getter in this class.
		return commonModelClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getCommonModel_Id() {
		// Feature getters index the class's own feature list, not the feature ID. The list holds
		// features in the order createPackageContents added them, so position 0 here is the id
		// attribute. Reordering the create calls would change what each getter returns without any
		// error.
		return (EAttribute)commonModelClass.getEStructuralFeatures().get(0);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getCommonModel_VisualControl() {
		// Position 1, the enum-typed attribute whose type is the VisualControl enum of this
		// package.
		return (EAttribute)commonModelClass.getEStructuralFeatures().get(1);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonModel_Descriptor() {
		// Position 2, a single reference typed by the descriptor package's CommonDescriptor class.
		return (EReference)commonModelClass.getEStructuralFeatures().get(2);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonModel_DomainContent() {
		return (EReference)commonModelClass.getEStructuralFeatures().get(3);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonModel_Properties() {
		// Position 4, the last of the five features CommonModel declares itself; subclasses add
		// theirs to their own lists.
		return (EReference)commonModelClass.getEStructuralFeatures().get(4);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getCommonLabelModel() {
		return commonLabelModelClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getCommonLabelModel_DisplayName() {
		// Position 0 even though the attribute was created with feature ID 15. The list position
		// counts only CommonLabelModel's own feature, while the ID also counts the 15 features
		// inherited through CommonNodeModel.
		return (EAttribute)commonLabelModelClass.getEStructuralFeatures().get(0);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getCommonLinkModel() {
		return commonLinkModelClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonLinkModel_Target() {
		// Position 0 of CommonLinkModel's own list, created with feature ID 12; target names
		// CommonNodeModel's inputs as its opposite.
		return (EReference)commonLinkModelClass.getEStructuralFeatures().get(0);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonLinkModel_Source() {
		// Position 1; source names CommonNodeModel's outputs as its opposite, so each link is
		// listed among its source node's outputs.
		return (EReference)commonLinkModelClass.getEStructuralFeatures().get(1);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getCommonLinkModel_SourceAnchorPoint() {
		// Positions 2 and 3 are single int attributes, separate from the two many-valued
		// LinkAnchorPoint references at positions 5 and 6.
		return (EAttribute)commonLinkModelClass.getEStructuralFeatures().get(2);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getCommonLinkModel_TargetAnchorPoint() {
		return (EAttribute)commonLinkModelClass.getEStructuralFeatures().get(3);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonLinkModel_BendpointLists() {
		// Position 4, a containment list, so the link owns its LinkBendpointList objects.
		return (EReference)commonLinkModelClass.getEStructuralFeatures().get(4);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonLinkModel_SourceAnchorPoints() {
		return (EReference)commonLinkModelClass.getEStructuralFeatures().get(5);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonLinkModel_TargetAnchorPoints() {
		return (EReference)commonLinkModelClass.getEStructuralFeatures().get(6);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getCommonNodeModel() {
		return commonNodeModelClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonNodeModel_Inputs() {
		// inputs and outputs, positions 0 and 1, are the many-valued ends of the link's target and
		// source references, declared as opposites in initializePackageContents.
		return (EReference)commonNodeModelClass.getEStructuralFeatures().get(0);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonNodeModel_Outputs() {
		return (EReference)commonNodeModelClass.getEStructuralFeatures().get(1);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonNodeModel_Bounds() {
		// Position 2, a containment list of NodeBound objects owned by the node.
		return (EReference)commonNodeModelClass.getEStructuralFeatures().get(2);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getContent() {
		return contentClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getContent_Id() {
		// Content has no supertype, so its own features start at ID 0 and list position and
		// feature ID coincide, unlike in the CommonModel subclasses.
		return (EAttribute)contentClass.getEStructuralFeatures().get(0);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getContent_LayoutId() {
		return (EAttribute)contentClass.getEStructuralFeatures().get(1);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getContent_ContentChildren() {
		// Position 2, a containment list whose opposite is CommonVisualModel's contentParent.
		return (EReference)contentClass.getEStructuralFeatures().get(2);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getContent_ContentElements() {
		// Position 3, a non-containment list of CommonVisualModel objects, so listing an element
		// here does not move it out of its owner.
		return (EReference)contentClass.getEStructuralFeatures().get(3);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getContent_Properties() {
		return (EReference)contentClass.getEStructuralFeatures().get(4);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getVirtualSourceModel() {
		// VirtualSourceModel and VirtualTargetModel declare no features of their own; everything
		// they carry comes through CommonNodeModel.
		return virtualSourceModelClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getVirtualTargetModel() {
		return virtualTargetModelClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getNodeBound() {
		return nodeBoundClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getNodeBound_Id() {
		// NodeBound holds string id and layoutId at positions 0 and 1, followed by four int
		// geometry attributes at positions 2 to 5.
		return (EAttribute)nodeBoundClass.getEStructuralFeatures().get(0);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getNodeBound_LayoutId() {
		return (EAttribute)nodeBoundClass.getEStructuralFeatures().get(1);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getNodeBound_X() {
		return (EAttribute)nodeBoundClass.getEStructuralFeatures().get(2);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getNodeBound_Y() {
		return (EAttribute)nodeBoundClass.getEStructuralFeatures().get(3);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getNodeBound_Width() {
		// Position 4; width and height follow x and y in the same creation order.
		return (EAttribute)nodeBoundClass.getEStructuralFeatures().get(4);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getNodeBound_Height() {
		return (EAttribute)nodeBoundClass.getEStructuralFeatures().get(5);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getLinkBendpointList() {
		return linkBendpointListClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkBendpointList_Id() {
		return (EAttribute)linkBendpointListClass.getEStructuralFeatures().get(0);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkBendpointList_LayoutId() {
		return (EAttribute)linkBendpointListClass.getEStructuralFeatures().get(1);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getLinkBendpointList_Bendpoints() {
		// Position 2, a containment list, so the list object owns its LinkBendpoint entries.
		return (EReference)linkBendpointListClass.getEStructuralFeatures().get(2);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getLinkBendpoint() {
		return linkBendpointClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkBendpoint_Id() {
		return (EAttribute)linkBendpointClass.getEStructuralFeatures().get(0);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkBendpoint_FirstRelativeDimensionWidth() {
		// Positions 1 to 4 are int attributes in first-width, first-height, second-width,
		// second-height order. They are followed by a float weight at 5 and int x and y at 6 and
		// 7.
		return (EAttribute)linkBendpointClass.getEStructuralFeatures().get(1);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkBendpoint_FirstRelativeDimensionHeight() {
		return (EAttribute)linkBendpointClass.getEStructuralFeatures().get(2);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkBendpoint_SecondRelativeDimensionWidth() {
		return (EAttribute)linkBendpointClass.getEStructuralFeatures().get(3);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkBendpoint_SecondRelativeDimensionHeight() {
		return (EAttribute)linkBendpointClass.getEStructuralFeatures().get(4);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkBendpoint_Weight() {
		// The only float-typed attribute in the package; every other numeric attribute is an int.
		return (EAttribute)linkBendpointClass.getEStructuralFeatures().get(5);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkBendpoint_X() {
		return (EAttribute)linkBendpointClass.getEStructuralFeatures().get(6);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkBendpoint_Y() {
		return (EAttribute)linkBendpointClass.getEStructuralFeatures().get(7);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getModelProperty() {
		return modelPropertyClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getModelProperty_Id() {
		// ModelProperty has no supertype, so its four features carry IDs 0 to 3 matching their
		// positions.
		return (EAttribute)modelPropertyClass.getEStructuralFeatures().get(0);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getModelProperty_Name() {
		return (EAttribute)modelPropertyClass.getEStructuralFeatures().get(1);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getModelProperty_Value() {
		// value is typed with the JavaObject data type, whose instance class is Object, so any
		// Java value fits.
		return (EAttribute)modelPropertyClass.getEStructuralFeatures().get(2);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getModelProperty_Properties() {
		// ModelProperty contains further ModelProperty objects through this reference, so
		// properties can nest to any depth.
		return (EReference)modelPropertyClass.getEStructuralFeatures().get(3);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getEObject() {
		// Classifier whose instance class is EMF's EObject; CommonModel's domainContent is typed
		// with it, so that list may point at any EMF object.
		return eObjectClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getCommonVisualModel() {
		return commonVisualModelClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getCommonVisualModel_Expanded() {
		// Boolean attribute with default literal "false", set in initializePackageContents.
		return (EAttribute)commonVisualModelClass.getEStructuralFeatures().get(0);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getCommonVisualModel_LaidOut() {
		return (EAttribute)commonVisualModelClass.getEStructuralFeatures().get(1);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonVisualModel_Labels() {
		return (EReference)commonVisualModelClass.getEStructuralFeatures().get(2);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonVisualModel_ContentParent() {
		// Container side of Content's contentChildren; it is transient, so it is not serialized
		// and its value follows from where the object is contained.
		return (EReference)commonVisualModelClass.getEStructuralFeatures().get(3);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonVisualModel_CompositionParent() {
		// Container side of CommonContainerModel's compositionChildren, also transient.
		return (EReference)commonVisualModelClass.getEStructuralFeatures().get(4);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonVisualModel_Content() {
		return (EReference)commonVisualModelClass.getEStructuralFeatures().get(5);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonVisualModel_Elements() {
		// Position 6, a non-containment list of CommonVisualModel objects that references without
		// owning them.
		return (EReference)commonVisualModelClass.getEStructuralFeatures().get(6);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getVisualModelDocument() {
		return visualModelDocumentClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getVisualModelDocument_RootContent() {
		// Position 0 of VisualModelDocument's own list, created with feature ID 5 after the five
		// features inherited from CommonModel.
		return (EReference)visualModelDocumentClass.getEStructuralFeatures().get(0);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getVisualModelDocument_CurrentContent() {
		// Position 1, a required non-containment reference, so the Content it points at must be
		// owned elsewhere.
		return (EReference)visualModelDocumentClass.getEStructuralFeatures().get(1);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getCommonContainerModel() {
		return commonContainerModelClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getCommonContainerModel_ShowChildren() {
		// Boolean attribute whose default literal "true" is set in initializePackageContents.
		return (EAttribute)commonContainerModelClass.getEStructuralFeatures().get(0);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EReference getCommonContainerModel_CompositionChildren() {
		// Position 1, the containment list whose opposite is CommonVisualModel's
		// compositionParent.
		return (EReference)commonContainerModelClass.getEStructuralFeatures().get(1);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EClass getLinkAnchorPoint() {
		return linkAnchorPointClass;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkAnchorPoint_Id() {
		// LinkAnchorPoint has no supertype; its four features are id, layoutId, x and y at
		// positions and IDs 0 to 3.
		return (EAttribute)linkAnchorPointClass.getEStructuralFeatures().get(0);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkAnchorPoint_LayoutId() {
		return (EAttribute)linkAnchorPointClass.getEStructuralFeatures().get(1);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkAnchorPoint_X() {
		return (EAttribute)linkAnchorPointClass.getEStructuralFeatures().get(2);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EAttribute getLinkAnchorPoint_Y() {
		return (EAttribute)linkAnchorPointClass.getEStructuralFeatures().get(3);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EEnum getVisualControl() {
		// Holds the four literals added in initializePackageContents, in the order they were
		// added.
		return visualControlEnum;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public EDataType getJavaObject() {
		// Serializable data type mapping to java.lang.Object, declared with the last flag false in
		// initializePackageContents.
		return javaObjectDataType;
	}

	/**
     * {@inheritDoc}
     */
	@Override
	public CefModelFactory getCefModelFactory() {
		// Casts the factory given to the constructor; the cast holds only while the package's
		// factory instance is a CefModelFactory.
		return (CefModelFactory)getEFactoryInstance();
	}

	/**
     * Creates the packages contents; is guarded indirectly by calling 
     * {@link #init()} but might also be triggered
     * from 'outside'.
     */
	public void createPackageContents() {
		// Repeated calls are no-ops. The flag is set before any classifier is built, so a
		// reentrant call during creation returns at once instead of creating duplicates.
		if (packageContentsCreated) {
			return;
		}
		packageContentsCreated = true;

		// Create classes and their features; feature ids also count those inherited from supertypes
		commonModelClass = createEClass(0);
		// createEClass adds each class to the package's classifier list under the given classifier
		// ID. CommonModel heads the visual hierarchy, so its five features take IDs 0 to 4, and
		// each subclass continues the numbering after everything it inherits.
		createEAttribute(commonModelClass, 0);
		createEAttribute(commonModelClass, 1);
		createEReference(commonModelClass, 2);
		createEReference(commonModelClass, 3);
		createEReference(commonModelClass, 4);

		// CommonLabelModel inherits 15 features: 5 from CommonModel, 7 from CommonVisualModel and
		// 3 from CommonNodeModel. Its single attribute is therefore ID 15.
		commonLabelModelClass = createEClass(1);
		createEAttribute(commonLabelModelClass, 15);

		// CommonLinkModel sits directly under CommonVisualModel, whose 5 + 7 = 12 features put the
		// link's own seven at IDs 12 to 18.
		commonLinkModelClass = createEClass(2);
		createEReference(commonLinkModelClass, 12);
		createEReference(commonLinkModelClass, 13);
		createEAttribute(commonLinkModelClass, 14);
		createEAttribute(commonLinkModelClass, 15);
		createEReference(commonLinkModelClass, 16);
		createEReference(commonLinkModelClass, 17);
		createEReference(commonLinkModelClass, 18);

		// CommonNodeModel also sits under CommonVisualModel, so its three references take IDs 12
		// to 14.
		commonNodeModelClass = createEClass(3);
		createEReference(commonNodeModelClass, 12);
		createEReference(commonNodeModelClass, 13);
		createEReference(commonNodeModelClass, 14);

		// Content, NodeBound, LinkBendpointList, LinkBendpoint, ModelProperty and LinkAnchorPoint
		// receive no supertype during initialization. Their feature IDs therefore restart at 0.
		contentClass = createEClass(4);
		createEAttribute(contentClass, 0);
		createEAttribute(contentClass, 1);
		createEReference(contentClass, 2);
		createEReference(contentClass, 3);
		createEReference(contentClass, 4);

		// The virtual source and target classes add no features; their classifier IDs 5 and 6
		// still hold their places in the classifier order.
		virtualSourceModelClass = createEClass(5);

		virtualTargetModelClass = createEClass(6);

		nodeBoundClass = createEClass(7);
		createEAttribute(nodeBoundClass, 0);
		createEAttribute(nodeBoundClass, 1);
		createEAttribute(nodeBoundClass, 2);
		createEAttribute(nodeBoundClass, 3);
		createEAttribute(nodeBoundClass, 4);
		createEAttribute(nodeBoundClass, 5);

		linkBendpointListClass = createEClass(8);
		createEAttribute(linkBendpointListClass, 0);
		createEAttribute(linkBendpointListClass, 1);
		createEReference(linkBendpointListClass, 2);

		linkBendpointClass = createEClass(9);
		createEAttribute(linkBendpointClass, 0);
		createEAttribute(linkBendpointClass, 1);
		createEAttribute(linkBendpointClass, 2);
		createEAttribute(linkBendpointClass, 3);
		createEAttribute(linkBendpointClass, 4);
		createEAttribute(linkBendpointClass, 5);
		createEAttribute(linkBendpointClass, 6);
		createEAttribute(linkBendpointClass, 7);

		modelPropertyClass = createEClass(10);
		createEAttribute(modelPropertyClass, 0);
		createEAttribute(modelPropertyClass, 1);
		createEAttribute(modelPropertyClass, 2);
		createEReference(modelPropertyClass, 3);

		eObjectClass = createEClass(11);

		// CommonVisualModel's seven features take IDs 5 to 11, after the five inherited from
		// CommonModel.
		commonVisualModelClass = createEClass(12);
		createEAttribute(commonVisualModelClass, 5);
		createEAttribute(commonVisualModelClass, 6);
		createEReference(commonVisualModelClass, 7);
		createEReference(commonVisualModelClass, 8);
		createEReference(commonVisualModelClass, 9);
		createEReference(commonVisualModelClass, 10);
		createEReference(commonVisualModelClass, 11);

		// VisualModelDocument inherits only CommonModel's five features, so its two references are
		// IDs 5 and 6.
		visualModelDocumentClass = createEClass(13);
		createEReference(visualModelDocumentClass, 5);
		createEReference(visualModelDocumentClass, 6);

		// Same count as CommonLabelModel: 15 inherited features through CommonNodeModel put these
		// at IDs 15 and 16.
		commonContainerModelClass = createEClass(14);
		createEAttribute(commonContainerModelClass, 15);
		createEReference(commonContainerModelClass, 16);

		// Last class, classifier ID 15; the enum and the data type created next continue the
		// classifier numbering at 16 and 17.
		linkAnchorPointClass = createEClass(15);
		createEAttribute(linkAnchorPointClass, 0);
		createEAttribute(linkAnchorPointClass, 1);
		createEAttribute(linkAnchorPointClass, 2);
		createEAttribute(linkAnchorPointClass, 3);

		// Create enums
		visualControlEnum = createEEnum(16);

		// Create data types
		javaObjectDataType = createEDataType(17);
	}

	/**
     * Initializes the package contents; is guarded indirectly by calling 
     * {@link #init()} but might also be triggered
     * from 'outside'.
     */
	public void initializePackageContents() {
		// Repeated calls are no-ops, with the flag set first for the same reentrancy reason as in
		// creation. The method ends by creating a resource for the namespace URI, so the package's
		// elements can be addressed through it.
		if (packageContentsInitialized) {
			return;
		}
		packageContentsInitialized = true;

		// Initialize package
		setName("model");
		setNsPrefix("com.ibm.btools.cef.model");
		// Same namespace URI the constructor received and under which init looks the package up.
		setNsURI("http:///com/ibm/btools/cef/model.ecore");

		// Obtain other dependent packages
		DescriptorPackageImpl theDescriptorPackage = (DescriptorPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/btools/cef/descriptor.ecore");

		// Add supertypes to classes
		commonLabelModelClass.getESuperTypes().add(this.getCommonNodeModel());
		// The descriptor package fetched above comes from the global registry with an unchecked
		// cast, so it must already be registered there. Supertypes are added only after creation,
		// when every class object exists. Each class gets at most one, giving chains such as
		// CommonModel to CommonVisualModel to CommonNodeModel to its four subclasses.
		commonLinkModelClass.getESuperTypes().add(this.getCommonVisualModel());
		commonNodeModelClass.getESuperTypes().add(this.getCommonVisualModel());
		virtualSourceModelClass.getESuperTypes().add(this.getCommonNodeModel());
		virtualTargetModelClass.getESuperTypes().add(this.getCommonNodeModel());
		commonVisualModelClass.getESuperTypes().add(this.getCommonModel());
		visualModelDocumentClass.getESuperTypes().add(this.getCommonModel());
		commonContainerModelClass.getESuperTypes().add(this.getCommonNodeModel());

		// Initialize classes and features; add operations and parameters
		initEClass(commonModelClass, CommonModel.class, "CommonModel", true, true, true);
		// CommonModel was declared abstract and interface just above. Attribute flags run
		// transient, volatile, changeable, unsettable, ID, unique, derived, ordered. Here the ID
		// flag is true, making id the class's ID attribute, and every id attribute below repeats
		// this pattern.
		initEAttribute(getCommonModel_Id(), ecorePackage.getEString(), "id", null, 0, 1, CommonModel.class, false, false, true, false, true, true, false, true);
		initEAttribute(getCommonModel_VisualControl(), this.getVisualControl(), "visualControl", null, 0, 1, CommonModel.class, false, false, true, false, false, true, false, true);
		// Reference flags run transient, volatile, changeable, containment, resolveProxies,
		// unsettable, unique, derived, ordered. descriptor is a single non-containment,
		// proxy-resolving reference into the descriptor package.
		initEReference(getCommonModel_Descriptor(), theDescriptorPackage.getCommonDescriptor(), null, "descriptor", null, 0, 1, CommonModel.class, false, false, true, false, true, false, true, false, true);
		// Upper bound -1 means unbounded, so domainContent may point at any number of EObjects
		// without owning them.
		initEReference(getCommonModel_DomainContent(), this.getEObject(), null, "domainContent", null, 0, -1, CommonModel.class, false, false, true, false, true, false, true, false, true);
		// Containment on and proxy resolution off, so the CommonModel owns its ModelProperty
		// objects outright.
		initEReference(getCommonModel_Properties(), this.getModelProperty(), null, "properties", null, 0, -1, CommonModel.class, false, false, true, true, false, false, true, false, true);

		initEClass(commonLabelModelClass, CommonLabelModel.class, "CommonLabelModel", false, false, true);
		initEAttribute(getCommonLabelModel_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, CommonLabelModel.class, false, false, true, false, false, true, false, true);

		initEClass(commonLinkModelClass, CommonLinkModel.class, "CommonLinkModel", false, false, true);
		// target and source have lower bound 1, so a link counts as complete only with both ends
		// set. Each names a node reference as its opposite, and those node references name these
		// back in turn.
		initEReference(getCommonLinkModel_Target(), this.getCommonNodeModel(), this.getCommonNodeModel_Inputs(), "target", null, 1, 1, CommonLinkModel.class, false, false, true, false, true, false, true, false, true);
		initEReference(getCommonLinkModel_Source(), this.getCommonNodeModel(), this.getCommonNodeModel_Outputs(), "source", null, 1, 1, CommonLinkModel.class, false, false, true, false, true, false, true, false, true);
		initEAttribute(getCommonLinkModel_SourceAnchorPoint(), ecorePackage.getEInt(), "sourceAnchorPoint", null, 0, 1, CommonLinkModel.class, false, false, true, false, false, true, false, true);
		initEAttribute(getCommonLinkModel_TargetAnchorPoint(), ecorePackage.getEInt(), "targetAnchorPoint", null, 0, 1, CommonLinkModel.class, false, false, true, false, false, true, false, true);
		// Three unbounded containment lists: the link owns its bendpoint lists and both sets of
		// anchor points.
		initEReference(getCommonLinkModel_BendpointLists(), this.getLinkBendpointList(), null, "bendpointLists", null, 0, -1, CommonLinkModel.class, false, false, true, true, false, false, true, false, true);
		initEReference(getCommonLinkModel_SourceAnchorPoints(), this.getLinkAnchorPoint(), null, "sourceAnchorPoints", null, 0, -1, CommonLinkModel.class, false, false, true, true, false, false, true, false, true);
		initEReference(getCommonLinkModel_TargetAnchorPoints(), this.getLinkAnchorPoint(), null, "targetAnchorPoints", null, 0, -1, CommonLinkModel.class, false, false, true, true, false, false, true, false, true);

		initEClass(commonNodeModelClass, CommonNodeModel.class, "CommonNodeModel", false, false, true);
		// Non-containment, unbounded, proxy-resolving: a node refers to its links but does not own
		// them.
		initEReference(getCommonNodeModel_Inputs(), this.getCommonLinkModel(), this.getCommonLinkModel_Target(), "inputs", null, 0, -1, CommonNodeModel.class, false, false, true, false, true, false, true, false, true);
		initEReference(getCommonNodeModel_Outputs(), this.getCommonLinkModel(), this.getCommonLinkModel_Source(), "outputs", null, 0, -1, CommonNodeModel.class, false, false, true, false, true, false, true, false, true);
		// Containment list, so a node owns any number of NodeBound objects.
		initEReference(getCommonNodeModel_Bounds(), this.getNodeBound(), null, "bounds", null, 0, -1, CommonNodeModel.class, false, false, true, true, false, false, true, false, true);

		initEClass(contentClass, Content.class, "Content", false, false, true);
		initEAttribute(getContent_Id(), ecorePackage.getEString(), "id", null, 0, 1, Content.class, false, false, true, false, true, true, false, true);
		initEAttribute(getContent_LayoutId(), ecorePackage.getEString(), "layoutId", null, 0, 1, Content.class, false, false, true, false, false, true, false, true);
		// Containment with contentParent as opposite, so Content owns its visual children and each
		// child can reach its owner.
		initEReference(getContent_ContentChildren(), this.getCommonVisualModel(), this.getCommonVisualModel_ContentParent(), "contentChildren", null, 0, -1, Content.class, false, false, true, true, false, false, true, false, true);
		// Non-containment with no opposite, so elements listed here keep their own owners.
		initEReference(getContent_ContentElements(), this.getCommonVisualModel(), null, "contentElements", null, 0, -1, Content.class, false, false, true, false, true, false, true, false, true);
		// Same owned, unbounded ModelProperty list as CommonModel declares, defined separately
		// because Content is not a CommonModel subtype.
		initEReference(getContent_Properties(), this.getModelProperty(), null, "properties", null, 0, -1, Content.class, false, false, true, true, false, false, true, false, true);

		// No features are initialized here; the class only records its name, instance interface
		// and CommonNodeModel supertype.
		initEClass(virtualSourceModelClass, VirtualSourceModel.class, "VirtualSourceModel", false, false, true);

		initEClass(virtualTargetModelClass, VirtualTargetModel.class, "VirtualTargetModel", false, false, true);

		initEClass(nodeBoundClass, NodeBound.class, "NodeBound", false, false, true);
		// NodeBound's attributes are all single-valued with lower bound 0; id is the ID attribute
		// and x, y, width and height are ints.
		initEAttribute(getNodeBound_Id(), ecorePackage.getEString(), "id", null, 0, 1, NodeBound.class, false, false, true, false, true, true, false, true);
		initEAttribute(getNodeBound_LayoutId(), ecorePackage.getEString(), "layoutId", null, 0, 1, NodeBound.class, false, false, true, false, false, true, false, true);
		initEAttribute(getNodeBound_X(), ecorePackage.getEInt(), "x", null, 0, 1, NodeBound.class, false, false, true, false, false, true, false, true);
		initEAttribute(getNodeBound_Y(), ecorePackage.getEInt(), "y", null, 0, 1, NodeBound.class, false, false, true, false, false, true, false, true);
		initEAttribute(getNodeBound_Width(), ecorePackage.getEInt(), "width", null, 0, 1, NodeBound.class, false, false, true, false, false, true, false, true);
		initEAttribute(getNodeBound_Height(), ecorePackage.getEInt(), "height", null, 0, 1, NodeBound.class, false, false, true, false, false, true, false, true);

		initEClass(linkBendpointListClass, LinkBendpointList.class, "LinkBendpointList", false, false, true);
		initEAttribute(getLinkBendpointList_Id(), ecorePackage.getEString(), "id", null, 0, 1, LinkBendpointList.class, false, false, true, false, true, true, false, true);
		initEAttribute(getLinkBendpointList_LayoutId(), ecorePackage.getEString(), "layoutId", null, 0, 1, LinkBendpointList.class, false, false, true, false, false, true, false, true);
		initEReference(getLinkBendpointList_Bendpoints(), this.getLinkBendpoint(), null, "bendpoints", null, 0, -1, LinkBendpointList.class, false, false, true, true, false, false, true, false, true);

		initEClass(linkBendpointClass, LinkBendpoint.class, "LinkBendpoint", false, false, true);
		initEAttribute(getLinkBendpoint_Id(), ecorePackage.getEString(), "id", null, 0, 1, LinkBendpoint.class, false, false, true, false, true, true, false, true);
		initEAttribute(getLinkBendpoint_FirstRelativeDimensionWidth(), ecorePackage.getEInt(), "firstRelativeDimensionWidth", null, 0, 1, LinkBendpoint.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLinkBendpoint_FirstRelativeDimensionHeight(), ecorePackage.getEInt(), "firstRelativeDimensionHeight", null, 0, 1, LinkBendpoint.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLinkBendpoint_SecondRelativeDimensionWidth(), ecorePackage.getEInt(), "secondRelativeDimensionWidth", null, 0, 1, LinkBendpoint.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLinkBendpoint_SecondRelativeDimensionHeight(), ecorePackage.getEInt(), "secondRelativeDimensionHeight", null, 0, 1, LinkBendpoint.class, false, false, true, false, false, true, false, true);
		// Typed EFloat, unlike the surrounding int attributes.
		initEAttribute(getLinkBendpoint_Weight(), ecorePackage.getEFloat(), "weight", null, 0, 1, LinkBendpoint.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLinkBendpoint_X(), ecorePackage.getEInt(), "x", null, 0, 1, LinkBendpoint.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLinkBendpoint_Y(), ecorePackage.getEInt(), "y", null, 0, 1, LinkBendpoint.class, false, false, true, false, false, true, false, true);

		initEClass(modelPropertyClass, ModelProperty.class, "ModelProperty", false, false, true);
		initEAttribute(getModelProperty_Id(), ecorePackage.getEString(), "id", null, 0, 1, ModelProperty.class, false, false, true, false, true, true, false, true);
		initEAttribute(getModelProperty_Name(), ecorePackage.getEString(), "name", null, 0, 1, ModelProperty.class, false, false, true, false, false, true, false, true);
		// Typed with the package's own JavaObject data type rather than an Ecore one.
		initEAttribute(getModelProperty_Value(), this.getJavaObject(), "value", null, 0, 1, ModelProperty.class, false, false, true, false, false, true, false, true);
		// Self-referencing containment, so a ModelProperty owns its nested ModelProperty objects.
		initEReference(getModelProperty_Properties(), this.getModelProperty(), null, "properties", null, 0, -1, ModelProperty.class, false, false, true, true, false, false, true, false, true);

		// Unlike every other class here, the last flag is false, and the instance class is EMF's
		// own EObject interface.
		initEClass(eObjectClass, EObject.class, "EObject", false, false, false);

		// Abstract and interface, like CommonModel, so it can only be instantiated through
		// concrete subclasses such as the node and link models.
		initEClass(commonVisualModelClass, CommonVisualModel.class, "CommonVisualModel", true, true, true);
		// The default is given as the literal "false" and converted by the EBoolean type; laidOut
		// below sets no default.
		initEAttribute(getCommonVisualModel_Expanded(), ecorePackage.getEBoolean(), "expanded", "false", 0, 1, CommonVisualModel.class, false, false, true, false, false, true, false, true);
		initEAttribute(getCommonVisualModel_LaidOut(), ecorePackage.getEBoolean(), "laidOut", null, 0, 1, CommonVisualModel.class, false, false, true, false, false, true, false, true);
		initEReference(getCommonVisualModel_Labels(), this.getCommonLabelModel(), null, "labels", null, 0, -1, CommonVisualModel.class, false, false, true, true, false, false, true, false, true);
		// Container end of Content's contentChildren: transient, non-containment, at most one.
		initEReference(getCommonVisualModel_ContentParent(), this.getContent(), this.getContent_ContentChildren(), "contentParent", null, 0, 1, CommonVisualModel.class, true, false, true, false, false, false, true, false, true);
		// Container end of CommonContainerModel's compositionChildren, with the same transient
		// single-valued shape.
		initEReference(getCommonVisualModel_CompositionParent(), this.getCommonContainerModel(), this.getCommonContainerModel_CompositionChildren(), "compositionParent", null, 0, 1, CommonVisualModel.class, true, false, true, false, false, false, true, false, true);
		// Single containment, so a visual model may own at most one Content of its own.
		initEReference(getCommonVisualModel_Content(), this.getContent(), null, "content", null, 0, 1, CommonVisualModel.class, false, false, true, true, false, false, true, false, true);
		// Non-containment and unbounded, typed by CommonVisualModel itself, so visual models can
		// list other visual models without owning them.
		initEReference(getCommonVisualModel_Elements(), this.getCommonVisualModel(), null, "elements", null, 0, -1, CommonVisualModel.class, false, false, true, false, true, false, true, false, true);

		initEClass(visualModelDocumentClass, VisualModelDocument.class, "VisualModelDocument", false, false, true);
		// Required single containment: a document owns exactly one root Content.
		initEReference(getVisualModelDocument_RootContent(), this.getContent(), null, "rootContent", null, 1, 1, VisualModelDocument.class, false, false, true, true, false, false, true, false, true);
		// Required but non-containment and proxy-resolving, so it refers to a Content without
		// owning it.
		initEReference(getVisualModelDocument_CurrentContent(), this.getContent(), null, "currentContent", null, 1, 1, VisualModelDocument.class, false, false, true, false, true, false, true, false, true);

		initEClass(commonContainerModelClass, CommonContainerModel.class, "CommonContainerModel", false, false, true);
		// Default literal "true", the reverse of CommonVisualModel's expanded default.
		initEAttribute(getCommonContainerModel_ShowChildren(), ecorePackage.getEBoolean(), "showChildren", "true", 0, 1, CommonContainerModel.class, false, false, true, false, false, true, false, true);
		// Containment list pairing with CommonVisualModel's compositionParent, so a container owns
		// its composed children.
		initEReference(getCommonContainerModel_CompositionChildren(), this.getCommonVisualModel(), this.getCommonVisualModel_CompositionParent(), "compositionChildren", null, 0, -1, CommonContainerModel.class, false, false, true, true, false, false, true, false, true);

		initEClass(linkAnchorPointClass, LinkAnchorPoint.class, "LinkAnchorPoint", false, false, true);
		// LinkAnchorPoint repeats the id, layoutId, x and y shape of the other geometry classes,
		// with id as the ID attribute.
		initEAttribute(getLinkAnchorPoint_Id(), ecorePackage.getEString(), "id", null, 0, 1, LinkAnchorPoint.class, false, false, true, false, true, true, false, true);
		initEAttribute(getLinkAnchorPoint_LayoutId(), ecorePackage.getEString(), "layoutId", null, 0, 1, LinkAnchorPoint.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLinkAnchorPoint_X(), ecorePackage.getEInt(), "x", null, 0, 1, LinkAnchorPoint.class, false, false, true, false, false, true, false, true);
		initEAttribute(getLinkAnchorPoint_Y(), ecorePackage.getEInt(), "y", null, 0, 1, LinkAnchorPoint.class, false, false, true, false, false, true, false, true);

		// Initialize enums and add enum literals
		initEEnum(visualControlEnum, VisualControl.class, "VisualControl");
		// Literals are added in this order, which fixes their position in the enum's literal list:
		// NORMAL, ERROR, WARNING, INFORMATION.
		addEEnumLiteral(visualControlEnum, VisualControl.NORMAL_LITERAL);
		addEEnumLiteral(visualControlEnum, VisualControl.ERROR_LITERAL);
		addEEnumLiteral(visualControlEnum, VisualControl.WARNING_LITERAL);
		addEEnumLiteral(visualControlEnum, VisualControl.INFORMATION_LITERAL);

		// Initialize data types
		initEDataType(javaObjectDataType, Object.class, "JavaObject", true, false);

		// Create resource
		createResource("http:///com/ibm/btools/cef/model.ecore");
	}

}
