/*
 * Keeps, for each editor, the connection types it knows. A type id maps to the link EClass, the
 * request class and the edit part factory. Lookups go from a link's EClass to its type id, and
 * from the id to the request class or the factory. Which editor's registry instance returns
 * depends on the key set on the singleton manager, so that key must be set before registering or
 * looking up.
 */
package com.ibm.btools.cef.gef.editparts;

import com.ibm.btools.cef.singleton.CefSingletonManager;
import com.ibm.btools.cef.singleton.IVirtualSingleton;
import com.ibm.btools.cef.singleton.IVirtualSingletonFactory;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gef.EditPartFactory;

/**
 * The connection types of an editor: each type id names the link EClass, the class of the
 * requests that create such links, and the edit part factory of the links. One registry per
 * editor (a virtual singleton keyed by the editor).
 */
public class ConnectionEditPartFactoryRegistry implements IVirtualSingleton {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/**
	 * Each key of the manager gets its own registry, made by this factory the first time the key
	 * is used.
	 */
	private static final CefSingletonManager singletonManager = new CefSingletonManager(
			new IVirtualSingletonFactory() {
				public IVirtualSingleton newVirtualSingleton() {
					return new ConnectionEditPartFactoryRegistry();
				}
			});

	/** type id to {link EClass, request class, factory} */
	private final Map types = new LinkedHashMap();

	public static CefSingletonManager getSingletonManager() {
		return singletonManager;
	}

	/** The registry of the editor whose key is set on the singleton manager. */
	public static ConnectionEditPartFactoryRegistry instance() {
		return (ConnectionEditPartFactoryRegistry) singletonManager.instance();
	}

	public void registerFactory(String connectionTypeId, EClass linkClass, Class requestClass,
			EditPartFactory factory) {
		// Registering an id again replaces its triple but keeps the id's first position in the
		// order.
		types.put(connectionTypeId, new Object[] { linkClass, requestClass, factory });
	}

	/** The type whose link EClass is the given one, else the first one it is a subtype of. */
	public String getConnectionTypeId(EClass linkClass) {
		// An exact match wins even if it comes later. If types A (link) and B (link subtype) are
		// registered in that order, a B link gives B, and a class derived from B alone gives A.
		String superTypeMatch = null;
		for (Iterator i = types.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			EClass registered = (EClass) ((Object[]) entry.getValue())[0];
			if (registered == linkClass) {
				return (String) entry.getKey();
			}
			if (superTypeMatch == null && registered != null && registered.isSuperTypeOf(linkClass)) {
				superTypeMatch = (String) entry.getKey();
			}
		}
		return superTypeMatch;
	}

	public Class getRequestClass(String connectionTypeId) {
		Object[] type = (Object[]) types.get(connectionTypeId);
		return type == null ? null : (Class) type[1];
	}

	public EditPartFactory getEditPartFactory(String connectionTypeId) {
		Object[] type = (Object[]) types.get(connectionTypeId);
		return type == null ? null : (EditPartFactory) type[2];
	}

	public void clearState() {
		// Empties this editor's registry only; the others keep their types.
		types.clear();
	}
}
