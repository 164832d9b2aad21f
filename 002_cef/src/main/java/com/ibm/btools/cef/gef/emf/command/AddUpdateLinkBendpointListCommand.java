package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.LinkBendpointList;
import com.ibm.btools.model.modelmanager.util.AddUpdateObjectCommand;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Command to add or update LinkBendpointList model element 
 */
public abstract class AddUpdateLinkBendpointListCommand extends AddUpdateObjectCommand {
    
    /**
     * Constructor
     *
     * @param newObject the new object to be added
     * @param parent the parent object where the object will be attached
     * @param parentReference a parent reference feature representing the resulting parent-child relation
     */
    protected AddUpdateLinkBendpointListCommand(LinkBendpointList newObject, EObject parent, EReference parentReference) {
        // The parent and reference decide where the list is attached. The one-argument form
        // attaches nothing.
        super(newObject, parent, parentReference);
    }

    /**
     * Constructor
     *
     * @param newObject the new object to be added
     */
    protected AddUpdateLinkBendpointListCommand(LinkBendpointList newObject) {
        super(newObject);
    }

    /**
     * Set Id
     * @param id the Id 
     */
    public void setId(String id) {
        setAttribute(CefModelPackage.eINSTANCE.getLinkBendpointList_Id(), id);
    }
    
    /**
     * LayoutId
     */
    protected String layoutId = null;
    /**
     * The value is kept in a protected field as well as on the model, so subclasses can read it
     * back. It is null until this runs.
     */
    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
        setAttribute(CefModelPackage.eINSTANCE.getLinkBendpointList_LayoutId(), layoutId);
    }
    
    static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2003, 2010.";
}
