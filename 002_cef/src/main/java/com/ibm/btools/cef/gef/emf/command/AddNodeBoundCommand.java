/*
 * Hands the shared add-or-update node bound command a newly created NodeBound, the target node and
 * the node model's bounds feature, then sets the command's id from UIDGenerator with the CEF key.
 */
package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CefModelFactory;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.infrastructure.util.UIDGenerator;

/**
 * Command that adds a new NodeBound, with a new id, to the bounds of a node.
 */
public class AddNodeBoundCommand extends AddUpdateNodeBoundCommand {

	/**
	 * Constructor
	 *
	 * @param node the node the bound is added to
	 */
	public AddNodeBoundCommand(CommonNodeModel node) {
		super(CefModelFactory.eINSTANCE.createNodeBound(), node, CefModelPackage.eINSTANCE.getCommonNodeModel_Bounds());
		setId(UIDGenerator.getUID("CEF")); //$NON-NLS-1$
	}
}
