// Stand-in for the product's model plug-in (com.ibm.btools.model.filemanager), which can't be had:
// file-based projects, a project is a folder.
package com.ibm.btools.model.filemanager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileMGR {

	private static Map<String, String> projectPaths = new HashMap<String, String>();

	/** The project's folder: the registered one, else <root>/<name>, root from -Dbtools.workspace or user.dir. */
	public static String getProjectPath(String projectName) {
		String path = projectPaths.get(projectName);
		if (path != null)
			return path;
		String root = System.getProperty("btools.workspace", System.getProperty("user.dir")); //$NON-NLS-1$ //$NON-NLS-2$
		return new File(root, projectName).getAbsolutePath();
	}

	/** Registers the folder of a project. */
	public static void setProjectPath(String projectName, String path) {
		projectPaths.put(projectName, path);
	}
}
