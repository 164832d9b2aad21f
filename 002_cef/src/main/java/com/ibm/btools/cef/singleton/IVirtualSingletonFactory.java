package com.ibm.btools.cef.singleton;

/**
 * Creates the instances a singleton manager hands out.
 */
public interface IVirtualSingletonFactory {

	/**
	 * Returns a new instance for a key that has none yet.
	 */
	IVirtualSingleton newVirtualSingleton();
}
