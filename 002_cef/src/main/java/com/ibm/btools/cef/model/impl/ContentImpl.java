/*
 * Stores one content node of a visual model as an EMF object: an id, a layout id, an owned list of
 * child visual models, a list of referenced visual elements that it does not own, and an owned
 * list of named ModelProperty values. The reflective eGet, eSet, eUnset and eIsSet methods map
 * feature numbers 0 to 4 onto the typed accessors, and eInverseAdd and eInverseRemove keep the two
 * owned lists in step when the other end changes. Each list is created on first access. Every
 * change notification goes to NotificationBuffer instead of to adapters. getProperty and
 * setProperty add lookup by name on top of the properties list.
 */
package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.model.CefModelFactory;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonVisualModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.ModelProperty;
import com.ibm.btools.infrastructure.util.NotificationBuffer;
import com.ibm.btools.infrastructure.util.StringCache;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Content</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.btools.cef.model.impl.ContentImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.ContentImpl#getLayoutId <em>Layout Id</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.ContentImpl#getContentChildren <em>Content Children</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.ContentImpl#getContentElements <em>Content Elements</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.ContentImpl#getProperties <em>Properties</em>}</li>
 * </ul>
 * </p>
 */
public class ContentImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements Content
{
  static final String COPYRIGHT =
    "© Copyright Example Ltd 2003, 2010."; //$NON-NLS-1$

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
  protected static final String LAYOUT_ID_EDEFAULT = "LAYOUT.DEFAULT";

  /**
	 * The cached value of the '{@link #getLayoutId() <em>Layout Id</em>}' attribute.
	 * @see #getLayoutId()
	 */
  protected String layoutId = LAYOUT_ID_EDEFAULT;

  /**
	 * The cached value of the '{@link #getContentChildren() <em>Content Children</em>}' containment reference list.
	 * @see #getContentChildren()
	 */
  protected EList contentChildren = null;

  /**
	 * The cached value of the '{@link #getContentElements() <em>Content Elements</em>}' reference list.
	 * @see #getContentElements()
	 */
  protected EList contentElements = null;

  /**
	 * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
	 * @see #getProperties()
	 */
  protected EList properties = null;

	/**
	 * Protected, so only subclasses and classes in this package can create instances.
	 */
	protected ContentImpl()
	{
		super();
	}

  /**
   * The feature numbers 0 to 4 used in the switches below are positions within the EClass returned
   * here: 0 id, 1 layoutId, 2 contentChildren, 3 contentElements, 4 properties.
   */
  protected EClass eStaticClass()
  {
		return CefModelPackage.eINSTANCE.getContent();
	}

	public String getId()
	{
		return id;
	}

