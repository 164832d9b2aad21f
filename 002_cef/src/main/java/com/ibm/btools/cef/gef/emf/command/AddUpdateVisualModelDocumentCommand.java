package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.VisualControl;
import com.ibm.btools.cef.model.VisualModelDocument;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Command that's used for adding or updating VisualModelDocument model elements. 
 */
public abstract class AddUpdateVisualModelDocumentCommand extends AddUpdateCommonModelCommand {
    
    /**
     * Constructor
     *
     * @param newObject
     * @param parent
     * @param parentReference
     */
    protected AddUpdateVisualModelDocumentCommand(VisualModelDocument newObject, EObject parent, EReference parentReference) {
        // The parent and reference decide where the document is attached. Its position is left to
        // the superclass.
        super(newObject, parent,parentReference);
    }

    /**
     * Constructor
     *
     * @param newObject
     * @param parent
     * @param parentReference
     * @param index
     */
    protected AddUpdateVisualModelDocumentCommand(VisualModelDocument newObject, EObject parent, EReference parentReference, int index) {
        // The index fixes the document's place in the parent's containment list.
        super(newObject, parent,parentReference, index);
    }

    /**
     * Constructor
     *
     * @param newObject
     */
    protected AddUpdateVisualModelDocumentCommand(VisualModelDocument newObject) {
        super(newObject);
    }

    /**
     * Set the current content element 
     * @param content the content element to be set as the current content
     */
    public void setCurrentContent(Content content) {
        // The current content is set as a reference, so it points at an existing Content rather
        // than a copy.
        setReference(CefModelPackage.eINSTANCE.getVisualModelDocument_CurrentContent(), content);
    }

    /**
     * Set the visual control
     * @param visualControl the visual control to be set
     */
    public void setVisualControl(VisualControl visualControl) {
        // The visual control uses the CommonModel feature rather than a VisualModelDocument one.
        setAttribute(CefModelPackage.eINSTANCE.getCommonModel_VisualControl(),visualControl);
    }
    
    static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2003, 2010.";
}
