/*
 * Stores six attribute values of a property-sheet rule: an id, a name, and a label provider and a
 * cell editor, each given both as a class name string and as a Class. Each setter stores the new
 * value and sends a SET notification with feature number 0 to 5 and the old and new values, but
 * only when eNotificationRequired reports listeners. The reflective eGet, eSet, eUnset and eIsSet
 * methods route by those same numbers to the typed accessors. A feature's number must therefore
 * agree across its setter and all four switches. Any other number falls through to EMF's dynamic
 * feature handling.
 */
package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.DescriptorPackage;
import com.ibm.btools.cef.descriptor.PropertySheetRule;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class PropertySheetRuleImpl extends EObjectImpl implements PropertySheetRule
{
	static final String COPYRIGHT = "©\u0020Copyright\u0020Example\u0020Vendor\u00202003,\u00202010."; //$NON-NLS-1$
	/**
	 * Protected, so instances are not made directly by outside callers; all six fields start at
	 * their null defaults.
	 */
	protected PropertySheetRuleImpl()
	{
		super();
	}
	/**
	 * Supplies the metaclass from the package singleton; the reflective methods below resolve
	 * feature numbers against it.
	 */
	protected EClass eStaticClass() {
		return DescriptorPackage.eINSTANCE.getPropertySheetRule();
	}
	/**
	 * The null default is what eUnset restores and what eIsSet compares against, so "unset" here
	 * means null.
	 */
	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;
	public String getId()
	{
		return id;
	}
	public void setId(String newId)
	{
		// The old value is captured before assignment so the notification can carry both values;
		// the notification object is built only when someone listens.
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
	}
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	public String getName()
	{
		return name;
	}
	public void setName(String newName)
	{
		// Uses feature number 1, which must match case 1 in eGet, eSet, eUnset and eIsSet.
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}
	protected static final String LABEL_PROVIDER_CLASS_NAME_EDEFAULT = null;
	protected String labelProviderClassName = LABEL_PROVIDER_CLASS_NAME_EDEFAULT;
	public String getLabelProviderClassName()
	{
		return labelProviderClassName;
	}
	public void setLabelProviderClassName(String newLabelProviderClassName)
	{
		String oldLabelProviderClassName = labelProviderClassName;
		labelProviderClassName = newLabelProviderClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLabelProviderClassName, labelProviderClassName));
	}
	/**
	 * Class-typed features also default to null, so their eIsSet cases reduce to a non-null test.
	 */
	protected static final Class LABEL_PROVIDER_CLASS_EDEFAULT = null;
	protected Class labelProviderClass = LABEL_PROVIDER_CLASS_EDEFAULT;
	public Class getLabelProviderClass()
	{
		return labelProviderClass;
	}
	public void setLabelProviderClass(Class newLabelProviderClass)
	{
		Class oldLabelProviderClass = labelProviderClass;
		labelProviderClass = newLabelProviderClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLabelProviderClass, labelProviderClass));
	}
	protected static final String CELL_EDITOR_CLASS_NAME_EDEFAULT = null;
	protected String cellEditorClassName = CELL_EDITOR_CLASS_NAME_EDEFAULT;
	public String getCellEditorClassName()
	{
		return cellEditorClassName;
	}
	public void setCellEditorClassName(String newCellEditorClassName)
	{
		String oldCellEditorClassName = cellEditorClassName;
		cellEditorClassName = newCellEditorClassName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCellEditorClassName, cellEditorClassName));
	}
	protected static final Class CELL_EDITOR_CLASS_EDEFAULT = null;
	protected Class cellEditorClass = CELL_EDITOR_CLASS_EDEFAULT;
	public Class getCellEditorClass()
	{
		return cellEditorClass;
	}
	public void setCellEditorClass(Class newCellEditorClass)
	{
		Class oldCellEditorClass = cellEditorClass;
		cellEditorClass = newCellEditorClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCellEditorClass, cellEditorClass));
	}
	/**
	 * None of the six features is a reference, so the resolve flag only matters for features
	 * passed on to eDynamicGet.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				return getId();
			case 1:
				return getName();
			case 2:
				return getLabelProviderClassName();
			case 3:
				return getLabelProviderClass();
			case 4:
				return getCellEditorClassName();
			case 5:
				return getCellEditorClass();
		}
		return eDynamicGet(eFeature, resolve);
	}
	/**
	 * newValue is cast to String or Class for the chosen feature; a value of another type throws
	 * ClassCastException, while null is accepted and stored.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				setId((String)newValue);
				return;
			case 1:
				setName((String)newValue);
				return;
			case 2:
				setLabelProviderClassName((String)newValue);
				return;
			case 3:
				setLabelProviderClass((Class)newValue);
				return;
			case 4:
				setCellEditorClassName((String)newValue);
				return;
			case 5:
				setCellEditorClass((Class)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}
	/**
	 * Goes through the setters rather than assigning fields, so unsetting still fires a SET
	 * notification whose new value is the null default.
	 */
	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				setId(ID_EDEFAULT);
				return;
			case 1:
				setName(NAME_EDEFAULT);
				return;
			case 2:
				setLabelProviderClassName(LABEL_PROVIDER_CLASS_NAME_EDEFAULT);
				return;
			case 3:
				setLabelProviderClass(LABEL_PROVIDER_CLASS_EDEFAULT);
				return;
			case 4:
				setCellEditorClassName(CELL_EDITOR_CLASS_NAME_EDEFAULT);
				return;
			case 5:
				setCellEditorClass(CELL_EDITOR_CLASS_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}
	/**
	 * Every default is null, so each case is true exactly when its field is non-null, and the
	 * equals branch is not reached. For example, case 1 becomes true after setName("x") and false
	 * again after eUnset.
	 */
	public boolean eIsSet(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 2:
				return LABEL_PROVIDER_CLASS_NAME_EDEFAULT == null ? labelProviderClassName != null : !LABEL_PROVIDER_CLASS_NAME_EDEFAULT.equals(labelProviderClassName);
			case 3:
				return LABEL_PROVIDER_CLASS_EDEFAULT == null ? labelProviderClass != null : !LABEL_PROVIDER_CLASS_EDEFAULT.equals(labelProviderClass);
			case 4:
				return CELL_EDITOR_CLASS_NAME_EDEFAULT == null ? cellEditorClassName != null : !CELL_EDITOR_CLASS_NAME_EDEFAULT.equals(cellEditorClassName);
			case 5:
				return CELL_EDITOR_CLASS_EDEFAULT == null ? cellEditorClass != null : !CELL_EDITOR_CLASS_EDEFAULT.equals(cellEditorClass);
		}
		return eDynamicIsSet(eFeature);
	}
	/**
	 * A proxy prints only the inherited form. Otherwise all six fields are appended in order, with
	 * null fields shown as "null", e.g. " (id: r1, name: null, ...)".
	 */
	public String toString()
	{
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");  //$NON-NLS-1$
		result.append(id);
		result.append(", name: ");  //$NON-NLS-1$
		result.append(name);
		result.append(", labelProviderClassName: ");  //$NON-NLS-1$
		result.append(labelProviderClassName);
		result.append(", labelProviderClass: ");  //$NON-NLS-1$
		result.append(labelProviderClass);
		result.append(", cellEditorClassName: ");  //$NON-NLS-1$
		result.append(cellEditorClassName);
		result.append(", cellEditorClass: ");  //$NON-NLS-1$
		result.append(cellEditorClass);
		result.append(')');
		return result.toString();
	}
}
