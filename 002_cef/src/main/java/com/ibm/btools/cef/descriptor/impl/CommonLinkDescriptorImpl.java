/*
 * Describes a diagram link by adding four features to the inherited descriptor ones: two lazily
 * created containment lists of LinkConstraint (ids 18 and 19), a split icon file name (id 20) and
 * a split icon image (id 21). Setters fire EMF SET notifications when listeners need them. The
 * reflective eGet, eSet, eUnset and eIsSet methods switch on ids 0 to 21 and pass any other id to
 * the eDynamic* methods. getSplitIcon can fill a missing icon from the descriptor registered in
 * RegistryManager under this descriptor's id, and caches it through setSplitIcon. The ids used in
 * notifications, list constructors and switches must agree, or notifications and inverse removals
 * will reach the wrong feature.
 */
package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.CommonContainerDescriptor;
import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.descriptor.CommonLinkDescriptor;
import com.ibm.btools.cef.descriptor.DescriptorPackage;
import com.ibm.btools.cef.descriptor.LinkConstraint;
import com.ibm.btools.cef.registry.RegistryManager;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Image;

/**
 * Implementation of the model object '<em><b>Common Link Descriptor</b></em>'.
 */
public class CommonLinkDescriptorImpl extends CommonDescriptorImpl implements CommonLinkDescriptor {

	static final String COPYRIGHT = "\u00a9 Copyright Example Software 2003, 2010.";

	/**
	 * The cached value of the '{@link #getProhibitionConstraints() <em>Prohibition Constraints</em>}' containment reference list.
	 */
	protected EList prohibitionConstraints = null;
	
	/**
	 * The cached value of the '{@link #getPermissionConstraints() <em>Permission Constraints</em>}' containment reference list.
	 */
	protected EList permissionConstraints = null;
	
	/**
	 * The default value of the '{@link #getSplitIconFile() <em>Split Icon File</em>}' attribute.
	 */
	protected static final String SPLIT_ICON_FILE_EDEFAULT = null;
	
	/**
	 * The cached value of the '{@link #getSplitIconFile() <em>Split Icon File</em>}' attribute.
	 */
	protected String splitIconFile = SPLIT_ICON_FILE_EDEFAULT;
	
	/**
	 * The default value of the '{@link #getSplitIcon() <em>Split Icon</em>}' attribute.
	 */
	protected static final Image SPLIT_ICON_EDEFAULT = null;
	
	/**
	 * The cached value of the '{@link #getSplitIcon() <em>Split Icon</em>}' attribute.
	 */
	protected Image splitIcon = SPLIT_ICON_EDEFAULT;
	
	/**
	 * Protected, so code outside this package and its subclasses cannot create instances with new.
	 */
	protected CommonLinkDescriptorImpl() {
		super();
	}

	/**
	 * Tells EMF which EClass describes this object; ids 0 to 21 in the switches are positions
	 * within its features.
	 */
	protected EClass eStaticClass() {
		return DescriptorPackage.eINSTANCE.getCommonLinkDescriptor();
	}

	public String getSplitIconFile() {
		return splitIconFile;
	}
	
