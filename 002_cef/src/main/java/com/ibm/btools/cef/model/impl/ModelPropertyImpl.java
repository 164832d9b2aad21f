/*
 * Implements a model property: an id, a name, a value of any type and a contained list of further
 * ModelProperty objects, so properties can nest to any depth. Typed getters and setters hold the
 * state, while the reflective eGet, eSet, eUnset and eIsSet map feature IDs 0 to 3 onto them.
 * Because eNotificationRequired always returns true, every setter sends a SET notification with
 * the old and new values.
 */
package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.ModelProperty;
import com.ibm.btools.infrastructure.util.NotificationBuffer;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Model Property</b></em>'.
 * Feature IDs: id 0, name 1, value 2, properties 3 (containment).
 */
public class ModelPropertyImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements ModelProperty
{
	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;
	protected static final String NAME_EDEFAULT = null;
	protected String name = NAME_EDEFAULT;
	protected static final Object VALUE_EDEFAULT = null;
	/**
	 * Untyped, so any object can be stored; eSet passes it on without a cast.
	 */
	protected Object value = VALUE_EDEFAULT;
	/**
	 * Created lazily by getProperties(); null and empty both count as unset.
	 */
	protected EList properties = null;

	protected ModelPropertyImpl()
	{
		super();
	}

	protected EClass eStaticClass()
	{
		return CefModelPackage.eINSTANCE.getModelProperty();
	}

	public String getId()
	{
		return id;
	}

	public void setId(String newId)
	{
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
	}

	public String getName()
	{
		return name;
	}

	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	public Object getValue()
	{
		return value;
	}

	public void setValue(Object newValue)
	{
		Object oldValue = value;
		value = newValue;
		// Feature ID 2 in the notification identifies the value feature to listeners.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldValue, value));
	}

	public EList getProperties()
	{
		if (properties == null)
		{
			// The element type is ModelProperty itself, which is what lets a property contain
			// child properties.
			properties = new EObjectContainmentEList(ModelProperty.class, this, 3);
		}
		return properties;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
	{
		// A non-negative ID names one of this object's features; a negative one stands for the
		// container link, which eBasicSetContainer clears.
		if (featureID >= 0)
		{
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{
				case 3:
					// basicRemove takes the child property out of the list without calling back
					// into it, adding its notification to msgs.
					return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0: return getId();
			case 1: return getName();
			case 2: return getValue();
			case 3: return getProperties();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0: setId((String)newValue); return;
			case 1: setName((String)newValue); return;
			case 2: setValue(newValue); return;
			case 3:
				// Replaces the whole child list: clearing first means setting an empty collection
				// removes every child.
				getProperties().clear();
				getProperties().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0: setId(ID_EDEFAULT); return;
			case 1: setName(NAME_EDEFAULT); return;
			// Unsetting the value stores null, the default.
			case 2: setValue(VALUE_EDEFAULT); return;
			case 3: getProperties().clear(); return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0: return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1: return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			// With a null default this is value != null, so a stored empty string still counts as
			// set.
			case 2: return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			// Reading properties directly avoids creating the list just to test it.
			case 3: return properties != null && !properties.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * Notifications go only to NotificationBuffer, as in the other model objects.
	 */
	public void eNotify(Notification notification)
	{
		NotificationBuffer.handleNotification(notification);
	}

	public boolean eNotificationRequired()
	{
		// Always true, so each setter builds and sends a notification even when nothing listens.
		return true;
	}

} //ModelPropertyImpl
