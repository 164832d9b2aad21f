/*
 * Implements the EMF object behind a visual model document: an id, a visual-control mode, a
 * descriptor, a list of domain content references, a list of named properties, and root and
 * current content. Each typed setter saves the old value, stores the new one and emits a
 * notification tagged with feature IDs 0 to 6. The reflective eGet, eSet, eUnset and eIsSet
 * methods switch on those same IDs and call the typed accessors. Root content and properties are
 * contained in this document, so setRootContent and eInverseRemove keep the container links on
 * both ends consistent. All notifications pass through NotificationBuffer, and the name-keyed
 * property helpers scan the properties list in order.
 */
package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.model.CefModelFactory;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.ModelProperty;
import com.ibm.btools.cef.model.VisualControl;
import com.ibm.btools.cef.model.VisualModelDocument;
import com.ibm.btools.infrastructure.util.NotificationBuffer;

import java.util.Collection;
import java.util.Iterator;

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
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Visual Model Document</b></em>'.
 * <p>
 * The following features are implemented (feature IDs in brackets):
 * <ul>
 * <li>{@link com.ibm.btools.cef.model.impl.VisualModelDocumentImpl#getId <em>Id</em>} (0)</li>
 * <li>{@link com.ibm.btools.cef.model.impl.VisualModelDocumentImpl#getVisualControl <em>Visual Control</em>} (1)</li>
 * <li>{@link com.ibm.btools.cef.model.impl.VisualModelDocumentImpl#getDescriptor <em>Descriptor</em>} (2)</li>
 * <li>{@link com.ibm.btools.cef.model.impl.VisualModelDocumentImpl#getDomainContent <em>Domain Content</em>} (3)</li>
 * <li>{@link com.ibm.btools.cef.model.impl.VisualModelDocumentImpl#getProperties <em>Properties</em>} (4)</li>
 * <li>{@link com.ibm.btools.cef.model.impl.VisualModelDocumentImpl#getRootContent <em>Root Content</em>} (5)</li>
 * <li>{@link com.ibm.btools.cef.model.impl.VisualModelDocumentImpl#getCurrentContent <em>Current Content</em>} (6)</li>
 * </ul>
 * </p>
 */
public class VisualModelDocumentImpl
        extends EObjectImpl
        implements VisualModelDocument
{

    static final String COPYRIGHT = "\u00a9 Copyright Sample Holdings 2003, 2010.";

    /**
     * The default value of the '{@link #getId() <em>Id</em>}' attribute.
     * 
     * @see #getId()
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
     * 
     * @see #getId()
     */
    protected String id = ID_EDEFAULT;

    /**
     * The default value of the '{@link #getVisualControl() <em>Visual Control</em>}' attribute.
     * 
     * @see #getVisualControl()
     */
    protected static final VisualControl VISUAL_CONTROL_EDEFAULT = VisualControl.NORMAL_LITERAL;

    /**
     * The cached value of the '{@link #getVisualControl() <em>Visual Control</em>}' attribute.
     * 
     * @see #getVisualControl()
     */
    protected VisualControl visualControl = VISUAL_CONTROL_EDEFAULT;

    /**
     * The cached value of the '{@link #getDescriptor() <em>Descriptor</em>}' reference.
     * 
     * @see #getDescriptor()
     */
    protected CommonDescriptor descriptor = null;

    /**
     * The cached value of the '{@link #getDomainContent() <em>Domain Content</em>}' reference list.
     * 
     * @see #getDomainContent()
     */
    protected EList domainContent = null;

    /**
     * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
     * 
     * @see #getProperties()
     */
    protected EList properties = null;

    /**
     * The cached value of the '{@link #getRootContent() <em>Root Content</em>}' reference.
     * 
     * @see #getRootContent()
     */
    protected Content rootContent = null;

    /**
     * The cached value of the '{@link #getCurrentContent() <em>Current Content</em>}' reference.
     * 
     * @see #getCurrentContent()
     */
    protected Content currentContent = null;

    protected VisualModelDocumentImpl() {
        super();
    }

    /**
     * The numeric feature IDs used in every switch below are resolved against this metaclass
     * through eDerivedStructuralFeatureID.
     */
    protected EClass eStaticClass() {
        return CefModelPackage.eINSTANCE.getVisualModelDocument();
    }

    public String getId() {
        return id;
    }

    /**
     * Because eNotificationRequired always returns true, a SET notification is built and buffered
     * even when the new id equals the old one.
     */
    public void setId(String newId) {
        String oldId = id;
        id = newId;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
    }

    public VisualControl getVisualControl() {
        return visualControl;
    }

    public void setVisualControl(VisualControl newVisualControl) {
        VisualControl oldVisualControl = visualControl;
        // A null argument is stored as NORMAL_LITERAL, so this attribute never holds null; eUnset
        // relies on this by passing the default.
        visualControl = newVisualControl == null ? VISUAL_CONTROL_EDEFAULT : newVisualControl;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1,
                    oldVisualControl, visualControl));
    }

    public CommonDescriptor getDescriptor() {
        // If the stored descriptor is an unresolved proxy, it is replaced in place by the resolved
        // object. A RESOLVE notification is sent only when resolution yields a different instance.
        if (descriptor != null && descriptor.eIsProxy()) {
            CommonDescriptor oldDescriptor = descriptor;
            descriptor = (CommonDescriptor) eResolveProxy((InternalEObject) descriptor);
            if (descriptor != oldDescriptor) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            2, oldDescriptor, descriptor));
            }
        }
        return descriptor;
    }

    /**
     * Returns the stored descriptor without resolving a proxy. eGet uses it when called with
     * resolve set to false.
     */
    public CommonDescriptor basicGetDescriptor() {
        return descriptor;
    }

    public void setDescriptor(CommonDescriptor newDescriptor) {
        CommonDescriptor oldDescriptor = descriptor;
        descriptor = newDescriptor;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2,
                    oldDescriptor, descriptor));
    }

    /**
     * Created lazily on first access. The list holds references to arbitrary EObjects without
     * containing them, and it resolves proxies as they are read.
     */
    public EList getDomainContent() {
        if (domainContent == null) {
            domainContent = new EObjectResolvingEList(EObject.class, this, 3);
        }
        return domainContent;
    }

    /**
     * Created lazily as a containment list for feature 4. Adding a ModelProperty makes this
     * document its container, and the list emits its own add and remove notifications.
     */
    public EList getProperties() {
        if (properties == null) {
            properties = new EObjectContainmentEList(ModelProperty.class, this, 4);
        }
        return properties;
    }

    public Content getRootContent() {
        return rootContent;
    }

    /**
     * Stores the new root content and adds the SET notification to the chain without sending it.
     * For example, when msgs is null, the new notification itself becomes the chain. The caller is
     * responsible for dispatching.
     */
    public NotificationChain basicSetRootContent(Content newRootContent, NotificationChain msgs) {
        Content oldRootContent = rootContent;
        rootContent = newRootContent;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    5, oldRootContent, newRootContent);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Replacing root content detaches the old object from this document before attaching the new
     * one. Every resulting notification is gathered in one chain and dispatched once at the end,
     * so listeners see a consistent state.
     */
    public void setRootContent(Content newRootContent) {
        if (newRootContent != rootContent) {
            NotificationChain msgs = null;
            // -6 is the opposite-feature ID of the root content feature (5)
            if (rootContent != null)
                msgs = ((InternalEObject) rootContent).eInverseRemove(this, -6,
                        null, msgs);
            if (newRootContent != null)
                msgs = ((InternalEObject) newRootContent).eInverseAdd(this, -6,
                        null, msgs);
            msgs = basicSetRootContent(newRootContent, msgs);
            // The chain may still be null if neither end produced a notification.
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5,
                    newRootContent, newRootContent));
    }

    /**
     * Resolves a proxy in place, the same way getDescriptor does, and sends RESOLVE only when the
     * object actually changes.
     */
    public Content getCurrentContent() {
        if (currentContent != null && currentContent.eIsProxy()) {
            Content oldCurrentContent = currentContent;
            currentContent = (Content) eResolveProxy((InternalEObject) currentContent);
            if (currentContent != oldCurrentContent) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            6, oldCurrentContent, currentContent));
            }
        }
        return currentContent;
    }

    public Content basicGetCurrentContent() {
        return currentContent;
    }

    public void setCurrentContent(Content newCurrentContent) {
        Content oldCurrentContent = currentContent;
        currentContent = newCurrentContent;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    6, oldCurrentContent, currentContent));
    }

    /**
     * A non-negative featureID names one of this object's own features. A negative one names the
     * container relation, which is cleared through eBasicSetContainer.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
            case 4:
                // Removes the property from the list without calling back into the property,
                // because the inverse side is already being handled by the caller.
                return ((InternalEList) getProperties()).basicRemove(otherEnd, msgs);
            case 5:
                // Only the field is cleared here. The opposite end is updating itself, so calling
                // setRootContent would recurse.
                return basicSetRootContent(null, msgs);
            default:
                return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * For features 2 and 6, the resolve flag decides whether a proxy is resolved. Root content (5)
     * is returned as stored in either case.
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
            return getRootContent();
        case 6:
            if (resolve)
                return getCurrentContent();
            return basicGetCurrentContent();
        }
        return eDynamicGet(eFeature, resolve);
    }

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
            // List features are replaced by clearing the list and then adding every element of
            // newValue, which must be a Collection. Each step sends its own list notifications.
            getDomainContent().clear();
            getDomainContent().addAll((Collection) newValue);
            return;
        case 4:
            getProperties().clear();
            getProperties().addAll((Collection) newValue);
            return;
        case 5:
            setRootContent((Content) newValue);
            return;
        case 6:
            setCurrentContent((Content) newValue);
            return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * Each case restores the default: null for id and the references, NORMAL_LITERAL for visual
     * control, and an empty list for the two lists.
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
            setDescriptor(null);
            return;
        case 3:
            getDomainContent().clear();
            return;
        case 4:
            getProperties().clear();
            return;
        case 5:
            setRootContent((Content) null);
            return;
        case 6:
            setCurrentContent((Content) null);
            return;
        }
        eDynamicUnset(eFeature);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case 0:
            // Since the id default is null, this reduces to checking whether the id is non-null.
            return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
        case 1:
            // The comparison is by identity against NORMAL_LITERAL, so an explicit NORMAL value
            // counts as not set.
            return visualControl != VISUAL_CONTROL_EDEFAULT;
        case 2:
            return descriptor != null;
        case 3:
            // A list that was never created and a list that is empty both count as not set.
            return domainContent != null && !domainContent.isEmpty();
        case 4:
            return properties != null && !properties.isEmpty();
        case 5:
            return rootContent != null;
        case 6:
            return currentContent != null;
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        // A proxy prints only the inherited representation. Otherwise id and visualControl are
        // appended, giving for example "... (id: d1, visualControl: ...)".
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (id: ");
        result.append(id);
        result.append(", visualControl: ");
        result.append(visualControl);
        result.append(')');
        return result.toString();
    }

    /**
     * <p>
     * getProperty.
     * </p>
     * 
     * @param name
     *        a {@link java.lang.String} object.
     * @return a {@link java.lang.Object} object.
     */
    public Object getProperty(String name) {

        // Returns the value of the first property whose name equals the argument. Both a missing
        // property and a null value give null. Every stored property must have a non-null name,
        // because getName() is dereferenced.
        Iterator iter = this.getProperties().iterator();
        while (iter.hasNext()) {
            Object obj = iter.next();
            if (((ModelProperty) obj).getName().equals(name)) {
                return ((ModelProperty) obj).getValue();
            }
        }
        return null;

    }

    /**
     * <p>
     * getPropertyValue.
     * </p>
     * 
     * @param name
     *        a {@link java.lang.String} object.
     * @return a {@link java.lang.Object} object.
     */
    public Object getPropertyValue(String name) {
        // Gives the same result as getProperty, but gets it by delegating the search to
        // getModelProperty.
        ModelProperty property = getModelProperty(name);
        return property == null ? null : property.getValue();
    }

    /**
     * <p>
     * getModelProperty.
     * </p>
     * 
     * @param name
     *        a {@link java.lang.String} object.
     * @return a {@link com.ibm.btools.cef.model.ModelProperty} object.
     */
    public ModelProperty getModelProperty(String name) {

        // When several properties share a name, the earliest one in list order is returned and the
        // rest are shadowed.
        for (Iterator iter = getProperties().iterator(); iter.hasNext();) {
            ModelProperty property = (ModelProperty) iter.next();
            if (property.getName().equals(name)) {
                return property;
            }
        }
        return null;
    }

    /**
     * <p>
     * removeProperty.
     * </p>
     * 
     * @param name
     *        a {@link java.lang.String} object.
     */
    public void removeProperty(String name) {
        // Only the first matching property is removed, and the loop stops afterwards. Duplicates
        // with the same name remain in the list.
        Iterator iter = getProperties().iterator();
        while (iter.hasNext()) {
            ModelProperty property = (ModelProperty) iter.next();
            if (property.getName().equals(name)) {
                // Removing through the iterator detaches the property from this containment list,
                // and the list sends its own remove notification.
                iter.remove();
                // In addition to the list's notification, a MOVE notification on feature 4 is
                // sent, with the removed property as the old value.
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.MOVE, 4,
                            property, null));
                break;
            }
        }

    }

    /**
     * Updates the value of an existing property with the given name, or adds a new property.
     */
    public void setProperty(String name, Object value) {

        // If a property with this name exists, only the first match is updated and a MOVE
        // notification is sent with that property as the new value. Otherwise a new property is
        // appended.
        Iterator iter = getProperties().iterator();

        while (iter.hasNext()) {
            Object obj = iter.next();

            if (((ModelProperty) obj).getName().equals(name)) {

                ((ModelProperty) obj).setValue(value);
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.MOVE, 4, null,
                            (ModelProperty) obj));
                return;
            }

        }

        // The new property is created through the model factory and appended at the end. The
        // containment list sends the add notification, so no explicit eNotify call is needed here.
        ModelProperty prop = CefModelFactory.eINSTANCE.createModelProperty();
        prop.setName(name);
        prop.setValue(value);
        getProperties().add(prop);

    }

    /**
     * Hands every notification to the shared {@link NotificationBuffer} instead of delivering it directly.
     */
    public void eNotify(Notification notification) {
        // Every setter, resolve step and property helper in this class reaches listeners only
        // through this buffer, not through the inherited delivery to adapters.
        NotificationBuffer.handleNotification(notification);
    }

    /**
     * Notifications are always required.
     */
    public boolean eNotificationRequired() {
        // As a result, each mutator always builds its notification object, even when no listener
        // is attached.
        return true;
    }

}
