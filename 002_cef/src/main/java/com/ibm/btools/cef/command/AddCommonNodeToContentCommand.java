/*
 * Adds a node to a content by building a new AddNodeCommand in execute, passing it the location
 * and layout id when they are known. undo and redo go to that inner command, so redo replays it
 * rather than building another.
 */
package com.ibm.btools.cef.command;

import com.ibm.btools.cef.gef.emf.command.AddNodeCommand;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.Content;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

/**
 * Adds a node to a content at a location. The work is done by the plug-in's AddNodeCommand, which
 * also stores the node's bound for the layout id; undo and redo are that command's.
 */
public class AddCommonNodeToContentCommand extends Command {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	private Content currentContent;
	private CommonNodeModel child;
	private Rectangle location;
	private String layoutId;
	private AddNodeCommand addNodeCommand;

	public void setCurrentContent(Content content) {
		currentContent = content;
	}

	public void setChild(CommonNodeModel node) {
		child = node;
	}

	public CommonNodeModel getChild() {
		return child;
	}

	/** The bound of the new node; a width or height of -1 leaves the size to the node's figure. */
	public void setLocation(Rectangle rect) {
		location = rect;
	}

	public void setLayoutId(String id) {
		layoutId = id;
	}

	/** The layout id set, else the content's. */
	public String getLayoutId() {
		// Read at execute time; when neither id is set the result is null and no layout id is
		// passed on.
		if (layoutId == null && currentContent != null)
			return currentContent.getLayoutId();
		return layoutId;
	}

	public boolean canExecute() {
		return currentContent != null && child != null;
	}

	public void execute() {
		addNodeCommand = new AddNodeCommand(currentContent, child);
		// Without a location the inner command keeps its own x, y, width and height; with one, all
		// four are copied, so (10, 20, -1, -1) places the node at 10,20 and leaves its size to the
		// figure.
		if (location != null) {
			addNodeCommand.setX(location.x);
			addNodeCommand.setY(location.y);
			addNodeCommand.setWidth(location.width);
			addNodeCommand.setHeight(location.height);
		}
		if (getLayoutId() != null)
			addNodeCommand.setLayoutId(getLayoutId());
		addNodeCommand.execute();
	}

	public void undo() {
		addNodeCommand.undo();
	}

	public void redo() {
		addNodeCommand.redo();
	}
}
