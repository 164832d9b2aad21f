package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.ModelProperty;
import com.ibm.btools.model.modelmanager.util.AddUpdateObjectCommand;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Command that's used for adding or updating ModelProperty model elements. 
 */
public abstract class AddUpdateModelPropertyCommand extends AddUpdateObjectCommand {
    /**
     * Constructor
     *
     * @param newObject
     * @param parent
     * @param parentReference
     */
    protected AddUpdateModelPropertyCommand(ModelProperty newObject, EObject parent, EReference parentReference) {
        // The parent and reference decide where the new property is attached.
        super(newObject, parent,parentReference);
    }

    /**
     * Constructor
     *
     * @param newObject
     */
    protected AddUpdateModelPropertyCommand(ModelProperty newObject) {
        super(newObject);
    }
    
    /**
     * Id
     * @param id the Id value 
     */
    public void setId(String id){
        setAttribute(CefModelPackage.eINSTANCE.getModelProperty_Id(),id);
    }

    /**
     * Name
     */
    protected String key = null;
    /**
     * The name is also kept in the protected field key. It stays null until setName runs.
     */
    public void setName(String value){
        key = value;
        setAttribute(CefModelPackage.eINSTANCE.getModelProperty_Name(),value);
    }

    /**
     * Sets the value of the 'Value' attribute
     * @param value 
     */
    public void setValue(java.lang.Object value){
        // The value is any Object and is passed on as given, with no boxing or conversion.
        setAttribute(CefModelPackage.eINSTANCE.getModelProperty_Value(),value);
    }

    static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2003, 2010.";
}
