// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager.clipboard), which can't be had:
// puts a root object on the clipboard under a key.
package com.ibm.btools.model.modelmanager.clipboard;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.ecore.EObject;

public class AddRootObjectCmd extends AbstractCommand {

	private EObject rootObject;
	private String rootObjectKey;
	private Object previous;

	public void setRootObject(EObject rootObject) {
		this.rootObject = rootObject;
	}

	public void setRootObjectKey(String rootObjectKey) {
		this.rootObjectKey = rootObjectKey;
	}

	protected boolean prepare() {
		return rootObject != null && rootObjectKey != null;
	}

	public void execute() {
		Clipboard c = Clipboard.getClipboardInstance();
		previous = c.getObject(rootObjectKey);
		c.putObject(rootObjectKey, rootObject);
	}

	public void undo() {
		Clipboard c = Clipboard.getClipboardInstance();
		if (previous == null)
			c.removeObject(rootObjectKey);
		else
			c.putObject(rootObjectKey, previous);
	}

	public void redo() {
		execute();
	}
}
