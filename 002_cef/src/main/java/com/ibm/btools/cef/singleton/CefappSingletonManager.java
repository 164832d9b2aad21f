/*
 * Adds nothing to CefPreInitSingletonManager; it only gives the application's managers a type of
 * their own.
 */
package com.ibm.btools.cef.singleton;

/**
 * The singleton manager the application's registries create with their factory.
 */
public class CefappSingletonManager extends CefPreInitSingletonManager {

	public CefappSingletonManager(IVirtualSingletonFactory factory) {
		super(factory);
	}
}
