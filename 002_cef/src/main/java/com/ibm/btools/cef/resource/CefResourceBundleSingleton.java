/*
 * Loads the message bundle once, when the class initializes INSTANCE, and answers every lookup
 * from that single bundle.
 */
package com.ibm.btools.cef.resource;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gives the messages of the CEF message bundle (com/ibm/btools/cef/resource/messages.properties).
 */
public class CefResourceBundleSingleton {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/** The bundle's base name. */
	public static final String BUNDLE_NAME = "com.ibm.btools.cef.resource.messages"; //$NON-NLS-1$

	public static final CefResourceBundleSingleton INSTANCE = new CefResourceBundleSingleton();

	private ResourceBundle bundle;

	/**
	 * Private, so INSTANCE is the only object and the bundle is read only once.
	 */
	private CefResourceBundleSingleton() {
		try {
			bundle = ResourceBundle.getBundle(BUNDLE_NAME);
		} catch (MissingResourceException e) {
			// A missing bundle is tolerated; every getMessage call then returns its key unchanged.
			bundle = null;
		}
	}

	/**
	 * Returns the message for the key, or the key itself when the bundle has none.
	 */
	public String getMessage(String key) {
		// A null key returns null.
		if (bundle == null || key == null)
			return key;
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
