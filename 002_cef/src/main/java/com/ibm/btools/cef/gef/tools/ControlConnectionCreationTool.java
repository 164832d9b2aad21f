/*
 * A GEF connection tool whose target request is a CreateControlConnectionRequest instead of the
 * plain request. The request carries the tool's creation factory, so the edit policies can create
 * the connection model.
 */
package com.ibm.btools.cef.gef.tools;

import org.eclipse.gef.Request;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.ConnectionCreationTool;

/**
 * The connection tool for control connections: its request is a CreateControlConnectionRequest,
 * the class registered for "ControlConnection" (a plain CreateConnectionRequest finds no policy).
 */
public class ControlConnectionCreationTool extends ConnectionCreationTool {

	static final String COPYRIGHT = "\u00A9 Copyright Example Corporation 2003, 2010."; //$NON-NLS-1$

	public ControlConnectionCreationTool() {
		super();
	}

	public ControlConnectionCreationTool(CreationFactory factory) {
		super(factory);
	}

	/**
	 * @see org.eclipse.gef.tools.AbstractTool#createTargetRequest()
	 */
	protected Request createTargetRequest() {
		CreateConnectionRequest req = new CreateControlConnectionRequest();
		// CreateRequest's getNewObject reads from this factory, so it must be set before the
		// request reaches the edit policies.
		req.setFactory(getFactory());
		return req;
	}
}
