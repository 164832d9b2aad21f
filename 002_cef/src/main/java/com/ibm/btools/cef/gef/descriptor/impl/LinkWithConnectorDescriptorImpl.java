package com.ibm.btools.cef.gef.descriptor.impl;

import com.ibm.btools.cef.descriptor.CommonContainerDescriptor;
import com.ibm.btools.cef.descriptor.impl.CommonLinkDescriptorImpl;
import com.ibm.btools.cef.gef.descriptor.GefDescriptorPackage;
import com.ibm.btools.cef.gef.descriptor.LinkWithConnectorDescriptor;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Image;

/**
 * EMF implementation of a link descriptor. The reflective methods map feature IDs 0 to 21 onto the
 * typed accessors, and any other ID goes to dynamic feature handling. All four switches must use
 * the same numbering.
 */
public class LinkWithConnectorDescriptorImpl extends CommonLinkDescriptorImpl
                                             implements LinkWithConnectorDescriptor
{
   static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$
   
   /**
    * The reflective methods derive their feature IDs from this EClass, so it must be the package's
    * LinkWithConnectorDescriptor class.
    */
   protected EClass eStaticClass()
   {
      return GefDescriptorPackage.eINSTANCE.getLinkWithConnectorDescriptor();
   }

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// Converts the feature to this class's own ID numbering, so one case list serves both
		// inherited and local features.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // parent
				// With resolve false, basicGetParent returns the parent as stored, without the
				// resolution getParent performs.
				if (resolve) return getParent();
				return basicGetParent();
			case 1: // properties
				return getProperties();
			case 2: // property sheet rules
				return getPropertySheetRules();
			case 3: // id
				return getId();
			case 4: // description
				return getDescription();
			case 5: // icon file
				return getIconFile();
			case 6: // editpart class name
				return getEditpartClassName();
			case 7: // figure class name
				return getFigureClassName();
			case 8: // domain model class name
				return getDomainModelClassName();
			case 9: // domain model location
				return getDomainModelLocation();
			case 10: // icon
				return getIcon();
			case 11: // editpart class
				return getEditpartClass();
			case 12: // figure class
				return getFigureClass();
			case 13: // tree editpart class name
				return getTreeEditpartClassName();
			case 14: // tree editpart class
				return getTreeEditpartClass();
			case 15: // tree icon file
				return getTreeIconFile();
			case 16: // tree icon
				return getTreeIcon();
			case 17: // has content
				// Boxed because reflective callers always receive an Object.
				return isHasContent() ? Boolean.TRUE : Boolean.FALSE;
			case 18: // prohibition constraints
				return getProhibitionConstraints();
			case 19: // permission constraints
				return getPermissionConstraints();
			case 20: // split icon file
				return getSplitIconFile();
			case 21: // split icon
				return getSplitIcon();
		}
		// Reached for any ID outside 0 to 21.
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // parent
				// newValue must be a CommonContainerDescriptor or null. Any other type throws
				// ClassCastException.
				setParent((CommonContainerDescriptor)newValue);
				return;
			case 1: // properties
				// Many-valued features are replaced in place with clear then addAll, so callers
				// holding the list see the new contents. newValue must be a Collection.
				getProperties().clear();
				getProperties().addAll((Collection)newValue);
				return;
			case 2: // property sheet rules
				getPropertySheetRules().clear();
				getPropertySheetRules().addAll((Collection)newValue);
				return;
			case 3: // id
				setId((String)newValue);
				return;
			case 4: // description
				setDescription((String)newValue);
				return;
			case 5: // icon file
				setIconFile((String)newValue);
				return;
			case 6: // editpart class name
				setEditpartClassName((String)newValue);
				return;
			case 7: // figure class name
				setFigureClassName((String)newValue);
				return;
			case 8: // domain model class name
				setDomainModelClassName((String)newValue);
				return;
			case 9: // domain model location
				setDomainModelLocation((String)newValue);
				return;
			case 10: // icon
				setIcon((org.eclipse.swt.graphics.Image)newValue);
				return;
			case 11: // editpart class
				setEditpartClass((java.lang.Class)newValue);
				return;
			case 12: // figure class
				setFigureClass((java.lang.Class)newValue);
				return;
			case 13: // tree editpart class name
				setTreeEditpartClassName((String)newValue);
				return;
			case 14: // tree editpart class
				setTreeEditpartClass((java.lang.Class)newValue);
				return;
			case 15: // tree icon file
				setTreeIconFile((String)newValue);
				return;
			case 16: // tree icon
				setTreeIcon((org.eclipse.swt.graphics.Image)newValue);
				return;
			case 17: // has content
				// newValue must be a non-null Boolean. Null throws NullPointerException on
				// unboxing.
				setHasContent(((Boolean)newValue).booleanValue());
				return;
			case 18: // prohibition constraints
				getProhibitionConstraints().clear();
				getProhibitionConstraints().addAll((Collection)newValue);
				return;
			case 19: // permission constraints
				getPermissionConstraints().clear();
				getPermissionConstraints().addAll((Collection)newValue);
				return;
			case 20: // split icon file
				setSplitIconFile((String)newValue);
				return;
			case 21: // split icon
				setSplitIcon((org.eclipse.swt.graphics.Image)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // parent
				// Unsetting the parent means setting it to null.
				setParent((CommonContainerDescriptor)null);
				return;
			case 1: // properties
				// For lists, unset means empty, which matches eIsSet.
				getProperties().clear();
				return;
			case 2: // property sheet rules
				getPropertySheetRules().clear();
				return;
			case 3: // id
				// Scalar features return to their _EDEFAULT constants, after which eIsSet reports
				// them unset.
				setId(ID_EDEFAULT);
				return;
			case 4: // description
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 5: // icon file
				setIconFile(ICON_FILE_EDEFAULT);
				return;
			case 6: // editpart class name
				setEditpartClassName(EDITPART_CLASS_NAME_EDEFAULT);
				return;
			case 7: // figure class name
				setFigureClassName(FIGURE_CLASS_NAME_EDEFAULT);
				return;
			case 8: // domain model class name
				setDomainModelClassName(DOMAIN_MODEL_CLASS_NAME_EDEFAULT);
				return;
			case 9: // domain model location
				setDomainModelLocation(DOMAIN_MODEL_LOCATION_EDEFAULT);
				return;
			case 10: // icon
				setIcon(ICON_EDEFAULT);
				return;
			case 11: // editpart class
				setEditpartClass(EDITPART_CLASS_EDEFAULT);
				return;
			case 12: // figure class
				setFigureClass(FIGURE_CLASS_EDEFAULT);
				return;
			case 13: // tree editpart class name
				setTreeEditpartClassName(TREE_EDITPART_CLASS_NAME_EDEFAULT);
				return;
			case 14: // tree editpart class
				setTreeEditpartClass(TREE_EDITPART_CLASS_EDEFAULT);
				return;
			case 15: // tree icon file
				setTreeIconFile(TREE_ICON_FILE_EDEFAULT);
				return;
			case 16: // tree icon
				setTreeIcon(TREE_ICON_EDEFAULT);
				return;
			case 17: // has content
				// false is taken as the default, matching eIsSet, which returns hasContent
				// directly.
				setHasContent(false);
				return;
			case 18: // prohibition constraints
				getProhibitionConstraints().clear();
				return;
			case 19: // permission constraints
				getPermissionConstraints().clear();
				return;
			case 20: // split icon file
				setSplitIconFile(SPLIT_ICON_FILE_EDEFAULT);
				return;
			case 21: // split icon
				setSplitIcon(SPLIT_ICON_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0: // parent
				// A list counts as set only when it exists and is non-empty, so a list that was
				// never created reads as unset.
				return parent != null;
			case 1: // properties
				return properties != null && !properties.isEmpty();
			case 2: // property sheet rules
				return propertySheetRules != null && !propertySheetRules.isEmpty();
			case 3: // id
				// This is a null-safe comparison with the default: when the default is null, any
				// non-null value counts as set.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 4: // description
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 5: // icon file
				return ICON_FILE_EDEFAULT == null ? iconFile != null : !ICON_FILE_EDEFAULT.equals(iconFile);
			case 6: // editpart class name
				return EDITPART_CLASS_NAME_EDEFAULT == null ? editpartClassName != null : !EDITPART_CLASS_NAME_EDEFAULT.equals(editpartClassName);
			case 7: // figure class name
				return FIGURE_CLASS_NAME_EDEFAULT == null ? figureClassName != null : !FIGURE_CLASS_NAME_EDEFAULT.equals(figureClassName);
			case 8: // domain model class name
				return DOMAIN_MODEL_CLASS_NAME_EDEFAULT == null ? domainModelClassName != null : !DOMAIN_MODEL_CLASS_NAME_EDEFAULT.equals(domainModelClassName);
			case 9: // domain model location
				return DOMAIN_MODEL_LOCATION_EDEFAULT == null ? domainModelLocation != null : !DOMAIN_MODEL_LOCATION_EDEFAULT.equals(domainModelLocation);
			case 10: // icon
				return ICON_EDEFAULT == null ? icon != null : !ICON_EDEFAULT.equals(icon);
			case 11: // editpart class
				return EDITPART_CLASS_EDEFAULT == null ? editpartClass != null : !EDITPART_CLASS_EDEFAULT.equals(editpartClass);
			case 12: // figure class
				return FIGURE_CLASS_EDEFAULT == null ? figureClass != null : !FIGURE_CLASS_EDEFAULT.equals(figureClass);
			case 13: // tree editpart class name
				return TREE_EDITPART_CLASS_NAME_EDEFAULT == null ? treeEditpartClassName != null : !TREE_EDITPART_CLASS_NAME_EDEFAULT.equals(treeEditpartClassName);
			case 14: // tree editpart class
				return TREE_EDITPART_CLASS_EDEFAULT == null ? treeEditpartClass != null : !TREE_EDITPART_CLASS_EDEFAULT.equals(treeEditpartClass);
			case 15: // tree icon file
				return TREE_ICON_FILE_EDEFAULT == null ? treeIconFile != null : !TREE_ICON_FILE_EDEFAULT.equals(treeIconFile);
			case 16: // tree icon
				return TREE_ICON_EDEFAULT == null ? treeIcon != null : !TREE_ICON_EDEFAULT.equals(treeIcon);
			case 17: // has content
				// Only true counts as set, so an explicit false cannot be told apart from unset.
				return hasContent;
			case 18: // prohibition constraints
				return prohibitionConstraints != null && !prohibitionConstraints.isEmpty();
			case 19: // permission constraints
				return permissionConstraints != null && !permissionConstraints.isEmpty();
			case 20: // split icon file
				return SPLIT_ICON_FILE_EDEFAULT == null ? splitIconFile != null : !SPLIT_ICON_FILE_EDEFAULT.equals(splitIconFile);
			case 21: // split icon
				return SPLIT_ICON_EDEFAULT == null ? splitIcon != null : !SPLIT_ICON_EDEFAULT.equals(splitIcon);
		}
		return eDynamicIsSet(eFeature);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Non-negative IDs are this object's own features. A negative ID refers to the container
		// link, which is cleared by eBasicSetContainer.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1: // properties
					// Removes otherEnd from the list and chains any resulting notification onto
					// msgs.
					return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
				case 2: // property sheet rules
					return ((InternalEList)getPropertySheetRules()).basicRemove(otherEnd, msgs);
				case 18: // prohibition constraints
					return ((InternalEList)getProhibitionConstraints()).basicRemove(otherEnd, msgs);
				case 19: // permission constraints
					return ((InternalEList)getPermissionConstraints()).basicRemove(otherEnd, msgs);
				default:
					// Only IDs 1, 2, 18 and 19 hold removable inverse ends here. Every other
					// non-negative ID goes to dynamic handling.
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}
	
    /**
     * Protected, so only subclasses and classes in the same package can construct this directly.
     */
    protected LinkWithConnectorDescriptorImpl() {
        super();
    }

} //LinkWithConnectorDescriptorImpl
