/*
 * Implements the EMF model object for a diagram link that also points to a target connector and a
 * source connector, on top of the node, anchor and bendpoint features it inherits. Each connector
 * reference is two-way: the public setters first detach this link from the old connector and
 * attach it to the new one, then store the value and send all resulting notifications in one
 * batch. The other end calls eInverseAdd and eInverseRemove so that only this side's field or list
 * changes, which prevents the update from bouncing back. The reflective eGet, eSet, eUnset and
 * eIsSet methods map feature IDs to the typed accessors and pass unknown IDs to EMF's dynamic
 * handling.
 */
package com.ibm.btools.cef.gef.model.impl;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.gef.model.ConnectorModel;
import com.ibm.btools.cef.gef.model.GefModelPackage;
import com.ibm.btools.cef.gef.model.LinkWithConnectorModel;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.VisualControl;
import com.ibm.btools.cef.model.impl.CommonLinkModelImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Link With Connector Model</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *     <li>{@link com.ibm.btools.cef.gef.model.impl.LinkWithConnectorModelImpl#getTargetConnector <em>Target Connector</em>}</li>
 *     <li>{@link com.ibm.btools.cef.gef.model.impl.LinkWithConnectorModelImpl#getSourceConnector <em>Source Connector</em>}</li>
 *   </ul>
 * </p>
 * <p>
 * Feature IDs used in the switches: 0 id, 1 visualControl, 2 descriptor, 3 domainContent,
 * 4 properties, 5 expanded, 6 laidOut, 7 labels, 8 contentParent, 9 compositionParent,
 * 10 content, 11 elements, 12 target, 13 source, 14 sourceAnchorPoint, 15 targetAnchorPoint,
 * 16 bendpointLists, 17 sourceAnchorPoints, 18 targetAnchorPoints, 19 targetConnector,
 * 20 sourceConnector. On the connector side, 15 and 16 are the opposite features of the
 * target and source connector references.
 * </p>
 */
public class LinkWithConnectorModelImpl extends CommonLinkModelImpl implements LinkWithConnectorModel {

	static final String COPYRIGHT = "\u00a9 Copyright IBM Corporation 2003, 2010."; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getTargetConnector() <em>Target Connector</em>}' reference.
	 * @see #getTargetConnector()
	 */
	protected ConnectorModel targetConnector = null;

	/**
	 * The cached value of the '{@link #getSourceConnector() <em>Source Connector</em>}' reference.
	 * @see #getSourceConnector()
	 */
	protected ConnectorModel sourceConnector = null;

	protected LinkWithConnectorModelImpl() {
		super();
	}

	/**
	 * Supplies the metaclass that EMF uses as this object's static type, taken from the package
	 * singleton.
	 */
	protected EClass eStaticClass() {
		return GefModelPackage.eINSTANCE.getLinkWithConnectorModel();
	}

	/**
	 * Resolves a proxy lazily on read; if resolution yields a different object, the field is
	 * overwritten so later reads skip resolution, and listeners get a RESOLVE notification for
	 * feature 19. If the proxy cannot be resolved, EMF returns the proxy itself, so the field is
	 * unchanged and nothing is sent.
	 */
	public ConnectorModel getTargetConnector() {
		if (targetConnector != null && targetConnector.eIsProxy()) {
			ConnectorModel oldTargetConnector = targetConnector;
			targetConnector = (ConnectorModel)eResolveProxy((InternalEObject)targetConnector);
			if (targetConnector != oldTargetConnector) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldTargetConnector, targetConnector));
			}
		}
		return targetConnector;
	}

	/**
	 * Returns the stored value without resolving a proxy; eGet uses this when the caller passes
	 * resolve as false.
	 */
	public ConnectorModel basicGetTargetConnector() {
		return targetConnector;
	}

	/**
	 * Changes only this side of the reference and never touches the connector's inverse feature.
	 * The SET notification starts a new chain or joins the given one, and the caller must dispatch
	 * the returned chain.
	 */
	public NotificationChain basicSetTargetConnector(ConnectorModel newTargetConnector, NotificationChain msgs) {
		ConnectorModel oldTargetConnector = targetConnector;
		targetConnector = newTargetConnector;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldTargetConnector, newTargetConnector);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Replacing a connector takes three steps that share one chain: remove this link from the old
	 * connector's feature 15, add it to the new connector's feature 15, then store the field.
	 * Dispatching once at the end means listeners see the change only after both ends agree.
	 */
	public void setTargetConnector(ConnectorModel newTargetConnector) {
		if (newTargetConnector != targetConnector) {
			NotificationChain msgs = null;
			// Skipped when no connector was set before, for example on the first assignment.
			if (targetConnector != null)
				msgs = ((InternalEObject)targetConnector).eInverseRemove(this, 15, ConnectorModel.class, msgs);
			if (newTargetConnector != null)
				msgs = ((InternalEObject)newTargetConnector).eInverseAdd(this, 15, ConnectorModel.class, msgs);
			msgs = basicSetTargetConnector(newTargetConnector, msgs);
			// The chain stays null when no end needed to notify, so dispatching is guarded.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, newTargetConnector, newTargetConnector));
	}

	/**
	 * Works like getTargetConnector but uses feature 20, so a resolved source proxy is reported
	 * under its own feature ID.
	 */
	public ConnectorModel getSourceConnector() {
		if (sourceConnector != null && sourceConnector.eIsProxy()) {
			ConnectorModel oldSourceConnector = sourceConnector;
			sourceConnector = (ConnectorModel)eResolveProxy((InternalEObject)sourceConnector);
			if (sourceConnector != oldSourceConnector) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldSourceConnector, sourceConnector));
			}
		}
		return sourceConnector;
	}

	/**
	 * Returns the source connector without resolving a proxy, for eGet with resolve false.
	 */
	public ConnectorModel basicGetSourceConnector() {
		return sourceConnector;
	}

	/**
	 * Like basicSetTargetConnector but records feature 20; the caller dispatches the chain and
	 * keeps the connector side in step.
	 */
	public NotificationChain basicSetSourceConnector(ConnectorModel newSourceConnector, NotificationChain msgs) {
		ConnectorModel oldSourceConnector = sourceConnector;
		sourceConnector = newSourceConnector;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 20, oldSourceConnector, newSourceConnector);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Uses the same remove, add, store, dispatch order as setTargetConnector, but through the
	 * connector's feature 16.
	 */
	public void setSourceConnector(ConnectorModel newSourceConnector) {
		if (newSourceConnector != sourceConnector) {
			NotificationChain msgs = null;
			if (sourceConnector != null)
				msgs = ((InternalEObject)sourceConnector).eInverseRemove(this, 16, ConnectorModel.class, msgs);
			if (newSourceConnector != null)
				msgs = ((InternalEObject)newSourceConnector).eInverseAdd(this, 16, ConnectorModel.class, msgs);
			msgs = basicSetSourceConnector(newSourceConnector, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, newSourceConnector, newSourceConnector));
	}

	/**
	 * Called by the opposite end when it adds this link, so this side must drop any earlier
	 * partner before storing the new one. For example, if a different connector adds this link as
	 * its target, the old target connector first gets eInverseRemove on its feature 15, and then
	 * the field is set.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				// For the two container features, the link leaves its current container before
				// joining the new one, because an object can have only one container.
				case 8:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 8, msgs);
				case 9:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 9, msgs);
				case 12:
					// The previous target node is told to drop this link through its feature 12
					// before the new node is stored.
					if (target != null)
						msgs = ((InternalEObject)target).eInverseRemove(this, 12, CommonNodeModel.class, msgs);
					return basicSetTarget((CommonNodeModel)otherEnd, msgs);
				case 13:
					if (source != null)
						msgs = ((InternalEObject)source).eInverseRemove(this, 13, CommonNodeModel.class, msgs);
					return basicSetSource((CommonNodeModel)otherEnd, msgs);
				case 19:
					if (targetConnector != null)
						msgs = ((InternalEObject)targetConnector).eInverseRemove(this, 15, ConnectorModel.class, msgs);
					return basicSetTargetConnector((ConnectorModel)otherEnd, msgs);
				case 20:
					if (sourceConnector != null)
						msgs = ((InternalEObject)sourceConnector).eInverseRemove(this, 16, ConnectorModel.class, msgs);
					return basicSetSourceConnector((ConnectorModel)otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative ID means the container relationship is not one of this class's modeled
		// features, so only the container is moved.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Called by the opposite end while it removes this link. Here only this side is cleared, by
	 * setting a null single reference or by removing otherEnd from the list without inverse
	 * handling. Calling the public setter instead would call the other end again.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 4:
					return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
				case 7:
					return ((InternalEList)getLabels()).basicRemove(otherEnd, msgs);
				case 8:
					return eBasicSetContainer(null, 8, msgs);
				case 9:
					return eBasicSetContainer(null, 9, msgs);
				case 10:
					return basicSetContent(null, msgs);
				case 12:
					return basicSetTarget(null, msgs);
				case 13:
					return basicSetSource(null, msgs);
				case 16:
					return ((InternalEList)getBendpointLists()).basicRemove(otherEnd, msgs);
				case 17:
					return ((InternalEList)getSourceAnchorPoints()).basicRemove(otherEnd, msgs);
				case 18:
					return ((InternalEList)getTargetAnchorPoints()).basicRemove(otherEnd, msgs);
				case 19:
					return basicSetTargetConnector(null, msgs);
				case 20:
					return basicSetSourceConnector(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Detaches from the container through the feature that holds this link on the container's
	 * side. For a contentParent (8), that is feature 2 of Content. For a compositionParent (9), it
	 * is feature 16 of CommonContainerModel.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 8:
					return eContainer.eInverseRemove(this, 2, Content.class, msgs);
				case 9:
					return eContainer.eInverseRemove(this, 16, CommonContainerModel.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// For an unmodeled container feature, the opposite ID is encoded as EOPPOSITE_FEATURE_BASE
		// minus the negative container feature ID.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * For the descriptor, target, source and the two connectors, resolve chooses between the
	 * getter that resolves proxies and the raw basicGet. Primitive features are returned boxed, so
	 * a target anchor point of 3 comes back as Integer 3.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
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
				if (resolve) return getTarget();
				return basicGetTarget();
			case 13:
				if (resolve) return getSource();
				return basicGetSource();
			case 14:
				return new Integer(getSourceAnchorPoint());
			case 15:
				return new Integer(getTargetAnchorPoint());
			case 16:
				return getBendpointLists();
			case 17:
				return getSourceAnchorPoints();
			case 18:
				return getTargetAnchorPoints();
			case 19:
				if (resolve) return getTargetConnector();
				return basicGetTargetConnector();
			case 20:
				if (resolve) return getSourceConnector();
				return basicGetSourceConnector();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * A many-valued feature is replaced in full: it is cleared, then every element of newValue is
	 * added, so newValue must be a Collection. A null value for a boolean or int feature fails
	 * when it is unboxed.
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
				// The list getters are used rather than fields so that the list exists before
				// clear and addAll run.
				getDomainContent().clear();
				getDomainContent().addAll((Collection)newValue);
				return;
			case 4:
				getProperties().clear();
				getProperties().addAll((Collection)newValue);
				return;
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
			case 12:
				setTarget((CommonNodeModel)newValue);
				return;
			case 13:
				setSource((CommonNodeModel)newValue);
				return;
			case 14:
				setSourceAnchorPoint(((Integer)newValue).intValue());
				return;
			case 15:
				setTargetAnchorPoint(((Integer)newValue).intValue());
				return;
			case 16:
				getBendpointLists().clear();
				getBendpointLists().addAll((Collection)newValue);
				return;
			case 17:
				getSourceAnchorPoints().clear();
				getSourceAnchorPoints().addAll((Collection)newValue);
				return;
			case 18:
				getTargetAnchorPoints().clear();
				getTargetAnchorPoints().addAll((Collection)newValue);
				return;
			case 19:
				setTargetConnector((ConnectorModel)newValue);
				return;
			case 20:
				setSourceConnector((ConnectorModel)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Restores each feature to the default that eIsSet tests against: null references, false
	 * flags, zero anchor points, empty lists and ID_EDEFAULT for the id. For the connectors, this
	 * goes through the setters, so the connector side is also updated.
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
			case 12:
				setTarget((CommonNodeModel)null);
				return;
			case 13:
				setSource((CommonNodeModel)null);
				return;
			case 14:
				setSourceAnchorPoint(0);
				return;
			case 15:
				setTargetAnchorPoint(0);
				return;
			case 16:
				getBendpointLists().clear();
				return;
			case 17:
				getSourceAnchorPoints().clear();
				return;
			case 18:
				getTargetAnchorPoints().clear();
				return;
			case 19:
				setTargetConnector((ConnectorModel)null);
				return;
			case 20:
				setSourceConnector((ConnectorModel)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * A feature counts as set only when it differs from its default. For example, a target anchor
	 * point explicitly set to 0 reports false, and a list that was never created counts the same
	 * as an empty one.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// The comparison works whether or not the default id is null, because it never
				// calls equals on a null default.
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
				// The container features have no field of their own here, so their getters read
				// the current container instead.
				return getContentParent() != null;
			case 9:
				return getCompositionParent() != null;
			case 10:
				return content != null;
			case 11:
				return elements != null && !elements.isEmpty();
			case 12:
				return target != null;
			case 13:
				return source != null;
			case 14:
				return sourceAnchorPoint != 0;
			case 15:
				return targetAnchorPoint != 0;
			case 16:
				return bendpointLists != null && !bendpointLists.isEmpty();
			case 17:
				return sourceAnchorPoints != null && !sourceAnchorPoints.isEmpty();
			case 18:
				return targetAnchorPoints != null && !targetAnchorPoints.isEmpty();
			case 19:
				return targetConnector != null;
			case 20:
				return sourceConnector != null;
		}
		return eDynamicIsSet(eFeature);
	}

} // end of class LinkWithConnectorModelImpl
