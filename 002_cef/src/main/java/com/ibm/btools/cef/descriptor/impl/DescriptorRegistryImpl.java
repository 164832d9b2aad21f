/*
 * A model object that owns a list of CommonDescriptor entries, holds id and applicationId strings,
 * and finds a descriptor by its id. Each setter stores the new value and, only when listeners are
 * attached, sends a SET notification carrying the feature ID: 1 for id, 2 for applicationId. The
 * reflective eGet, eSet, eUnset and eIsSet methods route feature IDs 0 to 2 to these accessors and
 * pass any other ID to the dynamic-feature handlers. eInverseRemove keeps the content list
 * consistent when a child is detached from the other side.
 */
package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.descriptor.DescriptorPackage;
import com.ibm.btools.cef.descriptor.DescriptorRegistry;
import com.ibm.btools.cef.registry.ICommonRegistry;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Registry</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.DescriptorRegistryImpl#getContent <em>Content</em>}</li>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.DescriptorRegistryImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.DescriptorRegistryImpl#getApplicationId <em>Application Id</em>}</li>
 * </ul>
 * </p>
 */
public class DescriptorRegistryImpl extends EObjectImpl implements DescriptorRegistry, ICommonRegistry {
	/**
	 * The cached value of the '{@link #getContent() <em>Content</em>}' containment reference list.
	 * @see #getContent()
	 */
	protected EList content = null;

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
	 * The default value of the '{@link #getApplicationId() <em>Application Id</em>}' attribute.
	 * @see #getApplicationId()
	 */
	protected static final String APPLICATION_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getApplicationId() <em>Application Id</em>}' attribute.
	 * @see #getApplicationId()
	 */
	protected String applicationId = APPLICATION_ID_EDEFAULT;

	/**
	 * Protected, so instances come from DescriptorFactoryImpl.createDescriptorRegistry in this
	 * package.
	 */
	protected DescriptorRegistryImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DescriptorPackage.eINSTANCE.getDescriptorRegistry();
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		// Event type 1 is a SET. Feature 1 is the same ID that eGet maps to getId, so listeners
		// can tell which attribute changed.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 1, oldId, id));
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String newApplicationId) {
		String oldApplicationId = applicationId;
		applicationId = newApplicationId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 2, oldApplicationId, applicationId));
	}

	/**
	 * The list is created lazily on first access. Feature ID 0 ties it to the content containment
	 * reference, so adding a descriptor makes this registry its container.
	 */
	public EList getContent() {
		if (content == null) {
			content = new EObjectContainmentEList(CommonDescriptor.class, this, 0);
		}
		return content;
	}

	/**
	 * Returns the descriptor in content with the given id, or null.
	 */
	public CommonDescriptor getDescriptor(String id) {
		// Linear scan in list order, so if ids are duplicated the first match wins. A null id
		// never matches and returns null. Because this goes through getContent, it creates the
		// empty list if none exists yet.
		for (Iterator it = getContent().iterator(); it.hasNext();) {
			CommonDescriptor descriptor = (CommonDescriptor)it.next();
			if (id != null && id.equals(descriptor.getId())) return descriptor;
		}
		return null;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Non-negative IDs name this object's own features. A negative ID refers to this object's
		// link to its own container, which eBasicSetContainer clears.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return ((InternalEList)getContent()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * The resolve flag is used only by the dynamic path; the three known features ignore it.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getContent();
			case 1:
				return getId();
			case 2:
				return getApplicationId();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Replacing the content clears first and then adds, so earlier descriptors are
				// removed from containment. The new value must be a Collection.
				getContent().clear();
				getContent().addAll((Collection)newValue);
				return;
			case 1:
				setId((String)newValue);
				return;
			case 2:
				setApplicationId((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				getContent().clear();
				return;
			case 1:
				setId(ID_EDEFAULT);
				return;
			case 2:
				setApplicationId(APPLICATION_ID_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Reads the field directly so that asking does not create the list. An empty list
				// counts as unset.
				return content != null && !content.isEmpty();
			case 1:
				// With a null default, any non-null id counts as set, including an empty string.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 2:
				return APPLICATION_ID_EDEFAULT == null ? applicationId != null : !APPLICATION_ID_EDEFAULT.equals(applicationId);
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// A proxy prints only the base description, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", applicationId: ");
		result.append(applicationId);
		result.append(')');
		return result.toString();
	}

} //DescriptorRegistryImpl
