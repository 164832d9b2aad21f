package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.gef.model.ConnectorModel;
import com.ibm.btools.cef.gef.model.GefModelPackage;
import com.ibm.btools.cef.gef.model.LinkWithConnectorModel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Command that's used for adding or updating LinkWithConnectorModel model elements. 
 */
public abstract class AddUpdateLinkWithConnectorModelCommand extends AddUpdateCommonLinkModelCommand {
    /**
     * Constructor to create update command
     *
     * @param newObject
     */
    protected AddUpdateLinkWithConnectorModelCommand(LinkWithConnectorModel newObject) {
        // Only the object is passed. This form updates a link that already exists.
        super(newObject);
    }

    /**
     * Constructor to create add command
     *
     * @param newObject the new object to be added
     * @param parent the parent object where the object will be attached
     * @param parentReference a parent reference feature representing the resulting parent-child relation
     */
    protected AddUpdateLinkWithConnectorModelCommand(LinkWithConnectorModel newObject, EObject parent, EReference parentReference) {
        // The parent and reference decide where the new link is attached. Its position is left to
        // the superclass.
        super(newObject, parent,parentReference);
    }

    /**
     * Constructor to create add command
     *
     * @param newObject the new object to be added
     * @param parent the parent object where the object will be attached
     * @param parentReference a parent reference feature representing the resulting parent-child relation
     * @param index the position index in the containment list of the parent
     */
    protected AddUpdateLinkWithConnectorModelCommand(LinkWithConnectorModel newObject, EObject parent, EReference parentReference, int index) {
        // Same as the three-argument form, but the index fixes the link's place in the parent's
        // containment list.
        super(newObject, parent,parentReference, index);
    }

    /**
     * Set SourceConnector
     */
    public void setSourceConnector(ConnectorModel sourceConnector) {
        // Connectors are set with setReference and GefModelPackage features, so the link points at
        // existing ConnectorModel objects.
        setReference(GefModelPackage.eINSTANCE.getLinkWithConnectorModel_SourceConnector(), sourceConnector);
    }

    /**
     * Set TargetConnector
     */
    public void setTargetConnector(ConnectorModel targetConnector) {
        // Source and target are separate references, so each must be set on its own.
        setReference(GefModelPackage.eINSTANCE.getLinkWithConnectorModel_TargetConnector(), targetConnector);
    }
    
    static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2003, 2010.";
}
