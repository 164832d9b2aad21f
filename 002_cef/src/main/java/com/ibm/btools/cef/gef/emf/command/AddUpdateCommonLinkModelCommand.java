package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.VisualControl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Provides convenience methods for accessing properties of the
 * AddUpdateCommonLinkModelCommand object and its children
 */

public abstract class AddUpdateCommonLinkModelCommand extends AddUpdateCommonVisualModelCommand {
	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010.";

	protected AddUpdateCommonLinkModelCommand(CommonLinkModel target) {
		super(target);
	}

	protected AddUpdateCommonLinkModelCommand(CommonLinkModel target, EObject owner, EReference feature) {
		super(target, owner, feature);
	}

	protected AddUpdateCommonLinkModelCommand(CommonLinkModel target, EObject owner, EReference feature, int index) {
		super(target, owner, feature, index);
	}

	/**
	 * Sets the value of the Target reference of the specified CommonLinkModel.
	 */
	public void setTarget(CommonNodeModel value) {
		// Target is a reference, not an attribute, so it is set with setReference. The cast only
		// widens the type.
		this.setReference ( CefModelPackage.eINSTANCE.getCommonLinkModel_Target(), (EObject) value );
	}

	/**
	 * Sets the value of the SourceAnchorPoint attribute of the specified CommonLinkModel.
	 */
	public void setSourceAnchorPoint(int value) {
		// Anchor points are int attributes, so the value is boxed before it is stored.
		this.setAttribute ( CefModelPackage.eINSTANCE.getCommonLinkModel_SourceAnchorPoint(), new Integer ( value ));
	}

	/**
	 * Sets the value of the TargetAnchorPoint attribute of the specified CommonLinkModel.
	 */
	public void setTargetAnchorPoint(int value) {
		this.setAttribute ( CefModelPackage.eINSTANCE.getCommonLinkModel_TargetAnchorPoint(), new Integer ( value ));
	}

	/**
	 * Sets the value of the Source reference of the specified CommonLinkModel.
	 */
	public void setSource(CommonNodeModel value) {
		// Source is set the same way as Target, through setReference.
		this.setReference ( CefModelPackage.eINSTANCE.getCommonLinkModel_Source(), (EObject) value );
	}

	
	/**
	 * Sets the value of the visualControl attribute of the specified CommonModel object.
	 */
	public void setVisualControl ( VisualControl value ) {
		// This feature belongs to CommonModel, so any model can carry it. It is declared again
		// here because the link hierarchy does not pass through the node commands.
		this.setAttribute(CefModelPackage.eINSTANCE.getCommonModel_VisualControl(), value );
	}
}
