/*
 * A marker subclass with no added state; its type alone separates data connection requests from
 * control and plain ones.
 */
package com.ibm.btools.cef.gef.tools;

import org.eclipse.gef.requests.CreateConnectionRequest;

/**
 * The request of a data connection (DataConnectionCreationTool). Its class is registered for the
 * "DataConnection" type; the start command it carries is an AddDataLinkToContentCommand.
 */
public class CreateDataConnectionRequest extends CreateConnectionRequest {

	static final String COPYRIGHT = "\u00A9 Copyright Example Corporation 2003, 2010."; //$NON-NLS-1$

}
