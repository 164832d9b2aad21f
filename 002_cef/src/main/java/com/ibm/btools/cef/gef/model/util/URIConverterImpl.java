/*
 * Resolves URIs without a scheme against a project folder before EMF's usual URI mapping, so
 * relative document references load from the project.
 */
package com.ibm.btools.cef.gef.model.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ExtensibleURIConverterImpl;

/**
 * A URI converter that resolves relative URIs against the folder of the project, so documents can
 * refer to each other by project-relative paths.
 */
public class URIConverterImpl extends ExtensibleURIConverterImpl {
	private final URI projectURI;

	/**
	 * @param projectPath the file system path of the project folder; null resolves nothing
	 */
	public URIConverterImpl(String projectPath) {
		super();
		// The trailing slash makes resolve treat the project as a folder. With "/ws/proj",
		// "diagrams/a.xmi" resolves to "/ws/proj/diagrams/a.xmi"; without the slash it would
		// resolve to "/ws/diagrams/a.xmi".
		projectURI = projectPath == null ? null : URI.createFileURI(projectPath.endsWith("/") ? projectPath : projectPath + "/"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A URI without a scheme is taken relative to the project folder before the usual mapping.
	 */
	public URI normalize(URI uri) {
		// Absolute URIs pass through unchanged, and a null project leaves every URI to the
		// superclass.
		if (projectURI != null && uri.isRelative()) {
			uri = uri.resolve(projectURI);
		}
		return super.normalize(uri);
	}
}
