/*
 * Implements a node's bounds as two string identifiers plus int x, y, width and height. Typed
 * setters store each value and send a SET notification with the old and new values under the
 * feature's ID. The reflective eGet, eSet, eUnset and eIsSet map the IDs onto those accessors,
 * boxing and unboxing the int features as Integer.
 */
package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.NodeBound;
import com.ibm.btools.infrastructure.util.NotificationBuffer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Node Bound</b></em>'.
 * Feature IDs 0 to 5 follow the package order: id, layoutId, x, y, width, height.
 */
public class NodeBoundImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements NodeBound
{
	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;
	protected static final String LAYOUT_ID_EDEFAULT = null;
	protected String layoutId = LAYOUT_ID_EDEFAULT;
	/**
	 * Every int feature defaults to 0, and eIsSet compares against these defaults.
	 */
	protected static final int X_EDEFAULT = 0;
	protected int x = X_EDEFAULT;
	protected static final int Y_EDEFAULT = 0;
	protected int y = Y_EDEFAULT;
	protected static final int WIDTH_EDEFAULT = 0;
	protected int width = WIDTH_EDEFAULT;
	protected static final int HEIGHT_EDEFAULT = 0;
	protected int height = HEIGHT_EDEFAULT;

	protected NodeBoundImpl()
	{
		super();
	}

	protected EClass eStaticClass()
	{
		return CefModelPackage.eINSTANCE.getNodeBound();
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

	public int getX()
	{
		return x;
	}

	public void setX(int newX)
	{
		int oldX = x;
		x = newX;
		// The int overload of ENotificationImpl keeps the old and new coordinates as ints, so no
		// boxing is needed here.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldX, x));
	}

	public int getY()
	{
		return y;
	}

	public void setY(int newY)
	{
		int oldY = y;
		y = newY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldY, y));
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int newWidth)
	{
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldWidth, width));
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int newHeight)
	{
		int oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldHeight, height));
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0: return getId();
			case 1: return getLayoutId();
			// The int features are boxed, so eGet returns an Integer for IDs 2 to 5.
			case 2: return Integer.valueOf(getX());
			case 3: return Integer.valueOf(getY());
			case 4: return Integer.valueOf(getWidth());
			case 5: return Integer.valueOf(getHeight());
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0: setId((String)newValue); return;
			case 1: setLayoutId((String)newValue); return;
			// eSet expects an Integer for IDs 2 to 5; a null value throws NullPointerException on
			// unboxing and another type throws ClassCastException.
			case 2: setX(((Integer)newValue).intValue()); return;
			case 3: setY(((Integer)newValue).intValue()); return;
			case 4: setWidth(((Integer)newValue).intValue()); return;
			case 5: setHeight(((Integer)newValue).intValue()); return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0: setId(ID_EDEFAULT); return;
			case 1: setLayoutId(LAYOUT_ID_EDEFAULT); return;
			// Unsetting a coordinate writes 0, which still sends a notification because setters
			// always notify.
			case 2: setX(X_EDEFAULT); return;
			case 3: setY(Y_EDEFAULT); return;
			case 4: setWidth(WIDTH_EDEFAULT); return;
			case 5: setHeight(HEIGHT_EDEFAULT); return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature)
	{
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			// ID_EDEFAULT is null, so this reduces to id != null.
			case 0: return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1: return LAYOUT_ID_EDEFAULT == null ? layoutId != null : !LAYOUT_ID_EDEFAULT.equals(layoutId);
			// Set means differing from the default, so x moved to 0, like x never touched, reads
			// as unset, while x = 5 reads as set.
			case 2: return x != X_EDEFAULT;
			case 3: return y != Y_EDEFAULT;
			case 4: return width != WIDTH_EDEFAULT;
			// Likewise a zero height counts as unset.
			case 5: return height != HEIGHT_EDEFAULT;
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

} //NodeBoundImpl
