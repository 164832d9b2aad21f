/*
 * Drops a project's unmodified resources from its resource set, so the next access reads them from
 * disk again. prepare() demands a non-empty project name; the command cannot be undone, and redo
 * simply runs execute() again.
 */
package com.ibm.btools.cef.model.filemanager;

import com.ibm.btools.model.resourcemanager.ResourceMGR;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Makes a project read its files again: its unmodified loaded resources are unloaded and forgotten.
 */
public class RefreshProjectCmd extends AbstractCommand {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	private String projectName;

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	protected boolean prepare() {
		return projectName != null && projectName.length() > 0;
	}

	public boolean canUndo() {
		return false;
	}

	public void execute() {
		ResourceSet rs = ResourceMGR.getResourceManger().getResourceSet(projectName);
		// Iterates over a copy because the loop removes entries from the live resource list.
		for (Iterator i = new ArrayList(rs.getResources()).iterator(); i.hasNext();) {
			Resource r = (Resource) i.next();
			// Modified resources stay loaded and in the set, keeping their in-memory state.
			if (!r.isModified()) {
				r.unload();
				rs.getResources().remove(r);
			}
		}
	}

	public void redo() {
		execute();
	}
}
