package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonVisualModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.model.modelmanager.util.AddUpdateObjectCommand;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Command that's used for adding or updating Content model elements. 
 */
public abstract class AddUpdateContentCommand extends AddUpdateObjectCommand {
    
    /**
     * Constructor
     * @param newObject
     */
    protected AddUpdateContentCommand(Content newObject) {
        // Only the object is passed. There is no parent or containment reference to attach it
        // under.
        super(newObject);
    }

    /**
     * Constructor
     * @param newObject
     * @param parent
     * @param parentReference
     */
    protected AddUpdateContentCommand(Content newObject, EObject parent, EReference parentReference) {
        super(newObject, parent, parentReference);
    }
    

    /**
     * Add a content element
     * @param contentElement the content element to be added
     */
    public void addContentElement(CommonVisualModel contentElement) {
        // Adds one element per call to the multi-valued contentElements reference of the Content.
        addReference(CefModelPackage.eINSTANCE.getContent_ContentElements(), contentElement);
    }

    /**
     * Remove a content element
     * @param contentElement the content element to be removed
     */
    public void removeContentElement(CommonVisualModel contentElement) {        
        // Works on the same contentElements reference as addContentElement. The superclass handles
        // an element that was never added.
        removeReference(CefModelPackage.eINSTANCE.getContent_ContentElements(), contentElement);
    }

    /**
     * Set the Id
     * @param id the id value
     */
    public void setId(String id) {
        // Id and layoutId are plain Content attributes. They are set through the shared package
        // instance, like the other commands here.
        setAttribute(CefModelPackage.eINSTANCE.getContent_Id(),id);
    }

    /**
     * Set the layoutId
     * @param layoutId the layoutId value
     */
    public void setLayoutId(String layoutId) {
        setAttribute(CefModelPackage.eINSTANCE.getContent_LayoutId(),layoutId);
    }

    static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2003, 2010.";
}
