// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager), which can't be had:
// drops a working set and its copy adapters.
package com.ibm.btools.model.modelmanager;

import com.ibm.btools.model.modelmanager.copyregistry.AddCopyAdapterCmd;

import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;

public class CloseWorkingSetCmd extends AbstractCommand {

	private String workingSetID;
	private List copies;
	private List adapters;

	public void setWorkingSetID(String workingSetID) {
		this.workingSetID = workingSetID;
	}

	protected boolean prepare() {
		return workingSetID != null && ModelMGR.workingSets.containsKey(workingSetID);
	}

	public void execute() {
		copies = ModelMGR.workingSets.remove(workingSetID);
		adapters = AddCopyAdapterCmd.getCopyAdapters().remove(workingSetID);
	}

	public void undo() {
		ModelMGR.workingSets.put(workingSetID, copies);
		if (adapters != null)
			AddCopyAdapterCmd.getCopyAdapters().put(workingSetID, adapters);
	}

	public void redo() {
		execute();
	}
}
