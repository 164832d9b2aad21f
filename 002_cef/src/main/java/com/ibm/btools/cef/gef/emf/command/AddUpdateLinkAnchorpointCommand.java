package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.LinkAnchorPoint;
import com.ibm.btools.model.modelmanager.util.AddUpdateObjectCommand;

import org.eclipse.emf.ecore.EReference;

/**
 * Command that's used for adding or updating LinkAnchorPoint model elements.
 */
public abstract class AddUpdateLinkAnchorpointCommand extends AddUpdateObjectCommand {

    /**
     * Constructor
     *
     * @param newObject the new object to be added
     * @param parent the parent object where the object will be attached
     * @param parentReference a parent reference feature representing the resulting parent-child relation
     */
    protected AddUpdateLinkAnchorpointCommand(LinkAnchorPoint newObject, CommonLinkModel parent, EReference parentReference) {
        // The parent is typed as CommonLinkModel, so this constructor can only attach an anchor
        // point under a link.
        super(newObject, parent, parentReference);
    }

    /**
     * Constructor
     *
     * @param newObject the new object to be added
     */
    protected AddUpdateLinkAnchorpointCommand(LinkAnchorPoint newObject) {
        super(newObject);
    }

    /**
     * Id
     */
    public void setId(String id) {
        setAttribute(CefModelPackage.eINSTANCE.getLinkAnchorPoint_Id(), id);
    }
    
    /**
     * LayoutId
     */
    protected String layoutId = null;
    /**
     * The value is also kept in a protected field so subclasses can read the last one passed. The
     * field stays null until this setter runs.
     */
    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
        setAttribute(CefModelPackage.eINSTANCE.getLinkAnchorPoint_LayoutId(), layoutId);
    }
    
    /**
     * Y
     */
    public void setY(int i) {
        // Coordinates are boxed to Integer because the attribute value is passed as an Object.
        setAttribute(CefModelPackage.eINSTANCE.getLinkAnchorPoint_Y(), new Integer(i));
    }

    /**
     * X
     */
    public void setX(int i) {
        setAttribute(CefModelPackage.eINSTANCE.getLinkAnchorPoint_X(), new Integer(i));
    }
    
    static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2003, 2010.";
}
