// Stand-in for the product's model plug-in (com.ibm.btools.model.resourcemanager), which can't be had:
// re-keys a resource whose file has moved: its URI, its project resource set and the ids that point at it. A loaded
// one is saved at its new place, and the references into it, in the open projects' resources and files, follow it.
package com.ibm.btools.model.resourcemanager;

import com.ibm.btools.model.filemanager.FileMGR;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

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
			relink(mgr, from, to);
			save(r);
		}
		for (Resource d : mgr.detached.values())
			if (d.getURI().equals(from)) {
				d.setURI(to);
				relink(mgr, from, to);
			}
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

	/**
	 * Points the references into from at to: in the resources of the open projects, which keep their unsaved edits,
	 * and in the projects' files of the moved file's kind, which are saved.
	 */
	private static void relink(ResourceMGR mgr, URI from, URI to) {
		ResourceSet files = ResourceMGR.newResourceSet();
		for (String project : mgr.sets.keySet())
			load(new File(FileMGR.getProjectPath(project)), "." + to.fileExtension(), files);
		for (Resource r : files.getResources())
			if (repoint(r, from, to))
				save(r);
		for (ResourceSet rs : mgr.sets.values())
			for (Resource r : rs.getResources())
				repoint(r, from, to);
	}

	/** Loads the files under the folder whose names end with the suffix. */
	private static void load(File folder, String suffix, ResourceSet rs) {
		File[] files = folder.listFiles();
		for (int i = 0; files != null && i < files.length; i++)
			if (files[i].isDirectory())
				load(files[i], suffix, rs);
			else if (files[i].getName().endsWith(suffix))
				rs.getResource(URI.createFileURI(files[i].getAbsolutePath()), true);
	}

	/** Points the resource's unresolved references into from at to; tells whether there were any. */
	private static boolean repoint(Resource r, URI from, URI to) {
		boolean found = false;
		for (EObject proxy : EcoreUtil.ProxyCrossReferencer.find(r).keySet()) {
			URI uri = ((InternalEObject) proxy).eProxyURI();
			if (uri.trimFragment().equals(from)) {
				((InternalEObject) proxy).eSetProxyURI(to.appendFragment(uri.fragment()));
				found = true;
			}
		}
		return found;
	}

	private static void save(Resource r) {
		try {
			r.save(Collections.EMPTY_MAP);
		} catch (IOException e) {
			throw new WrappedException(e);
		}
	}
}
