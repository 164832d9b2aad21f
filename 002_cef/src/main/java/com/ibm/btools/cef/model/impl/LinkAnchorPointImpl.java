package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.LinkAnchorPoint;
import com.ibm.btools.infrastructure.util.NotificationBuffer;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Link Anchor Point</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.btools.cef.model.impl.LinkAnchorPointImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.LinkAnchorPointImpl#getLayoutId <em>Layout Id</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.LinkAnchorPointImpl#getX <em>X</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.LinkAnchorPointImpl#getY <em>Y</em>}</li>
 * </ul>
 * </p>
 */
public class LinkAnchorPointImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements LinkAnchorPoint
{
	static final String COPYRIGHT =
    "© Copyright Example Ltd 2003, 2010.";  //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
  protected static final String ID_EDEFAULT = null;

  /**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

  /**
	 * The default value of the '{@link #getLayoutId() <em>Layout Id</em>}' attribute.
	 * @see #getLayoutId()
	 */
  protected static final String LAYOUT_ID_EDEFAULT = null;

  /**
	 * The cached value of the '{@link #getLayoutId() <em>Layout Id</em>}' attribute.
	 * @see #getLayoutId()
	 */
	protected String layoutId = LAYOUT_ID_EDEFAULT;

  /**
	 * The default value of the '{@link #getX() <em>X</em>}' attribute.
	 * @see #getX()
	 */
  protected static final int X_EDEFAULT = 0;

  /**
	 * The cached value of the '{@link #getX() <em>X</em>}' attribute.
	 * @see #getX()
	 */
	protected int x = X_EDEFAULT;

  /**
	 * The default value of the '{@link #getY() <em>Y</em>}' attribute.
	 * @see #getY()
	 */
  protected static final int Y_EDEFAULT = 0;

  /**
	 * The cached value of the '{@link #getY() <em>Y</em>}' attribute.
	 * @see #getY()
	 */
	protected int y = Y_EDEFAULT;

	protected LinkAnchorPointImpl()
	{
		super();
	}

  protected EClass eStaticClass()
  {
		return CefModelPackage.eINSTANCE.getLinkAnchorPoint();
	}

	public String getId()
	{
		return id;
	}

  /**
   * Feature IDs 0 to 3 in these notifications follow the package order: id, layoutId, x, y.
   */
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

  /**
   * Unlike Content, the layout ID here defaults to null and is stored as given, not through
   * StringCache.
   */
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

  public Object eGet(EStructuralFeature eFeature, boolean resolve)
  {
		switch (eDerivedStructuralFeatureID(eFeature))
    {
			case 0:
				return getId();
			case 1:
				return getLayoutId();
			case 2:
				// Ints are boxed for reflective access. eSet below expects an Integer back, and
				// any other type fails with ClassCastException.
				return new Integer(getX());
			case 3:
				return new Integer(getY());
		}
		return eDynamicGet(eFeature, resolve);
	}

  public void eSet(EStructuralFeature eFeature, Object newValue)
  {
		switch (eDerivedStructuralFeatureID(eFeature))
    {
			case 0:
				setId((String)newValue);
				return;
			case 1:
				setLayoutId((String)newValue);
				return;
			case 2:
				setX(((Integer)newValue).intValue());
				return;
			case 3:
				setY(((Integer)newValue).intValue());
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

  public void eUnset(EStructuralFeature eFeature)
  {
		switch (eDerivedStructuralFeatureID(eFeature))
    {
			case 0:
				setId(ID_EDEFAULT);
				return;
			case 1:
				setLayoutId(LAYOUT_ID_EDEFAULT);
				return;
			case 2:
				setX(X_EDEFAULT);
				return;
			case 3:
				setY(Y_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

  public boolean eIsSet(EStructuralFeature eFeature)
  {
		switch (eDerivedStructuralFeatureID(eFeature))
    {
			case 0:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1:
				return LAYOUT_ID_EDEFAULT == null ? layoutId != null : !LAYOUT_ID_EDEFAULT.equals(layoutId);
			case 2:
				// The default is 0, so an anchor at x 0 reports this feature unset.
				return x != X_EDEFAULT;
			case 3:
				return y != Y_EDEFAULT;
		}
		return eDynamicIsSet(eFeature);
	}

  public String toString()
  {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", layoutId: ");
		result.append(layoutId);
		result.append(", x: ");
		result.append(x);
		result.append(", y: ");
		result.append(y);
		result.append(')');
		return result.toString();
	}

	/**
	 * Returns a new Point on each call, so changing it does not move the anchor.
	 */
	public Point getLocation()
	{
		return new Point(getX(),getY());
	}

  /**
   * A null point moves the anchor to the origin (0,0). X is set before Y, so listeners see two
   * separate notifications.
   */
  public void setLocation(Point point)
  {
		if (point == null) {
			setX(0);
			setY(0);
		} else {
			setX(point.x);
			setY(point.y);
		}
	}

  /**
   * Notifications go only to NotificationBuffer, not to the base class adapter dispatch.
   */
  public void eNotify(Notification notification) {
    NotificationBuffer.handleNotification(notification);
  }

  /**
   * Always true, so each setter builds and buffers a notification even when no adapter is
   * attached.
   */
  public boolean eNotificationRequired() {
    return true;
  }

} //LinkAnchorPointImpl