  /**
   * Because eNotificationRequired always returns true, a notification for feature 0 is sent on
   * every call, even when the new id equals the old one.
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

  public void setLayoutId(String newLayoutId)
  {
		String oldLayoutId = layoutId;
		// The value is passed through StringCache.get before it is stored, and the notification
		// carries that returned value rather than the raw argument.
		layoutId = StringCache.get(newLayoutId);
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLayoutId, layoutId));
	}

  public EList getContentChildren()
  {
		if (contentChildren == null)
    {
			// Each child's feature 8 is the opposite end, so adding a child here also sets this
			// object as its container, and removing it clears that link.
			contentChildren = new EObjectContainmentWithInverseEList(CommonVisualModel.class, this, 2, 8);
		}
		return contentChildren;
	}

  public EList getContentElements()
  {
		if (contentElements == null)
    {
			// Holds references only. Removing an element from this list leaves that element's
			// container unchanged.
			contentElements = new EObjectResolvingEList(CommonVisualModel.class, this, 3);
		}
		return contentElements;
	}

  public EList getProperties()
  {
		if (properties == null)
    {
			// Properties are owned. Adding one takes it out of any container it had before.
			properties = new EObjectContainmentEList(ModelProperty.class, this, 4);
		}
		return properties;
	}

  /**
   * Called when the other end of a bidirectional link changes. For the child list, basicAdd stores
   * the child without triggering the inverse update again. A negative featureID means this object
   * is being put into a new container, so it is first detached from the current one.
   */
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
  {
		if (featureID >= 0)
    {
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
      {
				case 2:
					return ((InternalEList)getContentChildren()).basicAdd(otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

  /**
   * Case 4 is needed because a property that is moved to another container must be dropped from
   * this list. A negative featureID clears this object's container link.
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
  {
		if (featureID >= 0)
    {
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
      {
				case 2:
					return ((InternalEList)getContentChildren()).basicRemove(otherEnd, msgs);
				case 4:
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
			case 0:
				return getId();
			case 1:
				return getLayoutId();
			case 2:
				return getContentChildren();
			case 3:
				return getContentElements();
			case 4:
				return getProperties();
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
			// A list value is replaced by clearing the list and then adding every element of
			// newValue, which must be a Collection. Clearing an owned list detaches the old
			// children.
			case 2:
				getContentChildren().clear();
				getContentChildren().addAll((Collection)newValue);
				return;
			case 3:
				getContentElements().clear();
				getContentElements().addAll((Collection)newValue);
				return;
			case 4:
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
			case 0:
				setId(ID_EDEFAULT);
				return;
			case 1:
				// Unsetting restores "LAYOUT.DEFAULT", not null.
				setLayoutId(LAYOUT_ID_EDEFAULT);
				return;
			case 2:
				getContentChildren().clear();
				return;
			case 3:
				getContentElements().clear();
				return;
			case 4:
				getProperties().clear();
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
				// The layout id counts as set whenever it differs from "LAYOUT.DEFAULT", so a null
				// layoutId is reported as set.
				return LAYOUT_ID_EDEFAULT == null ? layoutId != null : !LAYOUT_ID_EDEFAULT.equals(layoutId);
			case 2:
				// A list that was never created, or that is empty, counts as unset. The null check
				// avoids creating the list just to test it.
				return contentChildren != null && !contentChildren.isEmpty();
			case 3:
				return contentElements != null && !contentElements.isEmpty();
			case 4:
				return properties != null && !properties.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

  public String toString()
  {
		// A proxy prints only the base string, without its attribute values.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", layoutId: ");
		result.append(layoutId);
		result.append(')');
		return result.toString();
	}

  /**
   * Replaces the base class's delivery to adapters. Every notification from this object goes to
   * NotificationBuffer.
   */
  public void eNotify(Notification notification) {
    NotificationBuffer.handleNotification(notification);
  }

  public boolean eNotificationRequired() {
    return true;
  }

  /**
   * Scans the properties in order and returns the value of the first one whose name equals the
   * argument. A null result can mean either that no property has that name or that the matching
   * property holds null.
   */
  public Object getProperty(String name)
  {
    Iterator itr = getProperties().iterator();
    while(itr.hasNext()) {
      ModelProperty property = (ModelProperty) itr.next(); 
      if(property.getName().equals(name)) {
        return property.getValue();
      }
    } 

    return null;
  }

  /**
   * Only the first property with a matching name is updated. This object then sends a MOVE
   * notification for feature 4 with that property as the new value. When no name matches, a new
   * property is appended, and the list's add sends its own notification.
   */
  public void setProperty(String name, Object value)
  {
    Iterator itr = getProperties().iterator();
    while(itr.hasNext()) {
      ModelProperty property = (ModelProperty) itr.next(); 
      if(property.getName().equals(name)) {
        property.setValue(value);
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.MOVE, 4, null, property));
        return;
      }
    } 

    // A new property is created only when no existing name matches, so names added through this
    // method alone stay unique.
    ModelProperty nuProp = CefModelFactory.eINSTANCE.createModelProperty();
    nuProp.setName(name);
    nuProp.setValue(value);
    getProperties().add(nuProp);
  }

} //ContentImpl
