package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.CommonConstraint;
import com.ibm.btools.cef.descriptor.ConstraintSeverity;
import com.ibm.btools.cef.descriptor.DescriptorPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Common Constraint Object. This abstract class is the superclass for all concrete
 * constraint types.
 */
public abstract class CommonConstraintImpl extends EObjectImpl implements CommonConstraint {
	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * 
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * 
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSeverity() <em>Severity</em>}' attribute.
	 * 
	 * @see #getSeverity()
	 */
	protected static final ConstraintSeverity SEVERITY_EDEFAULT = ConstraintSeverity.ERROR_LITERAL;

	/**
	 * The cached value of the '{@link #getSeverity() <em>Severity</em>}' attribute.
	 * 
	 * @see #getSeverity()
	 */
	protected ConstraintSeverity severity = SEVERITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * 
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * 
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	protected CommonConstraintImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DescriptorPackage.eINSTANCE.getCommonConstraint();
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		// The notification is built only when adapters are listening. It carries the old and new
		// value so listeners can tell what changed.
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
	}

	public ConstraintSeverity getSeverity() {
		return severity;
	}

	public void setSeverity(ConstraintSeverity newSeverity) {
		ConstraintSeverity oldSeverity = severity;
		// A null severity is replaced by the ERROR default, so the field is never null. Setting
		// null, setting ERROR and unsetting all leave ERROR in place.
		severity = newSeverity == null ? SEVERITY_EDEFAULT : newSeverity;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSeverity, severity));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description));
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// Feature IDs 0, 1 and 2 stand for id, severity and description. The setters'
		// notifications and all four switch statements must agree on them.
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getId();
			case 1:
				return getSeverity();
			case 2:
				return getDescription();
		}
		return eDynamicGet(eFeature, resolve);
	}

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
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1:
				// Identity comparison works because the default is the shared ERROR literal.
				// Explicitly setting ERROR therefore reads as not set.
				return severity != SEVERITY_EDEFAULT;
			case 2:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// A proxy prints only the inherited form, since its attribute values are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: "); //$NON-NLS-1$
		result.append(id);
		result.append(", severity: "); //$NON-NLS-1$
		result.append(severity);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(')');
		return result.toString();
	}

} //CommonConstraintImpl
