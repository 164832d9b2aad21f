/*
 * Constant message keys; each value is looked up through CefResourceBundleSingleton.getMessage,
 * which returns the key itself when the bundle has no entry, so a missing entry shows the raw key.
 */
package com.ibm.btools.cef.resource;

/**
 * Keys of the messages in the CEF message bundle (see CefResourceBundleSingleton).
 */
public interface CefMessageKeys {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/** No root object was found for the resource id given to CopyRootObjectCEFCommand. */
	String INVALID_ROOTOBJECT_IN_COPYROOTOBJECTCEFCMD = "CEF0001E"; //$NON-NLS-1$

	/** CopyRootObjectCEFCommand could not put the root object on the clipboard. */
	String INVALID_ADDROOTOBJECTCMD_IN_COPYROOTOBJECTCEFCMD = "CEF0002E"; //$NON-NLS-1$

	/** A step of PasteObjectCEFCommand could not be executed. */
	String INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD = "CEF0003E"; //$NON-NLS-1$
}
