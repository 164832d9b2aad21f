// Stand-in for the product's model plug-in (com.ibm.btools.model.resourcemanager), which can't be had:
// re-keys a resource whose file has moved: its URI, its project resource set and the ids that point at it.
package com.ibm.btools.model.resourcemanager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class MoveResourceCmd extends AbstractCommand {

	private String projectName;
	private String newProjectName;
	private String baseURI;
	private String newBaseURI;
	private String oldURI;
	private String newURI;

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setNewProjectName(String newProjectName) {
		this.newProjectName = newProjectName;
	}

	public void setBaseURI(String baseURI) {
		this.baseURI = baseURI;
	}

	public void setNewBaseURI(String newBaseURI) {
		this.newBaseURI = newBaseURI;
	}

	public void setOldURI(String oldURI) {
		this.oldURI = oldURI;
	}

	public void setNewURI(String newURI) {
		this.newURI = newURI;
	}

	protected boolean prepare() {
		return projectName != null && baseURI != null && oldURI != null && newURI != null;
	}

	public boolean canUndo() {
		return false;
	}

	public void execute() {
		ResourceMGR mgr = ResourceMGR.getResourceManger();
		String toProject = newProjectName != null ? newProjectName : projectName;
		String toBase = newBaseURI != null ? newBaseURI : baseURI;
		URI from = ResourceMGR.fileURI(baseURI, oldURI), to = ResourceMGR.fileURI(toBase, newURI);
		Resource r = mgr.getResourceSet(projectName).getResource(from, false);
		if (r != null) {
			r.setURI(to);
			if (!toProject.equals(projectName))
				mgr.getResourceSet(toProject).getResources().add(r);
		}
		for (Resource d : mgr.detached.values())
			if (d.getURI().equals(from))
				d.setURI(to);
		List<String> ids = new ArrayList<String>();
		for (Iterator<Map.Entry<String, String>> i = mgr.getIndex(projectName).entrySet().iterator(); i.hasNext();) {
			Map.Entry<String, String> e = i.next();
			if (e.getValue().equals(oldURI)) {
				i.remove();
				ids.add(e.getKey());
			}
		}
		for (String id : ids)
			mgr.register(toProject, id, newURI);
	}

	public void redo() {
		execute();
	}
}
