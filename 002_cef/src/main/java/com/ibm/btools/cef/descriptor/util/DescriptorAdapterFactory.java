package com.ibm.btools.cef.descriptor.util;

import com.ibm.btools.cef.descriptor.CommonConstraint;
import com.ibm.btools.cef.descriptor.CommonContainerDescriptor;
import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.descriptor.CommonLabelDescriptor;
import com.ibm.btools.cef.descriptor.CommonLinkDescriptor;
import com.ibm.btools.cef.descriptor.CommonNodeDescriptor;
import com.ibm.btools.cef.descriptor.ContainerConstraint;
import com.ibm.btools.cef.descriptor.CustomizationProperty;
import com.ibm.btools.cef.descriptor.DescriptorPackage;
import com.ibm.btools.cef.descriptor.DescriptorRegistry;
import com.ibm.btools.cef.descriptor.LinkCardinalityConstraint;
import com.ibm.btools.cef.descriptor.LinkConstraint;
import com.ibm.btools.cef.descriptor.PropertySheetRule;
import com.ibm.btools.cef.descriptor.VisualModelDocumentDescriptor;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.btools.cef.descriptor.DescriptorPackage
 * @generated
 */
public class DescriptorAdapterFactory
	extends AdapterFactoryImpl {
	final static String copyright = "\u00A9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static DescriptorPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DescriptorAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DescriptorPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage ? true : false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DescriptorSwitch modelSwitch =
		new DescriptorSwitch() {
			public Object caseCommonDescriptor(CommonDescriptor object) {
				return createCommonDescriptorAdapter();
			}
			public Object caseCommonNodeDescriptor(CommonNodeDescriptor object) {
				return createCommonNodeDescriptorAdapter();
			}
			public Object caseCommonLinkDescriptor(CommonLinkDescriptor object) {
				return createCommonLinkDescriptorAdapter();
			}
			public Object caseCommonContainerDescriptor(CommonContainerDescriptor object) {
				return createCommonContainerDescriptorAdapter();
			}
			public Object caseLinkCardinalityConstraint(LinkCardinalityConstraint object) {
				return createLinkCardinalityConstraintAdapter();
			}
			public Object caseLinkConstraint(LinkConstraint object) {
				return createLinkConstraintAdapter();
			}
			public Object caseContainerConstraint(ContainerConstraint object) {
				return createContainerConstraintAdapter();
			}
			public Object caseDescriptorRegistry(DescriptorRegistry object) {
				return createDescriptorRegistryAdapter();
			}
			public Object caseCommonConstraint(CommonConstraint object) {
				return createCommonConstraintAdapter();
			}
			public Object caseCustomizationProperty(CustomizationProperty object) {
				return createCustomizationPropertyAdapter();
			}
			public Object casePropertySheetRule(PropertySheetRule object) {
				return createPropertySheetRuleAdapter();
			}
			public Object caseVisualModelDocumentDescriptor(VisualModelDocumentDescriptor object) {
				return createVisualModelDocumentDescriptorAdapter();
			}
			public Object caseCommonLabelDescriptor(CommonLabelDescriptor object) {
				return createCommonLabelDescriptorAdapter();
			}
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.cef.descriptor.CommonDescriptor <em>Common Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.cef.descriptor.CommonDescriptor
	 * @generated
	 */
	public Adapter createCommonDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.cef.descriptor.CommonNodeDescriptor <em>Common Node Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.cef.descriptor.CommonNodeDescriptor
	 * @generated
	 */
	public Adapter createCommonNodeDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.cef.descriptor.CommonLinkDescriptor <em>Common Link Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.cef.descriptor.CommonLinkDescriptor
	 * @generated
	 */
	public Adapter createCommonLinkDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.cef.descriptor.CommonContainerDescriptor <em>Common Container Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.cef.descriptor.CommonContainerDescriptor
	 * @generated
	 */
	public Adapter createCommonContainerDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.cef.descriptor.LinkCardinalityConstraint <em>Link Cardinality Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.cef.descriptor.LinkCardinalityConstraint
	 * @generated
	 */
	public Adapter createLinkCardinalityConstraintAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.cef.descriptor.LinkConstraint <em>Link Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.cef.descriptor.LinkConstraint
	 * @generated
	 */
	public Adapter createLinkConstraintAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.cef.descriptor.ContainerConstraint <em>Container Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.cef.descriptor.ContainerConstraint
	 * @generated
	 */
	public Adapter createContainerConstraintAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.cef.descriptor.DescriptorRegistry <em>Registry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.cef.descriptor.DescriptorRegistry
	 * @generated
	 */
	public Adapter createDescriptorRegistryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.cef.descriptor.CommonConstraint <em>Common Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.cef.descriptor.CommonConstraint
	 * @generated
	 */
	public Adapter createCommonConstraintAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.cef.descriptor.CustomizationProperty <em>Customization Property</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.cef.descriptor.CustomizationProperty
	 * @generated
	 */
	public Adapter createCustomizationPropertyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.cef.descriptor.PropertySheetRule <em>Property Sheet Rule</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.cef.descriptor.PropertySheetRule
	 * @generated
	 */
	public Adapter createPropertySheetRuleAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.cef.descriptor.VisualModelDocumentDescriptor <em>Visual Model Document Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.cef.descriptor.VisualModelDocumentDescriptor
	 * @generated
	 */
	public Adapter createVisualModelDocumentDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.btools.cef.descriptor.CommonLabelDescriptor <em>Common Label Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.btools.cef.descriptor.CommonLabelDescriptor
	 * @generated
	 */
	public Adapter createCommonLabelDescriptorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
