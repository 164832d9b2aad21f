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

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.btools.cef.descriptor.DescriptorPackage
 * @generated
 */
public class DescriptorSwitch {
	final static String copyright = "\u00A9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static DescriptorPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DescriptorSwitch() {
		if (modelPackage == null) {
			modelPackage = DescriptorPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 1: {
				CommonNodeDescriptor commonNodeDescriptor = (CommonNodeDescriptor)theEObject;
				Object result = caseCommonNodeDescriptor(commonNodeDescriptor);
				if (result == null) result = caseCommonDescriptor(commonNodeDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				CommonLinkDescriptor commonLinkDescriptor = (CommonLinkDescriptor)theEObject;
				Object result = caseCommonLinkDescriptor(commonLinkDescriptor);
				if (result == null) result = caseCommonDescriptor(commonLinkDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				CommonContainerDescriptor commonContainerDescriptor = (CommonContainerDescriptor)theEObject;
				Object result = caseCommonContainerDescriptor(commonContainerDescriptor);
				if (result == null) result = caseCommonNodeDescriptor(commonContainerDescriptor);
				if (result == null) result = caseCommonDescriptor(commonContainerDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				LinkCardinalityConstraint linkCardinalityConstraint = (LinkCardinalityConstraint)theEObject;
				Object result = caseLinkCardinalityConstraint(linkCardinalityConstraint);
				if (result == null) result = caseCommonConstraint(linkCardinalityConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				LinkConstraint linkConstraint = (LinkConstraint)theEObject;
				Object result = caseLinkConstraint(linkConstraint);
				if (result == null) result = caseCommonConstraint(linkConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6: {
				ContainerConstraint containerConstraint = (ContainerConstraint)theEObject;
				Object result = caseContainerConstraint(containerConstraint);
				if (result == null) result = caseCommonConstraint(containerConstraint);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7: {
				DescriptorRegistry descriptorRegistry = (DescriptorRegistry)theEObject;
				Object result = caseDescriptorRegistry(descriptorRegistry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9: {
				CustomizationProperty customizationProperty = (CustomizationProperty)theEObject;
				Object result = caseCustomizationProperty(customizationProperty);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10: {
				PropertySheetRule propertySheetRule = (PropertySheetRule)theEObject;
				Object result = casePropertySheetRule(propertySheetRule);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11: {
				VisualModelDocumentDescriptor visualModelDocumentDescriptor = (VisualModelDocumentDescriptor)theEObject;
				Object result = caseVisualModelDocumentDescriptor(visualModelDocumentDescriptor);
				if (result == null) result = caseCommonDescriptor(visualModelDocumentDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12: {
				CommonLabelDescriptor commonLabelDescriptor = (CommonLabelDescriptor)theEObject;
				Object result = caseCommonLabelDescriptor(commonLabelDescriptor);
				if (result == null) result = caseCommonNodeDescriptor(commonLabelDescriptor);
				if (result == null) result = caseCommonDescriptor(commonLabelDescriptor);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpretting the object as an instance of '{@link com.ibm.btools.cef.descriptor.CommonDescriptor <em>Common Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Common Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseCommonDescriptor(CommonDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '{@link com.ibm.btools.cef.descriptor.CommonNodeDescriptor <em>Common Node Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Common Node Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseCommonNodeDescriptor(CommonNodeDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '{@link com.ibm.btools.cef.descriptor.CommonLinkDescriptor <em>Common Link Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Common Link Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseCommonLinkDescriptor(CommonLinkDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '{@link com.ibm.btools.cef.descriptor.CommonContainerDescriptor <em>Common Container Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Common Container Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseCommonContainerDescriptor(CommonContainerDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '{@link com.ibm.btools.cef.descriptor.LinkCardinalityConstraint <em>Link Cardinality Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Link Cardinality Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseLinkCardinalityConstraint(LinkCardinalityConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '{@link com.ibm.btools.cef.descriptor.LinkConstraint <em>Link Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Link Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseLinkConstraint(LinkConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '{@link com.ibm.btools.cef.descriptor.ContainerConstraint <em>Container Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Container Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseContainerConstraint(ContainerConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '{@link com.ibm.btools.cef.descriptor.DescriptorRegistry <em>Registry</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Registry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDescriptorRegistry(DescriptorRegistry object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '{@link com.ibm.btools.cef.descriptor.CommonConstraint <em>Common Constraint</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Common Constraint</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseCommonConstraint(CommonConstraint object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '{@link com.ibm.btools.cef.descriptor.CustomizationProperty <em>Customization Property</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Customization Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseCustomizationProperty(CustomizationProperty object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '{@link com.ibm.btools.cef.descriptor.PropertySheetRule <em>Property Sheet Rule</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Property Sheet Rule</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePropertySheetRule(PropertySheetRule object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '{@link com.ibm.btools.cef.descriptor.VisualModelDocumentDescriptor <em>Visual Model Document Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Visual Model Document Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseVisualModelDocumentDescriptor(VisualModelDocumentDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '{@link com.ibm.btools.cef.descriptor.CommonLabelDescriptor <em>Common Label Descriptor</em>}'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Common Label Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseCommonLabelDescriptor(CommonLabelDescriptor object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

}
