package com.ibm.btools.cef.singleton;

/**
 * An object of which a singleton manager keeps one instance per key.
 */
public interface IVirtualSingleton {

	/**
	 * Called when the manager drops this instance.
	 */
	void clearState();
}
