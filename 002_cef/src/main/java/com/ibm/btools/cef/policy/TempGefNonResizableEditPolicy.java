/*
 * Adds nothing to NonResizableEditPolicy except a string constant, so all its behavior comes from
 * that GEF class.
 */
package com.ibm.btools.cef.policy;

import org.eclipse.gef.editpolicies.NonResizableEditPolicy;

/**
 * TempGefNonResizableEditPolicy gives a node move feedback and handles but no resize handles.
 * TempGefResizableEditPolicy builds on it.
 */
public class TempGefNonResizableEditPolicy extends NonResizableEditPolicy {

   static final String copyright = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

}
