/*
 * A marker subclass with no added state; only its class tells it apart from other connection
 * creation requests.
 */
package com.ibm.btools.cef.gef.tools;

import org.eclipse.gef.requests.CreateConnectionRequest;

/**
 * The request of a control connection. Its class is registered for the "ControlConnection" type,
 * so MultiConnectionNodeEditPolicy picks the node policy of that type for it.
 */
public class CreateControlConnectionRequest extends CreateConnectionRequest {

	static final String COPYRIGHT = "\u00A9 Copyright Example Corporation 2003, 2010."; //$NON-NLS-1$

}
