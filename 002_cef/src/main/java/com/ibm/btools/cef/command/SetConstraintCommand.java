/*
 * Sets a node's location and size for one layout id. execute copies the current bound, if any, and
 * then applies the new rectangle through redo. undo restores that copy, or removes the bound when
 * there was none before.
 */
package com.ibm.btools.cef.command;

import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.NodeBound;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

/**
 * Moves or resizes a node: creates or updates its NodeBound for a layout id (by default the
 * node's own). Undo restores the old bound, or removes the one this command created.
 */
public class SetConstraintCommand extends Command {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	private CommonNodeModel node;
	private Rectangle location;
	private String layoutId;
	/** The bound before execute; null when the node had none for the layout. */
	private Rectangle oldBounds;

	public void setNode(CommonNodeModel aNode) {
		node = aNode;
	}

	public void setLocation(Rectangle rect) {
		location = rect;
	}

	public void setLayoutId(String id) {
		layoutId = id;
	}

	private String getLayoutId() {
		// Resolved on every call, so if the node's layout id changes between execute and undo,
		// undo acts on a different bound.
		return layoutId != null ? layoutId : node.getLayoutId();
	}

	public boolean canExecute() {
		return node != null && location != null;
	}

	public void execute() {
		NodeBound bound = node.getBound(getLayoutId());
		// Copied into a new Rectangle so later changes to the NodeBound leave the saved values
		// untouched.
		oldBounds = bound == null ? null
				: new Rectangle(bound.getX(), bound.getY(), bound.getWidth(), bound.getHeight());
		redo();
	}

	public void redo() {
		// The node's setters notify the node, so its edit part refreshes.
		node.setLocation(getLayoutId(), location.getLocation());
		node.setSize(getLayoutId(), location.getSize());
	}

	public void undo() {
		if (oldBounds == null) {
			node.removeBound(getLayoutId());
		} else {
			node.setLocation(getLayoutId(), oldBounds.getLocation());
			node.setSize(getLayoutId(), oldBounds.getSize());
		}
	}
}
