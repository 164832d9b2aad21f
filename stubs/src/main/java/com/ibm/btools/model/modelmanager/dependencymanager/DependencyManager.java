// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager.dependencymanager), which can't be had:
// one dependency model per project; a resource's local dependencies live in a sibling ".dep" file.
package com.ibm.btools.model.modelmanager.dependencymanager;

import java.util.HashMap;
import java.util.Map;

public class DependencyManager {

	private static DependencyManager instance = new DependencyManager();

	private Map<String, DependencyModel> models = new HashMap<String, DependencyModel>();

	public static DependencyManager instance() {
		return instance;
	}

	public DependencyModel getDependencyModel(String projectName, String projectPath) {
		DependencyModel m = models.get(projectName);
		if (m == null)
			models.put(projectName, m = new DependencyModel(projectName));
		return m;
	}

	/** "dir/name.ext" -> "dir/name.dep" (null for null). */
	public String getLocalDepsURI(String uri) {
		if (uri == null)
			return null;
		int dot = uri.lastIndexOf('.');
		return (dot > uri.lastIndexOf('/') ? uri.substring(0, dot) : uri) + ".dep"; //$NON-NLS-1$
	}
}
