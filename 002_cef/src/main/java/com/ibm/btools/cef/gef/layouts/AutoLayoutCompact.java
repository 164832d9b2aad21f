/*
 * Works one axis at a time: each pass sorts a copy of the node list by start coordinate, sweeps it
 * into groups, works out where each group now starts, and moves every node of a group by its
 * group's shift. The passes are independent, since each reads and writes only its own coordinate;
 * the bounds methods then measure the moved nodes.
 */
package com.ibm.btools.cef.gef.layouts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Removes empty space from a diagram. Along each chosen axis the nodes fall into groups whose
 * extents overlap; the gaps between the groups shrink by UNUSED_SPACE_SCALE (but not below the
 * padding) while the order of the groups, and so the absence of overlaps, is kept.
 */
public class AutoLayoutCompact
{
	/** the nodes of the diagram */
	public List<AutoLayoutNode> diagram;

	/**
	 * When false, compact() leaves every node in place.
	 */
	protected boolean compactSubdiagrams;

	protected double unusedSpaceScale;

	/**
	 * Scales group widths and node offsets inside a group; 1.0 keeps each group rigid.
	 */
	protected double usedSpaceScale;

	protected boolean compactX;

	protected boolean compactY;

	/**
	 * True keeps the first group fixed and pulls later groups back to it; false keeps the last
	 * group fixed and pulls earlier groups forward to it.
	 */
	protected boolean moveToLeft;

	public AutoLayoutCompact(List<AutoLayoutNode> diagram, boolean compactSubdiagrams, double unusedSpaceScale, double usedSpaceScale,
		boolean compactX, boolean compactY, boolean moveToLeft) {
		this.diagram = diagram;
		this.compactSubdiagrams = compactSubdiagrams;
		this.unusedSpaceScale = unusedSpaceScale;
		this.usedSpaceScale = usedSpaceScale;
		this.compactX = compactX;
		this.compactY = compactY;
		this.moveToLeft = moveToLeft;
	}

	/**
	 * Compacts the nodes along the chosen axes, moving their x and y.
	 */
	public void compact() {
		if (!compactSubdiagrams) {
			return;
		}
		if (compactX) {
			compact(AutoLayoutConstants.X_AXIS);
		}
		if (compactY) {
			compact(AutoLayoutConstants.Y_AXIS);
		}
	}

	private void compact(final boolean xAxis) {
		List<AutoLayoutNode> sorted = new ArrayList<AutoLayoutNode>(diagram);
		Collections.sort(sorted, new Comparator<AutoLayoutNode>() {
			public int compare(AutoLayoutNode a, AutoLayoutNode b) {
				return start(a, xAxis) - start(b, xAxis);
			}
		});
		// groups of nodes whose extents along the axis overlap
		List<List<AutoLayoutNode>> groups = new ArrayList<List<AutoLayoutNode>>();
		List<int[]> extents = new ArrayList<int[]>();
		for (AutoLayoutNode node : sorted) {
			int[] last = extents.isEmpty() ? null : extents.get(extents.size() - 1);
			// A node joins only if it starts strictly before the group's end, so touching extents
			// form separate groups; since the list is sorted, every new group starts at or after
			// the previous group's end and gaps are never negative.
			if (last != null && start(node, xAxis) < last[1]) {
				groups.get(groups.size() - 1).add(node);
				last[1] = Math.max(last[1], end(node, xAxis));
			} else {
				List<AutoLayoutNode> group = new ArrayList<AutoLayoutNode>();
				group.add(node);
				groups.add(group);
				extents.add(new int[] { start(node, xAxis), end(node, xAxis) });
			}
		}
		int padding = xAxis ? AutoLayoutConstants.X_PADDING : AutoLayoutConstants.Y_PADDING;
		int count = groups.size();
		int[] newStart = new int[count];
		if (moveToLeft) {
			for (int i = 0; i < count; i++) {
				// Example with padding 20 and scales 0.25 and 1.0: groups [0,100] and [300,350]
				// get starts 0 and 0 + 100 + gap(200) = 150, so the second group moves left by
				// 150.
				newStart[i] = i == 0 ? extents.get(0)[0]
					: newStart[i - 1] + scaled(extents.get(i - 1)) + gap(extents.get(i)[0] - extents.get(i - 1)[1], padding);
			}
		} else {
			for (int i = count - 1; i >= 0; i--) {
				newStart[i] = i == count - 1 ? extents.get(i)[0]
					: newStart[i + 1] - gap(extents.get(i + 1)[0] - extents.get(i)[1], padding) - scaled(extents.get(i));
			}
		}
		for (int i = 0; i < count; i++) {
			for (AutoLayoutNode node : groups.get(i)) {
				int position = newStart[i] + (int) Math.round((start(node, xAxis) - extents.get(i)[0]) * usedSpaceScale);
				if (xAxis) {
					node.x = position;
				} else {
					node.y = position;
				}
			}
		}
	}

	private int scaled(int[] extent) {
		return (int) Math.round((extent[1] - extent[0]) * usedSpaceScale);
	}

	private int gap(int gap, int padding) {
		// Shrinks a gap but never widens it: 200 becomes 50, 40 becomes the padding 20, and 10
		// stays 10.
		return Math.min(gap, Math.max(padding, (int) Math.round(gap * unusedSpaceScale)));
	}

	private static int start(AutoLayoutNode node, boolean xAxis) {
		return xAxis ? node.x : node.y;
	}

	private static int end(AutoLayoutNode node, boolean xAxis) {
		// Along x the label extension counts as occupied space.
		return xAxis ? node.x + node.width + node.preferredExtensionWidth : node.y + node.height;
	}

	/**
	 * @return the top left corner of the nodes
	 */
	public Point getOrigin() {
		Rectangle bounds = getCompactBoundaryRectangle();
		return new Point(bounds.x, bounds.y);
	}

	/**
	 * @return the bounds of the nodes, their label extensions included
	 */
	public Rectangle getCompactBoundaryRectangle() {
		Rectangle bounds = null;
		for (AutoLayoutNode node : diagram) {
			Rectangle r = new Rectangle(node.x, node.y, node.width + node.preferredExtensionWidth, node.height);
			bounds = bounds == null ? r : bounds.union(r);
		}
		// With no nodes the result is an empty rectangle at 0,0.
		return bounds == null ? new Rectangle() : bounds;
	}
}
