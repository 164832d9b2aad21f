/*
 * Loads the first root object of a resource within a project, adds a working copy of it to a
 * working set, and optionally registers a copy adapter under the resulting working set id. The
 * setters supply the project name, resource URI, an optional working set id and an optional
 * adapter, and they must be called before execute(). After execute(), getCopyID() and getROCopy()
 * return the working set id and copy object from the working-copy command.
 */
package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.emf.cf.BtCompoundCommand;
import com.ibm.btools.model.filemanager.FileMGR;
import com.ibm.btools.model.modelmanager.AddWorkingCopyToWorkingSetCmd;
import com.ibm.btools.model.modelmanager.ICopyAdapter;
import com.ibm.btools.model.modelmanager.copyregistry.AddCopyAdapterCmd;
import com.ibm.btools.model.resourcemanager.ResourceMGR;
import com.ibm.btools.util.logging.LogHelper;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;

/**
 * Adds a Working copy to the working set and returns the copy object
 */
public class AddRootObjectForUpdateCefCommand extends BtCompoundCommand {

	private EObject roCopy;
	private ICopyAdapter copyAdapter;
	private String copyId;
	private String projectName;

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$
	private String roUri;

	/**
	 * Sets the projectName.
	 * @param projectName The projectName to set
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setRO_URI(String roURI) {
		this.roUri = roURI;
	}

	public void setCopyID(String copyID) {
		this.copyId = copyID;
	}

	public void setCopyAdapter(ICopyAdapter copyAdapter) {
		this.copyAdapter = copyAdapter;
	}

	@Override
	public boolean canExecute() {
		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "canExecute", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$

		// Both the project name and the resource URI must be non-null and non-empty; the copy id
		// and adapter are optional.
		if (projectName == null || "".equals(projectName) || roUri == null || roUri.equalsIgnoreCase("")) { //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		}

		return true;
	}

	@Override
	public void execute() {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "execute",
					"roCopy --> " + roCopy + "copyAdapter --> " + copyAdapter + "copyID --> " + copyId + "projectName --> " + projectName + "ro_URI --> " + roUri,  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		}

		// Runs any commands appended to this compound before the working copy is made.
		super.execute();
		String projectPath = FileMGR.getProjectPath(projectName);

		List roList = ResourceMGR.getResourceManger().getRootObjects(projectName, projectPath, roUri);
		// Only the first root object is used; an empty list throws IndexOutOfBoundsException here.
		EObject ro = (EObject)roList.get(0);

		AddWorkingCopyToWorkingSetCmd copyCommand = new AddWorkingCopyToWorkingSetCmd();

		copyCommand.setProjectName(projectName);
		copyCommand.setProjectPath(projectPath);
		copyCommand.setRootObject(ro);
		// copyId may still be null at this point; the id read back afterwards is what the adapter
		// gets registered under.
		copyCommand.setWorkingSetID(copyId);

		// The working copy is added only when the command reports it can execute. The id and copy
		// are read back either way, so they may stay unset.
		if (copyCommand.canExecute()) {
			copyCommand.execute();
		}
		copyId = copyCommand.getWorkingSetID();
		roCopy = copyCommand.getCopyObject();

		// if there is a copy adapter then add it
		if (copyAdapter != null) {
			AddCopyAdapterCmd adapterCommand = new AddCopyAdapterCmd();
			adapterCommand.setCopyAdapter(copyAdapter);
			adapterCommand.setCopyID(copyId);
			// The adapter is executed directly rather than appended to this compound.
			adapterCommand.execute();
		}

		LogHelper.traceExit(CommonPlugin.getDefault(), this, "execute", "void", "com.ibm.btools.cef"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
	}

	public String getCopyID() {
		return copyId;
	}

	public EObject getROCopy() {
		return roCopy;
	}

	protected boolean prepare() {
		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "prepare", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
		// An empty list of commands prepares successfully; otherwise preparation fails as soon as
		// any contained command cannot execute.
		if (commandList.isEmpty())
			return true;
		for (Iterator<?> tempCmds = commandList.listIterator(); tempCmds.hasNext();) {
			Command tmp = (Command) tempCmds.next();
			if (!tmp.canExecute())
				return false;
		}
		return true;
	}
}
