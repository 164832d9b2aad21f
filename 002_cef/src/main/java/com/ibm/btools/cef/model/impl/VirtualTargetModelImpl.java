/*
 * Implements EMF's reflective get, set, unset and is-set for a diagram node, plus the
 * inverse-reference callbacks that keep both ends of each link in agreement. Every method switches
 * on a feature ID taken from the package's EClass and delegates to typed accessors inherited from
 * CommonNodeModelImpl. IDs it does not list go to the dynamic handlers. Features 8 and 9 are the
 * node's two possible parents, both stored as its single EMF container. Changing either one runs
 * detach-from-old, then attach-to-new, through eInverseAdd and eBasicRemoveFromContainer. Features
 * 12 and 13 are bidirectional lists updated without callbacks.
 */
package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.VirtualTargetModel;
import com.ibm.btools.cef.model.VisualControl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Virtual Target Model</b></em>'.
 */
public class VirtualTargetModelImpl extends CommonNodeModelImpl implements VirtualTargetModel {
    static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2003, 2010."; //$NON-NLS-1$

    protected VirtualTargetModelImpl() {
        super();
    }

    /**
     * Every switch below relies on the feature IDs this EClass assigns; its features and the case
     * labels must stay in the same numbering.
     */
    protected EClass eStaticClass() {
        return CefModelPackage.eINSTANCE.getVirtualTargetModel();
    }

