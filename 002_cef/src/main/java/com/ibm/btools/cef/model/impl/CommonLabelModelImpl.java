/*
 * Implements an EMF model object for a label node that adds a single String displayName (feature
 * 15, default null) to the inherited node features numbered 0 to 14. As in the container
 * implementation, eGet, eSet, eUnset and eIsSet dispatch on the derived feature ID to typed
 * accessors. eInverseAdd, eInverseRemove and eBasicRemoveFromContainer keep the two ends of
 * bidirectional references in step. A label can be held either through container feature 8 or in a
 * container's composition children through feature 9, and moving it to a new holder first detaches
 * it from the old one.
 */
package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonLabelModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.VisualControl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Common Label Model</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.btools.cef.model.impl.CommonLabelModelImpl#getDisplayName <em>Display Name</em>}</li>
 * </ul>
 * </p>
 */
public class CommonLabelModelImpl
extends CommonNodeModelImpl
implements CommonLabelModel {
    static final String COPYRIGHT = "\u00A9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$
    /**
     * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
     * 
     * @see #getDisplayName()
     */
    protected static final String DISPLAY_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
     * 
     * @see #getDisplayName()
     */
    protected String displayName = DISPLAY_NAME_EDEFAULT;

    protected CommonLabelModelImpl() {
        super();
    }

    /**
     * Metaclass lookup. The ID numbering below follows this metaclass, in which 15 is displayName
     * and there is no feature 16.
     */
    protected EClass eStaticClass() {
        return CefModelPackage.eINSTANCE.getCommonLabelModel();
    }

    /**
     * Returns the value of the '<em><b>Display Name</b></em>' attribute.
     * 
     * @return the value of the '<em>Display Name</em>' attribute.
     * @see #setDisplayName(String)
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the '{@link com.ibm.btools.cef.model.impl.CommonLabelModelImpl#getDisplayName
     * <em>Display Name</em>}' attribute.
     * 
     * @param newDisplayName the new value of the '<em>Display Name</em>' attribute.
     * @see #getDisplayName()
     */
    public void setDisplayName(String newDisplayName) {
        // The previous value goes into the notification, so listeners see both strings, for
        // example null and then "Start" on the first assignment.
        String oldDisplayName = displayName;
        displayName = newDisplayName;
        // ID 15 is the same number the container class uses for showChildren. It names a different
        // feature here because each class numbers its own metaclass.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15,
                    oldDisplayName, displayName));
    }

    /**
     * Updates only this side, after otherEnd has set a reference that points back here.
     */
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass,
            NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                // Becoming a child through feature 8: any current container is released before the
                // new one is recorded, so the label is held in one place only.
                case 8:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 8, msgs);
                // Becoming a composition child of a container. The container's list has already
                // recorded the label, so only the container pointer is set here.
                case 9:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 9, msgs);
                // Inputs and outputs are added with basicAdd so that the change does not bounce
                // back to otherEnd.
                case 12:
                    return ((InternalEList) getInputs()).basicAdd(otherEnd, msgs);
                case 13:
                    return ((InternalEList) getOutputs()).basicAdd(otherEnd, msgs);
                // Unlike the container class there is no case 16 here, so such IDs reach
                // eDynamicInverseAdd.
                default:
                    return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
            }
        }
        // A negative ID encodes a container reference with no modelled opposite; the label is
        // moved under otherEnd after leaving any old container.
        if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
        return eBasicSetContainer(otherEnd, featureID, msgs);
    }

    /**
     * Reverse of eInverseAdd, for references that otherEnd is dropping.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass,
            NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                // Clearing container features 8 and 9 only resets the pointer; the holder has
                // already taken the label out of its own list.
                case 8:
                    return eBasicSetContainer(null, 8, msgs);
                case 10:
                    return basicSetContent(null, msgs);
                case 9:
                    return eBasicSetContainer(null, 9, msgs);
                // Properties, labels and bounds are handled only on removal; an inverse add on 4,
                // 7 or 14 reaches eDynamicInverseAdd.
                case 4:
                    return ((InternalEList) getProperties()).basicRemove(otherEnd, msgs);
                case 7:
                    return ((InternalEList) getLabels()).basicRemove(otherEnd, msgs);
                case 12:
                    return ((InternalEList) getInputs()).basicRemove(otherEnd, msgs);
                case 13:
                    return ((InternalEList) getOutputs()).basicRemove(otherEnd, msgs);
                case 14:
                    return ((InternalEList) getBounds()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        // Same negative-ID fallback as in eInverseAdd.
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * Asks the current holder to drop this label, picking the holder's feature from
     * eContainerFeatureID. For a label in a container's compositionChildren, ID 9 leads to
     * container.eInverseRemove(label, 16, CommonContainerModel.class, msgs). That call is case 16
     * of the container class's eInverseRemove.
     */
    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
        if (eContainerFeatureID >= 0) {
            switch (eContainerFeatureID) {
                case 8:
                    // detach from the content's children
                    return eContainer.eInverseRemove(this, 2, Content.class,
                            msgs);
                case 9:
                    // detach from the parent container's composition children
                    return eContainer.eInverseRemove(this, 16,
                            CommonContainerModel.class, msgs);
                default:
                    return eDynamicBasicRemoveFromContainer(msgs);
            }
        }
        // Turns a negative container ID back into the container's own feature number. The null
        // baseClass means no further translation is needed.
        return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
    }

    /**
     * Reflective read dispatched on the derived ID; IDs outside 0 to 15 go to eDynamicGet.
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getId();
            case 1:
                return getVisualControl();
            case 2:
                // With resolve true a proxy descriptor is resolved; with false the stored
                // reference is returned unresolved.
                if (resolve)
                    return getDescriptor();
                return basicGetDescriptor();
            case 3:
                return getDomainContent();
            case 4:
                return getProperties();
            case 5:
                return isExpanded() ? Boolean.TRUE : Boolean.FALSE;
            case 6:
                return isLaidOut() ? Boolean.TRUE : Boolean.FALSE;
            case 7:
                return getLabels();
            case 8:
                return getContentParent();
            case 9:
                return getCompositionParent();
            case 10:
                return getContent();
            case 11:
                return getElements();
            case 12:
                return getInputs();
            case 13:
                return getOutputs();
            case 14:
                return getBounds();
            case 15:
                return getDisplayName();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * Reflective write. Lists are replaced by clear then addAll, and newValue must have the type
     * each cast expects, which is a String for feature 15.
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setId((String) newValue);
                return;
            case 1:
                setVisualControl((VisualControl) newValue);
                return;
            case 2:
                setDescriptor((CommonDescriptor) newValue);
                return;
            case 3:
                getDomainContent().clear();
                getDomainContent().addAll((Collection) newValue);
                return;
            case 4:
                getProperties().clear();
                getProperties().addAll((Collection) newValue);
                return;
            case 5:
                setExpanded(((Boolean) newValue).booleanValue());
                return;
            case 6:
                setLaidOut(((Boolean) newValue).booleanValue());
                return;
            case 7:
                getLabels().clear();
                getLabels().addAll((Collection) newValue);
                return;
            case 8:
                setContentParent((Content) newValue);
                return;
            case 9:
                setCompositionParent((CommonContainerModel) newValue);
                return;
            case 10:
                setContent((Content) newValue);
                return;
            case 11:
                getElements().clear();
                getElements().addAll((Collection) newValue);
                return;
            case 12:
                getInputs().clear();
                getInputs().addAll((Collection) newValue);
                return;
            case 13:
                getOutputs().clear();
                getOutputs().addAll((Collection) newValue);
                return;
            case 14:
                getBounds().clear();
                getBounds().addAll((Collection) newValue);
                return;
            case 15:
                setDisplayName((String) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * Resets each feature to its default. For 15 that default is null, which eIsSet then reports
     * as unset.
     */
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setId(ID_EDEFAULT);
                return;
            case 1:
                setVisualControl(VISUAL_CONTROL_EDEFAULT);
                return;
            case 2:
                setDescriptor((CommonDescriptor) null);
                return;
            case 3:
                getDomainContent().clear();
                return;
            case 4:
                getProperties().clear();
                return;
            case 5:
                setExpanded(false);
                return;
            case 6:
                setLaidOut(false);
                return;
            case 7:
                getLabels().clear();
                return;
            case 8:
                setContentParent((Content) null);
                return;
            case 9:
                setCompositionParent((CommonContainerModel) null);
                return;
            case 10:
                setContent((Content) null);
                return;
            case 11:
                getElements().clear();
                return;
            case 12:
                getInputs().clear();
                return;
            case 13:
                getOutputs().clear();
                return;
            case 14:
                getBounds().clear();
                return;
            case 15:
                setDisplayName(DISPLAY_NAME_EDEFAULT);
                return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * Reports non-default state. Features 5 and 6 count as set only when true, and lists only when
     * created and non-empty.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case 1:
                return visualControl != VISUAL_CONTROL_EDEFAULT;
            case 2:
                return descriptor != null;
            case 3:
                return domainContent != null && !domainContent.isEmpty();
            case 4:
                return properties != null && !properties.isEmpty();
            case 5:
                return expanded;
            case 6:
                return laidOut;
            case 7:
                return labels != null && !labels.isEmpty();
            case 8:
                return getContentParent() != null;
            case 9:
                return getCompositionParent() != null;
            case 10:
                return content != null;
            case 11:
                return elements != null && !elements.isEmpty();
            case 12:
                return inputs != null && !inputs.isEmpty();
            case 13:
                return outputs != null && !outputs.isEmpty();
            case 14:
                return bounds != null && !bounds.isEmpty();
            case 15:
                // The default is the constant null, so only the null test runs: any non-null name,
                // such as "Start", counts as set.
                return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT
                        .equals(displayName);
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * A proxy prints only the superclass form. Otherwise the name is appended, giving "
     * (displayName: null)" while it is unset.
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (displayName: "); //$NON-NLS-1$
        result.append(displayName);
        result.append(')');
        return result.toString();
    }

} //CommonLabelModelImpl
