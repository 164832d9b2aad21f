// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager.clipboard), which can't be had:
// empties the clipboard; undo puts its content back.
package com.ibm.btools.model.modelmanager.clipboard;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.command.AbstractCommand;

public class CleanCmd extends AbstractCommand {

	private Map<String, Object> saved;

	protected boolean prepare() {
		return true;
	}

	public void execute() {
		Map<String, Object> objects = Clipboard.getClipboardInstance().getObjects();
		saved = new HashMap<String, Object>(objects);
		objects.clear();
	}

	public void undo() {
		Clipboard.getClipboardInstance().getObjects().putAll(saved);
	}

	public void redo() {
		execute();
	}
}
