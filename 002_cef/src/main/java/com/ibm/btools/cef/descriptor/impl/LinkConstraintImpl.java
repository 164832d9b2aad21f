package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.ConstraintSeverity;
import com.ibm.btools.cef.descriptor.DescriptorPackage;
import com.ibm.btools.cef.descriptor.LinkConstraint;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Link Constraint</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.LinkConstraintImpl#isSameInstance <em>Same Instance</em>}</li>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.LinkConstraintImpl#getSourceType <em>Source Type</em>}</li>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.LinkConstraintImpl#getTargetType <em>Target Type</em>}</li>
 * </ul>
 * </p>
 */
public class LinkConstraintImpl extends CommonConstraintImpl implements LinkConstraint {
	/**
	 * The default value of the '{@link #isSameInstance() <em>Same Instance</em>}' attribute.
	 * @see #isSameInstance()
	 */
	protected static final boolean SAME_INSTANCE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSameInstance() <em>Same Instance</em>}' attribute.
	 * @see #isSameInstance()
	 */
	protected boolean sameInstance = SAME_INSTANCE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * @see #getSourceType()
	 */
	protected static final String SOURCE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * @see #getSourceType()
	 */
	protected String sourceType = SOURCE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetType() <em>Target Type</em>}' attribute.
	 * @see #getTargetType()
	 */
	protected static final String TARGET_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetType() <em>Target Type</em>}' attribute.
	 * @see #getTargetType()
	 */
	protected String targetType = TARGET_TYPE_EDEFAULT;

	/**
	 * Protected, so instances are obtained through DescriptorFactory.createLinkConstraint().
	 */
	protected LinkConstraintImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DescriptorPackage.eINSTANCE.getLinkConstraint();
	}

	public boolean isSameInstance() {
		return sameInstance;
	}

	public void setSameInstance(boolean newSameInstance) {
		boolean oldSameInstance = sameInstance;
		sameInstance = newSameInstance;
		// Feature IDs 3 to 5 follow the inherited 0 to 2 (id, severity, description). They must
		// match the cases in eGet, eSet, eUnset and eIsSet.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 3, oldSameInstance, sameInstance));
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String newSourceType) {
		String oldSourceType = sourceType;
		sourceType = newSourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 4, oldSourceType, sourceType));
	}

	public String getTargetType() {
		return targetType;
	}

	public void setTargetType(String newTargetType) {
		String oldTargetType = targetType;
		targetType = newTargetType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 5, oldTargetType, targetType));
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getId();
			case 1:
				return getSeverity();
			case 2:
				return getDescription();
			case 3:
				// The shared Boolean constants are returned, so no new object is allocated.
				return isSameInstance() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return getSourceType();
			case 5:
				return getTargetType();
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
			case 3:
				// newValue must be a Boolean. A null value throws NullPointerException when it is
				// unboxed.
				setSameInstance(((Boolean)newValue).booleanValue());
				return;
			case 4:
				setSourceType((String)newValue);
				return;
			case 5:
				setTargetType((String)newValue);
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
				// The literal false has to equal SAME_INSTANCE_EDEFAULT. If that default changes,
				// this line must change with it.
				setSameInstance(false);
				return;
			case 4:
				setSourceType(SOURCE_TYPE_EDEFAULT);
				return;
			case 5:
				setTargetType(TARGET_TYPE_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1:
				return severity != SEVERITY_EDEFAULT;
			case 2:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 3:
				// A false value reports unset, so an explicit false cannot be told apart from the
				// default.
				return sameInstance != SAME_INSTANCE_EDEFAULT;
			case 4:
				// The defaults are null, so each type counts as set for any non-null value,
				// including an empty string.
				return SOURCE_TYPE_EDEFAULT == null ? sourceType != null : !SOURCE_TYPE_EDEFAULT.equals(sourceType);
			case 5:
				return TARGET_TYPE_EDEFAULT == null ? targetType != null : !TARGET_TYPE_EDEFAULT.equals(targetType);
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// A proxy prints only the base form, because its attributes are not resolved.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sameInstance: ");
		result.append(sameInstance);
		result.append(", sourceType: ");
		result.append(sourceType);
		result.append(", targetType: ");
		result.append(targetType);
		result.append(')');
		return result.toString();
	}

} //LinkConstraintImpl
