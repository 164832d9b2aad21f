/*
 * Gives the label descriptor EMF reflective access to its features. eGet, eSet, eUnset and eIsSet
 * each turn a feature into an integer through eDerivedStructuralFeatureID and switch on it. The
 * cases call typed getters and setters, and read fields that are not declared here and so come
 * from the superclass chain. Ids 0 to 20 are handled here; any other id falls through to the
 * matching eDynamic* method. eInverseRemove keeps the four list features (1, 2, 18, 19) in step
 * when a contained child is detached from elsewhere. All five methods share one numbering, so the
 * case numbers must stay aligned with the feature order of the EClass returned by eStaticClass.
 */
package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.CommonContainerDescriptor;
import com.ibm.btools.cef.descriptor.CommonLabelDescriptor;
import com.ibm.btools.cef.descriptor.DescriptorPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Image;

/**
 * Implementation of the model object '<em><b>Common Label Descriptor</b></em>'.
 */
public class CommonLabelDescriptorImpl extends CommonNodeDescriptorImpl implements CommonLabelDescriptor {

	static final String COPYRIGHT = "\u00a9 Copyright Example Software 2003, 2010.";

	/**
	 * Protected, so code outside this package and its subclasses cannot create instances with new.
	 */
	protected CommonLabelDescriptorImpl() {
		super();
	}

	/**
	 * Tells EMF which EClass describes this object; the integer ids in the switches below are
	 * positions within that EClass's features.
	 */
	protected EClass eStaticClass() {
		return DescriptorPackage.eINSTANCE.getCommonLabelDescriptor();
	}

	/**
	 * EMF calls this when the other end of a relation lets go of otherEnd. A non-negative
	 * featureID names one of this object's own features: for the four list features the child is
	 * taken out with basicRemove, which changes the list without triggering the inverse update
	 * again and adds any notification to msgs. A negative featureID stands for the container
	 * relation, so the container is cleared instead.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1:
					return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
				case 2:
					return ((InternalEList)getPropertySheetRules()).basicRemove(otherEnd, msgs);
				case 18:
					return ((InternalEList)getInputConstraints()).basicRemove(otherEnd, msgs);
				case 19:
					return ((InternalEList)getOutputConstraints()).basicRemove(otherEnd, msgs);
				default:
					// Any other own feature id is passed on to EMF's dynamic-feature handling.
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Only the parent case uses resolve: true goes through getParent, which may resolve a proxy,
	 * while false returns the raw basicGetParent value. Every other case ignores the flag, and ids
	 * outside 0 to 20 go to eDynamicGet.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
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
				// eGet returns Object, so the primitive boolean is boxed into one of the shared
				// Boolean constants; id 20 does the same.
				return isHasContent() ? Boolean.TRUE : Boolean.FALSE;
			case 18:
				return getInputConstraints();
			case 19:
				return getOutputConstraints();
			case 20:
				return isResizable() ? Boolean.TRUE : Boolean.FALSE;
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * List features are replaced as a whole: the list returned by the getter is cleared and then
	 * filled from newValue, so the caller's collection object is not kept. Casts are unchecked: a
	 * value of the wrong type throws ClassCastException, and a null value for ids 17 or 20 throws
	 * NullPointerException when it is unboxed.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParent((CommonContainerDescriptor)newValue);
				return;
			case 1:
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
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Puts each feature back into the state eIsSet reports as unset. Lists are emptied, attributes
	 * return to their *_EDEFAULT constants, parent becomes null and the two booleans become false.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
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
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * A list counts as set only when it exists and is non-empty, so a list that was never created
	 * and one that was emptied both read as unset. Attributes are compared with their default: a
	 * null check when the default is null, equals otherwise. For example, if ID_EDEFAULT is null,
	 * an id of "x" is set and a null id is not. The two booleans return their own value, so only
	 * true counts as set.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return parent != null;
			case 1:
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
				return hasContent;
			case 18:
				return inputConstraints != null && !inputConstraints.isEmpty();
			case 19:
				return outputConstraints != null && !outputConstraints.isEmpty();
			case 20:
				return resizable;
		}
		return eDynamicIsSet(eFeature);
	}

} //CommonLabelDescriptorImpl
