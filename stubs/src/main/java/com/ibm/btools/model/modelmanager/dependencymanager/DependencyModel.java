// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager.dependencymanager), which can't be had:
// a project's dependency model.
package com.ibm.btools.model.modelmanager.dependencymanager;

public class DependencyModel {

	private final String projectName;

	public DependencyModel(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectName() {
		return projectName;
	}
}
