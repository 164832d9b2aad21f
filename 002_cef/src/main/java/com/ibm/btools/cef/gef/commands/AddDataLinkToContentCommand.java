/*
 * Creates a data link, a LinkWithConnectorModel, between two nodes and attaches it to connectors.
 * A node's candidate connectors are the ConnectorModel composition children of a container, or the
 * node itself when it is a connector. Connectors can be chosen through the setters before
 * completion. Any end left unchosen falls back to the node's only connector. The link is added to
 * the content's children through an AddUpdateLinkWithConnectorModelCommand.
 */
package com.ibm.btools.cef.gef.commands;

import com.ibm.btools.cef.command.AddCommonLinkToContentCommand;
import com.ibm.btools.cef.gef.emf.command.AddUpdateCommonLinkModelCommand;
import com.ibm.btools.cef.gef.emf.command.AddUpdateLinkWithConnectorModelCommand;
import com.ibm.btools.cef.gef.model.ConnectorModel;
import com.ibm.btools.cef.gef.model.LinkWithConnectorModel;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.Content;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Adds a data link (a LinkWithConnectorModel) between two nodes, from and to connectors. A node's
 * connectors are the ConnectorModels among its composition children; a connector node is its own
 * only connector. DataConnectionCreationTool sets the chosen connectors.
 */
public class AddDataLinkToContentCommand extends AddCommonLinkToContentCommand {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/**
	 * Null until set; null means the end is resolved by onlyConnector during completion.
	 */
	private ConnectorModel sourceConnector;
	private ConnectorModel targetConnector;

	/** @param connector the chosen connector, or null for none ("New...") */
	public void setSourceConnector(ConnectorModel connector) {
		sourceConnector = connector;
	}

	public void setTargetConnector(ConnectorModel connector) {
		targetConnector = connector;
	}

	public List getSourceConnectors() {
		return getConnectors(source);
	}

	public List getTargetConnectors() {
		return getConnectors(target);
	}

	/**
	 * A node that is neither a connector nor a container yields an empty list.
	 */
	protected List getConnectors(CommonNodeModel node) {
		if (node instanceof ConnectorModel)
			return Collections.singletonList(node);
		List result = new ArrayList();
		if (node instanceof CommonContainerModel) {
			for (Iterator it = ((CommonContainerModel) node).getCompositionChildren().iterator(); it.hasNext();) {
				Object child = it.next();
				if (child instanceof ConnectorModel)
					result.add(child);
			}
		}
		return result;
	}

	/** An end whose connector was not chosen takes its node's connector when there is only one. */
	public void completeBaseLinkCommand() {
		// The superclass completion runs first; the connector setters below then work on
		// linkCommand, cast to the connector-aware command that createLinkCommand makes.
		super.completeBaseLinkCommand();
		// Example: no chosen source and a source node with two connectors gives null, so the
		// source connector stays unset; with exactly one connector, that one is used.
		ConnectorModel from = sourceConnector != null ? sourceConnector : onlyConnector(getSourceConnectors());
		ConnectorModel to = targetConnector != null ? targetConnector : onlyConnector(getTargetConnectors());
		if (from != null)
			((AddUpdateLinkWithConnectorModelCommand) linkCommand).setSourceConnector(from);
		if (to != null)
			((AddUpdateLinkWithConnectorModelCommand) linkCommand).setTargetConnector(to);
	}

	private static ConnectorModel onlyConnector(List connectors) {
		// Zero or several candidates both give null, so no end is guessed.
		return connectors.size() == 1 ? (ConnectorModel) connectors.get(0) : null;
	}

	protected AddUpdateCommonLinkModelCommand createLinkCommand(Content content) {
		// The stored link must be a LinkWithConnectorModel, or this cast fails; it is added under
		// the content's contentChildren feature.
		return new AddUpdateLinkWithConnectorModelCommand((LinkWithConnectorModel) link, content,
				CefModelPackage.eINSTANCE.getContent_ContentChildren()) {};
	}
}
