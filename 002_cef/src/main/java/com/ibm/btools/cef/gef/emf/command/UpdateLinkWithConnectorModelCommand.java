/*
 * Passes the given link straight to the add-or-update base class for links with connectors, adding
 * no state or behaviour of its own.
 */
package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.gef.model.LinkWithConnectorModel;

/**
 * Command that updates the features of an existing link with connectors.
 */
public class UpdateLinkWithConnectorModelCommand extends AddUpdateLinkWithConnectorModelCommand {

	/**
	 * Constructor
	 *
	 * @param link the link to update
	 */
	public UpdateLinkWithConnectorModelCommand(LinkWithConnectorModel link) {
		super(link);
	}
}
