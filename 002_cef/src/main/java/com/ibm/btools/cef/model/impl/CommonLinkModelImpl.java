/*
 * Holds the state of one diagram link as an EMF object. It has plain attributes (id, visual
 * control, expanded and laid-out flags, two integer anchor values) and references to a source
 * node, a target node, a descriptor and domain objects. It also has lazily created containment
 * lists of properties, labels, per-layout bendpoint lists and per-layout anchor points. Each
 * feature has a fixed number from 0 to 18, and the reflective eGet, eSet, eUnset and eIsSet switch
 * on that number to reach the typed accessors. Bidirectional links (the two parent slots, content,
 * source and target) are kept in step by paired eInverseAdd and eInverseRemove calls whose
 * notifications gather in one chain dispatched at the end, and every notification goes through the
 * overridden eNotify to NotificationBuffer.
 */
package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.model.CefModelFactory;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonLabelModel;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.CommonVisualModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.LinkAnchorPoint;
import com.ibm.btools.cef.model.LinkBendpointList;
import com.ibm.btools.cef.model.ModelProperty;
import com.ibm.btools.cef.model.VisualControl;
import com.ibm.btools.infrastructure.util.NotificationBuffer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Common Link Model</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getVisualControl <em>Visual Control</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getDescriptor <em>Descriptor</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getDomainContent <em>Domain Content</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#isExpanded <em>Expanded</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#isLaidOut <em>Laid Out</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getLabels <em>Labels</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getContentParent <em>Content Parent</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getCompositionParent <em>Composition Parent</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getContent <em>Content</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getElements <em>Elements</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getTarget <em>Target</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getSource <em>Source</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getSourceAnchorPoint <em>Source Anchor Point</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getTargetAnchorPoint <em>Target Anchor Point</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getBendpointLists <em>Bendpoint Lists</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getSourceAnchorPoints <em>Source Anchor Points</em>}</li>
 *   <li>{@link com.ibm.btools.cef.model.impl.CommonLinkModelImpl#getTargetAnchorPoints <em>Target Anchor Points</em>}</li>
 * </ul>
 * </p>
 */
public class CommonLinkModelImpl extends EObjectImpl implements CommonLinkModel {
	final static String COPYRIGHT = "\u00A9 Copyright Example Works 2003, 2010."; //$NON-NLS-1$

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
	 * The default value of the '{@link #getVisualControl() <em>Visual Control</em>}' attribute.
	 * @see #getVisualControl()
	 */
	protected static final VisualControl VISUAL_CONTROL_EDEFAULT = VisualControl.NORMAL_LITERAL;

	/**
	 * The cached value of the '{@link #getVisualControl() <em>Visual Control</em>}' attribute.
	 * @see #getVisualControl()
	 */
	protected VisualControl visualControl = VISUAL_CONTROL_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDescriptor() <em>Descriptor</em>}' reference.
	 * @see #getDescriptor()
	 */
	protected CommonDescriptor descriptor = null;

	/**
	 * The cached value of the '{@link #getDomainContent() <em>Domain Content</em>}' multi-valued reference.
	 * @see #getDomainContent()
	 */
	protected EList domainContent = null;

	/**
	 * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
	 * @see #getProperties()
	 */
	protected EList properties = null;

	/**
	 * The default value of the '{@link #isExpanded() <em>Expanded</em>}' attribute.
	 * @see #isExpanded()
	 */
	protected static final boolean EXPANDED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isExpanded() <em>Expanded</em>}' attribute.
	 * @see #isExpanded()
	 */
	protected boolean expanded = EXPANDED_EDEFAULT;

	/**
	 * The default value of the '{@link #isLaidOut() <em>Laid Out</em>}' attribute.
	 * @see #isLaidOut()
	 */
	protected static final boolean LAID_OUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLaidOut() <em>Laid Out</em>}' attribute.
	 * @see #isLaidOut()
	 */
	protected boolean laidOut = LAID_OUT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLabels() <em>Labels</em>}' containment reference list.
	 * @see #getLabels()
	 */
	protected EList labels = null;

	/**
	 * The cached value of the '{@link #getContent() <em>Content</em>}' containment reference.
	 * @see #getContent()
	 */
	protected Content content = null;

	/**
	 * The cached value of the '{@link #getElements() <em>Elements</em>}' reference list.
	 * @see #getElements()
	 */
	protected EList elements = null;

	/**
	 * The cached value of the '{@link #getTarget() <em>Target</em>}' reference.
	 * @see #getTarget()
	 */
	protected CommonNodeModel target = null;

	/**
	 * The cached value of the '{@link #getSource() <em>Source</em>}' reference.
	 * @see #getSource()
	 */
	protected CommonNodeModel source = null;

	/**
	 * The default value of the '{@link #getSourceAnchorPoint() <em>Source Anchor Point</em>}' attribute.
	 * @see #getSourceAnchorPoint()
	 */
	protected static final int SOURCE_ANCHOR_POINT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSourceAnchorPoint() <em>Source Anchor Point</em>}' attribute.
	 * @see #getSourceAnchorPoint()
	 */
	protected int sourceAnchorPoint = SOURCE_ANCHOR_POINT_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetAnchorPoint() <em>Target Anchor Point</em>}' attribute.
	 * @see #getTargetAnchorPoint()
	 */
	protected static final int TARGET_ANCHOR_POINT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTargetAnchorPoint() <em>Target Anchor Point</em>}' attribute.
	 * @see #getTargetAnchorPoint()
	 */
	protected int targetAnchorPoint = TARGET_ANCHOR_POINT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getBendpointLists() <em>Bendpoint Lists</em>}' containment reference list.
	 * @see #getBendpointLists()
	 */
	protected EList bendpointLists = null;

	/**
	 * The cached value of the '{@link #getSourceAnchorPoints() <em>Source Anchor Points</em>}' containment reference list.
	 * @see #getSourceAnchorPoints()
	 */
	protected EList sourceAnchorPoints = null;

	/**
	 * The cached value of the '{@link #getTargetAnchorPoints() <em>Target Anchor Points</em>}' containment reference list.
	 * @see #getTargetAnchorPoints()
	 */
	protected EList targetAnchorPoints = null;

	/**
	 * Protected, so code outside the package and subclasses cannot build a link with new.
	 */
	protected CommonLinkModelImpl() {
		super();
	}

	/**
	 * The EClass returned here defines the feature order that the numbers 0 to 18 in this class's
	 * switches and notifications refer to.
	 */
	protected EClass eStaticClass() {
		return CefModelPackage.eINSTANCE.getCommonLinkModel();
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String newId) {
		// The old value is captured before assignment so the notification carries both. Because
		// eNotificationRequired always returns true, a SET notification for feature 0 goes out on
		// every call, even when the id is unchanged.
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
	}

	@Override
	public VisualControl getVisualControl() {
		return visualControl;
	}

	@Override
	public void setVisualControl(VisualControl newVisualControl) {
		VisualControl oldVisualControl = visualControl;
		// Null is replaced by the default NORMAL_LITERAL, so after any set the field is never
		// null. This also lets eIsSet decide feature 1 by a plain identity compare with the
		// default.
		visualControl = newVisualControl == null ? VISUAL_CONTROL_EDEFAULT : newVisualControl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldVisualControl, visualControl));
	}

	@Override
	public CommonDescriptor getDescriptor() {
		// Lazy proxy resolution. A proxy descriptor is swapped for the resolved object in the
		// field. A RESOLVE notification for feature 2 fires only when resolution produced a
		// different object; a proxy that cannot be resolved stays cached as it is.
		if (descriptor != null && descriptor.eIsProxy()) {
			CommonDescriptor oldDescriptor = descriptor;
			descriptor = (CommonDescriptor) eResolveProxy((InternalEObject) descriptor);
			if (descriptor != oldDescriptor) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldDescriptor, descriptor));
			}
		}
		return descriptor;
	}

	/**
	 * Returns the cached descriptor without resolving a proxy. eGet uses this when asked for an
	 * unresolved value.
	 */
	public CommonDescriptor basicGetDescriptor() {
		return descriptor;
	}

	@Override
	public void setDescriptor(CommonDescriptor newDescriptor) {
		CommonDescriptor oldDescriptor = descriptor;
		// Plain one-way reference: no inverse call is made on the old or new descriptor, unlike
		// source and target.
		descriptor = newDescriptor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescriptor, descriptor));
	}

	@Override
	public EList getDomainContent() {
		if (domainContent == null) {
			// Created on first access as a non-containment list for feature 3 that resolves
			// proxies on read. Adding an object here does not change that object's container.
			domainContent = new EObjectResolvingEList(EObject.class, this, 3);
		}
		return domainContent;
	}

	@Override
	public EList getProperties() {
		if (properties == null) {
			// A containment list for feature 4. Adding a ModelProperty makes this link its
			// container and detaches it from any previous container. The property helpers below
			// all scan this list by name.
			properties = new EObjectContainmentEList(ModelProperty.class, this, 4);
		}
		return properties;
	}

	@Override
	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public void setExpanded(boolean newExpanded) {
		boolean oldExpanded = expanded;
		// Same pattern as setId: old value kept, and a SET notification for feature 5 is always
		// sent.
		expanded = newExpanded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldExpanded, expanded));
	}

	@Override
	public boolean isLaidOut() {
		return laidOut;
	}

	@Override
	public void setLaidOut(boolean newLaidOut) {
		boolean oldLaidOut = laidOut;
		laidOut = newLaidOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldLaidOut, laidOut));
	}

	@Override
	public EList getLabels() {
		if (labels == null) {
			// Containment list for feature 7 holding CommonLabelModel children. eInverseRemove
			// case 7 removes from it when a label is detached from the other side.
			labels = new EObjectContainmentEList(CommonLabelModel.class, this, 7);
		}
		return labels;
	}

	@Override
	public Content getContentParent() {
		// One container slot is shared by feature 8 (content parent) and feature 9 (composition
		// parent), so at most one of them is non-null. This returns null when the link sits under
		// feature 9 or has no container.
		if (eContainerFeatureID != 8)
			return null;
		return (Content) eContainer;
	}

	@Override
	public void setContentParent(Content newContentParent) {
		// Real work is needed when the new parent is a different object, or is the same object but
		// currently holds this link under another feature. Otherwise only a touch notification
		// with equal old and new values is sent.
		if (newContentParent != eContainer || (eContainerFeatureID != 8 && newContentParent != null)) {
			// Rejects a parent that lies inside this link's own containment tree, which would form
			// a containment cycle.
			if (EcoreUtil.isAncestor(this, newContentParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			// Leaving the old container first makes the old parent drop this link from its side,
			// so the link is never listed under two parents.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContentParent != null)
				msgs = ((InternalEObject) newContentParent).eInverseAdd(this, 2, Content.class, msgs);
			// Records the new container with feature 8. All notifications gathered in msgs are
			// dispatched once, after both ends are consistent.
			msgs = eBasicSetContainer((InternalEObject) newContentParent, 8, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newContentParent, newContentParent));
	}

	@Override
	public CommonContainerModel getCompositionParent() {
		if (eContainerFeatureID != 9)
			return null;
		return (CommonContainerModel) eContainer;
	}

	@Override
	public void setCompositionParent(CommonContainerModel newCompositionParent) {
		// Same steps as setContentParent, but for slot 9. The parent side is feature 16 of
		// CommonContainerModel, and any content-parent container is dropped first.
		if (newCompositionParent != eContainer || (eContainerFeatureID != 9 && newCompositionParent != null)) {
			if (EcoreUtil.isAncestor(this, newCompositionParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCompositionParent != null)
				msgs = ((InternalEObject) newCompositionParent).eInverseAdd(this, 16, CommonContainerModel.class, msgs);
			msgs = eBasicSetContainer((InternalEObject) newCompositionParent, 9, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newCompositionParent, newCompositionParent));
	}

	@Override
	public Content getContent() {
		return content;
	}

	/**
	 * Sets the field and adds a SET notification for feature 10 to the chain instead of firing it.
	 * The caller must dispatch the returned chain; setContent and eInverseRemove both do so.
	 */
	public NotificationChain basicSetContent(Content newContent, NotificationChain msgs) {
		Content oldContent = content;
		content = newContent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldContent, newContent);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setContent(Content newContent) {
		// Content is held as a containment without an opposite feature, so EOPPOSITE_FEATURE_BASE
		// minus 10 encodes the container feature on the content object. Since
		// EOPPOSITE_FEATURE_BASE is -1 in EMF, the old content is detached and the new one
		// attached with container feature -11 before the field changes. All notifications are
		// dispatched together.
		if (newContent != content) {
			NotificationChain msgs = null;
			if (content != null)
				msgs = ((InternalEObject) content).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newContent != null)
				msgs = ((InternalEObject) newContent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetContent(newContent, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newContent, newContent));
	}

	@Override
	public EList getElements() {
		if (elements == null) {
			// Non-containment resolving list of CommonVisualModel for feature 11. Clearing it in
			// eUnset leaves the listed objects in their own containers.
			elements = new EObjectResolvingEList(CommonVisualModel.class, this, 11);
		}
		return elements;
	}

	@Override
	public CommonNodeModel getTarget() {
		// Resolves a proxy target on read, like getDescriptor, and fires RESOLVE for feature 12
		// when the object changed.
		if (target != null && target.eIsProxy()) {
			CommonNodeModel oldTarget = target;
			target = (CommonNodeModel) eResolveProxy((InternalEObject) target);
			if (target != oldTarget) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 12, oldTarget, target));
			}
		}
		return target;
	}

	/**
	 * Returns the target without proxy resolution, used by eGet when resolve is false.
	 */
	public CommonNodeModel basicGetTarget() {
		return target;
	}

	/**
	 * Sets the field and chains a SET notification for feature 12 without touching the node side.
	 * Callers are responsible for the inverse update and for dispatching.
	 */
	public NotificationChain basicSetTarget(CommonNodeModel newTarget, NotificationChain msgs) {
		CommonNodeModel oldTarget = target;
		target = newTarget;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldTarget, newTarget);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTarget(CommonNodeModel newTarget) {
		// Bidirectional with the node: the old target removes this link through its feature 12 and
		// the new target adds it. For example, moving a link from node A to node B calls
		// A.eInverseRemove, then B.eInverseAdd, then basicSetTarget(B), then dispatches all three
		// notifications together.
		if (newTarget != target) {
			NotificationChain msgs = null;
			if (target != null)
				msgs = ((InternalEObject) target).eInverseRemove(this, 12, CommonNodeModel.class, msgs);
			if (newTarget != null)
				msgs = ((InternalEObject) newTarget).eInverseAdd(this, 12, CommonNodeModel.class, msgs);
			msgs = basicSetTarget(newTarget, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newTarget, newTarget));
	}

	@Override
	public CommonNodeModel getSource() {
		// Proxy resolution for the source reference, with a RESOLVE notification for feature 13.
		if (source != null && source.eIsProxy()) {
			CommonNodeModel oldSource = source;
			source = (CommonNodeModel) eResolveProxy((InternalEObject) source);
			if (source != oldSource) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 13, oldSource, source));
			}
		}
		return source;
	}

	/**
	 * Returns the source as stored, without proxy resolution.
	 */
	public CommonNodeModel basicGetSource() {
		return source;
	}

	/**
	 * Chain-building setter for feature 13; the node side is not updated here.
	 */
	public NotificationChain basicSetSource(CommonNodeModel newSource, NotificationChain msgs) {
		CommonNodeModel oldSource = source;
		source = newSource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldSource, newSource);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setSource(CommonNodeModel newSource) {
		// Same protocol as setTarget but through feature 13 on the node side, so a node can keep
		// outgoing and incoming links in separate lists.
		if (newSource != source) {
			NotificationChain msgs = null;
			if (source != null)
				msgs = ((InternalEObject) source).eInverseRemove(this, 13, CommonNodeModel.class, msgs);
			if (newSource != null)
				msgs = ((InternalEObject) newSource).eInverseAdd(this, 13, CommonNodeModel.class, msgs);
			msgs = basicSetSource(newSource, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newSource, newSource));
	}

	@Override
	public int getSourceAnchorPoint() {
		return sourceAnchorPoint;
	}

	@Override
	public void setSourceAnchorPoint(int newSourceAnchorPoint) {
		int oldSourceAnchorPoint = sourceAnchorPoint;
		sourceAnchorPoint = newSourceAnchorPoint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSourceAnchorPoint, sourceAnchorPoint));
	}

	@Override
	public int getTargetAnchorPoint() {
		return targetAnchorPoint;
	}

	@Override
	public void setTargetAnchorPoint(int newTargetAnchorPoint) {
		// Plain int attribute for feature 15, default 0, separate from the per-layout target
		// anchor list.
		int oldTargetAnchorPoint = targetAnchorPoint;
		targetAnchorPoint = newTargetAnchorPoint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldTargetAnchorPoint, targetAnchorPoint));
	}

	@Override
	public EList getBendpointLists() {
		if (bendpointLists == null) {
			// Containment list for feature 16. The layout helpers treat it as a map from layout id
			// to one LinkBendpointList, always taking the first entry whose id matches.
			bendpointLists = new EObjectContainmentEList(LinkBendpointList.class, this, 16);
		}
		return bendpointLists;
	}

	@Override
	public EList getSourceAnchorPoints() {
		if (sourceAnchorPoints == null) {
			// Containment list for feature 17, keyed by layout id through the source anchor
			// helpers below.
			sourceAnchorPoints = new EObjectContainmentEList(LinkAnchorPoint.class, this, 17);
		}
		return sourceAnchorPoints;
	}

	@Override
	public EList getTargetAnchorPoints() {
		if (targetAnchorPoints == null) {
			// Containment list for feature 18, keyed by layout id through the target anchor
			// helpers below.
			targetAnchorPoints = new EObjectContainmentEList(LinkAnchorPoint.class, this, 18);
		}
		return targetAnchorPoints;
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Called by the other end when it links to this object. A non-negative id names a feature
		// with an opposite, first mapped from the caller's base class to this class's numbering.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				// Becoming a child under feature 8 first removes the link from any current
				// container, so it never has two parents.
				case 8:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 8, msgs);
				// Same as case 8, for being placed under a composition parent through feature 9.
				case 9:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 9, msgs);
				// A new target node claims this link: the previous target is told to drop it
				// before the field is replaced, so only one node lists it as incoming.
				case 12:
					if (target != null)
						msgs = ((InternalEObject) target).eInverseRemove(this, 12, CommonNodeModel.class, msgs);
					return basicSetTarget((CommonNodeModel) otherEnd, msgs);
				// Same as case 12 for the source, through feature 13 on the node side.
				case 13:
					if (source != null)
						msgs = ((InternalEObject) source).eInverseRemove(this, 13, CommonNodeModel.class, msgs);
					return basicSetSource((CommonNodeModel) otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative id means a containment without an opposite. The link leaves its current
		// container and stores the negative id as its container feature.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Called by the other end when it unlinks from this object. Each branch only updates this
		// side, so nothing calls back and loops.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				// For containment lists, basicRemove drops the child without calling back into it;
				// the child has already cleared its container.
				case 4:
					return ((InternalEList) getProperties()).basicRemove(otherEnd, msgs);
				case 7:
					return ((InternalEList) getLabels()).basicRemove(otherEnd, msgs);
				// Clearing the container slot for either parent feature leaves both parent getters
				// returning null.
				case 8:
					return eBasicSetContainer(null, 8, msgs);
				case 9:
					return eBasicSetContainer(null, 9, msgs);
				case 10:
					return basicSetContent(null, msgs);
				// The node has already removed the link from its own list, so only the local field
				// is nulled.
				case 12:
					return basicSetTarget(null, msgs);
				case 13:
					return basicSetSource(null, msgs);
				case 16:
					return ((InternalEList) getBendpointLists()).basicRemove(otherEnd, msgs);
				case 17:
					return ((InternalEList) getSourceAnchorPoints()).basicRemove(otherEnd, msgs);
				case 18:
					return ((InternalEList) getTargetAnchorPoints()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative id means this object was the container through a feature without an opposite,
		// so only the container slot is cleared.
		return eBasicSetContainer(null, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		// Chooses which parent feature to call back based on how the link is contained: under
		// feature 8 the Content parent's feature 2, under feature 9 the CommonContainerModel's
		// feature 16.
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
		// With a negative container id the parent's feature is recovered arithmetically. For
		// example, a container feature id of -4 gives -1 - (-4) = 3 on the parent.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * Reflective read by feature number. The resolve flag matters only for the proxy-capable
	 * single references 2, 12 and 13. Booleans come back as the shared Boolean constants and ints
	 * as new Integer objects. Numbers outside 0 to 18 go to the dynamic feature store.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getId();
			case 1:
				return getVisualControl();
			case 2:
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
				if (resolve)
					return getTarget();
				return basicGetTarget();
			case 13:
				if (resolve)
					return getSource();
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
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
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
				// Clearing before adding means a collection that already holds some current
				// elements still ends up with exactly its own contents.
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
			// Parent, content, target and source changes go through the typed setters, so inverse
			// ends and containment stay consistent under reflective writes.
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
				setTarget((CommonNodeModel) newValue);
				return;
			case 13:
				setSource((CommonNodeModel) newValue);
				return;
			case 14:
				setSourceAnchorPoint(((Integer) newValue).intValue());
				return;
			case 15:
				setTargetAnchorPoint(((Integer) newValue).intValue());
				return;
			case 16:
				getBendpointLists().clear();
				getBendpointLists().addAll((Collection) newValue);
				return;
			case 17:
				getSourceAnchorPoints().clear();
				getSourceAnchorPoints().addAll((Collection) newValue);
				return;
			case 18:
				getTargetAnchorPoints().clear();
				getTargetAnchorPoints().addAll((Collection) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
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
				setExpanded(EXPANDED_EDEFAULT);
				return;
			case 6:
				setLaidOut(LAID_OUT_EDEFAULT);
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
				setTarget((CommonNodeModel) null);
				return;
			case 13:
				setSource((CommonNodeModel) null);
				return;
			case 14:
				setSourceAnchorPoint(SOURCE_ANCHOR_POINT_EDEFAULT);
				return;
			case 15:
				setTargetAnchorPoint(TARGET_ANCHOR_POINT_EDEFAULT);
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
		}
		eDynamicUnset(eFeature);
	}

	@Override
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
				return expanded != EXPANDED_EDEFAULT;
			case 6:
				return laidOut != LAID_OUT_EDEFAULT;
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
				return target != null;
			case 13:
				return source != null;
			case 14:
				return sourceAnchorPoint != SOURCE_ANCHOR_POINT_EDEFAULT;
			case 15:
				return targetAnchorPoint != TARGET_ANCHOR_POINT_EDEFAULT;
			case 16:
				return bendpointLists != null && !bendpointLists.isEmpty();
			case 17:
				return sourceAnchorPoints != null && !sourceAnchorPoints.isEmpty();
			case 18:
				return targetAnchorPoints != null && !targetAnchorPoints.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form. Otherwise only the six plain attributes are appended;
		// references and lists are left out.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: "); //$NON-NLS-1$
		result.append(id);
		result.append(", visualControl: "); //$NON-NLS-1$
		result.append(visualControl);
		result.append(", expanded: "); //$NON-NLS-1$
		result.append(expanded);
		result.append(", laidOut: "); //$NON-NLS-1$
		result.append(laidOut);
		result.append(", sourceAnchorPoint: "); //$NON-NLS-1$
		result.append(sourceAnchorPoint);
		result.append(", targetAnchorPoint: "); //$NON-NLS-1$
		result.append(targetAnchorPoint);
		result.append(')');
		return result.toString();
	}

	/**
	 * Sets the list of bendpoints for a certain layout, replacing any list already set for that layout.
	 * 
	 * @param theLayoutID The layoutid (LAYOUT.XXX)
	 * @param theBendpointsList list containing bendpoints; null is treated as an empty list.
	 */
	@Override
	public void setBendpoints(String theLayoutID, List theBendpointsList) {
		// Removing first keeps at most one entry per layout from this method. A fresh
		// LinkBendpointList is always built rather than updating the old one in place. For
		// example, setBendpoints("L", [p1, p2]) after an earlier call for "L" leaves one "L" entry
		// holding just p1 and p2.
		removeBendpoints(theLayoutID);
		LinkBendpointList aBendpointList = CefModelFactory.eINSTANCE.createLinkBendpointList();
		aBendpointList.setLayoutId(theLayoutID);
		// A null list becomes an empty one, so the layout still gets an entry with no bendpoints
		// rather than none at all.
		if (theBendpointsList == null) {
			theBendpointsList = new ArrayList();
		}
		aBendpointList.getBendpoints().addAll(theBendpointsList);
		getBendpointLists().add(aBendpointList);
		// Sent in addition to the notification from the containment add, with a null old value and
		// the new entry.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, null, aBendpointList));
	}

	/**
	 * Retrieves the list of bendpoints for a certain layout. If no bendpoints are defined for that layout,
	 * null is returned.
	 * 
	 * @param theLayoutID The layoutid (LAYOUT.XXX)
	 */
	@Override
	public EList getBendpoints(String theLayoutID) {
		// Linear scan returning the live bendpoint list of the first entry whose layout id equals
		// the argument, so edits through the result change the model. It returns null when no
		// entry matches, which differs from an empty list set by setBendpoints(id, null). equals
		// is called on each stored layout id, so stored entries need non-null ids.
		EList aBendpointLists = getBendpointLists();
		for (int i = 0; i < aBendpointLists.size(); i++) {
			Object aList = aBendpointLists.get(i);
			if (((LinkBendpointList) aList).getLayoutId().equals(theLayoutID))
				return ((LinkBendpointList) aList).getBendpoints();
		}
		return null;
	}

	/**
	 * Removes the list of bendpoints for a certain layout.
	 * 
	 * @param theLayoutID The layoutid (LAYOUT.XXX)
	 */
	@Override
	public void removeBendpoints(String theLayoutID) {
		// Removes only the first matching entry and stops. The iterator's remove on the
		// containment list detaches the entry and sends its own notification before the extra MOVE
		// notification carrying the removed entry.
		Iterator anIt = getBendpointLists().iterator();
		LinkBendpointList anEntry = null;
		while (anIt.hasNext()) {
			anEntry = (LinkBendpointList) anIt.next();
			if (anEntry.getLayoutId().equals(theLayoutID)) {
				anIt.remove();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.MOVE, 16, anEntry, null));
				break;
			}
		}
	}

	/**
	 * Gets the value of the property with the given name. If no property with the given name is found, null is returned.
	 * 
	 * @param theName The name of the property (key).
	 * @return the value of the property, or null if not found.
	 */
	@Override
	public Object getProperty(String theName) {

		/*
		 If no ModelProperty is found with this name -> return null. */

		Iterator anIt = getProperties().iterator();
		// Returns the value of the first property whose name equals theName, or null. A null
		// result is ambiguous: it can mean no such property or a property stored with a null
		// value.
		ModelProperty aMP = null;
		while (anIt.hasNext()) {
			aMP = (ModelProperty) anIt.next();
			if (aMP.getName().equals(theName))
				return aMP.getValue();
		}
		return null;
	}

	@Override
	public Object getPropertyValue(String theKey) {
		// Gives the same result as getProperty, reached through getModelProperty instead of a
		// separate scan.
		ModelProperty aModelProperty = getModelProperty(theKey);
		if (aModelProperty == null)
			return null;
		return aModelProperty.getValue();
	}

	/**
	 * Gets the model property with the given name. If no property with the given name is found, null is returned.
	 * 
	 * @param theName The name of the property (key).
	 * @return ModelProperty with the given name, or null if not found.
	 */
	@Override
	public ModelProperty getModelProperty(String theName) {

		/*
		 If no ModelProperty is found with this name -> return null. */

		Iterator anIt = getProperties().iterator();
		// First match by name wins. A ModelProperty with a null name would throw on equals, so
		// names are expected to be non-null.
		ModelProperty aMP = null;
		while (anIt.hasNext()) {
			aMP = (ModelProperty) anIt.next();
			if (aMP.getName().equals(theName))
				return aMP;
		}
		return null;
	}

	@Override
	public void removeProperty(String theName) {
		// Deletes only the first property with this name. The iterator removal detaches it from
		// this link, and a MOVE notification for feature 4 then carries the removed property as
		// the old value.
		Iterator anIt = getProperties().iterator();
		ModelProperty aMP = null;
		while (anIt.hasNext()) {
			aMP = (ModelProperty) anIt.next();
			if (aMP.getName().equals(theName)) {
				anIt.remove();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.MOVE, 4, aMP, null));
				break;
			}
		}
	}

	/**
	 * Sets the properties. If this property was already set, it is updated.
	 * 
	 * @param theName The name of the property.
	 * @param theValue The value of the property.
	 */
	@Override
	public void setProperty(String theName, Object theValue) {

		/*
		 Check if there is a property already that has the same key (name) -> if so, replace. */

		Iterator anIt = getProperties().iterator();
		// Upsert by name: an existing property is updated in place and announced with a MOVE
		// notification for feature 4. Otherwise a new ModelProperty is created and added, and the
		// list's own add notification covers it. For example, setProperty("color", a) then
		// setProperty("color", b) leaves one property holding b.
		ModelProperty aMP = null;
		while (anIt.hasNext()) {
			aMP = (ModelProperty) anIt.next();
			if (aMP.getName().equals(theName)) {
				aMP.setValue(theValue);
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.MOVE, 4, null, aMP));
				return;
			}
		}
		aMP = CefModelFactory.eINSTANCE.createModelProperty();
		aMP.setName(theName);
		aMP.setValue(theValue);
		getProperties().add(aMP);
	}

	/**
	 * Notifications are handed to the NotificationBuffer instead of being delivered directly.
	 */
	@Override
	public void eNotify(Notification theNotification) {
		// Every notification this object emits, including those dispatched from a
		// NotificationChain, is passed to NotificationBuffer.handleNotification instead of the
		// base class delivery to adapters.
		NotificationBuffer.handleNotification(theNotification);
	}

	@Override
	public void setSourceAnchorPoint(String theLayoutID, Point thePoint) {
		// Upsert keyed by layout id in the feature 17 list: the first matching anchor has its
		// location replaced, and otherwise a new LinkAnchorPoint is created and added. Only the
		// in-place update sends the extra MOVE notification.
		Iterator anIt = getSourceAnchorPoints().iterator();
		LinkAnchorPoint aLAP = null;
		while (anIt.hasNext()) {
			aLAP = (LinkAnchorPoint) anIt.next();
			if (aLAP.getLayoutId().equals(theLayoutID)) {
				aLAP.setLocation(thePoint);
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.MOVE, 17, null, aLAP));
				return;
			}
		}
		aLAP = CefModelFactory.eINSTANCE.createLinkAnchorPoint();
		aLAP.setLayoutId(theLayoutID);
		aLAP.setLocation(thePoint);
		getSourceAnchorPoints().add(aLAP);

	}

	@Override
	public void setTargetAnchorPoint(String theLayoutID, Point thePoint) {
		// Same upsert as the source version, applied to the feature 18 target anchor list.
		Iterator anIt = getTargetAnchorPoints().iterator();
		LinkAnchorPoint aLAP = null;
		while (anIt.hasNext()) {
			aLAP = (LinkAnchorPoint) anIt.next();
			if (aLAP.getLayoutId().equals(theLayoutID)) {
				aLAP.setLocation(thePoint);
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.MOVE, 18, null, aLAP));
				return;
			}
		}
		aLAP = CefModelFactory.eINSTANCE.createLinkAnchorPoint();
		aLAP.setLayoutId(theLayoutID);
		aLAP.setLocation(thePoint);
		getTargetAnchorPoints().add(aLAP);

	}

	@Override
	public Point getSourceAnchorPoint(String theLayoutID) {
		// Returns the location stored for the first source anchor with this layout id, or null if
		// the layout has none. It does not fall back to the int sourceAnchorPoint attribute.
		Iterator anIt = getSourceAnchorPoints().iterator();
		LinkAnchorPoint aLAP = null;
		while (anIt.hasNext()) {
			aLAP = (LinkAnchorPoint) anIt.next();
			if (aLAP.getLayoutId().equals(theLayoutID))
				return aLAP.getLocation();
		}
		return null;
	}

	@Override
	public Point getTargetAnchorPoint(String theLayoutID) {
		// Mirror of getSourceAnchorPoint(String) over the target anchor list, returning null when
		// the layout has no entry.
		Iterator anIt = getTargetAnchorPoints().iterator();
		LinkAnchorPoint aLAP = null;
		while (anIt.hasNext()) {
			aLAP = (LinkAnchorPoint) anIt.next();
			if (aLAP.getLayoutId().equals(theLayoutID))
				return aLAP.getLocation();
		}
		return null;
	}

	@Override
	public void removeSourceAnchorPoint(String theLayoutID) {
		// Removes only the first source anchor for the layout, then sends a MOVE notification for
		// feature 17 with the removed anchor as the old value.
		Iterator anIt = getSourceAnchorPoints().iterator();
		LinkAnchorPoint aLAP = null;
		while (anIt.hasNext()) {
			aLAP = (LinkAnchorPoint) anIt.next();
			if (aLAP.getLayoutId().equals(theLayoutID)) {
				anIt.remove();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.MOVE, 17, aLAP, null));
				break;
			}
		}
	}

	@Override
	public void removeTargetAnchorPoint(String theLayoutID) {
		// Mirror of removeSourceAnchorPoint for the target list and feature 18.
		Iterator anIt = getTargetAnchorPoints().iterator();
		LinkAnchorPoint aLAP = null;
		while (anIt.hasNext()) {
			aLAP = (LinkAnchorPoint) anIt.next();
			if (aLAP.getLayoutId().equals(theLayoutID)) {
				anIt.remove();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.MOVE, 18, aLAP, null));
				break;
			}
		}
	}

	@Override
	public boolean eNotificationRequired() {
		// Always true, so every setter builds and sends a notification even when no adapter is
		// attached, and the touch branches in the parent, content and reference setters always
		// fire.
		return true;
	}

	@Override
	public String getLayoutId() {
		// The layout id is inherited: first from a content parent, then from a composition parent,
		// and otherwise the fixed id "LAYOUT.DEFAULT" is returned. Since only one container slot
		// can be filled, at most one parent branch applies to a given link.
		if (this.getContentParent() != null) {
			return this.getContentParent().getLayoutId();
		} else if (this.getCompositionParent() != null) {
			return this.getCompositionParent().getLayoutId();
		} else {
			return "LAYOUT.DEFAULT"; //$NON-NLS-1$
		}
	}
}
