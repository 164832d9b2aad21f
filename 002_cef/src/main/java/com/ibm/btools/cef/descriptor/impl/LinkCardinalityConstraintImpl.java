package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.ConstraintSeverity;
import com.ibm.btools.cef.descriptor.DescriptorPackage;
import com.ibm.btools.cef.descriptor.LinkCardinalityConstraint;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Link Cardinality Constraint</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.LinkCardinalityConstraintImpl#getMaxCount <em>Max Count</em>}</li>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.LinkCardinalityConstraintImpl#getMinCount <em>Min Count</em>}</li>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.LinkCardinalityConstraintImpl#getLinkType <em>Link Type</em>}</li>
 * </ul>
 * </p>
 */
public class LinkCardinalityConstraintImpl extends CommonConstraintImpl implements LinkCardinalityConstraint {
	/**
	 * The default value of the '{@link #getMaxCount() <em>Max Count</em>}' attribute.
	 * @see #getMaxCount()
	 */
	protected static final int MAX_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxCount() <em>Max Count</em>}' attribute.
	 * @see #getMaxCount()
	 */
	protected int maxCount = MAX_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getMinCount() <em>Min Count</em>}' attribute.
	 * @see #getMinCount()
	 */
	protected static final int MIN_COUNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMinCount() <em>Min Count</em>}' attribute.
	 * @see #getMinCount()
	 */
	protected int minCount = MIN_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getLinkType() <em>Link Type</em>}' attribute.
	 * @see #getLinkType()
	 */
	protected static final String LINK_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLinkType() <em>Link Type</em>}' attribute.
	 * @see #getLinkType()
	 */
	protected String linkType = LINK_TYPE_EDEFAULT;

	/**
	 * Protected, so instances are obtained through
	 * DescriptorFactory.createLinkCardinalityConstraint().
	 */
	protected LinkCardinalityConstraintImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DescriptorPackage.eINSTANCE.getLinkCardinalityConstraint();
	}

	public int getMaxCount() {
		return maxCount;
	}

	/**
	 * Any int is stored as given, including negatives. No relation to minCount is enforced here.
	 */
	public void setMaxCount(int newMaxCount) {
		int oldMaxCount = maxCount;
		maxCount = newMaxCount;
		// Feature IDs 3 to 5 follow the inherited 0 to 2 (id, severity, description). They must
		// match the cases in the reflective switches.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 3, oldMaxCount, maxCount));
	}

	public int getMinCount() {
		return minCount;
	}

	public void setMinCount(int newMinCount) {
		int oldMinCount = minCount;
		minCount = newMinCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 4, oldMinCount, minCount));
	}

	public String getLinkType() {
		return linkType;
	}

	public void setLinkType(String newLinkType) {
		String oldLinkType = linkType;
		linkType = newLinkType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 5, oldLinkType, linkType));
	}

	/**
	 * Int features are boxed into Integer, because the reflective API returns Object.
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
				return new Integer(getMaxCount());
			case 4:
				return new Integer(getMinCount());
			case 5:
				return getLinkType();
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
				// newValue must be an Integer. A null value throws NullPointerException when it is
				// unboxed.
				setMaxCount(((Integer)newValue).intValue());
				return;
			case 4:
				setMinCount(((Integer)newValue).intValue());
				return;
			case 5:
				setLinkType((String)newValue);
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
				// Unsetting restores 0, which cannot be told apart from an explicit
				// setMaxCount(0).
				setMaxCount(MAX_COUNT_EDEFAULT);
				return;
			case 4:
				setMinCount(MIN_COUNT_EDEFAULT);
				return;
			case 5:
				setLinkType(LINK_TYPE_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1:
				// Compared by identity, because enumerator literals are singletons.
				return severity != SEVERITY_EDEFAULT;
			case 2:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 3:
				// A count of 0 reports unset. For example, maxCount 0 and minCount 0 both report
				// false here.
				return maxCount != MAX_COUNT_EDEFAULT;
			case 4:
				return minCount != MIN_COUNT_EDEFAULT;
			case 5:
				return LINK_TYPE_EDEFAULT == null ? linkType != null : !LINK_TYPE_EDEFAULT.equals(linkType);
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// A proxy prints only the base form, because its attributes are not resolved.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (maxCount: ");
		result.append(maxCount);
		result.append(", minCount: ");
		result.append(minCount);
		result.append(", linkType: ");
		result.append(linkType);
		result.append(')');
		return result.toString();
	}

} //LinkCardinalityConstraintImpl
