// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager.copyregistry), which can't be had:
// registers a copy adapter for a working set.
package com.ibm.btools.model.modelmanager.copyregistry;

import com.ibm.btools.model.modelmanager.ICopyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.AbstractCommand;

public class AddCopyAdapterCmd extends AbstractCommand {

	private static Map<String, List> copyAdapters = new HashMap<String, List>();

	private ICopyAdapter copyAdapter;
	private String copyID;

	/** Working-set id -> its copy adapters. */
	public static Map<String, List> getCopyAdapters() {
		return copyAdapters;
	}

	public void setCopyAdapter(ICopyAdapter copyAdapter) {
		this.copyAdapter = copyAdapter;
	}

	public void setCopyID(String copyID) {
		this.copyID = copyID;
	}

	protected boolean prepare() {
		return copyAdapter != null && copyID != null;
	}

	public void execute() {
		List list = copyAdapters.get(copyID);
		if (list == null)
			copyAdapters.put(copyID, list = new ArrayList());
		list.add(copyAdapter);
	}

	public void undo() {
		List list = copyAdapters.get(copyID);
		if (list != null)
			list.remove(copyAdapter);
	}

	public void redo() {
		execute();
	}
}
