/*
 * Implements an EMF model object for a diagram container node. It adds a boolean showChildren flag
 * (feature 15, default true) and a lazily built containment list of child visual models (feature
 * 16) to the node features it inherits. The reflective methods eGet, eSet, eUnset and eIsSet route
 * each numeric feature ID to the matching typed accessor: IDs 0 to 14 reach inherited members, and
 * 15 and 16 reach the members declared here. The eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainer methods keep both ends of bidirectional references consistent.
 * Attaching an object through a container-side feature first detaches it from its old container,
 * and detaching asks the old container to drop it from the list that held it.
 */
package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonVisualModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.VisualControl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Common Container Model</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.btools.cef.model.impl.CommonContainerModelImpl#isShowChildren <em>Show Children</em>}</li>
 * <li>{@link com.ibm.btools.cef.model.impl.CommonContainerModelImpl#getCompositionChildren <em>Composition
 * Children</em>}</li>
 * </ul>
 * </p>
 */
public class CommonContainerModelImpl
extends CommonNodeModelImpl
implements CommonContainerModel {
    static final String COPYRIGHT = "\u00A9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$
    /**
     * The default value of the '{@link #isShowChildren() <em>Show Children</em>}' attribute.
     * 
     * @see #isShowChildren()
     */
    protected static final boolean SHOW_CHILDREN_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isShowChildren() <em>Show Children</em>}' attribute.
     * 
     * @see #isShowChildren()
     */
    protected boolean showChildren = SHOW_CHILDREN_EDEFAULT;

    /**
     * The cached value of the '{@link #getCompositionChildren() <em>Composition Children</em>}' containment reference
     * list.
     * 
     * @see #getCompositionChildren()
     */
    protected EList compositionChildren = null;

    protected CommonContainerModelImpl() {
        super();
    }

    /**
     * Returns the metaclass from the package singleton. The reflective switches below rely on
     * eDerivedStructuralFeatureID mapping this metaclass's features to the numbers 0 to 16, so
     * those numbers must follow the metaclass order.
     */
    protected EClass eStaticClass() {
        return CefModelPackage.eINSTANCE.getCommonContainerModel();
    }

    /**
     * Returns the value of the '<em><b>Show Children</b></em>' attribute.
     * 
     * @return the value of the '<em>Show Children</em>' attribute.
     * @see #setShowChildren(boolean)
     */
    public boolean isShowChildren() {
        return showChildren;
    }

    /**
     * Sets the value of the '{@link com.ibm.btools.cef.model.impl.CommonContainerModelImpl#isShowChildren
     * <em>Show Children</em>}' attribute.
     * 
     * @param newShowChildren the new value of the '<em>Show Children</em>' attribute.
     * @see #isShowChildren()
     */
    public void setShowChildren(boolean newShowChildren) {
        // The old value is kept so that the notification can carry both the old and new values.
        // The field is written whether or not anyone is listening.
        boolean oldShowChildren = showChildren;
        showChildren = newShowChildren;
        // A notification object is built only when eNotificationRequired reports listeners, so an
        // unobserved model allocates nothing here. The ID 15 must match the showChildren case in
        // eGet, eSet, eUnset and eIsSet.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15,
                    oldShowChildren, showChildren));
    }

    /**
     * Returns the value of the '<em><b>Composition Children</b></em>' containment reference list. The list contents are
     * of type {@link com.ibm.btools.cef.model.CommonVisualModel}, whose composition parent is the opposite end.
     * 
     * @return the value of the '<em>Composition Children</em>' containment reference list.
     */
    public EList getCompositionChildren() {
        // The list is created on first access, so the field stays null until then. eIsSet reads
        // the field directly and treats null as empty, so testing it does not force the list into
        // existence.
        if (compositionChildren == null) {
            // The list owns its members and accepts only CommonVisualModel instances. Adding one
            // makes this object its container with container feature 9, and under EMF containment
            // it leaves any former container first. The arguments 16 and 9 tie this list to case
            // 16 of the inverse methods and to the child's composition parent feature.
            compositionChildren = new EObjectContainmentWithInverseEList(CommonVisualModel.class, this,
                    16,
                    9);
        }
        return compositionChildren;
    }

    /**
     * Called when another object sets a reference whose opposite end lives on this object. It
     * updates only this side and appends any resulting notifications to msgs.
     */
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass,
            NotificationChain msgs) {
        // Non-negative IDs name real features. eDerivedStructuralFeatureID translates an ID
        // numbered in baseClass into this class's numbering before the switch.
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                // Feature 8 makes otherEnd this object's container. The old container is released
                // first, so the object never sits in two containment lists at once.
                case 8:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 8, msgs);
                // Same as feature 8, but through the composition parent, which is the opposite end
                // of a container's compositionChildren list.
                case 9:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 9,
                            msgs);
                // basicAdd adds without calling back into otherEnd, since otherEnd has already
                // updated its side; a plain add here would recurse.
                case 12:
                    return ((InternalEList) getInputs()).basicAdd(otherEnd, msgs);
                case 13:
                    return ((InternalEList) getOutputs()).basicAdd(otherEnd, msgs);
                // Reached when a child's composition parent is set to this object, so the child
                // also appears in compositionChildren.
                case 16:
                    return ((InternalEList) getCompositionChildren()).basicAdd(otherEnd, msgs);
                default:
                    return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
            }
        }
        // A negative ID encodes a containment reference held by otherEnd that has no modelled
        // opposite, relative to EOPPOSITE_FEATURE_BASE. The object is simply moved under otherEnd.
        if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
        return eBasicSetContainer(otherEnd, featureID, msgs);
    }

    /**
     * Mirror of eInverseAdd: it clears this object's side of a reference that otherEnd is
     * dropping, again without calling back.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass,
            NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                // For features 8 and 9 only the container pointer is reset; the former parent has
                // already taken this object out of its own list.
                case 8:
                    return eBasicSetContainer(null, 8, msgs);
                // Feature 10 is single-valued, so it is cleared with basicSetContent rather than
                // removed from a list.
                case 10:
                    return basicSetContent(null, msgs);
                case 9:
                    return eBasicSetContainer(null, 9, msgs);
                // Features 4, 7 and 14 are handled here but not in eInverseAdd, so an inverse add
                // on them falls through to eDynamicInverseAdd.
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
                case 16:
                    return ((InternalEList) getCompositionChildren()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        // Negative IDs fall back to clearing the container, matching the last branch of
        // eInverseAdd.
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * Detaches this object by asking its container to drop it from the feature that holds it,
     * which eContainerFeatureID records. For example, a child in a container's compositionChildren
     * has eContainerFeatureID 9. The call becomes container.eInverseRemove(child, 16,
     * CommonContainerModel.class, msgs), which reaches case 16 of eInverseRemove and a basicRemove
     * on that list.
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
        // A negative ID is the encoded form from the last branch of eInverseAdd. Subtracting it
        // from EOPPOSITE_FEATURE_BASE gives back the container's own feature number, and the null
        // baseClass means no further translation is needed.
        return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
    }

    /**
     * Reflective read; the case numbers must match the metaclass order, and IDs not listed go to
     * eDynamicGet.
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getId();
            case 1:
                return getVisualControl();
            case 2:
                // With resolve true a proxy descriptor is resolved first; with false the stored
                // reference is returned as is.
                if (resolve)
                    return getDescriptor();
                return basicGetDescriptor();
            case 3:
                return getDomainContent();
            case 4:
                return getProperties();
            case 5:
                // Primitive booleans are returned as the shared Boolean constants rather than new
                // objects.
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
                return isShowChildren() ? Boolean.TRUE : Boolean.FALSE;
            case 16:
                return getCompositionChildren();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * Reflective write. Multi-valued features are replaced wholesale by clear then addAll, so
     * newValue must be a Collection for list IDs and a Boolean for 5, 6 and 15, or the cast throws
     * ClassCastException.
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
                setShowChildren(((Boolean) newValue).booleanValue());
                return;
            case 16:
                // Clearing the containment list detaches the old children before the new ones are
                // added. A child present in both the old and new collections is removed and then
                // added back.
                getCompositionChildren().clear();
                getCompositionChildren().addAll((Collection) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * Reflective reset. Features 5 and 6 go to false, showChildren goes to its default of true,
     * single references go to null, and lists are emptied but keep their list objects.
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
                setShowChildren(SHOW_CHILDREN_EDEFAULT);
                return;
            case 16:
                getCompositionChildren().clear();
                return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * Reports whether a feature differs from its default. Lists count as set only when created and
     * non-empty, so an empty compositionChildren reads as unset.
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
            // Features 8 and 9 are tested through their getters rather than a field.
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
                // The default is true, so this case is true only when showChildren is false.
                return showChildren != SHOW_CHILDREN_EDEFAULT;
            case 16:
                return compositionChildren != null && !compositionChildren.isEmpty();
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * A proxy prints only the superclass form. Otherwise the flag is appended, giving a suffix
     * such as " (showChildren: false)".
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (showChildren: "); //$NON-NLS-1$
        result.append(showChildren);
        result.append(')');
        return result.toString();
    }

} //CommonContainerModelImpl
