/*
 * Abstract EMF model object that holds the settings every descriptor shares: a parent container
 * reference, two containment lists, several class-name and file strings, resolved Image and Class
 * values, and a content flag. Each setter stores its value and then, if listeners need it, sends a
 * SET notification. The notification carries a feature id from 0 to 17, and the reflective eGet,
 * eSet, eUnset and eIsSet switches dispatch on those same ids. The getters for the icons and the
 * resolved classes fall back, when their own field is null, to the descriptor that RegistryManager
 * holds under this object's id. They then cache that value through the matching setter, so the
 * fallback also fires a notification.
 */
package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.CommonContainerDescriptor;
import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.descriptor.CustomizationProperty;
import com.ibm.btools.cef.descriptor.DescriptorPackage;
import com.ibm.btools.cef.descriptor.PropertySheetRule;
import com.ibm.btools.cef.registry.RegistryManager;
import com.ibm.btools.infrastructure.util.StringCache;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Image;

/**
 * Feature ids follow a fixed numbering: 0 is parent, 1 is properties, 2 is propertySheetRules, and
 * 3 to 17 are the attributes in the order their fields are declared. The setters, the
 * notifications and all four reflective switches must agree on these numbers.
 */
public abstract class CommonDescriptorImpl extends EObjectImpl implements CommonDescriptor {

    static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2003, 2010.";

    /**
     * The cached value of the '{@link #getParent() <em>Parent</em>}' reference.
     * 
     * @see #getParent()
     */
    protected CommonContainerDescriptor parent = null;

    /**
     * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
     * 
     * @see #getProperties()
     */
    protected EList properties = null;

    /**
     * The cached value of the '{@link #getPropertySheetRules() <em>Property Sheet Rules</em>}' containment reference list.
     * 
     * @see #getPropertySheetRules()
     */
    protected EList propertySheetRules = null;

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
     * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * 
     * @see #getDescription()
     */
    protected static final String DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
     * 
     * @see #getDescription()
     */
    protected String description = DESCRIPTION_EDEFAULT;

