package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.NodeBound;
import com.ibm.btools.model.modelmanager.util.AddUpdateObjectCommand;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Command that's used for adding or updating NodeBound model elements. 
 */
public abstract class AddUpdateNodeBoundCommand extends AddUpdateObjectCommand {
    
    /**
     * Constructor
     *
     * @param newObject the new object to be added
     * @param parent the parent object where the object will be attached
     * @param parentReference a parent reference feature representing the resulting parent-child relation
     */
    protected AddUpdateNodeBoundCommand(NodeBound newObject, EObject parent, EReference parentReference) {
        // The parent and reference decide where the bound is attached. The one-argument form
        // attaches nothing.
        super(newObject, parent,parentReference);
    }

    /**
     * Constructor
     *
     * @param newObject the new object to be added
     */
    protected AddUpdateNodeBoundCommand(NodeBound newObject) {
        super(newObject);
    }

    /**
     * Set Id
     * @param id the Id 
     */
    public void setId(String id){
        setAttribute(CefModelPackage.eINSTANCE.getNodeBound_Id(), id);
    }

    /**
     * LayoutId
     */
    protected String layoutId = null;
    /**
     * layoutId is also kept in a protected field for subclasses. It is null until this setter is
     * called.
     */
    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
        setAttribute(CefModelPackage.eINSTANCE.getNodeBound_LayoutId(), layoutId);
    }
  
    /**
     * Width
     * @param i the width value
     */
    public void setWidth(int i){
        // Width, height, X and Y are separate int attributes, each boxed to Integer. Setting one
        // leaves the others as they are.
        setAttribute(CefModelPackage.eINSTANCE.getNodeBound_Width(),new Integer(i));
    }

    /**
     * Height
     * @param i the Height value
     */
    public void setHeight(int i){
        setAttribute(CefModelPackage.eINSTANCE.getNodeBound_Height(),new Integer(i));
    }
    
    /**
     * Y
     * @param i the Y value
     */
    public void setY(int i){
        setAttribute(CefModelPackage.eINSTANCE.getNodeBound_Y(),new Integer(i));
    }
    
    /**
     * X
     * @param i the X value
     */
    public void setX(int i){
        setAttribute(CefModelPackage.eINSTANCE.getNodeBound_X(),new Integer(i));
    }

    static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2003, 2010.";
}
