/*
 * Hands the shared add-or-update content command a newly created Content, the target node and the
 * visual model's content feature, then sets the command's id from UIDGenerator with the CEF key.
 */
package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelFactory;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.infrastructure.util.UIDGenerator;

/**
 * Command that gives a node a new Content, with a new id.
 */
public class AddContentCommand extends AddUpdateContentCommand {

	/**
	 * Constructor
	 *
	 * @param node the node that gets the content
	 */
	public AddContentCommand(CommonNodeModel node) {
		super(CefModelFactory.eINSTANCE.createContent(), node, CefModelPackage.eINSTANCE.getCommonVisualModel_Content());
		setId(UIDGenerator.getUID("CEF")); //$NON-NLS-1$
	}
}
