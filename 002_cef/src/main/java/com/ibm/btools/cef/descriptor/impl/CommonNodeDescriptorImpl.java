/*
 * Holds the descriptor for a diagram node as an EMF model object. It adds a resizable flag and two
 * lazily created containment lists of LinkCardinalityConstraint objects, one for input links and
 * one for output links. The reflective methods eGet, eSet, eUnset and eIsSet map each feature's
 * derived ID to a typed accessor. IDs 18, 19 and 20 are handled by members declared here; the
 * other IDs call accessors and read fields that this class does not declare. Setters raise EMF SET
 * notifications, and eInverseRemove keeps the containment lists consistent when a contained object
 * is detached.
 */
package com.ibm.btools.cef.descriptor.impl;

import com.ibm.btools.cef.descriptor.CommonContainerDescriptor;
import com.ibm.btools.cef.descriptor.CommonNodeDescriptor;
import com.ibm.btools.cef.descriptor.DescriptorPackage;
import com.ibm.btools.cef.descriptor.LinkCardinalityConstraint;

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
 * An implementation of the model object '<em><b>Common Node Descriptor</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.CommonNodeDescriptorImpl#isResizable <em>Resizable</em>}</li>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.CommonNodeDescriptorImpl#getInputConstraints <em>Input Constraints</em>}</li>
 *   <li>{@link com.ibm.btools.cef.descriptor.impl.CommonNodeDescriptorImpl#getOutputConstraints <em>Output Constraints</em>}</li>
 * </ul>
 * </p>
 */
public class CommonNodeDescriptorImpl extends CommonDescriptorImpl
    implements CommonNodeDescriptor {
  /**
   * The cached value of the '{@link #getInputConstraints() <em>Input Constraints</em>}' containment reference list.
   * @see #getInputConstraints()
   */
  protected EList inputConstraints = null;

  /**
   * The cached value of the '{@link #getOutputConstraints() <em>Output Constraints</em>}' containment reference list.
   * @see #getOutputConstraints()
   */
  protected EList outputConstraints = null;

  /**
   * The default value of the '{@link #isResizable() <em>Resizable</em>}' attribute.
   * @see #isResizable()
   */
  protected static final boolean RESIZABLE_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isResizable() <em>Resizable</em>}' attribute.
   * @see #isResizable()
   */
  protected boolean resizable = RESIZABLE_EDEFAULT;

  static final String COPYRIGHT = "© Copyright IBM Corporation 2003, 2010."; //$NON-NLS-1$

  /**
   * Protected, so instances come from this package or from subclasses; it only runs the superclass
   * constructor, leaving resizable false and both constraint lists null until first requested.
   */
  protected CommonNodeDescriptorImpl() {
    super();
  }

  /**
   * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
   */
  protected EClass eStaticClass() {
    // eDerivedStructuralFeatureID resolves features against the metaclass returned here, so the
    // numeric cases in the reflective methods below must match that class's feature numbering.
    return DescriptorPackage.eINSTANCE.getCommonNodeDescriptor();
  }

  public boolean isResizable() {
    return resizable;
  }

  public void setResizable(boolean newResizable) {
    boolean oldResizable = resizable;
    resizable = newResizable;
    // The SET notification for feature 20 carries the old and new value even when they are equal,
    // but it is built only when eNotificationRequired() reports that delivery is on and adapters
    // are attached.
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 20,
          oldResizable, resizable));
    }
  }

  /**
   * The list is created on first call, so a descriptor that never asks for its input constraints
   * keeps a null field. The containment list is bound to this object under feature ID 18, which
   * makes each added LinkCardinalityConstraint contained by this descriptor.
   */
  public EList getInputConstraints() {
    if (inputConstraints == null) {
      inputConstraints = new EObjectContainmentEList(LinkCardinalityConstraint.class, this, 18);
    }
    return inputConstraints;
  }

  /**
   * Uses the same lazy creation as the input list, bound to feature ID 19. Because containment
   * gives an object a single container, one constraint object sits in at most one of the two lists
   * at a time.
   */
  public EList getOutputConstraints() {
    if (outputConstraints == null) {
      outputConstraints = new EObjectContainmentEList(LinkCardinalityConstraint.class, this, 19);
    }
    return outputConstraints;
  }

  /**
   * EMF calls this while a contained object is being detached from this one. A non-negative
   * featureID names one of this object's containment lists, and basicRemove takes otherEnd out of
   * it without starting another inverse call, adding any resulting notification to msgs.
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
    if (featureID >= 0) {
      // Cases 1 and 2 are inherited containment lists and cases 18 and 19 are the constraint
      // lists; any other feature goes to the dynamic inverse handler.
      switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
        case 1:
          return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
        case 2:
          return ((InternalEList)getPropertySheetRules()).basicRemove(otherEnd, msgs);
        case 18:
          return ((InternalEList)getInputConstraints()).basicRemove(otherEnd, msgs);
        case 19:
          return ((InternalEList)getOutputConstraints()).basicRemove(otherEnd, msgs);
        default:
          return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
      }
    }
    // A negative featureID refers to this object's container side, so the container link is
    // cleared instead of removing an element from a list.
    return eBasicSetContainer(null, featureID, msgs);
  }

  /**
   * Feature 0 resolves a proxy parent only when resolve is true and otherwise returns the raw
   * reference. Boolean attributes come back as the shared Boolean.TRUE or Boolean.FALSE instances.
   */
  public Object eGet(EStructuralFeature eFeature, boolean resolve) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        if (resolve) {
          return getParent();
        }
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
      case 20:
        return isResizable() ? Boolean.TRUE : Boolean.FALSE;
      case 18:
        return getInputConstraints();
      case 19:
        return getOutputConstraints();
    }
    return eDynamicGet(eFeature, resolve);
  }

  /**
   * List features are replaced wholesale: the current contents are cleared and every element of
   * newValue is added, so newValue must be a Collection. For features 17 and 20 a null newValue
   * throws NullPointerException when unboxing.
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
      case 20:
        setResizable(((Boolean)newValue).booleanValue());
        return;
      case 18:
        // Because clear runs before addAll, passing this same list as newValue would empty it
        // first and add nothing, so callers should pass a separate collection.
        getInputConstraints().clear();
        getInputConstraints().addAll((Collection)newValue);
        return;
      case 19:
        getOutputConstraints().clear();
        getOutputConstraints().addAll((Collection)newValue);
        return;
    }
    eDynamicSet(eFeature, newValue);
  }

  /**
   * Restores each feature to its default: lists are emptied rather than set to null, single-valued
   * features get their EDEFAULT constants, and resizable goes back to false.
   */
  public void eUnset(EStructuralFeature eFeature) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        setParent(null);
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
      case 20:
        setResizable(RESIZABLE_EDEFAULT);
        return;
      case 18:
        getInputConstraints().clear();
        return;
      case 19:
        getOutputConstraints().clear();
        return;
    }
    eDynamicUnset(eFeature);
  }

  /**
   * Reports whether a feature differs from its default. A list feature counts as set only when it
   * has been created and is non-empty, so a list that its getter returned empty still reads as
   * unset.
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
      case 20:
        // The default is false, so resizable reads as set exactly when it is true; for example,
        // calling setResizable(false) after setResizable(true) makes this return false again.
        return resizable != RESIZABLE_EDEFAULT;
      case 18:
        return inputConstraints != null && !inputConstraints.isEmpty();
      case 19:
        return outputConstraints != null && !outputConstraints.isEmpty();
    }
    return eDynamicIsSet(eFeature);
  }

  /**
   * A proxy prints only the inherited form. Otherwise the resizable value is appended, giving the
   * inherited text followed by " (resizable: true)" for a resizable node.
   */
  public String toString() {
    if (eIsProxy()) 
    {
      return super.toString();
    }
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (resizable: ");
    result.append(resizable);
    result.append(')');
    return result.toString();
  }

} //CommonNodeDescriptorImpl
