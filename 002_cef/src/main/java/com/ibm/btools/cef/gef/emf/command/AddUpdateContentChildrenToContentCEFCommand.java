package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonVisualModel;
import com.ibm.btools.model.modelmanager.util.AddUpdateObjectCommand;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Command that's used for adding or updating children of Content model
 * elements.
 */
public abstract class AddUpdateContentChildrenToContentCEFCommand extends AddUpdateObjectCommand {

    /**
     * Constructor
     *
     * @param newObject the new object to be added
     * @param parent the parent object where the object will be attached
     * @param parentReference a parent reference feature representing the resulting parent-child relation
     * @param index the position index in the containment list of the parent
     */
    public AddUpdateContentChildrenToContentCEFCommand(CommonVisualModel newObject, EObject parent, EReference parentReference, int index) {
        // The index sets where the child goes in the parent's containment list. The shorter
        // constructors do not pass one.
        super(newObject, parent,parentReference, index);
    }

    /**
     * Constructor
     *
     * @param newObject the new object or the object to be updated
     * @param parent the parent object where the object will be attached
     * @param parentReference a parent reference feature representing the resulting parent-child relation
     */
    public AddUpdateContentChildrenToContentCEFCommand(CommonVisualModel newObject, EObject parent, EReference parentReference) {
        // No index is passed here, so the superclass decides where the child goes in the parent's
        // list.
        super(newObject, parent,parentReference);
    }

    /**
     * Constructor
     *
     * @param newObject the new object or the object to be updated
     */
    public AddUpdateContentChildrenToContentCEFCommand(CommonVisualModel newObject) {
        // No parent or reference is passed here. The setters below still apply to the given
        // object.
        super(newObject);
    }

    /**
     * Set the Id
     * @param id the id value
     */
    public void setId(String id) {
        // Both setters use the Content features of the cef model package, so the object passed in
        // is expected to carry them.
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
