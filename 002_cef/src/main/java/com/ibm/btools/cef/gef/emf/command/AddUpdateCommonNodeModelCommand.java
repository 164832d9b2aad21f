package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.VisualControl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Provides convenience methods for accessing properties of the
 * AddUpdateCommonNodeModelCommand object and its children
 */

public abstract class AddUpdateCommonNodeModelCommand extends AddUpdateCommonVisualModelCommand {
	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010.";

	protected AddUpdateCommonNodeModelCommand(CommonNodeModel target) {
		super(target);
	}

	protected AddUpdateCommonNodeModelCommand(CommonNodeModel target, EObject owner, EReference feature) {
		super(target, owner, feature);
	}

	protected AddUpdateCommonNodeModelCommand(CommonNodeModel target, EObject owner, EReference feature, int _index) {
		super(target, owner, feature, _index);
	}

	/**
	 * Removes the specified CommonLinkModel from the set of values
	 * Inputs of the specified CommonNodeModel.
	 */
	public void removeInputs(CommonLinkModel value) {
		// Inputs holds many values. Removal affects only the given link.
		this.removeReference(CefModelPackage.eINSTANCE.getCommonNodeModel_Inputs(), (EObject) value );
	}

	/**
	 * Adds the specified CommonLinkModel to the set of values Inputs.
	 */
	public void addInputs(CommonLinkModel value) {
		// The link is added to Inputs, and the values already there are kept.
		this.addReference( CefModelPackage.eINSTANCE.getCommonNodeModel_Inputs(), (EObject) value );
	}

	/**
	 * Removes the specified CommonLinkModel from the set of values
	 * Outputs of the specified CommonNodeModel.
	 */
	public void removeOutputs(CommonLinkModel value) {
		// Outputs holds many values. Removal affects only the given link.
		this.removeReference( CefModelPackage.eINSTANCE.getCommonNodeModel_Outputs(), (EObject) value );
	}

	/**
	 * Adds the specified CommonLinkModel to the set of values Outputs.
	 */
	public void addOutputs(CommonLinkModel value) {
		// The link is added to Outputs, and the values already there are kept.
		this.addReference( CefModelPackage.eINSTANCE.getCommonNodeModel_Outputs(), (EObject) value );
	}

	/**
	 * Sets the value of the visualControl attribute of the specified CommonModel object.
	 */
	public void setVisualControl ( VisualControl value ) {
		// The same CommonModel feature that the link command sets; it is repeated here for node
		// commands.
		this.setAttribute(CefModelPackage.eINSTANCE.getCommonModel_VisualControl(), value );
	}
}
