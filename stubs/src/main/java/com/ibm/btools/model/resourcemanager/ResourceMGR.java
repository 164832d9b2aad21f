// Stand-in for the product's model plug-in (com.ibm.btools.model.resourcemanager), which can't be had:
// one XMI resource set per project; resource ids map to project-relative file URIs (an unknown id maps to itself).
package com.ibm.btools.model.resourcemanager;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class ResourceMGR {

	private static ResourceMGR instance = new ResourceMGR();

	/** project -> its resource set */
	Map<String, ResourceSet> sets = new HashMap<String, ResourceSet>();
	/** project -> (resource id -> project-relative URI) */
	private Map<String, Map<String, String>> index = new HashMap<String, Map<String, String>>();
	/** resources detached from their project, by resource id, waiting to be attached elsewhere */
	Map<String, Resource> detached = new HashMap<String, Resource>();

	public static ResourceMGR getResourceManger() {
		return instance;
	}

	/** The project's resource set. */
	public ResourceSet getResourceSet(String projectName) {
		ResourceSet rs = sets.get(projectName);
		if (rs == null)
			sets.put(projectName, rs = newResourceSet());
		return rs;
	}

	/** A resource set that reads every extension as XMI and whose resources track their modification. */
	static ResourceSet newResourceSet() {
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION,
				new XMIResourceFactoryImpl() {
					public Resource createResource(URI uri) {
						Resource r = super.createResource(uri);
						r.setTrackingModification(true);
						return r;
					}
				});
		return rs;
	}

	Map<String, String> getIndex(String projectName) {
		Map<String, String> m = index.get(projectName);
		if (m == null)
			index.put(projectName, m = new HashMap<String, String>());
		return m;
	}

	/** Registers a resource id under a project-relative URI. */
	public void register(String projectName, String resourceId, String uri) {
		getIndex(projectName).put(resourceId, uri);
	}

	public String getURI(String projectName, String projectPath, String resourceId) {
		String uri = getIndex(projectName).get(resourceId);
		return uri != null ? uri : resourceId;
	}

	static URI fileURI(String projectPath, String uri) {
		return URI.createFileURI(new File(projectPath, uri).getAbsolutePath());
	}

	/** The root objects of the id's resource, loaded from disk when needed; empty when there is no such file. */
	public EList getRootObjects(String projectName, String projectPath, String resourceId) {
		Resource r = getResource(projectName, projectPath, resourceId, false);
		return r == null ? new BasicEList() : r.getContents();
	}

	/** The id's resource in the project set; loaded when its file exists, created when asked, else null. */
	Resource getResource(String projectName, String projectPath, String resourceId, boolean create) {
		URI uri = fileURI(projectPath, getURI(projectName, projectPath, resourceId));
		ResourceSet rs = getResourceSet(projectName);
		Resource r = rs.getResource(uri, false);
		if (r != null && (r.isLoaded() || create))
			return r;
		if (new File(uri.toFileString()).isFile())
			return rs.getResource(uri, true);
		return create ? rs.createResource(uri) : null;
	}

	/** The resource id of the object's resource: the registered id of its URI, else the project-relative URI. */
	public String getObjectResourceID(EObject object) {
		Resource r = object.eResource();
		if (r == null)
			return null;
		for (Map.Entry<String, ResourceSet> e : sets.entrySet()) {
			if (e.getValue() != r.getResourceSet())
				continue;
			String rel = relativeURI(e.getKey(), r);
			for (Map.Entry<String, String> i : getIndex(e.getKey()).entrySet())
				if (i.getValue().equals(rel))
					return i.getKey();
			return rel;
		}
		for (Map.Entry<String, Resource> d : detached.entrySet())
			if (d.getValue() == r)
				return d.getKey();
		return null;
	}

	/** The resource's URI relative to its project's folder. */
	String relativeURI(String projectName, Resource r) {
		String base = new File(com.ibm.btools.model.filemanager.FileMGR.getProjectPath(projectName)).getAbsolutePath();
		String file = r.getURI().toFileString();
		if (file != null && file.startsWith(base + File.separator))
			return file.substring(base.length() + 1).replace(File.separatorChar, '/');
		return r.getURI().toString();
	}

	public boolean isExistingResource(String projectName, String projectPath, String uri) {
		if (uri == null)
			return false;
		return new File(projectPath, uri).isFile() || getResourceSet(projectName).getResource(fileURI(projectPath, uri), false) != null;
	}

	/** Puts the objects into the id's resource (registering the id under uri) and saves it. */
	public Resource save(String projectName, String projectPath, String resourceId, String uri, EObject... objects) throws IOException {
		if (uri != null)
			register(projectName, resourceId, uri);
		Resource r = getResource(projectName, projectPath, resourceId, true);
		for (EObject o : objects)
			r.getContents().add(o);
		r.save(Collections.EMPTY_MAP);
		return r;
	}
}
