package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonContainerModel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Provides convenience methods for accessing properties of the
 * AddUpdateCommonContainerModelCommand object and its children
 */

public abstract class AddUpdateCommonContainerModelCommand extends AddUpdateCommonNodeModelCommand {
	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010.";

	/**
	 * The constructors take the target alone, or with an owner and a containment feature,
	 * optionally at an index, and pass them unchanged to the superclass.
	 */
	protected AddUpdateCommonContainerModelCommand(CommonContainerModel target) {
		super(target);
	}

	protected AddUpdateCommonContainerModelCommand(CommonContainerModel target, EObject owner, EReference feature) {
		super(target, owner, feature);
	}

	protected AddUpdateCommonContainerModelCommand(CommonContainerModel target, EObject owner, EReference feature, int index) {
		super(target, owner, feature, index);
	}

	/**
	 * Sets the value of the ShowChildren attribute of the specified
	 * CommonContainerModel.
	 */
	public void setshowChildren(boolean value) {
		// The name keeps its lower-case "s". EMF attribute values are objects, so the flag is
		// boxed.
		this.setAttribute ( CefModelPackage.eINSTANCE.getCommonContainerModel_ShowChildren(), new Boolean ( value ));
	}
}
