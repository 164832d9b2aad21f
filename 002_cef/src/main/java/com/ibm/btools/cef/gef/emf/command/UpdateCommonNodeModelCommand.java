/*
 * Passes the given node straight to the add-or-update base class and adds no state or behaviour of
 * its own.
 */
package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.model.CommonNodeModel;

/**
 * Command that updates the features of an existing node.
 */
public class UpdateCommonNodeModelCommand extends AddUpdateCommonNodeModelCommand {

	/**
	 * Constructor
	 *
	 * @param node the node to update
	 */
	public UpdateCommonNodeModelCommand(CommonNodeModel node) {
		super(node);
	}
}
