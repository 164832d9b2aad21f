/*
 * Implements a container node descriptor as an EMF object that adds one containment list of
 * ContainerConstraint objects, under feature ID 21, to the features it inherits. The reflective
 * methods eGet, eSet, eUnset and eIsSet map a feature to its derived ID and route IDs 0 to 20 to
 * the inherited accessors and fields and ID 21 to the new list. Any ID outside 0 to 21 falls
 * through to EMF's dynamic feature handling. eInverseRemove keeps the five containment lists
 * consistent when a contained object is detached from elsewhere.
 */
package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.CommonContainerDescriptor;
import com.ibm.btools.cef.descriptor.ContainerConstraint;
import com.ibm.btools.cef.descriptor.DescriptorPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Image;

/**
* Node descriptor for containers, adding containment constraints.
* 
*/
public class CommonContainerDescriptorImpl extends CommonNodeDescriptorImpl implements CommonContainerDescriptor {
	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$
	/**
	 * The cached value of the '{@link #getContainmentConstraints() <em>Containment Constraints</em>}' containment reference list.
	 * 
	 * @see #getContainmentConstraints()
	 */
	protected EList containmentConstraints = null;

	protected CommonContainerDescriptorImpl() {
		super();
	}

	/**
	 * Returns the metaclass from the package singleton; EMF resolves the feature IDs used in the
	 * switches below against it.
	 */
	protected EClass eStaticClass() {
		return DescriptorPackage.eINSTANCE.getCommonContainerDescriptor();
	}

	public EList getContainmentConstraints() {
		// The list is created lazily on first access, so the field stays null until then; eIsSet
		// reads the field directly so that asking whether it is set does not create the list.
		if (containmentConstraints == null) {
			// The owner and feature ID 21 tell the list which feature to report in notifications
			// and inverse updates, so 21 must match the case labels below; as a containment list
			// it makes this descriptor the container of each constraint added.
			containmentConstraints = new EObjectContainmentEList(ContainerConstraint.class, this, 21);
		}
		return containmentConstraints;
	}

