/*
 * Implements the EMF model object for a diagram node, with fifteen features numbered 0 to 14: its
 * id, display state, descriptor, domain objects, named properties, labels, two kinds of parent,
 * content, linked elements, incoming and outgoing links, and per-layout bounds. Scalar setters
 * store the value and send a SET notification, and list features are created on first access. The
 * node has one container slot, filled either by a Content (feature 8) or by a CommonContainerModel
 * (feature 9). The inverse methods keep both ends of containment and link references in step.
 * Helper methods find, create or edit bounds and properties by key, and notifications raised on
 * the node go to a shared buffer.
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
import com.ibm.btools.cef.model.ModelProperty;
import com.ibm.btools.cef.model.NodeBound;
import com.ibm.btools.cef.model.VisualControl;
import com.ibm.btools.infrastructure.util.NotificationBuffer;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.draw2d.geometry.Dimension;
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
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The feature ids in the switches and in every ENotificationImpl built here run from 0 (id) to 14
 * (bounds) and must stay aligned with the EClass returned by eStaticClass.
 */
public class CommonNodeModelImpl extends EObjectImpl implements CommonNodeModel {
	
	static final String COPYRIGHT = "© Copyright Acme Software 2003, 2010."; //$NON-NLS-1$

	protected static final String ID_EDEFAULT = null;
	
	/**
	 * Starts null, and eIsSet reports it as set only once it is non-null.
	 */
	protected String id = ID_EDEFAULT;

	protected static final VisualControl VISUAL_CONTROL_EDEFAULT = VisualControl.NORMAL_LITERAL;

	/**
	 * Never null after setVisualControl, which maps null to NORMAL_LITERAL.
	 */
	protected VisualControl visualControl = VISUAL_CONTROL_EDEFAULT;

	/**
	 * May hold an unresolved proxy; getDescriptor resolves it on read and basicGetDescriptor does
	 * not.
	 */
	protected CommonDescriptor descriptor = null;

	/**
	 * Each list field stays null until its getter first runs, so code here that reads a list field
	 * directly must allow for null, as eIsSet does.
	 */
	protected EList domainContent = null;

	protected EList properties = null;

	protected static final boolean EXPANDED_EDEFAULT = false;

	protected boolean expanded = EXPANDED_EDEFAULT;

	protected static final boolean LAID_OUT_EDEFAULT = false;

	protected boolean laidOut = LAID_OUT_EDEFAULT;

	protected EList labels = null;

	/**
	 * The Content this node contains, not its parent; the parent Content is the eContainer read by
	 * getContentParent.
	 */
	protected Content content = null;

	protected EList elements = null;

	protected EList inputs = null;

	protected EList outputs = null;

	protected EList bounds = null;

	protected CommonNodeModelImpl() {
		super();
	}
	
	@Override
	protected EClass eStaticClass() {
		// Supplies the EClass whose features eDerivedStructuralFeatureID maps to the ids 0 to 14
		// used below.
		return CefModelPackage.eINSTANCE.getCommonNodeModel();
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		// eNotificationRequired returns true in this class, so each call builds a SET with the old
		// and new id, even when the value is unchanged.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
	}

	public VisualControl getVisualControl() {
		return visualControl;
	}

