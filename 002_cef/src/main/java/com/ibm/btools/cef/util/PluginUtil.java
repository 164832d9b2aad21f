/*
 * Eagerly created process-wide map from names to plug-ins. Registering a name that is already
 * present replaces the earlier plug-in.
 */
package com.ibm.btools.cef.util;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Plugin;

/**
 * Keeps the framework's plug-ins by name.
 */
public class PluginUtil {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/**
	 * Created at class load, so instance() never returns null.
	 */
	private static PluginUtil instance = new PluginUtil();

	private Map plugins = new HashMap();

	public static PluginUtil instance() {
		return instance;
	}

	/**
	 * Registers a plug-in under a name; a later one replaces it.
	 */
	public void addPlugin(String name, Plugin plugin) {
		plugins.put(name, plugin);
	}

	/**
	 * Returns the plug-in registered under the name, or null.
	 */
	public Plugin getPlugin(String name) {
		return (Plugin) plugins.get(name);
	}
}
