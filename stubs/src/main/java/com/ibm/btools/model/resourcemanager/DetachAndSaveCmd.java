// Stand-in for the product's model plug-in (com.ibm.btools.model.resourcemanager), which can't be had:
// saves a root object's resource, then drops it from its project's resource set and id index.
package com.ibm.btools.model.resourcemanager;

import java.io.IOException;
import java.util.Collections;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class DetachAndSaveCmd extends AbstractCommand {

	private EObject rootObject;
	private String projectName;
	private String baseURI;
	private String resourceID;

	public void setRootObject(EObject rootObject) {
		this.rootObject = rootObject;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setBaseURI(String baseURI) {
		this.baseURI = baseURI;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

	protected boolean prepare() {
		return rootObject != null && rootObject.eResource() != null && projectName != null && baseURI != null && resourceID != null;
	}

	public boolean canUndo() {
		return false;
	}

	public void execute() {
		ResourceMGR mgr = ResourceMGR.getResourceManger();
		Resource r = rootObject.eResource();
		try {
			r.save(Collections.EMPTY_MAP);
		} catch (IOException e) {
			throw new WrappedException(e);
		}
		if (r.getResourceSet() != null)
			r.getResourceSet().getResources().remove(r);
		mgr.getIndex(projectName).remove(resourceID);
		mgr.detached.put(resourceID, r);
	}

	public void redo() {
		execute();
	}
}
