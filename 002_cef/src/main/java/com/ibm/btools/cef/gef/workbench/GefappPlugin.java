/*
 * Keeps the first instance ever constructed as a static singleton. instance() constructs one when
 * none exists yet, and later constructions leave the stored one unchanged.
 */
package com.ibm.btools.cef.gef.workbench;

/**
 * The editor framework's own plug-in object, used when no other WbiPlugin applies.
 */
public class GefappPlugin extends WbiPlugin {

	private static GefappPlugin instance;

	public GefappPlugin() {
		super();
		if (instance == null)
			instance = this;
	}

	/**
	 * Returns the instance, creating it on first use.
	 */
	public static GefappPlugin instance() {
		if (instance == null)
			new GefappPlugin();
		return instance;
	}
}