    /**
     * The default value of the '{@link #getIconFile() <em>Icon File</em>}' attribute.
     * 
     * @see #getIconFile()
     */
    protected static final String ICON_FILE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getIconFile() <em>Icon File</em>}' attribute.
     * 
     * @see #getIconFile()
     */
    protected String iconFile = ICON_FILE_EDEFAULT;

    /**
     * The default value of the '{@link #getEditpartClassName() <em>Editpart Class Name</em>}' attribute.
     * 
     * @see #getEditpartClassName()
     */
    protected static final String EDITPART_CLASS_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getEditpartClassName() <em>Editpart Class Name</em>}' attribute.
     * 
     * @see #getEditpartClassName()
     */
    protected String editpartClassName = EDITPART_CLASS_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getFigureClassName() <em>Figure Class Name</em>}' attribute.
     * 
     * @see #getFigureClassName()
     */
    protected static final String FIGURE_CLASS_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFigureClassName() <em>Figure Class Name</em>}' attribute.
     * 
     * @see #getFigureClassName()
     */
    protected String figureClassName = FIGURE_CLASS_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getDomainModelClassName() <em>Domain Model Class Name</em>}' attribute.
     * 
     * @see #getDomainModelClassName()
     */
    protected static final String DOMAIN_MODEL_CLASS_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDomainModelClassName() <em>Domain Model Class Name</em>}' attribute.
     * 
     * @see #getDomainModelClassName()
     */
    protected String domainModelClassName = DOMAIN_MODEL_CLASS_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getDomainModelLocation() <em>Domain Model Location</em>}' attribute.
     * 
     * @see #getDomainModelLocation()
     */
    protected static final String DOMAIN_MODEL_LOCATION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDomainModelLocation() <em>Domain Model Location</em>}' attribute.
     * 
     * @see #getDomainModelLocation()
     */
    protected String domainModelLocation = DOMAIN_MODEL_LOCATION_EDEFAULT;

    /**
     * The default value of the '{@link #getIcon() <em>Icon</em>}' attribute.
     * 
     * @see #getIcon()
     */
    protected static final Image ICON_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getIcon() <em>Icon</em>}' attribute.
     * 
     * @see #getIcon()
     */
    protected Image icon = ICON_EDEFAULT;

    /**
     * The default value of the '{@link #getEditpartClass() <em>Editpart Class</em>}' attribute.
     * 
     * @see #getEditpartClass()
     */
    protected static final Class EDITPART_CLASS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getEditpartClass() <em>Editpart Class</em>}' attribute.
     * 
     * @see #getEditpartClass()
     */
    protected Class editpartClass = EDITPART_CLASS_EDEFAULT;

    /**
     * The default value of the '{@link #getFigureClass() <em>Figure Class</em>}' attribute.
     * 
     * @see #getFigureClass()
     */
    protected static final Class FIGURE_CLASS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFigureClass() <em>Figure Class</em>}' attribute.
     * 
     * @see #getFigureClass()
     */
    protected Class figureClass = FIGURE_CLASS_EDEFAULT;

    /**
     * The default value of the '{@link #getTreeEditpartClassName() <em>Tree Editpart Class Name</em>}' attribute.
     * 
     * @see #getTreeEditpartClassName()
     */
    protected static final String TREE_EDITPART_CLASS_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTreeEditpartClassName() <em>Tree Editpart Class Name</em>}' attribute.
     * 
     * @see #getTreeEditpartClassName()
     */
    protected String treeEditpartClassName = TREE_EDITPART_CLASS_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getTreeEditpartClass() <em>Tree Editpart Class</em>}' attribute.
     * 
     * @see #getTreeEditpartClass()
     */
    protected static final Class TREE_EDITPART_CLASS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTreeEditpartClass() <em>Tree Editpart Class</em>}' attribute.
     * 
     * @see #getTreeEditpartClass()
     */
    protected Class treeEditpartClass = TREE_EDITPART_CLASS_EDEFAULT;

    /**
     * The default value of the '{@link #getTreeIconFile() <em>Tree Icon File</em>}' attribute.
     * 
     * @see #getTreeIconFile()
     */
    protected static final String TREE_ICON_FILE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTreeIconFile() <em>Tree Icon File</em>}' attribute.
     * 
     * @see #getTreeIconFile()
     */
    protected String treeIconFile = TREE_ICON_FILE_EDEFAULT;

    /**
     * The default value of the '{@link #getTreeIcon() <em>Tree Icon</em>}' attribute.
     * 
     * @see #getTreeIcon()
     */
    protected static final Image TREE_ICON_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTreeIcon() <em>Tree Icon</em>}' attribute.
     * 
     * @see #getTreeIcon()
     */
    protected Image treeIcon = TREE_ICON_EDEFAULT;

    /**
     * The default value of the '{@link #isHasContent() <em>Has Content</em>}' attribute.
     * 
     * @see #isHasContent()
     */
    protected static final boolean HAS_CONTENT_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isHasContent() <em>Has Content</em>}' attribute.
     * 
     * @see #isHasContent()
     */
    protected boolean hasContent = HAS_CONTENT_EDEFAULT;

    /**
     * Protected because the class is abstract; instances come only from concrete subclasses.
     */
    protected CommonDescriptorImpl() {
        super();
    }

    /**
     * EMF uses the class returned here as the base for eDerivedStructuralFeatureID. That lets the
     * fixed ids in the switches below map onto the features of whatever subclass is running.
     */
    protected EClass eStaticClass() {
        return DescriptorPackage.eINSTANCE.getCommonDescriptor();
    }

    public String getId() {
        return id;
    }

    /**
     * The id is also the key that the fallback getters pass to RegistryManager. Changing it does
     * not clear icons or classes already cached from an earlier lookup, so those keep the values
     * copied under the old id.
     */
    public void setId(String newId) {
        String oldId = id;
        id = newId;
        // The notification is only built when eNotificationRequired reports that someone is
        // listening. Id 3 must match case 3 of eGet and eSet, or listeners would see a different
        // feature than the one that changed.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldId, id));
    }

    public String getDescription() {
        return description;
    }

    /**
     * Stores the text as given and reports it as feature 4, with the previous value as the old
     * value.
     */
    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDescription, description));
    }

    public String getIconFile() {
        return iconFile;
    }

    /**
     * Only the file string is stored here. The icon field is separate and is not reset when the
     * file changes.
     */
    public void setIconFile(String newIconFile) {
        String oldIconFile = iconFile;
        iconFile = newIconFile;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldIconFile, iconFile));
    }

    public String getEditpartClassName() {
        return editpartClassName;
    }

    /**
     * Unlike the figure and tree variants, the editpart class name is stored exactly as passed,
     * without going through StringCache.
     */
    public void setEditpartClassName(String newEditpartClassName) {
        String oldEditpartClassName = editpartClassName;
        editpartClassName = newEditpartClassName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldEditpartClassName,
                    editpartClassName));
    }

    public String getFigureClassName() {
        return figureClassName;
    }

    public void setFigureClassName(String newFigureClassName) {
        String oldFigureClassName = figureClassName;
        // The incoming name goes through StringCache.get before it is stored. The notification
        // reports the value returned from the cache, not the argument itself, as the new value.
        figureClassName = StringCache.get(newFigureClassName);
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldFigureClassName,
                    figureClassName));
    }

    public String getDomainModelClassName() {
        return domainModelClassName;
    }

    public void setDomainModelClassName(String newDomainModelClassName) {
        String oldDomainModelClassName = domainModelClassName;
        // Like the figure class name, the stored value is whatever StringCache.get returns for the
        // argument, and that value is what listeners receive.
        domainModelClassName = StringCache.get(newDomainModelClassName);
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDomainModelClassName,
                    domainModelClassName));
    }

    public String getDomainModelLocation() {
        return domainModelLocation;
    }

    /**
     * Stored as given and reported as feature 9. Unlike the class-name setters, this one does not
     * go through StringCache.
     */
    public void setDomainModelLocation(String newDomainModelLocation) {
        String oldDomainModelLocation = domainModelLocation;
        domainModelLocation = newDomainModelLocation;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDomainModelLocation,
                    domainModelLocation));
    }

    /**
     * Returns the raw field with no registry fallback. Callers that must not cause a lookup or a
     * cache write should use this instead of getIcon.
     */
    public Image getIconGen() {
        return icon;
    }

    /**
     * Falls back to the registered descriptor with the same id and caches its value.
     */
    public Image getIcon() {
        // The local shadows the field, so the field only changes through the setIcon call below.
        Image icon = getIconGen();
        // The lookup is skipped while the registry is not instantiated, and then a null field
        // gives a null result.
        if (icon == null && RegistryManager.isInstantiated()) {
            CommonDescriptor realDescriptor = RegistryManager.instance().getDescriptor(getId());
            // The identity check stops the lookup from calling back into this same object when it
            // is itself the registered descriptor, which would otherwise recurse without end.
            if (realDescriptor != null && realDescriptor != this) {
                icon = realDescriptor.getIcon();

                // Caching goes through the setter, so a fallback read fires a SET notification
                // with id 10. If the registered descriptor also gives null, the field stays null
                // and the next call repeats the lookup.
                setIcon(icon);
            }
        }
        return icon;
    }

    /**
     * After this call eIsSet reports the icon as set whenever it is non-null, whether the value
     * came from a caller or from the registry fallback in getIcon.
     */
    public void setIcon(Image newIcon) {
        Image oldIcon = icon;
        icon = newIcon;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldIcon, icon));
    }

    /**
     * Returns the raw field with no registry fallback, which is the value eIsSet and toString see
     * as well.
     */
    public Class getEditpartClassGen() {
        return editpartClass;
    }

    /**
     * Falls back to the registered descriptor with the same id and caches its value.
     */
    public Class getEditpartClass() {
        // Uses the same fallback as getIcon: a null field with an instantiated registry and a
        // different registered descriptor leads to that descriptor's getEditpartClass. Its result
        // is stored with setEditpartClass, which fires a SET with id 11.
        Class editpartClass = getEditpartClassGen();
        if (editpartClass == null && RegistryManager.isInstantiated()) {
            CommonDescriptor realDescriptor = RegistryManager.instance().getDescriptor(getId());
            if (realDescriptor != null && realDescriptor != this) {
                editpartClass = realDescriptor.getEditpartClass();

                setEditpartClass(editpartClass);
            }
        }
        return editpartClass;
    }

    /**
     * Nothing here checks that the given class matches editpartClassName. The two fields are set
     * on their own.
     */
    public void setEditpartClass(Class newEditpartClass) {
        Class oldEditpartClass = editpartClass;
        editpartClass = newEditpartClass;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldEditpartClass, editpartClass));
    }

    /**
     * Raw field access, used when no registry lookup is wanted.
     */
    public Class getFigureClassGen() {
        return figureClass;
    }

    /**
     * Falls back to the registered descriptor with the same id and caches its value.
     */
    public Class getFigureClass() {
        // For example, if this descriptor and a registered one share an id and only the registered
        // one has a figure class, the first call copies that class here. Later calls then return
        // it from the field without touching the registry.
        Class figureClass = getFigureClassGen();
        if (figureClass == null && RegistryManager.isInstantiated()) {
            CommonDescriptor realDescriptor = RegistryManager.instance().getDescriptor(getId());
            if (realDescriptor != null && realDescriptor != this) {
                figureClass = realDescriptor.getFigureClass();

                setFigureClass(figureClass);
            }
        }
        return figureClass;
    }

    /**
     * Reported as feature 12. The figureClassName string is left unchanged.
     */
    public void setFigureClass(Class newFigureClass) {
        Class oldFigureClass = figureClass;
        figureClass = newFigureClass;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldFigureClass, figureClass));
    }

    public String getTreeEditpartClassName() {
        return treeEditpartClassName;
    }

    public void setTreeEditpartClassName(String newTreeEditpartClassName) {
        String oldTreeEditpartClassName = treeEditpartClassName;
        // The name is stored through StringCache.get, and the notification carries the cached
        // value as the new value.
        treeEditpartClassName = StringCache.get(newTreeEditpartClassName);
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldTreeEditpartClassName,
                    treeEditpartClassName));
    }

    /**
     * Raw field access, so no fallback and no caching happen.
     */
    public Class getTreeEditpartClassGen() {
        return treeEditpartClass;
    }

    /**
     * Falls back to the registered descriptor with the same id and caches its value.
     */
    public Class getTreeEditpartClass() {
        // Follows the same order as the other fallback getters. It checks the field, then the
        // registry state, then the identity of the registered descriptor, and only then copies and
        // caches the value with notification id 14.
        Class treeEditpartClass = getTreeEditpartClassGen();
        if (treeEditpartClass == null && RegistryManager.isInstantiated()) {
            CommonDescriptor realDescriptor = RegistryManager.instance().getDescriptor(getId());
            if (realDescriptor != null && realDescriptor != this) {
                treeEditpartClass = realDescriptor.getTreeEditpartClass();

                setTreeEditpartClass(treeEditpartClass);
            }
        }
        return treeEditpartClass;
    }

    /**
     * Setting null here does not stop a later getTreeEditpartClass call from filling the field
     * again from the registry.
     */
    public void setTreeEditpartClass(Class newTreeEditpartClass) {
        Class oldTreeEditpartClass = treeEditpartClass;
        treeEditpartClass = newTreeEditpartClass;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldTreeEditpartClass,
                    treeEditpartClass));
    }

    public String getTreeIconFile() {
        return treeIconFile;
    }

    public void setTreeIconFile(String newTreeIconFile) {
        String oldTreeIconFile = treeIconFile;
        // Routed through StringCache.get like the other name setters. The cached string is both
        // stored and reported.
        treeIconFile = StringCache.get(newTreeIconFile);
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldTreeIconFile, treeIconFile));
    }

    /**
     * Returns the field without any registry fallback.
     */
    public Image getTreeIconGen() {
        return treeIcon;
    }

    /**
     * Falls back to the registered descriptor with the same id and caches its value.
     */
    public Image getTreeIcon() {
        // The registered descriptor's getTreeIcon may itself fall back to the registry. Its
        // result, including null, is stored through setTreeIcon, which fires notification id 16.
        Image treeIcon = getTreeIconGen();
        if (treeIcon == null && RegistryManager.isInstantiated()) {
            CommonDescriptor realDescriptor = RegistryManager.instance().getDescriptor(getId());
            if (realDescriptor != null && realDescriptor != this) {
                treeIcon = realDescriptor.getTreeIcon();

                setTreeIcon(treeIcon);
            }
        }
        return treeIcon;
    }

    /**
     * Reported as feature 16. The tree icon file string is left unchanged.
     */
    public void setTreeIcon(Image newTreeIcon) {
        Image oldTreeIcon = treeIcon;
        treeIcon = newTreeIcon;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldTreeIcon, treeIcon));
    }

    public boolean isHasContent() {
        return hasContent;
    }

    /**
     * The old and new values are passed to the notification as primitive booleans. Feature id 17
     * is also the case that eGet boxes into Boolean.
     */
    public void setHasContent(boolean newHasContent) {
        boolean oldHasContent = hasContent;
        hasContent = newHasContent;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldHasContent, hasContent));
    }

    /**
     * If parent is a proxy, it is resolved and the resolved object replaces the field. A RESOLVE
     * notification with id 0 is sent only when resolution produced a different object and someone
     * is listening.
     */
    public CommonContainerDescriptor getParent() {
        if (parent != null && parent.eIsProxy()) {
            CommonContainerDescriptor oldParent = parent;
            parent = (CommonContainerDescriptor) eResolveProxy((InternalEObject) parent);
            if (parent != oldParent && eNotificationRequired())
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldParent, parent));
        }
        return parent;
    }

    /**
     * Returns the field without proxy resolution. eGet uses this path when it is called with
     * resolve set to false.
     */
    public CommonContainerDescriptor basicGetParent() {
        return parent;
    }

    /**
     * A plain reference set. No inverse list on the container is updated here, so the container's
     * own view of its children is kept apart from this field.
     */
    public void setParent(CommonContainerDescriptor newParent) {
        CommonContainerDescriptor oldParent = parent;
        parent = newParent;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldParent, parent));
    }

    /**
     * The list is created on first access. Passing feature id 1 makes it a containment list owned
     * by this object, so each element added gets this descriptor as its container.
     */
    public EList getProperties() {
        if (properties == null) {
            properties = new EObjectContainmentEList(CustomizationProperty.class, this, 1);
        }
        return properties;
    }

    /**
     * Created lazily in the same way as properties, but with feature id 2. eIsSet counts a list
     * that was never created and an empty list alike as unset.
     */
    public EList getPropertySheetRules() {
        if (propertySheetRules == null) {
            propertySheetRules = new EObjectContainmentEList(PropertySheetRule.class, this, 2);
        }
        return propertySheetRules;
    }

    /**
     * EMF calls this from the other end when a contained object leaves this descriptor. A
     * non-negative id names one of this object's own features. A negative id concerns this
     * object's own container link, which is then cleared through eBasicSetContainer.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            // Maps the id from the caller's base class into this class's numbering before the
            // switch, so ids defined by a subclass or an interface still land on the right case.
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 1:
                    // basicRemove takes the element out of the list without calling back into the
                    // other end again, which would otherwise loop between the two sides.
                    return ((InternalEList) getProperties()).basicRemove(otherEnd, msgs);
                case 2:
                    return ((InternalEList) getPropertySheetRules()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * The resolve flag only affects the parent reference. Every other case ignores it and calls
     * the public getter.
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                if (resolve)
                    return getParent();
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
                // Reflective reads of the icon and the three resolved classes go through the
                // fallback getters. Reading them this way can therefore query the registry, store
                // a value and fire a notification.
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
                // The primitive flag is boxed, so reflective callers always get a Boolean object.
                return isHasContent() ? Boolean.TRUE : Boolean.FALSE;
        }
        // Ids with no case here are handed to EMF's dynamic feature handling.
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * Each case casts newValue to the feature's type, so a value of the wrong type throws
     * ClassCastException before anything is stored.
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setParent((CommonContainerDescriptor) newValue);
                return;
            case 1:
                // The list is cleared and then refilled, so elements are removed from this
                // container before the new ones are added. newValue must be a Collection.
                getProperties().clear();
                getProperties().addAll((Collection) newValue);
                return;
            case 2:
                getPropertySheetRules().clear();
                getPropertySheetRules().addAll((Collection) newValue);
                return;
            case 3:
                setId((String) newValue);
                return;
            case 4:
                setDescription((String) newValue);
                return;
            case 5:
                setIconFile((String) newValue);
                return;
            case 6:
                setEditpartClassName((String) newValue);
                return;
            case 7:
                setFigureClassName((String) newValue);
                return;
            case 8:
                setDomainModelClassName((String) newValue);
                return;
            case 9:
                setDomainModelLocation((String) newValue);
                return;
            case 10:
                setIcon((Image) newValue);
                return;
            case 11:
                setEditpartClass((Class) newValue);
                return;
            case 12:
                setFigureClass((Class) newValue);
                return;
            case 13:
                setTreeEditpartClassName((String) newValue);
                return;
            case 14:
                setTreeEditpartClass((Class) newValue);
                return;
            case 15:
                setTreeIconFile((String) newValue);
                return;
            case 16:
                setTreeIcon((Image) newValue);
                return;
            case 17:
                // Unboxing a null newValue here throws NullPointerException, so the flag can only
                // be set reflectively with a non-null Boolean.
                setHasContent(((Boolean) newValue).booleanValue());
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * Each feature is reset through its setter, so an unset fires the same SET notification as an
     * ordinary assignment.
     */
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setParent((CommonContainerDescriptor) null);
                return;
            case 1:
                // The list is emptied but kept. It is not set back to null, and eIsSet still
                // treats the empty list as unset.
                getProperties().clear();
                return;
            case 2:
                getPropertySheetRules().clear();
                return;
            case 3:
                // All attribute defaults are null except hasContent, which is false. After an
                // unset, the fallback getters may fill the icon and class fields again from the
                // registry.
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
                setHasContent(HAS_CONTENT_EDEFAULT);
                return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * Reads the fields directly, so it never triggers registry lookups. A value copied in by an
     * earlier fallback call still counts as set.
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
                // With a null default this reduces to a non-null check. The equals branch only
                // matters if a default is ever changed to a non-null value.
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
                return DOMAIN_MODEL_CLASS_NAME_EDEFAULT == null ? domainModelClassName != null : !DOMAIN_MODEL_CLASS_NAME_EDEFAULT
                        .equals(domainModelClassName);
            case 9:
                return DOMAIN_MODEL_LOCATION_EDEFAULT == null ? domainModelLocation != null : !DOMAIN_MODEL_LOCATION_EDEFAULT.equals(domainModelLocation);
            case 10:
                return ICON_EDEFAULT == null ? icon != null : !ICON_EDEFAULT.equals(icon);
            case 11:
                return EDITPART_CLASS_EDEFAULT == null ? editpartClass != null : !EDITPART_CLASS_EDEFAULT.equals(editpartClass);
            case 12:
                return FIGURE_CLASS_EDEFAULT == null ? figureClass != null : !FIGURE_CLASS_EDEFAULT.equals(figureClass);
            case 13:
                return TREE_EDITPART_CLASS_NAME_EDEFAULT == null ? treeEditpartClassName != null : !TREE_EDITPART_CLASS_NAME_EDEFAULT
                        .equals(treeEditpartClassName);
            case 14:
                return TREE_EDITPART_CLASS_EDEFAULT == null ? treeEditpartClass != null : !TREE_EDITPART_CLASS_EDEFAULT.equals(treeEditpartClass);
            case 15:
                return TREE_ICON_FILE_EDEFAULT == null ? treeIconFile != null : !TREE_ICON_FILE_EDEFAULT.equals(treeIconFile);
            case 16:
                return TREE_ICON_EDEFAULT == null ? treeIcon != null : !TREE_ICON_EDEFAULT.equals(treeIcon);
            case 17:
                // Because the default is false, the flag counts as set only when it is true.
                return hasContent != HAS_CONTENT_EDEFAULT;
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * Proxies print only the EObjectImpl form, since their attributes have not been loaded.
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

        // The parent and the two lists are left out. Icons and classes are printed from their
        // fields, so values not yet fetched through the registry fallback appear as null.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (id: ");
        result.append(id);
        result.append(", description: ");
        result.append(description);
        result.append(", iconFile: ");
        result.append(iconFile);
        result.append(", editpartClassName: ");
        result.append(editpartClassName);
        result.append(", figureClassName: ");
        result.append(figureClassName);
        result.append(", domainModelClassName: ");
        result.append(domainModelClassName);
        result.append(", domainModelLocation: ");
        result.append(domainModelLocation);
        result.append(", icon: ");
        result.append(icon);
        result.append(", editpartClass: ");
        result.append(editpartClass);
        result.append(", figureClass: ");
        result.append(figureClass);
        result.append(", treeEditpartClassName: ");
        result.append(treeEditpartClassName);
        result.append(", treeEditpartClass: ");
        result.append(treeEditpartClass);
        result.append(", treeIconFile: ");
        result.append(treeIconFile);
        result.append(", treeIcon: ");
        result.append(treeIcon);
        result.append(", hasContent: ");
        result.append(hasContent);
        result.append(')');
        return result.toString();
    }

} //CommonDescriptorImpl
