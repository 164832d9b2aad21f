package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonModel;
import com.ibm.btools.model.modelmanager.util.AddUpdateObjectCommand;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Provides convenience methods for accessing properties of the
 * AddUpdateCommonModelCommand object and its children
 */

public abstract class AddUpdateCommonModelCommand extends AddUpdateObjectCommand {
	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010.";

	protected AddUpdateCommonModelCommand(CommonModel target) {
		super(target);
	}

	protected AddUpdateCommonModelCommand(CommonModel target, EObject owner, EReference feature) {
		super(target, owner, feature);
	}

	protected AddUpdateCommonModelCommand(CommonModel target, EObject owner, EReference feature, int _index) {
		super(target, owner, feature, _index);
	}

	/**
	 * Removes the specified EObject from the DomainContent values of the specified
	 * CommonModel.
	 */
	public void removeDomainContent(EObject domainContent) {
		// DomainContent holds many values. This removes a single entry and leaves the other values
		// in place.
		this.removeReference( CefModelPackage.eINSTANCE.getCommonModel_DomainContent(), domainContent );
	}

	/**
	 * Adds the specified EObject to the DomainContent values of the specified
	 * CommonModel.
	 */
	public void addDomainContent(EObject domainContent) {
		// The entry is added to the existing DomainContent values rather than replacing them.
		this.addReference(  CefModelPackage.eINSTANCE.getCommonModel_DomainContent(), domainContent );
	}

	/**
	 * Sets the value of the Descriptor reference of the specified CommonModel.
	 */
	public void setDescriptor(CommonDescriptor value) {
		// The descriptor is a reference, so it is set with setReference rather than setAttribute.
		this.setReference(  CefModelPackage.eINSTANCE.getCommonModel_Descriptor(), value );
	}

	/**
	 * Sets the value of the Id attribute of the specified CommonModel.
	 */
	public void setId(String value) {
		// AddNodeCommand sets this same Id feature from its own generated value.
		this.setAttribute( CefModelPackage.eINSTANCE.getCommonModel_Id(), value );
	}

}
