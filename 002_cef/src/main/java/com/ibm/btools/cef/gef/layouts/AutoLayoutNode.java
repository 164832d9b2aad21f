/*
 * Mutable holder for compaction: code in this package writes x and y directly, while width, height
 * and the label extension stay as constructed; the getters give the bounds without the extension.
 */
package com.ibm.btools.cef.gef.layouts;

/**
 * A node of the compaction: its bounds and the width its link labels need right of it.
 */
public class AutoLayoutNode
{
	public int x;

	public int y;

	protected int width;

	protected int height;

	/** width needed right of the node by the labels of its outgoing links */
	protected int preferredExtensionWidth;

	public AutoLayoutNode(int x, int y, int width, int height, int preferredExtensionWidth) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.preferredExtensionWidth = preferredExtensionWidth;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
