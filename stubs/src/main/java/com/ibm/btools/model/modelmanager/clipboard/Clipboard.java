// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager.clipboard), which can't be had:
// the model clipboard (key -> object or list) and the shared copy table (original -> copy) of pastes.
package com.ibm.btools.model.modelmanager.clipboard;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public class Clipboard {

	private static Clipboard instance = new Clipboard();

	private Map<String, Object> objects = new HashMap<String, Object>();
	private Map<EObject, EObject> copyTable = new HashMap<EObject, EObject>();

	public static Clipboard getClipboardInstance() {
		return instance;
	}

	public Object getObject(String key) {
		return objects.get(key);
	}

	public void putObject(String key, Object value) {
		objects.put(key, value);
	}

	public Object removeObject(String key) {
		return objects.remove(key);
	}

	public void clear() {
		objects.clear();
	}

	Map<String, Object> getObjects() {
		return objects;
	}

	/** Original -> copy of the pastes since the table was last cleaned. */
	public Map<EObject, EObject> getCopyTable() {
		return copyTable;
	}
}
