package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.LinkBendpoint;
import com.ibm.btools.infrastructure.util.NotificationBuffer;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Link Bendpoint</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.btools.cef.model.impl.LinkBendpointImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.LinkBendpointImpl#getFirstRelativeDimensionWidth <em>First Relative Dimension Width</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.LinkBendpointImpl#getFirstRelativeDimensionHeight <em>First Relative Dimension Height</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.LinkBendpointImpl#getSecondRelativeDimensionWidth <em>Second Relative Dimension Width</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.LinkBendpointImpl#getSecondRelativeDimensionHeight <em>Second Relative Dimension Height</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.LinkBendpointImpl#getWeight <em>Weight</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.LinkBendpointImpl#getX <em>X</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.LinkBendpointImpl#getY <em>Y</em>}</li>
 * </ul>
 * </p>
 */
public class LinkBendpointImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements LinkBendpoint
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
	 * The default value of the '{@link #getFirstRelativeDimensionWidth() <em>First Relative Dimension Width</em>}' attribute.
	 * @see #getFirstRelativeDimensionWidth()
	 */
  protected static final int FIRST_RELATIVE_DIMENSION_WIDTH_EDEFAULT = 0;

  /**
	 * The cached value of the '{@link #getFirstRelativeDimensionWidth() <em>First Relative Dimension Width</em>}' attribute.
	 * @see #getFirstRelativeDimensionWidth()
	 */
	protected int firstRelativeDimensionWidth = FIRST_RELATIVE_DIMENSION_WIDTH_EDEFAULT;

  /**
	 * The default value of the '{@link #getFirstRelativeDimensionHeight() <em>First Relative Dimension Height</em>}' attribute.
	 * @see #getFirstRelativeDimensionHeight()
	 */
  protected static final int FIRST_RELATIVE_DIMENSION_HEIGHT_EDEFAULT = 0;

  /**
	 * The cached value of the '{@link #getFirstRelativeDimensionHeight() <em>First Relative Dimension Height</em>}' attribute.
	 * @see #getFirstRelativeDimensionHeight()
	 */
	protected int firstRelativeDimensionHeight = FIRST_RELATIVE_DIMENSION_HEIGHT_EDEFAULT;

  /**
	 * The default value of the '{@link #getSecondRelativeDimensionWidth() <em>Second Relative Dimension Width</em>}' attribute.
	 * @see #getSecondRelativeDimensionWidth()
	 */
  protected static final int SECOND_RELATIVE_DIMENSION_WIDTH_EDEFAULT = 0;

  /**
	 * The cached value of the '{@link #getSecondRelativeDimensionWidth() <em>Second Relative Dimension Width</em>}' attribute.
	 * @see #getSecondRelativeDimensionWidth()
	 */
	protected int secondRelativeDimensionWidth = SECOND_RELATIVE_DIMENSION_WIDTH_EDEFAULT;

  /**
	 * The default value of the '{@link #getSecondRelativeDimensionHeight() <em>Second Relative Dimension Height</em>}' attribute.
	 * @see #getSecondRelativeDimensionHeight()
	 */
  protected static final int SECOND_RELATIVE_DIMENSION_HEIGHT_EDEFAULT = 0;

  /**
	 * The cached value of the '{@link #getSecondRelativeDimensionHeight() <em>Second Relative Dimension Height</em>}' attribute.
	 * @see #getSecondRelativeDimensionHeight()
	 */
	protected int secondRelativeDimensionHeight = SECOND_RELATIVE_DIMENSION_HEIGHT_EDEFAULT;

  /**
	 * The default value of the '{@link #getWeight() <em>Weight</em>}' attribute.
	 * @see #getWeight()
	 */
  protected static final float WEIGHT_EDEFAULT = 0.0F;

  /**
	 * The cached value of the '{@link #getWeight() <em>Weight</em>}' attribute.
	 * @see #getWeight()
	 */
	protected float weight = WEIGHT_EDEFAULT;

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

	protected LinkBendpointImpl()
	{
		super();
	}

  protected EClass eStaticClass()
  {
		return CefModelPackage.eINSTANCE.getLinkBendpoint();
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

	public int getFirstRelativeDimensionWidth()
	{
		return firstRelativeDimensionWidth;
	}

  /**
   * Stored as given, with no range check; negative values are kept.
   */
  public void setFirstRelativeDimensionWidth(int newFirstRelativeDimensionWidth)
  {
		int oldFirstRelativeDimensionWidth = firstRelativeDimensionWidth;
		firstRelativeDimensionWidth = newFirstRelativeDimensionWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldFirstRelativeDimensionWidth, firstRelativeDimensionWidth));
	}

	public int getFirstRelativeDimensionHeight()
	{
		return firstRelativeDimensionHeight;
	}

  public void setFirstRelativeDimensionHeight(int newFirstRelativeDimensionHeight)
  {
		int oldFirstRelativeDimensionHeight = firstRelativeDimensionHeight;
		firstRelativeDimensionHeight = newFirstRelativeDimensionHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFirstRelativeDimensionHeight, firstRelativeDimensionHeight));
	}

	public int getSecondRelativeDimensionWidth()
	{
		return secondRelativeDimensionWidth;
	}

  public void setSecondRelativeDimensionWidth(int newSecondRelativeDimensionWidth)
  {
		int oldSecondRelativeDimensionWidth = secondRelativeDimensionWidth;
		secondRelativeDimensionWidth = newSecondRelativeDimensionWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSecondRelativeDimensionWidth, secondRelativeDimensionWidth));
	}

	public int getSecondRelativeDimensionHeight()
	{
		return secondRelativeDimensionHeight;
	}

  public void setSecondRelativeDimensionHeight(int newSecondRelativeDimensionHeight)
  {
		int oldSecondRelativeDimensionHeight = secondRelativeDimensionHeight;
		secondRelativeDimensionHeight = newSecondRelativeDimensionHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSecondRelativeDimensionHeight, secondRelativeDimensionHeight));
	}

	public float getWeight()
	{
		return weight;
	}

  /**
   * Any float is stored as given, including NaN and negative values; no range is enforced.
   */
  public void setWeight(float newWeight)
  {
		float oldWeight = weight;
		weight = newWeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldWeight, weight));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldX, x));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldY, y));
	}

  public Object eGet(EStructuralFeature eFeature, boolean resolve)
  {
		// Feature IDs 0 to 7 follow the package order: id, the four relative dimension values,
		// weight, x, y. The setters' notifications use the same numbers, so the two must change
		// together.
		switch (eDerivedStructuralFeatureID(eFeature))
    {
			case 0:
				return getId();
			case 1:
				return new Integer(getFirstRelativeDimensionWidth());
			case 2:
				return new Integer(getFirstRelativeDimensionHeight());
			case 3:
				return new Integer(getSecondRelativeDimensionWidth());
			case 4:
				return new Integer(getSecondRelativeDimensionHeight());
			case 5:
				// Boxed for reflective access, so each call returns a new wrapper object.
				return new Float(getWeight());
			case 6:
				return new Integer(getX());
			case 7:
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
				setFirstRelativeDimensionWidth(((Integer)newValue).intValue());
				return;
			case 2:
				setFirstRelativeDimensionHeight(((Integer)newValue).intValue());
				return;
			case 3:
				setSecondRelativeDimensionWidth(((Integer)newValue).intValue());
				return;
			case 4:
				setSecondRelativeDimensionHeight(((Integer)newValue).intValue());
				return;
			case 5:
				// Weight must arrive as a Float. A Double or other number fails with
				// ClassCastException, and null fails with NullPointerException.
				setWeight(((Float)newValue).floatValue());
				return;
			case 6:
				setX(((Integer)newValue).intValue());
				return;
			case 7:
				setY(((Integer)newValue).intValue());
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

  /**
   * Each default is restored through its setter, so unsetting still raises a notification.
   */
  public void eUnset(EStructuralFeature eFeature)
  {
		switch (eDerivedStructuralFeatureID(eFeature))
    {
			case 0:
				setId(ID_EDEFAULT);
				return;
			case 1:
				setFirstRelativeDimensionWidth(FIRST_RELATIVE_DIMENSION_WIDTH_EDEFAULT);
				return;
			case 2:
				setFirstRelativeDimensionHeight(FIRST_RELATIVE_DIMENSION_HEIGHT_EDEFAULT);
				return;
			case 3:
				setSecondRelativeDimensionWidth(SECOND_RELATIVE_DIMENSION_WIDTH_EDEFAULT);
				return;
			case 4:
				setSecondRelativeDimensionHeight(SECOND_RELATIVE_DIMENSION_HEIGHT_EDEFAULT);
				return;
			case 5:
				setWeight(WEIGHT_EDEFAULT);
				return;
			case 6:
				setX(X_EDEFAULT);
				return;
			case 7:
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
				// Every int default is 0, so a stored 0 reports the feature unset.
				return firstRelativeDimensionWidth != FIRST_RELATIVE_DIMENSION_WIDTH_EDEFAULT;
			case 2:
				return firstRelativeDimensionHeight != FIRST_RELATIVE_DIMENSION_HEIGHT_EDEFAULT;
			case 3:
				return secondRelativeDimensionWidth != SECOND_RELATIVE_DIMENSION_WIDTH_EDEFAULT;
			case 4:
				return secondRelativeDimensionHeight != SECOND_RELATIVE_DIMENSION_HEIGHT_EDEFAULT;
			case 5:
				// Compared with !=, so -0.0F also counts as unset, while NaN always counts as set.
				return weight != WEIGHT_EDEFAULT;
			case 6:
				return x != X_EDEFAULT;
			case 7:
				return y != Y_EDEFAULT;
		}
		return eDynamicIsSet(eFeature);
	}

  /**
   * A proxy prints only the base form, without its attribute values.
   */
  public String toString()
  {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", firstRelativeDimensionWidth: ");
		result.append(firstRelativeDimensionWidth);
		result.append(", firstRelativeDimensionHeight: ");
		result.append(firstRelativeDimensionHeight);
		result.append(", secondRelativeDimensionWidth: ");
		result.append(secondRelativeDimensionWidth);
		result.append(", secondRelativeDimensionHeight: ");
		result.append(secondRelativeDimensionHeight);
		result.append(", weight: ");
		result.append(weight);
		result.append(", x: ");
		result.append(x);
		result.append(", y: ");
		result.append(y);
		result.append(')');
		return result.toString();
	}

	/**
	 * Sets both relative dimensions in one call, and a null dimension stores width 0 and height 0.
	 * Four setters run in order: first width, first height, second width, second height. Each
	 * raises its own notification, so a listener can see the bendpoint with only some values
	 * changed.
	 */
	public void setRelativeDimensions(Dimension dim1, Dimension dim2)
	{
		if (dim1 == null) {
			setFirstRelativeDimensionWidth(0);
			setFirstRelativeDimensionHeight(0);
		} else {
			setFirstRelativeDimensionWidth(dim1.width);
			setFirstRelativeDimensionHeight(dim1.height);
		}
		if (dim2 == null) {
			setSecondRelativeDimensionWidth(0);
			setSecondRelativeDimensionHeight(0);
		} else {
			setSecondRelativeDimensionWidth(dim2.width);
			setSecondRelativeDimensionHeight(dim2.height);
		}
	}

  /**
   * Notifications go only to NotificationBuffer, not to the base class adapter dispatch.
   */
  public void eNotify(Notification notification) {
    NotificationBuffer.handleNotification(notification);
  }

  /**
   * Always true, so each setter builds and buffers a notification even when nothing listens.
   */
  public boolean eNotificationRequired() {
    return true;
  }

} //LinkBendpointImpl
