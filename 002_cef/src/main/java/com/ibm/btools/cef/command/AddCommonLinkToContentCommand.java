/*
 * Wraps an AddUpdateCommonLinkModelCommand that adds a link to a content's children. Callers set
 * host, link, source and target; canExecute needs only link, source and a content. execute builds
 * the inner command on first use unless completeBaseLinkCommand was called earlier. undo and redo
 * pass straight to that inner command, so execute must run before either.
 */
package com.ibm.btools.cef.command;

import com.ibm.btools.cef.gef.emf.command.AddUpdateCommonLinkModelCommand;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.VisualModelDocument;
import com.ibm.btools.infrastructure.util.UIDGenerator;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;

/**
 * Adds a link between two nodes to the content that holds the source node (the diagram's current
 * content when the source sits in a container). The plug-in's link command does the work, so undo
 * and redo are its own.
 */
public class AddCommonLinkToContentCommand extends Command {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/** The edit part of the source node. */
	protected EditPart host;
	protected CommonLinkModel link;
	protected CommonNodeModel source;
	protected CommonNodeModel target;
	protected AddUpdateCommonLinkModelCommand linkCommand;

	public EditPart getHost() {
		return host;
	}

	public void setHost(EditPart editPart) {
		host = editPart;
	}

	public void setLink(CommonLinkModel aLink) {
		link = aLink;
	}

	public void setSource(CommonNodeModel node) {
		source = node;
	}

	public void setTarget(CommonNodeModel node) {
		target = node;
	}

	/**
	 * The source's content parent wins; otherwise the viewer's root model is used when it is a
	 * VisualModelDocument, and every other path gives null, which makes canExecute false.
	 */
	protected Content getContent() {
		if (source != null && source.getContentParent() != null)
			return source.getContentParent();
		if (host != null && host.getViewer() != null && host.getViewer().getContents() != null
				&& host.getViewer().getContents().getModel() instanceof VisualModelDocument)
			return ((VisualModelDocument) host.getViewer().getContents().getModel()).getCurrentContent();
		return null;
	}

	/** True once the source is known; the target comes with the connection's second click. */
	public boolean canExecute() {
		return link != null && source != null && getContent() != null;
	}

	/** Builds the plug-in's command that adds the link with its ends. */
	public void completeBaseLinkCommand() {
		// Each call builds a fresh inner command with a new id, taking source and target as they
		// stand at that moment.
		linkCommand = createLinkCommand(getContent());
		linkCommand.setId(UIDGenerator.getUID("CEF")); //$NON-NLS-1$
		linkCommand.setSource(source);
		linkCommand.setTarget(target);
	}

	/**
	 * Subclasses can override this to supply another command for the same content.
	 */
	protected AddUpdateCommonLinkModelCommand createLinkCommand(Content content) {
		return new AddUpdateCommonLinkModelCommand(link, content, CefModelPackage.eINSTANCE.getContent_ContentChildren()) {};
	}

	public void execute() {
		// Built lazily, so a caller that already called completeBaseLinkCommand keeps that command
		// and its id.
		if (linkCommand == null)
			completeBaseLinkCommand();
		linkCommand.execute();
	}

	public void undo() {
		linkCommand.undo();
	}

	public void redo() {
		linkCommand.redo();
	}
}