	/**
	 * The old value is captured before the assignment so the notification can carry both values.
	 * Feature id 20 must match the case used for this attribute in eGet, eSet, eUnset and eIsSet.
	 * When nothing listens, no notification object is built.
	 */
	public void setSplitIconFile(String newSplitIconFile) {
		String oldSplitIconFile = splitIconFile;
		splitIconFile = newSplitIconFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldSplitIconFile,
					splitIconFile));
	}
	
	/**
	 * Returns the locally stored split icon.
	 */
	public Image getSplitIconGen() {
		return splitIcon;
	}
	
	/**
	 * Returns the split icon, falling back to the registered link descriptor
	 * with the same id and caching its icon.
	 */
	public Image getSplitIcon() {
		// This local variable hides the field and starts out holding the stored icon.
		Image splitIcon = getSplitIconGen();
		// The registry is consulted only when no icon is stored and isInstantiated reports that a
		// registry exists.
		if(splitIcon == null && RegistryManager.isInstantiated()){
			CommonDescriptor registryDescriptor = RegistryManager.instance().getDescriptor(getId());
			// The registered descriptor must be a different object, which keeps getSplitIcon from
			// calling itself on the same instance. It must also be a link descriptor for the cast
			// below to succeed. Its own getSplitIcon may in turn fall back to the registry.
			if(registryDescriptor != null && registryDescriptor != this && registryDescriptor instanceof CommonLinkDescriptor){
				splitIcon = ((CommonLinkDescriptor)registryDescriptor).getSplitIcon();
				// Caching goes through the setter, so it fires an id 21 notification. A null
				// result is stored as well, which means the registry lookup runs again on the next
				// call. eIsSet and toString read the field directly, so they see the icon only
				// after this line has run.
				setSplitIcon(splitIcon);
			}
		}
		return splitIcon;
	}
	
	/**
	 * Feature id 21 must match the eGet case. getSplitIcon also calls this method to cache an icon
	 * taken from the registry.
	 */
	public void setSplitIcon(Image newSplitIcon) {
		Image oldSplitIcon = splitIcon;
		splitIcon = newSplitIcon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldSplitIcon, splitIcon));
	}
	
	/**
	 * The list is created on first access, so the field stays null until something asks for it;
	 * eIsSet counts on that. The containment list is typed to LinkConstraint and given feature id
	 * 18. Elements added to it are contained by this object under that id, and removing one from
	 * elsewhere comes back through eInverseRemove case 18.
	 */
	public EList getProhibitionConstraints() {
		if (prohibitionConstraints == null) {
			prohibitionConstraints = new EObjectContainmentEList(LinkConstraint.class, this, 18);
		}
		return prohibitionConstraints;
	}
	
	/**
	 * Same lazy creation as the prohibition list, but under feature id 19, which eInverseRemove
	 * case 19 handles.
	 */
	public EList getPermissionConstraints() {
		if (permissionConstraints == null) {
			permissionConstraints = new EObjectContainmentEList(LinkConstraint.class, this, 19);
		}
		return permissionConstraints;
	}
	
	/**
	 * Ids 18 and 19 here are the two constraint lists created above, so basicRemove detaches a
	 * child without notifying the inverse side again. A negative id stands for the container side,
	 * and the container is cleared.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1:
					return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
				case 2:
					return ((InternalEList)getPropertySheetRules()).basicRemove(otherEnd, msgs);
				case 18:
					return ((InternalEList)getProhibitionConstraints()).basicRemove(otherEnd, msgs);
				case 19:
					return ((InternalEList)getPermissionConstraints()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Only the parent case uses resolve, choosing between getParent and the raw basicGetParent.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				if (resolve) return getParent();
				return basicGetParent();
			case 1:
				return getProperties();
			case 2:
				return getPropertySheetRules();
			case 3:
				return getId();
			case 4:
				return getDescription();
			case 5:
				return getIconFile();
			case 6:
				return getEditpartClassName();
			case 7:
				return getFigureClassName();
			case 8:
				return getDomainModelClassName();
			case 9:
				return getDomainModelLocation();
			case 10:
				return getIcon();
			case 11:
				return getEditpartClass();
			case 12:
				return getFigureClass();
			case 13:
				return getTreeEditpartClassName();
			case 14:
				return getTreeEditpartClass();
			case 15:
				return getTreeIconFile();
			case 16:
				return getTreeIcon();
			case 17:
				return isHasContent() ? Boolean.TRUE : Boolean.FALSE;
			case 18:
				return getProhibitionConstraints();
			case 19:
				return getPermissionConstraints();
			case 20:
				return getSplitIconFile();
			// A reflective read of id 21 goes through getSplitIcon, so it may consult the registry
			// and cache an icon, firing a notification. Id 20 returns the stored name unchanged.
			case 21:
				return getSplitIcon();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * The constraint lists are cleared and refilled from newValue, which must be a Collection.
	 * Casts are unchecked, so a value of the wrong type throws ClassCastException, and a null
	 * value for id 17 throws NullPointerException when it is unboxed.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParent((CommonContainerDescriptor)newValue);
				return;
			case 1:
				getProperties().clear();
				getProperties().addAll((Collection)newValue);
				return;
			case 2:
				getPropertySheetRules().clear();
				getPropertySheetRules().addAll((Collection)newValue);
				return;
			case 3:
				setId((String)newValue);
				return;
			case 4:
				setDescription((String)newValue);
				return;
			case 5:
				setIconFile((String)newValue);
				return;
			case 6:
				setEditpartClassName((String)newValue);
				return;
			case 7:
				setFigureClassName((String)newValue);
				return;
			case 8:
				setDomainModelClassName((String)newValue);
				return;
			case 9:
				setDomainModelLocation((String)newValue);
				return;
			case 10:
				setIcon((Image)newValue);
				return;
			case 11:
				setEditpartClass((Class)newValue);
				return;
			case 12:
				setFigureClass((Class)newValue);
				return;
			case 13:
				setTreeEditpartClassName((String)newValue);
				return;
			case 14:
				setTreeEditpartClass((Class)newValue);
				return;
			case 15:
				setTreeIconFile((String)newValue);
				return;
			case 16:
				setTreeIcon((Image)newValue);
				return;
			case 17:
				setHasContent(((Boolean)newValue).booleanValue());
				return;
			case 18:
				getProhibitionConstraints().clear();
				getProhibitionConstraints().addAll((Collection)newValue);
				return;
			case 19:
				getPermissionConstraints().clear();
				getPermissionConstraints().addAll((Collection)newValue);
				return;
			case 20:
				setSplitIconFile((String)newValue);
				return;
			case 21:
				setSplitIcon((Image)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Both split features return to their null defaults, so a later getSplitIcon call will look in
	 * the registry again.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setParent((CommonContainerDescriptor)null);
				return;
			case 1:
				getProperties().clear();
				return;
			case 2:
				getPropertySheetRules().clear();
				return;
			case 3:
				setId(ID_EDEFAULT);
				return;
			case 4:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 5:
				setIconFile(ICON_FILE_EDEFAULT);
				return;
			case 6:
				setEditpartClassName(EDITPART_CLASS_NAME_EDEFAULT);
				return;
			case 7:
				setFigureClassName(FIGURE_CLASS_NAME_EDEFAULT);
				return;
			case 8:
				setDomainModelClassName(DOMAIN_MODEL_CLASS_NAME_EDEFAULT);
				return;
			case 9:
				setDomainModelLocation(DOMAIN_MODEL_LOCATION_EDEFAULT);
				return;
			case 10:
				setIcon(ICON_EDEFAULT);
				return;
			case 11:
				setEditpartClass(EDITPART_CLASS_EDEFAULT);
				return;
			case 12:
				setFigureClass(FIGURE_CLASS_EDEFAULT);
				return;
			case 13:
				setTreeEditpartClassName(TREE_EDITPART_CLASS_NAME_EDEFAULT);
				return;
			case 14:
				setTreeEditpartClass(TREE_EDITPART_CLASS_EDEFAULT);
				return;
			case 15:
				setTreeIconFile(TREE_ICON_FILE_EDEFAULT);
				return;
			case 16:
				setTreeIcon(TREE_ICON_EDEFAULT);
				return;
			case 17:
				setHasContent(false);
				return;
			case 18:
				getProhibitionConstraints().clear();
				return;
			case 19:
				getPermissionConstraints().clear();
				return;
			case 20:
				setSplitIconFile(SPLIT_ICON_FILE_EDEFAULT);
				return;
			case 21:
				setSplitIcon(SPLIT_ICON_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * Both split defaults are null, so ids 20 and 21 reduce to a non-null check. Id 21 reads the
	 * field rather than calling getSplitIcon, so an icon that would only come from the registry
	 * reports as unset until it has been cached.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return parent != null;
			case 1:
				return properties != null && !properties.isEmpty();
			case 2:
				return propertySheetRules != null && !propertySheetRules.isEmpty();
			case 3:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 4:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 5:
				return ICON_FILE_EDEFAULT == null ? iconFile != null : !ICON_FILE_EDEFAULT.equals(iconFile);
			case 6:
				return EDITPART_CLASS_NAME_EDEFAULT == null ? editpartClassName != null : !EDITPART_CLASS_NAME_EDEFAULT.equals(editpartClassName);
			case 7:
				return FIGURE_CLASS_NAME_EDEFAULT == null ? figureClassName != null : !FIGURE_CLASS_NAME_EDEFAULT.equals(figureClassName);
			case 8:
				return DOMAIN_MODEL_CLASS_NAME_EDEFAULT == null ? domainModelClassName != null : !DOMAIN_MODEL_CLASS_NAME_EDEFAULT.equals(domainModelClassName);
			case 9:
				return DOMAIN_MODEL_LOCATION_EDEFAULT == null ? domainModelLocation != null : !DOMAIN_MODEL_LOCATION_EDEFAULT.equals(domainModelLocation);
			case 10:
				return ICON_EDEFAULT == null ? icon != null : !ICON_EDEFAULT.equals(icon);
			case 11:
				return EDITPART_CLASS_EDEFAULT == null ? editpartClass != null : !EDITPART_CLASS_EDEFAULT.equals(editpartClass);
			case 12:
				return FIGURE_CLASS_EDEFAULT == null ? figureClass != null : !FIGURE_CLASS_EDEFAULT.equals(figureClass);
			case 13:
				return TREE_EDITPART_CLASS_NAME_EDEFAULT == null ? treeEditpartClassName != null : !TREE_EDITPART_CLASS_NAME_EDEFAULT.equals(treeEditpartClassName);
			case 14:
				return TREE_EDITPART_CLASS_EDEFAULT == null ? treeEditpartClass != null : !TREE_EDITPART_CLASS_EDEFAULT.equals(treeEditpartClass);
			case 15:
				return TREE_ICON_FILE_EDEFAULT == null ? treeIconFile != null : !TREE_ICON_FILE_EDEFAULT.equals(treeIconFile);
			case 16:
				return TREE_ICON_EDEFAULT == null ? treeIcon != null : !TREE_ICON_EDEFAULT.equals(treeIcon);
			case 17:
				return hasContent;
			case 18:
				return prohibitionConstraints != null && !prohibitionConstraints.isEmpty();
			case 19:
				return permissionConstraints != null && !permissionConstraints.isEmpty();
			case 20:
				return SPLIT_ICON_FILE_EDEFAULT == null ? splitIconFile != null : !SPLIT_ICON_FILE_EDEFAULT.equals(splitIconFile);
			case 21:
				return SPLIT_ICON_EDEFAULT == null ? splitIcon != null : !SPLIT_ICON_EDEFAULT.equals(splitIcon);
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * A proxy prints only the superclass text, without the split fields.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Appends the two stored fields, not the registry fallback. Before anything is set, the
		// added text reads " (splitIconFile: null, splitIcon: null)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (splitIconFile: ");
		result.append(splitIconFile);
		result.append(", splitIcon: ");
		result.append(splitIcon);
		result.append(')');
		return result.toString();
	}

} //CommonLinkDescriptorImpl
