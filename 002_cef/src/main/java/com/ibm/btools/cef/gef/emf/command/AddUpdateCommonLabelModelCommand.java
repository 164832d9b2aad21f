package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonLabelModel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Provides convenience methods for accessing properties of the
 * AddUpdateCommonLabelModelCommand object and its children
 */

public abstract class AddUpdateCommonLabelModelCommand extends AddUpdateCommonVisualModelCommand {
	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010.";

	protected AddUpdateCommonLabelModelCommand(CommonLabelModel target) {
		super(target);
	}

	protected AddUpdateCommonLabelModelCommand(CommonLabelModel target, EObject owner, EReference feature) {
		super(target, owner, feature);
	}

	protected AddUpdateCommonLabelModelCommand(CommonLabelModel target, EObject owner, EReference feature, int index) {
		super(target, owner, feature, index);
	}

	/**
	 * Sets the value of the DisplayName attribute of the specified CommonLabelModel.
	 */
	public void setDisplayName(String value) {
		// The value is passed as given, including null.
		this.setAttribute ( CefModelPackage.eINSTANCE.getCommonLabelModel_DisplayName(), value );
	}
}
