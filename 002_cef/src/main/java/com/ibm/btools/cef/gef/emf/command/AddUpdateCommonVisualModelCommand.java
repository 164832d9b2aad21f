package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonVisualModel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Provides convenience methods for accessing properties of the
 * AddUpdateCommonVisualModelCommand object and its children
 */

public abstract class AddUpdateCommonVisualModelCommand extends AddUpdateCommonModelCommand {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010.";

	protected AddUpdateCommonVisualModelCommand(CommonVisualModel target) {
		super(target);
	}

	protected AddUpdateCommonVisualModelCommand(CommonVisualModel target, EObject owner, EReference feature) {
		super(target, owner, feature);
	}

	protected AddUpdateCommonVisualModelCommand(CommonVisualModel target, EObject owner, EReference feature, int _index) {
		super(target, owner, feature, _index);
	}

	/**
	 * Removes the specified CommonVisualModel from the set of values
	 * Elements of the specified CommonVisualModel.
	 */
	public void removeElement(CommonVisualModel value) {
		// Elements holds many values. This removes only the given model.
		this.removeReference ( CefModelPackage.eINSTANCE.getCommonVisualModel_Elements(), (EObject) value );
	}

	/**
	 * Adds the specified CommonVisualModel to the set of values Elements.
	 */
	public void addElement(CommonVisualModel value) {
		// The model is added to Elements, and the values already there are kept.
		this.addReference ( CefModelPackage.eINSTANCE.getCommonVisualModel_Elements(), (EObject) value );
	}

	/**
	 * Sets the value of the Expanded attribute of the specified CommonVisualModel.
	 */
	public void setExpanded(boolean value) {
		// Boolean attributes are stored as boxed objects.
		this.setAttribute ( CefModelPackage.eINSTANCE.getCommonVisualModel_Expanded(), new Boolean ( value ));
	}

	/**
	 * Sets the value of the LaidOut attribute of the specified CommonVisualModel.
	 */
	public void setLaidOut(boolean value) {
		// The flag is stored boxed, the same way as Expanded.
		this.setAttribute ( CefModelPackage.eINSTANCE.getCommonVisualModel_LaidOut(), new Boolean ( value ));
	}
}
