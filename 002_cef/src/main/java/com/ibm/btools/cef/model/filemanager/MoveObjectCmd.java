/*
 * Relocates files on disk as an undoable command. The setters supply the source project, an
 * optional target project, the old and new parent URIs and the candidate file URIs; prepare()
 * requires all of them except the target project. execute() resolves both project folders, moves
 * each matching file, records old-to-new URIs in affectedFiles and then stores the two roots.
 * undo() and redo() replay affectedFiles in opposite directions using those stored roots, so they
 * only work after execute() has run.
 */
package com.ibm.btools.cef.model.filemanager;

import com.ibm.btools.model.filemanager.FileMGR;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.util.WrappedException;

/**
 * Moves the files of an object from one parent folder to another, possibly in another project.
 * Each new URI is the new parent URI followed by the part of the old URI after the old parent URI.
 */
public class MoveObjectCmd extends AbstractCommand {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	private String projectName;
	private String newProjectName;
	private String oldParentURI;
	private String newParentURI;
	private Vector<String> fileURIs;
	/**
	 * Filled only by execute(); undo and redo walk it, so its entries are exactly the files they
	 * move.
	 */
	private HashMap affectedFiles = new HashMap();
	private String oldProjectRoot, newProjectRoot;

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setNewProjectName(String newProjectName) {
		this.newProjectName = newProjectName;
	}

	public void setOldParentURI(String oldParentURI) {
		this.oldParentURI = oldParentURI;
	}

	public void setNewParentURI(String newParentURI) {
		this.newParentURI = newParentURI;
	}

	public void setFileURIListToMove(Vector<String> fileURIs) {
		this.fileURIs = fileURIs;
	}

	/**
	 * Returns the old project-relative URI of each moved file mapped to its new one.
	 */
	public HashMap getAffectedFilesURIMap() {
		return affectedFiles;
	}

	protected boolean prepare() {
		return projectName != null && oldParentURI != null && newParentURI != null && fileURIs != null;
	}

	/**
	 * Moves each existing file that lies under the old parent.
	 */
	public void execute() {
		String from = FileMGR.getProjectPath(projectName);
		// A null or empty new project name makes the target folder the source project's own
		// folder.
		String to = FileMGR.getProjectPath(newProjectName == null || newProjectName.length() == 0 ? projectName : newProjectName);
		// Ensures the prefix ends in a slash, so parent "a" does not match "ab/x"; an empty parent
		// stays empty and matches every URI.
		String prefix = oldParentURI.endsWith("/") || oldParentURI.length() == 0 ? oldParentURI : oldParentURI + "/"; //$NON-NLS-1$ //$NON-NLS-2$
		for (String oldURI : fileURIs) {
			// URIs outside the old parent, or not naming an existing regular file, are skipped and
			// never recorded.
			if (!oldURI.startsWith(prefix) || !new File(from, oldURI).isFile())
				continue;
			// With old parent "a/b", new parent "c" and URI "a/b/d/f.xml", the prefix is "a/b/"
			// and the new URI is "c/d/f.xml"; an empty new parent gives "d/f.xml".
			String newURI = (newParentURI.length() == 0 ? "" : newParentURI + "/") + oldURI.substring(prefix.length()); //$NON-NLS-1$ //$NON-NLS-2$
			move(new File(from, oldURI), new File(to, newURI));
			// Recorded only after the move succeeds; a failing move throws WrappedException,
			// leaving earlier moves done and recorded.
			affectedFiles.put(oldURI, newURI);
		}
		newProjectRoot = to;
		oldProjectRoot = from;
	}

	private static void move(File from, File to) {
		try {
			// Creates the destination's missing folders first, because Files.move does not create
			// parent directories.
			to.getParentFile().mkdirs();
			// Without options Files.move fails if the destination already exists.
			Files.move(from.toPath(), to.toPath());
		} catch (IOException e) {
			throw new WrappedException(e);
		}
	}

	public void undo() {
		for (Iterator i = affectedFiles.entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			move(new File(newProjectRoot, (String) e.getValue()), new File(oldProjectRoot, (String) e.getKey()));
		}
	}

	public void redo() {
		for (Iterator i = affectedFiles.entrySet().iterator(); i.hasNext();) {
			Map.Entry e = (Map.Entry) i.next();
			move(new File(oldProjectRoot, (String) e.getKey()), new File(newProjectRoot, (String) e.getValue()));
		}
	}
}
