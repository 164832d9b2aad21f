package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.LinkBendpoint;
import com.ibm.btools.model.modelmanager.util.AddUpdateObjectCommand;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Command that's used for adding or updating LinkBendpoint model elements. 
 */
public abstract class AddUpdateLinkBendpointCommand extends AddUpdateObjectCommand {
    
    /**
     * Constructor
     *
     * @param newObject the new object to be added
     * @param parent the parent object where the object will be attached
     * @param parentReference a parent reference feature representing the resulting parent-child relation
     * @param index the position index in the containment list of the parent
     */
    protected AddUpdateLinkBendpointCommand(LinkBendpoint newObject, EObject parent, EReference parentReference, int index) {
        // The index sets the bendpoint's position in the parent's containment list, which matters
        // where order along the link counts.
        super(newObject, parent,parentReference, index);
    }

    /**
     * Constructor
     *
     * @param newObject the new object to be added
     * @param parent the parent object where the object will be attached
     * @param parentReference a parent reference feature representing the resulting parent-child relation
     */
    protected AddUpdateLinkBendpointCommand(LinkBendpoint newObject, EObject parent, EReference parentReference) {
        // No index is passed, so the superclass decides the position in the parent's list.
        super(newObject,parent,parentReference);
    }

    /**
     * Constructor
     *
     * @param newObject the new object to be added
     */
    protected AddUpdateLinkBendpointCommand(LinkBendpoint newObject) {
        // Only the object is passed. There is no parent or reference to attach it under.
        super(newObject);
    }

    /**
     * Set Id
     * @param id the Id 
     */
    public void setId(String id) {
        setAttribute(CefModelPackage.eINSTANCE.getLinkBendpoint_Id(), id);
    }
    
    /**
     * Set Y
     * @param y value to set
     */
    public void setY(int y) {
        // X and Y are separate attributes, so setting one leaves the other untouched. Each int is
        // boxed to Integer for setAttribute.
        setAttribute(CefModelPackage.eINSTANCE.getLinkBendpoint_Y(),new Integer(y));
    }
    
    /**
     * Set X
     * @param x value to set
     */
    public void setX(int x) {
        setAttribute(CefModelPackage.eINSTANCE.getLinkBendpoint_X(),new Integer(x));
    }
    
    /**
     * Set FirstRelativeDimensionWidth
     * @param i value to set
     */
    public void setFirstRelativeDimensionWidth(int i) {
        // The first and second relative dimensions are four independent int attributes, one per
        // setter. Callers set each pair explicitly.
        setAttribute(CefModelPackage.eINSTANCE.getLinkBendpoint_FirstRelativeDimensionWidth(), new Integer(i));
    }

    /**
     * Set FirstRelativeDimensionHeight
     * @param i value to set
     */
    public void setFirstRelativeDimensionHeight(int i) {
        setAttribute(CefModelPackage.eINSTANCE.getLinkBendpoint_FirstRelativeDimensionHeight(), new Integer(i));
    }
    
    /**
     * Set SecondRelativeDimensionWidth
     * @param i value to set
     */
    public void setSecondRelativeDimensionWidth(int i) {
        setAttribute(CefModelPackage.eINSTANCE.getLinkBendpoint_SecondRelativeDimensionWidth(), new Integer(i));
    }
    
    /**
     * Set SecondRelativeDimensionHeight
     * @param i value to set
     */
    public void setSecondRelativeDimensionHeight(int i) {
        setAttribute(CefModelPackage.eINSTANCE.getLinkBendpoint_SecondRelativeDimensionHeight(), new Integer(i));
    }

    /**
     * Set weight
     * @param f value to set
     */
    public void setWeight(float f){
        // Weight is a float, boxed to Float rather than Integer like the coordinate setters.
        setAttribute(CefModelPackage.eINSTANCE.getLinkBendpoint_Weight(), new Float(f));
    }

    static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2003, 2010.";
}
