/*
 * Gives a visual model document descriptor reflective access to eighteen features numbered 0 to
 * 17, whose fields, accessors and defaults come from CommonDescriptorImpl. eGet, eSet, eUnset and
 * eIsSet each switch on the number that eDerivedStructuralFeatureID returns. That numbering must
 * agree across all four and with eInverseRemove, which uses 1 and 2 for the properties and
 * property-sheet-rule lists. Feature 0 is the parent descriptor, 1 and 2 are lists, and 17 is a
 * boolean; the rest are strings, classes or images. Numbers outside the switch go to EMF's dynamic
 * handlers.
 */
package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.CommonContainerDescriptor;
import com.ibm.btools.cef.descriptor.DescriptorPackage;
import com.ibm.btools.cef.descriptor.VisualModelDocumentDescriptor;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Image;

public class VisualModelDocumentDescriptorImpl extends CommonDescriptorImpl implements VisualModelDocumentDescriptor
{
static final String COPYRIGHT = "©\u0020Copyright\u0020Example\u0020Vendor\u00202003,\u00202010."; //$NON-NLS-1$
	/**
	 * Protected, so instances are not created directly by outside callers; all state is set up by
	 * the superclass constructor.
	 */
	protected VisualModelDocumentDescriptorImpl()
	{
		super();
	}
	protected EClass eStaticClass() {
		return DescriptorPackage.eINSTANCE.getVisualModelDocumentDescriptor();
	}
	/**
	 * EMF calls this when the other end of a two-way link drops this object. Numbers 1 and 2
	 * remove otherEnd with basicRemove, which changes the list without updating the inverse side
	 * again, so removal does not loop back here. Any other non-negative number goes to
	 * eDynamicInverseRemove.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
	{
		if (featureID >= 0)
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{
				case 1: // properties
					return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
				case 2: // property sheet rules
					return ((InternalEList)getPropertySheetRules()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		// A negative featureID is EMF's encoding for the container link, so the container is
		// cleared instead of a list entry.
		return eBasicSetContainer(null, featureID, msgs);
	}
	public Object eGet(EStructuralFeature eFeature, boolean resolve)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				// With resolve true, getParent may resolve a proxy parent; with resolve false,
				// basicGetParent returns the stored reference as is.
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
				// The primitive boolean is boxed into the shared Boolean constants because eGet
				// must return an Object.
				return isHasContent() ? Boolean.TRUE : Boolean.FALSE;
		}
		return eDynamicGet(eFeature, resolve);
	}
	/**
	 * Each case casts newValue to the feature's type, so a value of the wrong type throws
	 * ClassCastException.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				setParent((CommonContainerDescriptor)newValue);
				return;
			case 1:
				// A list feature is replaced as a whole: for a list holding [c], eSet with [a, b]
				// clears it and then adds, leaving [a, b].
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
				// The Boolean is unboxed, so a null newValue throws NullPointerException here.
				setHasContent(((Boolean)newValue).booleanValue());
				return;
		}
		eDynamicSet(eFeature, newValue);
	}
	/**
	 * Restores each feature to its default so that eIsSet then reports it as unset.
	 */
	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				// The parent goes to null, while lists 1 and 2 below are emptied but kept, which
				// eIsSet treats as unset.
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
				// false is the restored value because eIsSet counts only true as set.
				setHasContent(false);
				return;
		}
		eDynamicUnset(eFeature);
	}
	/**
	 * Each case must treat as unset exactly what eUnset leaves behind.
	 */
	public boolean eIsSet(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				return parent != null;
			case 1:
				// A list counts as set only when it exists and is non-empty, so a list cleared by
				// eUnset or by eSet with an empty collection reads as unset.
				return properties != null && !properties.isEmpty();
			case 2:
				return propertySheetRules != null && !propertySheetRules.isEmpty();
			case 3:
				// When the default is null the test is simply non-null. Otherwise the value counts
				// as set when it differs from the default by equals, so equal but distinct objects
				// read as unset.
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
				// Set only when true; a stored false, whether default or assigned, reads as unset.
				return hasContent != false;
		}
		return eDynamicIsSet(eFeature);
	}
}
