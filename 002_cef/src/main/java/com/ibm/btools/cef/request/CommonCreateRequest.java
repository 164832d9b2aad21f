/*
 * Adds no fields or behaviour to GEF's CreateRequest; its only role is to be a separate type that
 * an instanceof check can single out.
 */
package com.ibm.btools.cef.request;

import org.eclipse.gef.requests.CreateRequest;

/**
 * A create request of the plug-in. RootXYLayoutEditPolicy tells it from other create requests.
 */
public class CommonCreateRequest extends CreateRequest {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

}
