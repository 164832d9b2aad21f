/*
 * Passes a project name straight to FileMGR.getProjectPath, giving this package one place to
 * resolve a project's folder.
 */
package com.ibm.btools.cef.model.filemanager;

import com.ibm.btools.model.filemanager.FileMGR;

/**
 * Gives the folders of the projects the framework works in.
 */
public class CefFileMGR {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/**
	 * Returns the folder of the project.
	 */
	public static String getProjectPath(String projectName) {
		return FileMGR.getProjectPath(projectName);
	}
}
