/*
 * Adds a fallback key between an explicit key and the global key, so instances can be kept per
 * plug-in before a part key exists.
 */
package com.ibm.btools.cef.singleton;

/**
 * Singleton manager that can also key instances by the plug-in id of the source part, for use
 * before an editor key exists. An explicit key wins over the plug-in id; an empty id means global.
 */
public class CefPreInitSingletonManager extends CefSingletonManager {

	private String sourcePartPluginId;

	public CefPreInitSingletonManager(IVirtualSingletonFactory factory) {
		super(factory);
	}

	public void setSourcePartPluginId(String sourcePartPluginId) {
		this.sourcePartPluginId = sourcePartPluginId;
	}

	protected Object getCurrentKey() {
		// Precedence: explicit key, then a non-empty plug-in id, then the base class's global key.
		// For example, with no key set and id "p" the instance is stored under "p", while "" or
		// null falls through to the global instance.
		if (getVirtualSingletonKey() == null && sourcePartPluginId != null && sourcePartPluginId.length() > 0)
			return sourcePartPluginId;
		return super.getCurrentKey();
	}
}
