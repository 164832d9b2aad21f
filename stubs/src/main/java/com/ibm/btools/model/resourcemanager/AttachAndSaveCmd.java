// Stand-in for the product's model plug-in (com.ibm.btools.model.resourcemanager), which can't be had:
// puts a root object into its resource in a project (the detached one, else the id's resource) and saves it.
package com.ibm.btools.model.resourcemanager;

import java.io.IOException;
import java.util.Collections;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class AttachAndSaveCmd extends AbstractCommand {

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
		return rootObject != null && projectName != null && baseURI != null && resourceID != null;
	}

	public boolean canUndo() {
		return false;
	}

	public void execute() {
		ResourceMGR mgr = ResourceMGR.getResourceManger();
		Resource r = mgr.detached.remove(resourceID);
		if (r != null) {
			Resource present = mgr.getResourceSet(projectName).getResource(r.getURI(), false);
			if (present != null)
				present.getResourceSet().getResources().remove(present);
			mgr.getResourceSet(projectName).getResources().add(r);
			mgr.register(projectName, resourceID, mgr.relativeURI(projectName, r));
		} else {
			r = mgr.getResource(projectName, baseURI, resourceID, true);
		}
		if (rootObject.eResource() != r)
			r.getContents().add(rootObject);
		try {
			r.save(Collections.EMPTY_MAP);
		} catch (IOException e) {
			throw new WrappedException(e);
		}
	}

	public void redo() {
		execute();
	}
}