	public void setVisualControl(VisualControl newVisualControl) {
		VisualControl oldVisualControl = visualControl;
		// A null argument falls back to NORMAL_LITERAL, so the notification carries the stored
		// default rather than null.
		visualControl = newVisualControl == null ? VISUAL_CONTROL_EDEFAULT
				: newVisualControl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldVisualControl, visualControl));
	}

	public CommonDescriptor getDescriptor() {
		// Resolving writes the result back into the field, so later calls return it directly; a
		// RESOLVE notification goes out only if resolution produced a different object.
		if (descriptor != null && descriptor.eIsProxy()) {
			CommonDescriptor oldDescriptor = descriptor;
			descriptor = (CommonDescriptor)eResolveProxy((InternalEObject)descriptor);
			if (descriptor != oldDescriptor) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 2, oldDescriptor, descriptor));
			}
		}
		return descriptor;
	}

	/**
	 * Returns the field as stored, possibly a proxy; eGet uses it when resolve is false.
	 */
	public CommonDescriptor basicGetDescriptor() {
		return descriptor;
	}

	public void setDescriptor(CommonDescriptor newDescriptor) {
		CommonDescriptor oldDescriptor = descriptor;
		descriptor = newDescriptor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescriptor, descriptor));
	}

	public EList getDomainContent() {
		if (domainContent == null) {
			// Non-containment list that resolves proxies on access; adding an object here does not
			// change its container.
			domainContent = new EObjectResolvingEList(EObject.class, this, 3);
		}
		return domainContent;
	}

	public EList getProperties() {
		if (properties == null) {
			// Containment list: adding a property makes this node its container and removes it
			// from any previous one, and removing it clears the container.
			properties = new EObjectContainmentEList(ModelProperty.class, this, 4);
		}
		return properties;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean newExpanded) {
		boolean oldExpanded = expanded;
		expanded = newExpanded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldExpanded, expanded));
	}

	public boolean isLaidOut() {
		return laidOut;
	}

	public void setLaidOut(boolean newLaidOut) {
		boolean oldLaidOut = laidOut;
		laidOut = newLaidOut;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldLaidOut, laidOut));
	}

	public EList getLabels() {
		if (labels == null) {
			labels = new EObjectContainmentEList(CommonLabelModel.class, this, 7);
		}
		return labels;
	}

	public Content getContentParent() {
		// Features 8 and 9 share one eContainer slot, so the feature id tells which kind of parent
		// it is; a node held as a composition child returns null here.
		if (eContainerFeatureID != 8) return null;
		return (Content)eContainer;
	}

	public void setContentParent(Content newContentParent) {
		// Reparents when the new parent differs from the current container, or when it is the same
		// object reached through another feature; otherwise only a notification with equal old and
		// new values is sent.
		if (newContentParent != eContainer || (eContainerFeatureID != 8 && newContentParent != null)) {
			// Rejects a parent that lies inside this node's own containment tree, which would form
			// a cycle.
			if (EcoreUtil.isAncestor(this, newContentParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			// Steps run in order: detach from the old container's list, add to the new Content's
			// feature 2 list, then set the container field, with all notifications collected in
			// one chain and dispatched at the end. Example: a node inside a CommonContainerModel
			// is first removed from that container's feature 16 list, so afterwards
			// getCompositionParent returns null.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newContentParent != null)
				msgs = ((InternalEObject)newContentParent).eInverseAdd(this, 2, Content.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newContentParent, 8, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newContentParent, newContentParent));
	}

	public CommonContainerModel getCompositionParent() {
		if (eContainerFeatureID != 9) return null;
		return (CommonContainerModel)eContainer;
	}

	public void setCompositionParent(CommonContainerModel newCompositionParent) {
		// Same reparenting rule as setContentParent, but through feature 9 and the
		// CommonContainerModel's feature 16 list; setting either parent clears the other, since
		// both share eContainer.
		if (newCompositionParent != eContainer || (eContainerFeatureID != 9 && newCompositionParent != null)) {
			if (EcoreUtil.isAncestor(this, newCompositionParent))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCompositionParent != null)
				msgs = ((InternalEObject)newCompositionParent).eInverseAdd(this, 16, CommonContainerModel.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newCompositionParent, 9, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newCompositionParent, newCompositionParent));
	}

	public Content getContent() {
		return content;
	}

	/**
	 * Only swaps the field and queues the notification, leaving the inverse side to the caller, so
	 * eInverseRemove can clear the content without recursing.
	 */
	public NotificationChain basicSetContent(Content newContent, NotificationChain msgs) {
		Content oldContent = content;
		content = newContent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldContent, newContent);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setContent(Content newContent) {
		// Content is a contained child: the old content is detached, and the new one receives
		// EOPPOSITE_FEATURE_BASE - 10, a negative id telling it that this node holds it through
		// feature 10.
		if (newContent != content) {
			NotificationChain msgs = null;
			if (content != null)
				msgs = ((InternalEObject)content).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newContent != null)
				msgs = ((InternalEObject)newContent).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetContent(newContent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newContent, newContent));
	}

	public EList getElements() {
		if (elements == null) {
			// Non-containment list of visual models that resolves proxies on access.
			elements = new EObjectResolvingEList(CommonVisualModel.class, this, 11);
		}
		return elements;
	}

	public EList getInputs() {
		if (inputs == null) {
			// Bidirectional list: adding a link calls the link's inverse add for its feature 12
			// with this node, and removal does the reverse; eInverseAdd case 12 adds with basicAdd
			// so it does not call back.
			inputs = new EObjectWithInverseResolvingEList(CommonLinkModel.class, this, 12, 12);
		}
		return inputs;
	}

	public EList getOutputs() {
		if (outputs == null) {
			// Same as inputs, paired with the link's feature 13.
			outputs = new EObjectWithInverseResolvingEList(CommonLinkModel.class, this, 13, 13);
		}
		return outputs;
	}

	public EList getBounds() {
		if (bounds == null) {
			// Containment list of per-layout bounds; the bound helpers below treat the layout id
			// as the key.
			bounds = new EObjectContainmentEList(NodeBound.class, this, 14);
		}
		return bounds;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int newFeatureID, Class baseClass, NotificationChain msgs) {
		// Non-negative ids come from features with a declared opposite; a negative id means the
		// other end contains this node through a one-way containment reference.
		if (newFeatureID >= 0) {
			switch (eDerivedStructuralFeatureID(newFeatureID, baseClass)) {
				case 8:
					// The node can have only one container, so adding it to a new one first
					// removes it from the current one.
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 8, msgs);
				case 9:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 9, msgs);
				case 12:
					return ((InternalEList)getInputs()).basicAdd(otherEnd, msgs);
				case 13:
					return ((InternalEList)getOutputs()).basicAdd(otherEnd, msgs);
			}
			// Ids not handled above go to the superclass's dynamic feature support.
			return eDynamicInverseAdd(otherEnd, newFeatureID, baseClass, msgs);
		}
		else {
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// The negative id is stored as the container feature id, and eBasicRemoveFromContainer
			// later converts it back.
			return eBasicSetContainer(otherEnd, newFeatureID, msgs);
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				// Containment lists drop the child with basicRemove, which does not call back into
				// the child.
				case 4:
					return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
				case 7:
					return ((InternalEList)getLabels()).basicRemove(otherEnd, msgs);
				case 8:
					// Clears only the container field, because the old parent removes the node
					// from its own list.
					return eBasicSetContainer(null, 8, msgs);
				case 9:
					return eBasicSetContainer(null, 9, msgs);
				case 10:
					// Runs when the contained content is moved elsewhere; clears the field without
					// a second inverse call.
					return basicSetContent(null, msgs);
				case 12:
					return ((InternalEList)getInputs()).basicRemove(otherEnd, msgs);
				case 13:
					return ((InternalEList)getOutputs()).basicRemove(otherEnd, msgs);
				case 14:
					return ((InternalEList)getBounds()).basicRemove(otherEnd, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		else {
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	@Override
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		// Each case calls the container's eInverseRemove with the feature id the container uses
		// for this node: 2 on a Content, 16 on a CommonContainerModel.
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 8:
					return eContainer.eInverseRemove(this, 2, Content.class, msgs);
				case 9:
					return eContainer.eInverseRemove(this, 16, CommonContainerModel.class, msgs);
			}
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		else {
			// For a negative stored id, EOPPOSITE_FEATURE_BASE minus that id gives back the
			// container's own feature. Example: a node held as another node's content stores
			// EOPPOSITE_FEATURE_BASE - 10, so the container receives 10, and its eInverseRemove
			// case 10 clears its content field.
			return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
		}
	}

	@Override
	public Object eGet(EStructuralFeature feature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(feature)) {
			case 0:
				return getId();
			case 1:
				return getVisualControl();
			case 2:
				// With resolve false, a proxy descriptor is returned unresolved.
				if (resolve) return getDescriptor();
				return basicGetDescriptor();
			case 3:
				return getDomainContent();
			case 4:
				return getProperties();
			case 5:
				// Booleans are boxed for the reflective API.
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
		}
		return eDynamicGet(feature, resolve);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(EStructuralFeature feature, Object newValue) {
		switch (eDerivedStructuralFeatureID(feature)) {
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
				// List features are replaced as a whole by clear then addAll. In containment lists
				// the old children lose this node as container, and in inputs and outputs the
				// links' opposite ends are updated too.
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
				getInputs().clear();
				getInputs().addAll((Collection)newValue);
				return;
			case 13:
				getOutputs().clear();
				getOutputs().addAll((Collection)newValue);
				return;
			case 14:
				getBounds().clear();
				getBounds().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(feature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature feature) {
		switch (eDerivedStructuralFeatureID(feature)) {
			case 0:
				// Each feature goes back to its default; lists are cleared, not set back to null,
				// so they stay allocated.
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
				setExpanded(EXPANDED_EDEFAULT);
				return;
			case 6:
				setLaidOut(LAID_OUT_EDEFAULT);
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
				getInputs().clear();
				return;
			case 13:
				getOutputs().clear();
				return;
			case 14:
				getBounds().clear();
				return;
		}
		eDynamicUnset(feature);
	}

	@Override
	public boolean eIsSet(EStructuralFeature feature) {
		switch (eDerivedStructuralFeatureID(feature)) {
			case 0:
				// ID_EDEFAULT is null, so this reduces to id != null.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1:
				return visualControl != VISUAL_CONTROL_EDEFAULT;
			case 2:
				return descriptor != null;
			case 3:
				// A list counts as set only if it exists and is non-empty, so a list created by a
				// getter but left empty reads as unset.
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
				// Goes through the getter so that a container held through the other feature does
				// not count.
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
		}
		return eDynamicIsSet(feature);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without its attributes.
		if (eIsProxy()) return super.toString();

		// Appends only the four attribute values and leaves out references and lists.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: "); //$NON-NLS-1$
		result.append(id);
		result.append(", visualControl: "); //$NON-NLS-1$
		result.append(visualControl);
		result.append(", expanded: "); //$NON-NLS-1$
		result.append(expanded);
		result.append(", laidOut: "); //$NON-NLS-1$
		result.append(laidOut);
		result.append(')');
		return result.toString();
	}

	public Point getLocation(String layoutId) {
		// Returns a new Point from the first bound whose layout id equals the argument. Bounds
		// with a null layout id are skipped, and null is returned when nothing matches, as it is
		// for a null layoutId.
		for (Iterator it = getBounds().iterator(); it.hasNext();) {
			NodeBound bound = (NodeBound) it.next();
			if (bound.getLayoutId() != null
					&& bound.getLayoutId().equals(layoutId))
				return new Point(bound.getX(), bound.getY());
		}
		return null;
	}

	public Dimension getSize(String layoutId) {
		// Same lookup as getLocation, but returns the width and height of the first match.
		for (Iterator it = getBounds().iterator(); it.hasNext();) {
			NodeBound bound = (NodeBound) it.next();
			if (bound.getLayoutId() != null
					&& bound.getLayoutId().equals(layoutId))
				return new Dimension(bound.getWidth(), bound.getHeight());
		}
		return null;
	}

	public void setLocation(String layoutId, Point point) {
		// Edits the first bound with this layout id in place and sends a MOVE on feature 14 with
		// the bound as new value, even though the list itself is unchanged.
		for (Iterator it = getBounds().iterator(); it.hasNext();) {
			NodeBound bound = (NodeBound) it.next();
			if (bound.getLayoutId().equals(layoutId)) {
				setLocation(bound, point);
				if (this.eNotificationRequired()) {
					this.eNotify(new ENotificationImpl(this, Notification.MOVE,
							14, null,
							bound));
				}
				return;
			}
		}
		// With no match, a new bound keyed by layoutId is appended and the containment list
		// reports its own ADD, so no MOVE is sent. Example: setLocation("a", new Point(10, 20)) on
		// a node without bounds appends bound a at 10,20, and a second call with 30,40 edits that
		// bound and sends MOVE.
		NodeBound bound = CefModelFactory.eINSTANCE.createNodeBound();
		bound.setLayoutId(layoutId);
		setLocation(bound, point);
		getBounds().add(bound);
	}

	/**
	 * Sets the bound's X and Y from the point, or unsets them for a null point.
	 */
	private static void setLocation(NodeBound bound, Point point) {
		if (point == null) {
			bound.eUnset(CefModelPackage.eINSTANCE.getNodeBound_X());
			bound.eUnset(CefModelPackage.eINSTANCE.getNodeBound_Y());
		} else {
			bound.setX(point.x);
			bound.setY(point.y);
		}
	}

	public NodeBound getBound(String layoutId) {
		// Returns the stored bound itself, not a copy, so changes made to it skip the MOVE
		// notifications the setters send.
		for (int i = 0; i < getBounds().size(); i++) {
			NodeBound bound = (NodeBound) getBounds().get(i);
			if (bound.getLayoutId() != null
					&& bound.getLayoutId().equals(layoutId))
				return bound;
		}
		return null;
	}

	public void setBound(NodeBound nodeBound) {
		// Values are copied onto an existing bound with the same layout id, and the passed object
		// is not stored. Without a match the passed object itself is appended and, being in a
		// containment list, is taken from any container it had.
		for (Iterator it = getBounds().iterator(); it.hasNext();) {
			NodeBound bound = (NodeBound) it.next();
			if (bound.getLayoutId().equals(nodeBound.getLayoutId())) {
				bound.setWidth(nodeBound.getWidth());
				bound.setHeight(nodeBound.getHeight());
				bound.setX(nodeBound.getX());
				bound.setY(nodeBound.getY());
				if (this.eNotificationRequired()) {
					this.eNotify(new ENotificationImpl(this, Notification.MOVE,
							14, null,
							bound));
				}
				return;

			}
		}
		getBounds().add(nodeBound);
	}
	public void setSize(String layoutId, Dimension size) {
		// Same edit-in-place-or-append logic as setLocation, for width and height.
		for (Iterator it = getBounds().iterator(); it.hasNext();) {
			NodeBound bound = (NodeBound) it.next();
			if (bound.getLayoutId().equals(layoutId)) {
				setSize(bound, size);
				if (this.eNotificationRequired()) {
					this.eNotify(new ENotificationImpl(this, Notification.MOVE,
							14, null,
							bound));
				}
				return;
			}
		}
		NodeBound bound = CefModelFactory.eINSTANCE.createNodeBound();
		bound.setLayoutId(layoutId);
		setSize(bound, size);
		getBounds().add(bound);
	}

	/**
	 * Sets the bound's width and height from the size, or unsets them for a null size.
	 */
	private static void setSize(NodeBound bound, Dimension size) {
		if (size == null) {
			bound.eUnset(CefModelPackage.eINSTANCE.getNodeBound_Width());
			bound.eUnset(CefModelPackage.eINSTANCE.getNodeBound_Height());
		} else {
			bound.setWidth(size.width);
			bound.setHeight(size.height);
		}
	}

	public Object getProperty(String name) {
		// Returns the value of the first property with this name; null means either no such
		// property or a null value.
		for (Iterator it = getProperties().iterator(); it.hasNext();) {
			ModelProperty property = (ModelProperty) it.next();
			if (property.getName().equals(name))
				return property.getValue();
		}
		return null;
	}

	public Object getPropertyValue(String name) {
		// Unlike getProperty, goes through getModelProperty, which skips properties whose name is
		// null.
		ModelProperty property = getModelProperty(name);
		return (property == null) ? null : property.getValue();
	}

	public ModelProperty getModelProperty(String name) {
		// If several properties share a name, the first one wins.
		for (Iterator it = getProperties().iterator(); it.hasNext();) {
			ModelProperty property = (ModelProperty) it.next();
			if (property.getName() != null && property.getName().equals(name))
				return property;
		}
		return null;
	}

	public void setProperty(String name, Object value) {
		// Updates the first property with this name and sends a MOVE on feature 4 with it as new
		// value; otherwise it appends a new property, and the list reports that add.
		for (Iterator it = getProperties().iterator(); it.hasNext();) {
			ModelProperty property = (ModelProperty) it.next();
			if (property.getName().equals(name)) {
				property.setValue(value);
				if (this.eNotificationRequired()) {
					this.eNotify(new ENotificationImpl(this, Notification.MOVE,
							4, null,
							property));
				}
				return;
			}
		}
		ModelProperty property = CefModelFactory.eINSTANCE
				.createModelProperty();
		property.setName(name);
		property.setValue(value);
		getProperties().add(property);
	}

	public void removeProperty(String name) {
		// Removes only the first property with this name, through the iterator, which detaches it
		// from this node, then sends a MOVE on feature 4 with the property as old value; with no
		// match nothing happens.
		for (Iterator it = getProperties().iterator(); it.hasNext();) {
			ModelProperty property = (ModelProperty) it.next();
			if (property.getName().equals(name)) {
				it.remove();
				if (this.eNotificationRequired()) {
					this.eNotify(new ENotificationImpl(this, Notification.MOVE,
							4,
							property, null));
				}
				return;
			}
		}
	}

	public void removeBound(String layoutId) {
		// Same as removeProperty, for the first bound with this layout id, reported on feature 14.
		for (Iterator it = getBounds().iterator(); it.hasNext();) {
			NodeBound bound = (NodeBound) it.next();
			if (bound.getLayoutId().equals(layoutId)) {
				it.remove();
				if (this.eNotificationRequired()) {
					this.eNotify(new ENotificationImpl(this, Notification.MOVE,
							14, bound,
							null));
				}
				return;
			}
		}
	}
	
	// Notifications go through the shared buffer instead of the adapters
	public void eNotify(Notification notification) {
		NotificationBuffer.handleNotification(notification);
	}
	
	/**
	 * Returning true makes every setter and helper here build and send a notification even when no
	 * adapters are attached.
	 */
	public boolean eNotificationRequired() {
		return true;
	}
	
	public String getLayoutId() {
		// The layout id comes from whichever parent holds the node. Both parent features share one
		// container slot, so at most one branch applies, and a node with neither parent uses the
		// default key.
		if (getContentParent() != null)
			return getContentParent().getLayoutId();
		if (getCompositionParent() != null)
			return getCompositionParent().getLayoutId();
		return "LAYOUT.DEFAULT"; //$NON-NLS-1$
	}

} //CommonNodeModelImpl
