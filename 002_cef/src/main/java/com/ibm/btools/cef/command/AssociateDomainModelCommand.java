/*
 * Adds a domain object to a view model's domain content on execute and removes it on undo; redo
 * falls back to GEF Command's, which runs execute again.
 */
package com.ibm.btools.cef.command;

import com.ibm.btools.cef.model.CommonModel;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;

/**
 * Adds a domain object to the domain content of a view model.
 */
public class AssociateDomainModelCommand extends Command {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	private CommonModel commonModel;
	private Object domainModel;

	public void setCommonModel(CommonModel model) {
		commonModel = model;
	}

	public void setDomainModel(Object model) {
		domainModel = model;
	}

	public boolean canExecute() {
		// Any value that is not an EObject, including null, makes the command unexecutable.
		return commonModel != null && domainModel instanceof EObject;
	}

	public void execute() {
		commonModel.getDomainContent().add(domainModel);
	}

	public void undo() {
		commonModel.getDomainContent().remove(domainModel);
	}
}
