/*
 * Implements a model object holding two string identifiers and a contained list of LinkBendpoint
 * objects. Typed getters and setters hold the state, while the reflective eGet, eSet, eUnset and
 * eIsSet map feature IDs onto them and eInverseRemove detaches contained bendpoints. Because
 * eNotificationRequired always returns true, every setter sends a SET notification carrying the
 * old and new values.
 */
package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.LinkBendpoint;
import com.ibm.btools.cef.model.LinkBendpointList;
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
 * An implementation of the model object '<em><b>Link Bendpoint List</b></em>'.
 * Feature IDs: id 0, layoutId 1, bendpoints 2 (containment).
 */
public class LinkBendpointListImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements LinkBendpointList
{
	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;
	protected static final String LAYOUT_ID_EDEFAULT = null;
	protected String layoutId = LAYOUT_ID_EDEFAULT;
	/**
	 * Created lazily by getBendpoints(); null and empty both count as unset in eIsSet.
	 */
	protected EList bendpoints = null;

	protected LinkBendpointListImpl()
	{
		super();
	}

	protected EClass eStaticClass()
	{
		return CefModelPackage.eINSTANCE.getLinkBendpointList();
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

	public String getLayoutId()
	{
		return layoutId;
	}

	public void setLayoutId(String newLayoutId)
	{
		String oldLayoutId = layoutId;
		layoutId = newLayoutId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLayoutId, layoutId));
	}

	public EList getBendpoints()
	{
		if (bendpoints == null)
		{
			// The containment list, tied to feature ID 2, makes this object the container of each
			// added bendpoint.
			bendpoints = new EObjectContainmentEList(LinkBendpoint.class, this, 2);
		}
		return bendpoints;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
	{
		// A non-negative ID names one of this object's features; a negative one stands for the
		// container link, which eBasicSetContainer clears.
		if (featureID >= 0)
		{
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{
				case 2:
					// basicRemove takes the bendpoint out of the list without calling back into
					// it, adding its notification to msgs.
					return ((InternalEList)getBendpoints()).basicRemove(otherEnd, msgs);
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
			case 1: return getLayoutId();
			case 2: return getBendpoints();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0: setId((String)newValue); return;
			case 1: setLayoutId((String)newValue); return;
			case 2:
				// Replaces the whole list: clearing first means setting an empty collection leaves
				// no bendpoints.
				getBendpoints().clear();
				getBendpoints().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0: setId(ID_EDEFAULT); return;
			case 1: setLayoutId(LAYOUT_ID_EDEFAULT); return;
			case 2: getBendpoints().clear(); return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			// ID_EDEFAULT is null, so this reduces to id != null; the other branch would apply
			// only to a non-null default.
			case 0: return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1: return LAYOUT_ID_EDEFAULT == null ? layoutId != null : !LAYOUT_ID_EDEFAULT.equals(layoutId);
			// Reading bendpoints directly avoids creating the list just to test it.
			case 2: return bendpoints != null && !bendpoints.isEmpty();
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

} //LinkBendpointListImpl
