/*
 * Process-wide lookup of descriptor registries keyed by plug-in id; the manager is created lazily
 * on the first instance() call. Every method is synchronized. getDescriptor asks each registry in
 * registration order and returns the first non-null answer, so an id known to two registries
 * resolves to the earlier one.
 */
package com.ibm.btools.cef.registry;

import com.ibm.btools.cef.descriptor.CommonDescriptor;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the descriptor registries of the plug-ins by plug-in id.
 */
public class RegistryManager {
	private static RegistryManager instance;

	/**
	 * LinkedHashMap keeps insertion order for getDescriptor; registering an existing id again
	 * replaces the value but keeps its original position.
	 */
	private final Map registries = new LinkedHashMap();

	/**
	 * Returns the manager, creating it on first use.
	 */
	public static synchronized RegistryManager instance() {
		if (instance == null) instance = new RegistryManager();
		return instance;
	}

	/**
	 * Tells whether the manager has been created yet.
	 */
	public static synchronized boolean isInstantiated() {
		return instance != null;
	}

	/**
	 * Registers (or replaces) the registry of a plug-in.
	 */
	public synchronized void register(String pluginId, ICommonRegistry registry) {
		registries.put(pluginId, registry);
	}

	/**
	 * Returns the registry of a plug-in, or null.
	 */
	public synchronized ICommonRegistry getRegistry(String pluginId) {
		return (ICommonRegistry)registries.get(pluginId);
	}

	/**
	 * Returns the first descriptor with the given id, searching the registries in the order they were registered.
	 */
	public synchronized CommonDescriptor getDescriptor(String id) {
		for (Iterator it = registries.values().iterator(); it.hasNext();) {
			CommonDescriptor descriptor = ((ICommonRegistry)it.next()).getDescriptor(id);
			if (descriptor != null) return descriptor;
		}
		return null;
	}
}
