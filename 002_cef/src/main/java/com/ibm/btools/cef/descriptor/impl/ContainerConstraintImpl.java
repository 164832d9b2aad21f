/*
 * Holds a containment rule as an EMF model object, adding a child type string and maximum and
 * minimum child counts to the id, severity and description handled by CommonConstraintImpl. Typed
 * setters store each value and raise SET notifications under feature IDs 3, 4 and 5. The
 * reflective eGet, eSet, eUnset and eIsSet methods map derived feature IDs 0 to 5 onto those
 * accessors and pass unknown features to EMF's dynamic handling.
 */
package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.ConstraintSeverity;
import com.ibm.btools.cef.descriptor.ContainerConstraint;
import com.ibm.btools.cef.descriptor.DescriptorPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.ContainerConstraintImpl#getChildType <em>Child Type</em>}</li>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.ContainerConstraintImpl#getMaxChildren <em>Max Children</em>}</li>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.ContainerConstraintImpl#getMinChildren <em>Min Children</em>}</li>
 * </ul>
 * </p>
 */
public class ContainerConstraintImpl extends CommonConstraintImpl
    implements ContainerConstraint {
  /**
   * The default value of the '{@link #getChildType() <em>Child Type</em>}' attribute.
   * @see #getChildType()
   */
  protected static final String CHILD_TYPE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getChildType() <em>Child Type</em>}' attribute.
   * @see #getChildType()
   */
  protected String childType = CHILD_TYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getMaxChildren() <em>Max Children</em>}' attribute.
   * @see #getMaxChildren()
   */
  protected static final int MAX_CHILDREN_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getMaxChildren() <em>Max Children</em>}' attribute.
   * @see #getMaxChildren()
   */
  protected int maxChildren = MAX_CHILDREN_EDEFAULT;

  /**
   * The default value of the '{@link #getMinChildren() <em>Min Children</em>}' attribute.
   * @see #getMinChildren()
   */
  protected static final int MIN_CHILDREN_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getMinChildren() <em>Min Children</em>}' attribute.
   * @see #getMinChildren()
   */
  protected int minChildren = MIN_CHILDREN_EDEFAULT;

  static final String COPYRIGHT = "© Copyright IBM Corporation 2003, 2010."; //$NON-NLS-1$

  /**
   * Protected; the fields start at their defaults, which are a null child type and both counts at
   * 0.
   */
  protected ContainerConstraintImpl() {
    super();
  }

  protected EClass eStaticClass() {
    return DescriptorPackage.eINSTANCE.getContainerConstraint();
  }

  public String getChildType() {
    return childType;
  }

  /**
   * Stores the string as given, null included, and notifies feature 3 with the old and new value
   * whenever eNotificationRequired() is true.
   */
  public void setChildType(String newChildType) {
    String oldChildType = childType;
    childType = newChildType;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 3,
          oldChildType, childType));
    }
  }

  public int getMaxChildren() {
    return maxChildren;
  }

  /**
   * Accepts any int, negative values included, and does not compare it with minChildren. The
   * notification uses feature 4 with the old and new ints.
   */
  public void setMaxChildren(int newMaxChildren) {
    int oldMaxChildren = maxChildren;
    maxChildren = newMaxChildren;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 4,
          oldMaxChildren, maxChildren));
    }
  }

  public int getMinChildren() {
    return minChildren;
  }

  /**
   * Works like setMaxChildren but for feature 5; neither setter checks the value held by the
   * other.
   */
  public void setMinChildren(int newMinChildren) {
    int oldMinChildren = minChildren;
    minChildren = newMinChildren;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 5,
          oldMinChildren, minChildren));
    }
  }

  /**
   * The counts are boxed into a new Integer on every call, so callers must compare results with
   * equals rather than ==.
   */
  public Object eGet(EStructuralFeature eFeature, boolean resolve) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        return getId();
      case 1:
        return getSeverity();
      case 2:
        return getDescription();
      case 3:
        return getChildType();
      case 4:
        return new Integer(getMaxChildren());
      case 5:
        return new Integer(getMinChildren());
    }
    return eDynamicGet(eFeature, resolve);
  }

  /**
   * The counts arrive as Integer and are unboxed, so a null newValue for feature 4 or 5 throws
   * NullPointerException. For feature 1, newValue must be a ConstraintSeverity.
   */
  public void eSet(EStructuralFeature eFeature, Object newValue) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        setId((String)newValue);
        return;
      case 1:
        setSeverity((ConstraintSeverity)newValue);
        return;
      case 2:
        setDescription((String)newValue);
        return;
      case 3:
        setChildType((String)newValue);
        return;
      case 4:
        setMaxChildren(((Integer)newValue).intValue());
        return;
      case 5:
        setMinChildren(((Integer)newValue).intValue());
        return;
    }
    eDynamicSet(eFeature, newValue);
  }

  public void eUnset(EStructuralFeature eFeature) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        setId(ID_EDEFAULT);
        return;
      case 1:
        setSeverity(SEVERITY_EDEFAULT);
        return;
      case 2:
        setDescription(DESCRIPTION_EDEFAULT);
        return;
      case 3:
        setChildType(CHILD_TYPE_EDEFAULT);
        return;
      case 4:
        setMaxChildren(MAX_CHILDREN_EDEFAULT);
        return;
      case 5:
        setMinChildren(MIN_CHILDREN_EDEFAULT);
        return;
    }
    eDynamicUnset(eFeature);
  }

  /**
   * Severity is compared by identity with its default. The counts count as set only when non-zero,
   * so after setMaxChildren(0) this returns false, just as it does for a value that was never set.
   */
  public boolean eIsSet(EStructuralFeature eFeature) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
      case 1:
        return severity != SEVERITY_EDEFAULT;
      case 2:
        return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
      case 3:
        return CHILD_TYPE_EDEFAULT == null ? childType != null : !CHILD_TYPE_EDEFAULT.equals(childType);
      case 4:
        return maxChildren != MAX_CHILDREN_EDEFAULT;
      case 5:
        return minChildren != MIN_CHILDREN_EDEFAULT;
    }
    return eDynamicIsSet(eFeature);
  }

  /**
   * A default instance appends " (childType: null, maxChildren: 0, minChildren: 0)" to the
   * inherited text; a proxy shows only the inherited form.
   */
  public String toString() {
    if (eIsProxy()) 
    {
      return super.toString();
    }
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (childType: ");
    result.append(childType);
    result.append(", maxChildren: ");
    result.append(maxChildren);
    result.append(", minChildren: ");
    result.append(minChildren);
    result.append(')');
    return result.toString();
  }

} //ContainerConstraintImpl
