package com.ibm.btools.cef.main;

import com.ibm.btools.cef.gef.preferences.DataLabelPreferencesManager;
import com.ibm.btools.cef.gef.preferences.pagelayout.PageLayoutPreferencesManager;
import com.ibm.btools.cef.util.PluginUtil;
import com.ibm.btools.util.logging.LogHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.MissingResourceException;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;

/**
 * This is the common plugin in the infrastructure.
 */
public class CommonPlugin extends AbstractUIPlugin {

	static final String copyright = "\u00a9 Copyright Example Company 2003, 2010."; //$NON-NLS-1$

	/**
	 * Holds the first instance constructed. getDefault returns null until then.
	 */
	private static CommonPlugin defaultPlugin;

	/**
	 * Returns the plugin.
	 * 
	 * @return The single instance.
	 */

	static public CommonPlugin getDefault() {
		return defaultPlugin;
	}

	/**
	 * Get the shell.
	 * 
	 * @return Shell
	 */
	public Shell getShell() {
		// This must run where an active workbench window exists. Otherwise
		// getActiveWorkbenchWindow returns null and this line throws NullPointerException.
		return getWorkbench().getActiveWorkbenchWindow().getShell();
	}

	/**
	 * Returns the requested image using the key
	 * 
	 * @param path.
	 * @return Image.
	 */

	public Image getImage(String path) throws IOException{

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(getDefault(),
				this,
				"getImage", //$NON-NLS-1$
				"path -->, " + path, //$NON-NLS-1$
				"com.ibm.btools.cef"); //$NON-NLS-1$
		}

		// Images are cached by path in the registry, which owns them. Later calls return the same
		// Image, so callers must not dispose it.
		Image image = getImageRegistry().get(path);

		if (image == null) {
			URL installURL = getBundle().getEntry("/"); //$NON-NLS-1$

			URL imageURL = null;
			try {
				// A relative path resolves against the bundle root, so "icons/minus.gif" becomes
				// <root>/icons/minus.gif. A malformed URL yields null, while a read failure
				// escapes as IOException.
				imageURL = new URL(installURL, path);
			} catch (MalformedURLException e) {
				return null;
			}

			InputStream imgStream = imageURL.openStream() ;			
			image = new Image (null, imgStream) ;

			getImageRegistry().put(path, image) ;
		}
		return image;
	}

	/** Constructor */
	public CommonPlugin() {
		super();

		if (defaultPlugin == null) {
			defaultPlugin = this;
		}

		// This registers defaultPlugin rather than this, so a second instance registers the first
		// one again.
		PluginUtil.instance().addPlugin("CefPlugin", defaultPlugin); //$NON-NLS-1$
	}

	/**
	 * Returns the string from the plugin's resource bundle, or 'key' if not found.
	 */
	public String getString(String key) {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(getDefault(),
				this,
				"getString", //$NON-NLS-1$
				"key -->, " + key, //$NON-NLS-1$
				"com.ibm.btools.cef"); //$NON-NLS-1$
		}

		Bundle bundle = this.getBundle();

		try {
			// A key without a leading % gets one added, so "name" and "%name" look up the same
			// entry.
			if (key.indexOf("%") == 0) { //$NON-NLS-1$
				return Platform.getResourceString(bundle, key);
			} else {
				return Platform.getResourceString(bundle, "%" + key); //$NON-NLS-1$
			}
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * get the translated String of the keys
	 * 
	 * @param keys the list keys of the trasnalted String
	 * @return String[] the list of the Strings that translated from keys
	 */
	public String[] getStrings(String[] keys) {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(getDefault(),
				this,
				"getStrings", //$NON-NLS-1$
				"keys -->, " + keys, //$NON-NLS-1$
				"com.ibm.btools.cef"); //$NON-NLS-1$
		}

		// keys must not be null. An empty array gives an empty result.
		int keysLength = keys.length;
		String[] labels = new String[keysLength];
		for (int i = 0; i < keysLength; i++) {
			labels[i] = getString(keys[i]);
		}
		return labels;
	}

	/**
	 * Initializes the data label and page layout preferences with their default values.
	 * 
	 * @see AbstractUIPlugin
	 */
	protected void initializeDefaultPluginPreferences() {
		Preferences p = getPluginPreferences();
		DataLabelPreferencesManager.initializePreferencesWithDefaultValues(p);
		PageLayoutPreferencesManager.initializePreferencesWithDefaultValues(p);
	}
}
