/*
 * Implements the connector node of the diagram model as an EMF object, adding two lists of links
 * plus a name and a type to the node features it inherits. The reflective methods eGet, eSet,
 * eIsSet and eUnset dispatch on feature IDs 0 to 18. IDs 0 to 14 cover the inherited node features
 * and 15 to 18 this class's own, and any other ID falls through to the dynamic variants.
 * eInverseAdd and eInverseRemove update the link lists and container references when the opposite
 * end of a two-way reference changes, without calling that end back. The setters fire a SET
 * notification carrying the old and new value whenever observers need one.
 */
package com.ibm.btools.cef.gef.model.impl;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.gef.model.ConnectorModel;
import com.ibm.btools.cef.gef.model.ConnectorType;
import com.ibm.btools.cef.gef.model.GefModelPackage;
import com.ibm.btools.cef.gef.model.LinkWithConnectorModel;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.VisualControl;
import com.ibm.btools.cef.model.impl.CommonNodeModelImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Connector Model</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.btools.cef.gef.model.impl.ConnectorModelImpl#getInputsWithConnector <em>Inputs With Connector</em>}</li>
 *   <li>{@link com.ibm.btools.cef.gef.model.impl.ConnectorModelImpl#getOutputsWithConnector <em>Outputs With Connector</em>}</li>
 *   <li>{@link com.ibm.btools.cef.gef.model.impl.ConnectorModelImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.btools.cef.gef.model.impl.ConnectorModelImpl#getType <em>Type</em>}</li>
 * </ul>
 */
public class ConnectorModelImpl
        extends CommonNodeModelImpl
        implements ConnectorModel {
    /**
     * The cached value of the '{@link #getInputsWithConnector() <em>Inputs With Connector</em>}' reference list.
     * @see #getInputsWithConnector()
     */
    protected EList inputsWithConnector = null;

    final static String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getOutputsWithConnector() <em>Outputs With Connector</em>}' reference list.
     * @see #getOutputsWithConnector()
     */
    protected EList outputsWithConnector = null;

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
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected static final ConnectorType TYPE_EDEFAULT = ConnectorType.SOURCE_LITERAL;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * @see #getType()
     */
    protected ConnectorType type = TYPE_EDEFAULT;

    /**
     * Protected, so code outside the package obtains instances through the model factory's
     * createConnectorModel.
     */
    protected ConnectorModelImpl() {
        super();
    }

    @Override
    public EList getInputsWithConnector() {
        // The list is created lazily on first access, so a connector that never had input links
        // keeps null, which eIsSet reads as unset; it is an inverse-resolving list, so adding a
        // link here also points that link's feature 19 back at this connector, and proxies are
        // resolved when read.
        if (inputsWithConnector == null) {
            // 15: this feature, 19: the link's target connector
            inputsWithConnector = new EObjectWithInverseResolvingEList(LinkWithConnectorModel.class, this, 15,
                    19);
        }
        return inputsWithConnector;
    }

    @Override
    public EList getOutputsWithConnector() {
        // Same lazy pattern as the input list, but the opposite end is feature 20 of the link, so
        // each link added here gets this connector as its source connector.
        if (outputsWithConnector == null) {
            // 16: this feature, 20: the link's source connector
            outputsWithConnector = new EObjectWithInverseResolvingEList(LinkWithConnectorModel.class, this, 16,
                    20);
        }
        return outputsWithConnector;
    }

    @Override
    public boolean eIsSet(EStructuralFeature eFeature) {
        // case labels are the feature IDs of the connector model
        switch (eDerivedStructuralFeatureID(eFeature)) {
            // A feature counts as set when it differs from its default; list features count as set
            // only when the list exists and holds at least one element, so an empty list reads the
            // same as an absent one.
            case 0:
                // Null-aware comparison: with a null default, any non-null id is set; otherwise
                // equals decides.
                return (ID_EDEFAULT == null) ? id != null : !ID_EDEFAULT.equals(id);
            case 1:
                return visualControl != VISUAL_CONTROL_EDEFAULT;
            case 2:
                return descriptor != null;
            case 3:
                return domainContent != null && !domainContent.isEmpty();
            case 4:
                return properties != null && !properties.isEmpty();
            // The boolean flags count as set only when true, matching eUnset, which resets them to
            // false.
            case 5:
                return expanded;
            case 6:
                return laidOut;
            case 7:
                return labels != null && !labels.isEmpty();
            // Features 8 and 9 are container references, stored through eBasicSetContainer in
            // eInverseAdd rather than in a field of their own, so they are read through their
            // getters.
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
            // The fields are read directly instead of through the getters, so asking eIsSet never
            // creates the lazy lists.
            case 15:
                return inputsWithConnector != null && !inputsWithConnector.isEmpty();
            case 16:
                return outputsWithConnector != null && !outputsWithConnector.isEmpty();
            case 17:
                return (NAME_EDEFAULT == null) ? name != null : !NAME_EDEFAULT.equals(name);
            // Compared with SOURCE_LITERAL; because setType stores that default for null, a type
            // explicitly set to SOURCE reads as unset just like a type set to null.
            case 18:
                return type != TYPE_EDEFAULT;
        }
        // IDs not matched above are left to the dynamic feature handling.
        return eDynamicIsSet(eFeature);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ConnectorType getType() {
        return type;
    }

    @Override
    public void eUnset(EStructuralFeature eFeature) {
        // Single-valued features go back to their defaults through their setters so notifications
        // still fire; list features are cleared, which for the two link lists also updates the
        // opposite end of each removed link.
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
                getInputsWithConnector().clear();
                return;
            case 16:
                getOutputsWithConnector().clear();
                return;
            case 17:
                setName(NAME_EDEFAULT);
                return;
            case 18:
                // Resets the type to SOURCE_LITERAL, the same value setType(null) would store.
                setType(TYPE_EDEFAULT);
                return;
        }
        eDynamicUnset(eFeature);
    }

    @Override
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        // The resolve flag matters only for the descriptor: with resolve false, basicGetDescriptor
        // returns the reference as stored, without resolving a proxy.
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getId();
            case 1:
                return getVisualControl();
            case 2:
                if (resolve) return getDescriptor();
                return basicGetDescriptor();
            case 3:
                return getDomainContent();
            case 4:
                return getProperties();
            case 5:
                // Boolean features are boxed as the shared Boolean constants.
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
                // Calling the getter creates the list if needed, so eGet never returns null for
                // the link lists.
                return getInputsWithConnector();
            case 16:
                return getOutputsWithConnector();
            case 17:
                return getName();
            case 18:
                return getType();
        }
        return eDynamicGet(eFeature, resolve);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        // Called when the other end of a two-way reference drops this object; a non-negative ID
        // names one of this object's features, while a negative one stands for a container
        // reference with no named opposite and only clears the container.
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 8:
                    // Detaches from the container with eBasicSetContainer, which does not call
                    // back into the old container, which is already removing this object.
                    return eBasicSetContainer(null, 8, msgs);
                case 9:
                    return eBasicSetContainer(null, 9, msgs);
                case 10:
                    return basicSetContent(null, msgs);
                case 12:
                    // basicRemove takes the element out without calling the other end again, which
                    // avoids an endless chain of inverse calls, and adds its notification to msgs.
                    return ((InternalEList) getInputs()).basicRemove(otherEnd, msgs);
                case 13:
                    return ((InternalEList) getOutputs()).basicRemove(otherEnd, msgs);
                case 14:
                    return ((InternalEList) getBounds()).basicRemove(otherEnd, msgs);
                case 4:
                    return ((InternalEList) getProperties()).basicRemove(otherEnd, msgs);
                case 7:
                    return ((InternalEList) getLabels()).basicRemove(otherEnd, msgs);
                case 15:
                    // Reached when a link's target connector moves away from this connector, so
                    // the link leaves this connector's inputs.
                    return ((InternalEList) getInputsWithConnector()).basicRemove(otherEnd, msgs);
                case 16:
                    return ((InternalEList) getOutputsWithConnector()).basicRemove(otherEnd, msgs);
            }
            return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        // Reached when the other end of a two-way reference adds this object; for container
        // features, this object first leaves any current container, so it is never held by two
        // containers at once.
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 8:
                    if (eContainer != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 8, msgs);
                case 9:
                    if (eContainer != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 9, msgs);
                case 12:
                    return ((InternalEList) getInputs()).basicAdd(otherEnd, msgs);
                case 13:
                    return ((InternalEList) getOutputs()).basicAdd(otherEnd, msgs);
                case 15:
                    // A link whose target connector is set to this connector joins the inputs here
                    // via basicAdd, again without calling the link back.
                    return ((InternalEList) getInputsWithConnector()).basicAdd(otherEnd, msgs);
                case 16:
                    return ((InternalEList) getOutputsWithConnector()).basicAdd(otherEnd, msgs);
            }
            return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
        }
        // Negative IDs take the container path too: leave any old container, then record the new
        // one.
        if (eContainer != null)
        msgs = eBasicRemoveFromContainer(msgs);
        return eBasicSetContainer(otherEnd, featureID, msgs);
    }

    @Override
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        // List features are replaced as a whole: clear first, then addAll, so old links are
        // detached before new ones arrive; newValue must be a Collection or the cast throws
        // ClassCastException.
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
                // Boolean values are unboxed, so a null newValue throws NullPointerException here.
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
                getInputsWithConnector().clear();
                getInputsWithConnector().addAll((Collection) newValue);
                return;
            case 16:
                getOutputsWithConnector().clear();
                getOutputsWithConnector().addAll((Collection) newValue);
                return;
            case 17:
                setName((String) newValue);
                return;
            case 18:
                setType((ConnectorType) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    @Override
    protected EClass eStaticClass() {
        // Returns the metadata class whose feature IDs the switches in this class use.
        return GefModelPackage.eINSTANCE.getConnectorModel();
    }

    @Override
    public void setType(ConnectorType newType) {
        ConnectorType oldType = type;
        // Null is replaced by SOURCE_LITERAL, so type is never null; the notification carries the
        // stored value, so setType(null) reports SOURCE as the new value.
        type = newType == null ? TYPE_EDEFAULT : newType;
        // The notification is built only when eNotificationRequired reports that something is
        // listening.
        if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 18, oldType, type));
    }

    @Override
    public void setName(String newName) {
        String oldName = name;
        // Unlike type, name keeps null as given.
        name = newName;
        if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 17, oldName, name));
    }

    @Override
    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
        // Tells the current container to drop this object: containment through feature 8 calls the
        // content's feature 2, and containment through feature 9 calls the container model's
        // feature 16.
        if (eContainerFeatureID >= 0) {
            switch (eContainerFeatureID) {
                case 8:
                    // 2: the children feature of the content
                    return eContainer.eInverseRemove(this, 2, Content.class, msgs);
                case 9:
                    // 16: the children feature of the container model
                    return eContainer.eInverseRemove(this, 16, CommonContainerModel.class, msgs);
                default:
                    return eDynamicBasicRemoveFromContainer(msgs);
            }
        }
        // For a negative container feature ID, the other side's feature is recovered as
        // EOPPOSITE_FEATURE_BASE minus that ID, with no base class.
        return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
    }

    @Override
    public String toString() {
        // A proxy prints only the inherited text, without name and type.
        if (eIsProxy()) return super.toString();

        // Appends name and type to the inherited text; a connector with name in1 ends in " (name:
        // in1, type: " followed by the type's text and ")", and a null name prints as null.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", type: ");
        result.append(type);
        result.append(')');
        return result.toString();
    }
} //ConnectorModelImpl
