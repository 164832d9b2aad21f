// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager), which can't be had:
// adds a copy of another root object to a working set (a new set when the id is null or unknown).
package com.ibm.btools.model.modelmanager;

public class AddWorkingCopyToWorkingSetCmd extends CreateWorkingSetCmd {

	public void setWorkingSetID(String workingSetID) {
		this.workingSetID = workingSetID;
	}
}
