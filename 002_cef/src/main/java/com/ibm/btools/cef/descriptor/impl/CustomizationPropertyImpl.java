package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.CustomizationProperty;
import com.ibm.btools.cef.descriptor.DescriptorPackage;
import com.ibm.btools.infrastructure.util.StringCache;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Customization Property</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.CustomizationPropertyImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.CustomizationPropertyImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.CustomizationPropertyImpl#getValue <em>Value</em>}</li>
 * </ul>
 * </p>
 */
public class CustomizationPropertyImpl extends EObjectImpl
    implements CustomizationProperty {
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
   * The default value of the '{@link #getName() <em>Name</em>}' attribute.
   * @see #getName()
   */
  protected static final String NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
   * @see #getName()
   */
  protected String name = NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
   * @see #getValue()
   */
  protected static final String VALUE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
   * @see #getValue()
   */
  protected String value = VALUE_EDEFAULT;

  static final String COPYRIGHT = "© Copyright IBM Corporation 2003, 2010."; //$NON-NLS-1$

  protected CustomizationPropertyImpl() {
    super();
  }

  /**
   * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
   */
  protected EClass eStaticClass() {
    // Feature IDs 0, 1 and 2 (id, name, value) in the notifications and switches below refer to
    // this class.
    return DescriptorPackage.eINSTANCE.getCustomizationProperty();
  }

  public String getId() {
    return id;
  }

  public void setId(String newId) {
    String oldId = id;
    id = newId;
    if (eNotificationRequired()) {
      // Id is stored as given, not through the string cache as name and value are.
      eNotify(new ENotificationImpl(this, Notification.SET, 0,
          oldId, id));
    }
  }

  public String getName() {
    return name;
  }

  /**
   * Stores the name through the shared string cache.
   */
  public void setName(String newName) {
    String oldName = name;
    name = StringCache.get(newName);
    if (eNotificationRequired()) {
      // The notification carries the value returned by the cache, so listeners see exactly what
      // getName will return.
      eNotify(new ENotificationImpl(this, Notification.SET, 1,
          oldName, name));
    }
  }

  public String getValue() {
    return value;
  }

  /**
   * Stores the value through the shared string cache.
   */
  public void setValue(String newValue) {
    String oldValue = value;
    value = StringCache.get(newValue);
    if (eNotificationRequired()) {
      // As in setName, listeners receive the value as stored, not the argument.
      eNotify(new ENotificationImpl(this, Notification.SET, 2,
          oldValue, value));
    }
  }

  public Object eGet(EStructuralFeature eFeature, boolean resolve) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        return getId();
      case 1:
        return getName();
      case 2:
        return getValue();
    }
    return eDynamicGet(eFeature, resolve);
  }

  public void eSet(EStructuralFeature eFeature, Object newValue) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        setId((String)newValue);
        return;
      case 1:
        // This goes through setName, so reflective writes also pass through the string cache.
        setName((String)newValue);
        return;
      case 2:
        setValue((String)newValue);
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
        // Unset also runs through the setters, so null passes through the cache and a notification
        // is sent when required.
        setName(NAME_EDEFAULT);
        return;
      case 2:
        setValue(VALUE_EDEFAULT);
        return;
    }
    eDynamicUnset(eFeature);
  }

  public boolean eIsSet(EStructuralFeature eFeature) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        // All three defaults are null, so any non-null value counts as set.
        return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
      case 1:
        return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
      case 2:
        return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
    }
    return eDynamicIsSet(eFeature);
  }

  public String toString() {
    // For a non-proxy, a line such as " (id: a, name: b, value: c)" is appended to the base form,
    // and null fields print as null.
    if (eIsProxy()) 
    {
      return super.toString();
    }
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (id: ");
    result.append(id);
    result.append(", name: ");
    result.append(name);
    result.append(", value: ");
    result.append(value);
    result.append(')');
    return result.toString();
  }

} //CustomizationPropertyImpl