	/**
	 * EMF calls this when another object's removal must be mirrored here; a non-negative ID names
	 * one of this object's own features, while a negative ID signals that this object is leaving
	 * its container.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			// Maps an ID defined relative to baseClass onto this class's feature numbering before
			// the switch.
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1:
					// basicRemove drops the element without triggering the inverse call again, and
					// adds its notification to msgs.
					return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
				case 2:
					return ((InternalEList)getPropertySheetRules()).basicRemove(otherEnd, msgs);
				case 18:
					return ((InternalEList)getInputConstraints()).basicRemove(otherEnd, msgs);
				case 19:
					return ((InternalEList)getOutputConstraints()).basicRemove(otherEnd, msgs);
				case 21:
					return ((InternalEList)getContainmentConstraints()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// Clears the container reference for the negative-ID case and returns the accumulated
		// notifications.
		return eBasicSetContainer(null, featureID, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// With resolve set, the parent is returned through getParent; otherwise
				// basicGetParent returns the stored value as is.
				if (resolve) return getParent();
				return basicGetParent();
			case 1:
				return getProperties();
			case 2:
				return getPropertySheetRules();
			case 3:
				return getId();
			case 4:
				return getDescription();
			case 5:
				return getIconFile();
			case 6:
				return getEditpartClassName();
			case 7:
				return getFigureClassName();
			case 8:
				return getDomainModelClassName();
			case 9:
				return getDomainModelLocation();
			case 10:
				return getIcon();
			case 11:
				return getEditpartClass();
			case 12:
				return getFigureClass();
			case 13:
				return getTreeEditpartClassName();
			case 14:
				return getTreeEditpartClass();
			case 15:
				return getTreeIconFile();
			case 16:
				return getTreeIcon();
			case 17:
				// eGet returns Object, so boolean features are boxed to the shared Boolean
				// constants.
				return isHasContent() ? Boolean.TRUE : Boolean.FALSE;
			case 18:
				return getInputConstraints();
			case 19:
				return getOutputConstraints();
			case 20:
				return isResizable() ? Boolean.TRUE : Boolean.FALSE;
			case 21:
				return getContainmentConstraints();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParent((CommonContainerDescriptor)newValue);
				return;
			case 1:
				// List features are replaced rather than merged: clear detaches the old elements
				// before addAll inserts the new ones, and newValue must be a Collection or the
				// cast fails.
				getProperties().clear();
				getProperties().addAll((Collection)newValue);
				return;
			case 2:
				getPropertySheetRules().clear();
				getPropertySheetRules().addAll((Collection)newValue);
				return;
			case 3:
				setId((String)newValue);
				return;
			case 4:
				setDescription((String)newValue);
				return;
			case 5:
				setIconFile((String)newValue);
				return;
			case 6:
				setEditpartClassName((String)newValue);
				return;
			case 7:
				setFigureClassName((String)newValue);
				return;
			case 8:
				setDomainModelClassName((String)newValue);
				return;
			case 9:
				setDomainModelLocation((String)newValue);
				return;
			case 10:
				setIcon((Image)newValue);
				return;
			case 11:
				setEditpartClass((Class)newValue);
				return;
			case 12:
				setFigureClass((Class)newValue);
				return;
			case 13:
				setTreeEditpartClassName((String)newValue);
				return;
			case 14:
				setTreeEditpartClass((Class)newValue);
				return;
			case 15:
				setTreeIconFile((String)newValue);
				return;
			case 16:
				setTreeIcon((Image)newValue);
				return;
			case 17:
				// A null newValue here throws NullPointerException when it is unboxed, because a
				// primitive field has no null state.
				setHasContent(((Boolean)newValue).booleanValue());
				return;
			case 18:
				getInputConstraints().clear();
				getInputConstraints().addAll((Collection)newValue);
				return;
			case 19:
				getOutputConstraints().clear();
				getOutputConstraints().addAll((Collection)newValue);
				return;
			case 20:
				setResizable(((Boolean)newValue).booleanValue());
				return;
			case 21:
				getContainmentConstraints().clear();
				// For example, passing a collection of two ContainerConstraint objects leaves
				// exactly those two in the list with this descriptor as their container, and
				// eIsSet for feature 21 then returns true.
				getContainmentConstraints().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// The cast to CommonContainerDescriptor selects the parent setter with that
				// parameter type for the null argument.
				setParent((CommonContainerDescriptor)null);
				return;
			case 1:
				getProperties().clear();
				return;
			case 2:
				getPropertySheetRules().clear();
				return;
			case 3:
				setId(ID_EDEFAULT);
				return;
			case 4:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 5:
				setIconFile(ICON_FILE_EDEFAULT);
				return;
			case 6:
				setEditpartClassName(EDITPART_CLASS_NAME_EDEFAULT);
				return;
			case 7:
				setFigureClassName(FIGURE_CLASS_NAME_EDEFAULT);
				return;
			case 8:
				setDomainModelClassName(DOMAIN_MODEL_CLASS_NAME_EDEFAULT);
				return;
			case 9:
				setDomainModelLocation(DOMAIN_MODEL_LOCATION_EDEFAULT);
				return;
			case 10:
				setIcon(ICON_EDEFAULT);
				return;
			case 11:
				setEditpartClass(EDITPART_CLASS_EDEFAULT);
				return;
			case 12:
				setFigureClass(FIGURE_CLASS_EDEFAULT);
				return;
			case 13:
				setTreeEditpartClassName(TREE_EDITPART_CLASS_NAME_EDEFAULT);
				return;
			case 14:
				setTreeEditpartClass(TREE_EDITPART_CLASS_EDEFAULT);
				return;
			case 15:
				setTreeIconFile(TREE_ICON_FILE_EDEFAULT);
				return;
			case 16:
				setTreeIcon(TREE_ICON_EDEFAULT);
				return;
			case 17:
				// Boolean features unset to false, the value that eIsSet treats as not set.
				setHasContent(false);
				return;
			case 18:
				getInputConstraints().clear();
				return;
			case 19:
				getOutputConstraints().clear();
				return;
			case 20:
				setResizable(false);
				return;
			case 21:
				// Unsetting a list empties it but keeps the list object, which eIsSet treats the
				// same as a list never created.
				getContainmentConstraints().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Parent counts as set whenever a reference is stored, whether or not it is a
				// proxy.
				return parent != null;
			case 1:
				// A list that is null or empty reports unset, so after eUnset or clear the feature
				// reads as unset.
				return properties != null && !properties.isEmpty();
			case 2:
				return propertySheetRules != null && !propertySheetRules.isEmpty();
			case 3:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 4:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 5:
				return ICON_FILE_EDEFAULT == null ? iconFile != null : !ICON_FILE_EDEFAULT.equals(iconFile);
			case 6:
				return EDITPART_CLASS_NAME_EDEFAULT == null ? editpartClassName != null : !EDITPART_CLASS_NAME_EDEFAULT.equals(editpartClassName);
			case 7:
				return FIGURE_CLASS_NAME_EDEFAULT == null ? figureClassName != null : !FIGURE_CLASS_NAME_EDEFAULT.equals(figureClassName);
			case 8:
				return DOMAIN_MODEL_CLASS_NAME_EDEFAULT == null ? domainModelClassName != null : !DOMAIN_MODEL_CLASS_NAME_EDEFAULT.equals(domainModelClassName);
			case 9:
				return DOMAIN_MODEL_LOCATION_EDEFAULT == null ? domainModelLocation != null : !DOMAIN_MODEL_LOCATION_EDEFAULT.equals(domainModelLocation);
			case 10:
				// The default constant decides the test: when it is null the feature is set if the
				// field is non-null, otherwise it is set if equals reports a difference.
				return ICON_EDEFAULT == null ? icon != null : !ICON_EDEFAULT.equals(icon);
			case 11:
				return EDITPART_CLASS_EDEFAULT == null ? editpartClass != null : !EDITPART_CLASS_EDEFAULT.equals(editpartClass);
			case 12:
				return FIGURE_CLASS_EDEFAULT == null ? figureClass != null : !FIGURE_CLASS_EDEFAULT.equals(figureClass);
			case 13:
				return TREE_EDITPART_CLASS_NAME_EDEFAULT == null ? treeEditpartClassName != null : !TREE_EDITPART_CLASS_NAME_EDEFAULT.equals(treeEditpartClassName);
			case 14:
				return TREE_EDITPART_CLASS_EDEFAULT == null ? treeEditpartClass != null : !TREE_EDITPART_CLASS_EDEFAULT.equals(treeEditpartClass);
			case 15:
				return TREE_ICON_FILE_EDEFAULT == null ? treeIconFile != null : !TREE_ICON_FILE_EDEFAULT.equals(treeIconFile);
			case 16:
				return TREE_ICON_EDEFAULT == null ? treeIcon != null : !TREE_ICON_EDEFAULT.equals(treeIcon);
			case 17:
				// A boolean counts as set only when true, so an explicit false is
				// indistinguishable from the default.
				return hasContent;
			case 18:
				return inputConstraints != null && !inputConstraints.isEmpty();
			case 19:
				return outputConstraints != null && !outputConstraints.isEmpty();
			case 20:
				return resizable;
			case 21:
				return containmentConstraints != null && !containmentConstraints.isEmpty();
		}
		// IDs not handled above defer to the dynamic settings of the superclass.
		return eDynamicIsSet(eFeature);
	}

} //CommonContainerDescriptorImpl
