// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager), which can't be had:
// opens a working set: a new id and an editable deep copy of the root object.
package com.ibm.btools.model.modelmanager;

import com.ibm.btools.infrastructure.util.UIDGenerator;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class CreateWorkingSetCmd extends AbstractCommand {

	protected String projectName;
	protected String projectPath;
	protected EObject rootObject;
	protected boolean collectDependencies;
	protected String workingSetID;
	protected EObject copyObject;

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setProjectPath(String projectPath) {
		this.projectPath = projectPath;
	}

	public void setRootObject(EObject rootObject) {
		this.rootObject = rootObject;
	}

	public void setCollectDependencies(boolean collectDependencies) {
		this.collectDependencies = collectDependencies;
	}

	public String getWorkingSetID() {
		return workingSetID;
	}

	public EObject getCopyObject() {
		return copyObject;
	}

	protected boolean prepare() {
		return rootObject != null && projectName != null && projectName.length() > 0;
	}

	/** Copies the root object into the set, which is created under a new id. */
	public void execute() {
		if (workingSetID == null || ModelMGR.workingSets.get(workingSetID) == null) {
			workingSetID = UIDGenerator.getUID("WS"); //$NON-NLS-1$
			ModelMGR.workingSets.put(workingSetID, new ArrayList());
		}
		copyObject = EcoreUtil.copy(rootObject);
		ModelMGR.workingSets.get(workingSetID).add(copyObject);
	}

	public void undo() {
		List set = ModelMGR.workingSets.get(workingSetID);
		if (set != null) {
			set.remove(copyObject);
			if (set.isEmpty())
				ModelMGR.workingSets.remove(workingSetID);
		}
	}

	public void redo() {
		List set = ModelMGR.workingSets.get(workingSetID);
		if (set == null)
			ModelMGR.workingSets.put(workingSetID, set = new ArrayList());
		set.add(copyObject);
	}
}
