package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.gef.model.ConnectorModel;
import com.ibm.btools.cef.gef.model.ConnectorType;
import com.ibm.btools.cef.gef.model.GefModelPackage;
import com.ibm.btools.cef.gef.model.LinkWithConnectorModel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Provides convenience methods for accessing properties of the
 * AddUpdateConnectorModelCommand object and its children
 */

public abstract class AddUpdateConnectorModelCommand extends AddUpdateCommonNodeModelCommand {
	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010.";

	protected AddUpdateConnectorModelCommand(ConnectorModel target) {
		super(target);
	}

	protected AddUpdateConnectorModelCommand(ConnectorModel target, EObject owner, EReference feature) {
		super(target, owner, feature);
	}

	protected AddUpdateConnectorModelCommand(ConnectorModel target, EObject owner, EReference feature, int index) {
		super(target, owner, feature, index);
	}

	/**
	 * Removes the specified LinkWithConnectorModel from the set of values
	 * OutputsWithConnector of the specified ConnectorModel.
	 */
	public void removeOutputWithConnectoor(LinkWithConnectorModel value) {
		// These features come from GefModelPackage, not CefModelPackage, because ConnectorModel is
		// a Gef model class. The method names are kept as they are spelled.
		this.removeReference(GefModelPackage.eINSTANCE.getConnectorModel_OutputsWithConnector (), (EObject) value );
	}

	/**
	 * Removes the specified LinkWithConnectorModel from the set of values
	 * InputsWithConnector of the specified ConnectorModel.
	 */
	public void removeInputWithConnectoor(LinkWithConnectorModel value) {
		// Removes only the given link from InputsWithConnector.
		this.removeReference(GefModelPackage.eINSTANCE.getConnectorModel_InputsWithConnector (), (EObject) value );
	}

	/**
	 * Sets the value of the Type attribute of the specified ConnectorModel.
	 */
	public void setType(ConnectorType value) {
		// The connector type is an enumerated value and is stored as given.
		this.setAttribute ( GefModelPackage.eINSTANCE.getConnectorModel_Type(), value );
	}

	/**
	 * Sets the value of the Name attribute of the specified ConnectorModel.
	 */
	public void setName(String value) {
		// The name is stored as given, including null.
		this.setAttribute( GefModelPackage.eINSTANCE.getConnectorModel_Name(), value );
	}

	/**
	 * Adds the specified LinkWithConnectorModel to the set of values InputsWithConnector.
	 */
	public void addInputWithConnector(LinkWithConnectorModel value) {
		// The link is added to InputsWithConnector, and the values already there are kept.
		this.addReference( GefModelPackage.eINSTANCE.getConnectorModel_InputsWithConnector(), (EObject) value );
	}

	/**
	 * Adds the specified LinkWithConnectorModel to the set of values OutputsWithConnector.
	 */
	public void addOutputWithConnector(LinkWithConnectorModel value) {
		// The link is added to OutputsWithConnector, and the values already there are kept.
		this.addReference( GefModelPackage.eINSTANCE.getConnectorModel_OutputsWithConnector(), (EObject) value );
	}
}
