// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager.clipboard), which can't be had:
// empties the copy table of the pastes; undo puts it back.
package com.ibm.btools.model.modelmanager.clipboard;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.ecore.EObject;

public class CleanCopyTableCmd extends AbstractCommand {

	private Map<EObject, EObject> saved;

	protected boolean prepare() {
		return true;
	}

	public void execute() {
		Map<EObject, EObject> table = Clipboard.getClipboardInstance().getCopyTable();
		saved = new HashMap<EObject, EObject>(table);
		table.clear();
	}

	public void undo() {
		Clipboard.getClipboardInstance().getCopyTable().putAll(saved);
	}

	public void redo() {
		execute();
	}
}
