/*
 * Hands out instances that a factory creates and a map caches under the current key, so callers
 * that switch keys get separate instances. instance() asks getCurrentKey, which subclasses
 * override to add fallback keys. As a part listener it evicts the instance stored under a closing
 * part, so a part used as a key must be the same object that partClosed receives.
 */
package com.ibm.btools.cef.singleton;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Keeps one instance per key, created lazily through a factory. The key is the one set with
 * setVirtualSingletonKey, or the global key when none is set. As a part listener it drops the
 * instance of a part that closes.
 */
public class CefSingletonManager implements IPartListener {

	/** Key of the instance used when no other key applies. */
	protected static final Object GLOBAL_KEY = new Object();

	private IVirtualSingletonFactory factory;

	/**
	 * Keys compare by equals and hashCode; GLOBAL_KEY is a plain Object compared by identity, so
	 * no other key can equal it.
	 */
	private Map singletons = new HashMap();

	private Object virtualSingletonKey;

	public CefSingletonManager(IVirtualSingletonFactory factory) {
		this.factory = factory;
	}

	/**
	 * Returns the instance for the current key, creating it on first use.
	 */
	public IVirtualSingleton instance() {
		Object key = getCurrentKey();
		IVirtualSingleton singleton = (IVirtualSingleton) singletons.get(key);
		// Created at most once per key; after removeVirtualSingleton the next call for that key
		// creates a fresh instance.
		if (singleton == null) {
			singleton = factory.newVirtualSingleton();
			singletons.put(key, singleton);
		}
		return singleton;
	}

	/**
	 * Sets the key that instance() uses; null returns to the default key.
	 */
	public void setVirtualSingletonKey(Object key) {
		virtualSingletonKey = key;
	}

	/**
	 * Drops the instance of the key, clearing its state.
	 */
	public void removeVirtualSingleton(Object key) {
		// clearState runs after the entry is removed, and only for a key that had an instance.
		IVirtualSingleton singleton = (IVirtualSingleton) singletons.remove(key);
		if (singleton != null)
			singleton.clearState();
	}

	/**
	 * The explicit key if one is set, else the global key.
	 */
	protected Object getCurrentKey() {
		return virtualSingletonKey != null ? virtualSingletonKey : GLOBAL_KEY;
	}

	protected Object getVirtualSingletonKey() {
		return virtualSingletonKey;
	}

	public void partClosed(IWorkbenchPart part) {
		// The part object itself is the key, matching a part passed earlier to
		// setVirtualSingletonKey.
		removeVirtualSingleton(part);
	}

	/**
	 * The other part events need no action.
	 */
	public void partActivated(IWorkbenchPart part) {
	}

	public void partBroughtToTop(IWorkbenchPart part) {
	}

	public void partDeactivated(IWorkbenchPart part) {
	}

	public void partOpened(IWorkbenchPart part) {
	}
}
