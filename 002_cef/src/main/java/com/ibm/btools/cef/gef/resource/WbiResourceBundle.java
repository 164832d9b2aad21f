/*
 * Loads the framework's string bundle once, lazily, on first use of instance(). Lookups fall back
 * to the key itself, so a missing bundle or key shows the raw key instead of throwing.
 */
package com.ibm.btools.cef.gef.resource;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gives the editor framework's strings (com/ibm/btools/cef/gef/resource/wbiStrings.properties).
 */
public class WbiResourceBundle {

	/** The bundle's base name. */
	public static final String BUNDLE_NAME = "com.ibm.btools.cef.gef.resource.wbiStrings"; //$NON-NLS-1$

	private static WbiResourceBundle instance;

	private ResourceBundle bundle;

	private WbiResourceBundle() {
		try {
			bundle = ResourceBundle.getBundle(BUNDLE_NAME);
		} catch (MissingResourceException e) {
			// A missing bundle leaves the field null, and getString then returns every key
			// unchanged.
			bundle = null;
		}
	}

	public static WbiResourceBundle instance() {
		if (instance == null)
			instance = new WbiResourceBundle();
		return instance;
	}

	/**
	 * Returns the string for the key, or the key itself when the bundle has none.
	 */
	public String getString(String key) {
		// A null key returns null instead of reaching ResourceBundle.getString.
		if (bundle == null || key == null)
			return key;
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