    /**
     * Invoked by the opposite end once it has linked this node; this side is changed with
     * non-notifying basic operations and the accumulated notifications are handed back in the
     * returned chain.
     */
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        // Non-negative IDs are mapped from baseClass into this class's numbering; negative ones
        // identify a container link with no declared opposite.
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                // Because a node can have only one container, it is first removed from the current
                // one, whichever feature held it, before the new parent is recorded.
                case 8:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 8, msgs);
                case 9:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 9, msgs);
                // basicAdd does not call back into otherEnd, which has already added this node on
                // its side, so the pair is linked exactly once.
                case 12:
                    return ((InternalEList)getInputs()).basicAdd(otherEnd, msgs);
                case 13:
                    return ((InternalEList)getOutputs()).basicAdd(otherEnd, msgs);
            }
            // Unlisted IDs have no inverse handling here and fall to the dynamic handler.
            return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
        } else {
            // Detach-then-attach again; keeping the negative featureID lets
            // eBasicRemoveFromContainer derive the container's own feature later.
            if (eContainer != null)
                msgs = eBasicRemoveFromContainer(msgs);
            return eBasicSetContainer(otherEnd, featureID, msgs);
        }
    }

    /**
     * Counterpart of eInverseAdd for removals the other end has already made. Features 4, 7, 10
     * and 14 are handled only on removal: this node hears of those removals from the removed
     * object but never of additions.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 4:
                    return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
                case 7:
                    return ((InternalEList)getLabels()).basicRemove(otherEnd, msgs);
                // Nulling the container means a later eInverseAdd finds no old parent to detach
                // from.
                case 8:
                    return eBasicSetContainer(null, 8, msgs);
                case 9:
                    return eBasicSetContainer(null, 9, msgs);
                // The content reference is cleared without calling back to the old content, which
                // started the removal.
                case 10:
                    return basicSetContent(null, msgs);
                case 14:
                    return ((InternalEList)getBounds()).basicRemove(otherEnd, msgs);
                case 12:
                    return ((InternalEList)getInputs()).basicRemove(otherEnd, msgs);
                case 13:
                    return ((InternalEList)getOutputs()).basicRemove(otherEnd, msgs);
            }
            return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
        } else {
            // A container with no opposite is dropped the same way, passing the negative ID
            // through.
            return eBasicSetContainer(null, featureID, msgs);
        }
    }

    /**
     * Asks the current container to release this node under the container's own feature ID;
     * eContainer must be non-null, as eInverseAdd ensures before calling.
     */
    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
        if (eContainerFeatureID >= 0) {
            switch (eContainerFeatureID) {
                // Example: with eContainerFeatureID 8 the Content removes this node from its
                // feature 2; with 9 the CommonContainerModel removes it from feature 16.
                case 8:
                    return eContainer.eInverseRemove(this, 2, Content.class, msgs);
                case 9:
                    return eContainer.eInverseRemove(this, 16, CommonContainerModel.class, msgs);
                default:
                    return eDynamicBasicRemoveFromContainer(msgs);
            }
        }
        // A negative eContainerFeatureID is converted back as EOPPOSITE_FEATURE_BASE minus the
        // value, already in the container's numbering, hence the null baseClass.
        return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
    }

    /**
     * Reads go through the typed getters so reflective and typed access return the same values.
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getId();
            case 1:
                return getVisualControl();
            case 2:
                // resolve false yields the descriptor as stored, possibly an unresolved proxy,
                // without loading its target.
                if (resolve) return getDescriptor();
                return basicGetDescriptor();
            case 3:
                return getDomainContent();
            case 4:
                return getProperties();
            case 5:
                // Boxed to the shared Boolean constants since the method returns Object.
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
            case 14:
                return getBounds();
            case 12:
                return getInputs();
            case 13:
                return getOutputs();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * List features are emptied and refilled from newValue, which must be a Collection, so the
     * result holds exactly its elements. Single values are cast, so a mismatched type throws
     * ClassCastException.
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setId((String)newValue);
                return;
            case 1:
                setVisualControl((VisualControl)newValue);
                return;
            case 2:
                setDescriptor((CommonDescriptor)newValue);
                return;
            case 3:
                getDomainContent().clear();
                getDomainContent().addAll((Collection)newValue);
                return;
            case 4:
                getProperties().clear();
                getProperties().addAll((Collection)newValue);
                return;
            // Unboxing a null newValue throws NullPointerException; eUnset is the way back to
            // false.
            case 5:
                setExpanded(((Boolean)newValue).booleanValue());
                return;
            case 6:
                setLaidOut(((Boolean)newValue).booleanValue());
                return;
            case 7:
                getLabels().clear();
                getLabels().addAll((Collection)newValue);
                return;
            case 8:
                setContentParent((Content)newValue);
                return;
            case 9:
                setCompositionParent((CommonContainerModel)newValue);
                return;
            case 10:
                setContent((Content)newValue);
                return;
            case 11:
                getElements().clear();
                getElements().addAll((Collection)newValue);
                return;
            case 14:
                getBounds().clear();
                getBounds().addAll((Collection)newValue);
                return;
            case 12:
                getInputs().clear();
                getInputs().addAll((Collection)newValue);
                return;
            case 13:
                getOutputs().clear();
                getOutputs().addAll((Collection)newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * Each reset matches what eIsSet compares against: defaults for id and visualControl, null for
     * references and parents, false for flags, and empty lists.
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
                setDescriptor((CommonDescriptor)null);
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
                setContentParent((Content)null);
                return;
            case 9:
                setCompositionParent((CommonContainerModel)null);
                return;
            case 10:
                setContent((Content)null);
                return;
            case 11:
                getElements().clear();
                return;
            case 14:
                getBounds().clear();
                return;
            case 12:
                getInputs().clear();
                return;
            case 13:
                getOutputs().clear();
                return;
        }
        eDynamicUnset(eFeature);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                // Handles a null ID_EDEFAULT by switching to a null test; otherwise any id not
                // equal to the default counts as set.
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case 1:
                return visualControl != VISUAL_CONTROL_EDEFAULT;
            case 2:
                return descriptor != null;
            case 3:
                // The field is read directly; a list that is null or empty is reported as unset.
                return domainContent != null && !domainContent.isEmpty();
            case 4:
                return properties != null && !properties.isEmpty();
            case 5:
                // false is the default, so the flag itself is the answer.
                return expanded;
            case 6:
                return laidOut;
            case 7:
                return labels != null && !labels.isEmpty();
            case 8:
                // Parents live in the EMF container, not in fields, so they are read through the
                // getters.
                return getContentParent() != null;
            case 9:
                return getCompositionParent() != null;
            case 10:
                return content != null;
            case 11:
                return elements != null && !elements.isEmpty();
            case 14:
                return bounds != null && !bounds.isEmpty();
            case 12:
                return inputs != null && !inputs.isEmpty();
            case 13:
                return outputs != null && !outputs.isEmpty();
        }
        return eDynamicIsSet(eFeature);
    }
} // VirtualTargetModelImpl
