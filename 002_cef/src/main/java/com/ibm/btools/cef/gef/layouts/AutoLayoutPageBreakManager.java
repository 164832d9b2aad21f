/*
 * Each axis pass clears the helper's anchors, visits nodes in the helper's sorted order, and
 * anchors every visited node whether or not it moved, so later forward shifts drag only nodes not
 * yet visited. During the x pass forsightedSplitConnections runs on each node first. The helper
 * supplies deltas, boundary and overlap tests and bid normalization, while policies add costs or
 * veto moves. Anchors are cleared again at the end so no run leaves them set.
 */
package com.ibm.btools.cef.gef.layouts;

import B.C.n;
import B.D.Y;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Moves the nodes of a laid-out graph off the page breaks. Nodes are taken in the order of their
 * position, first along x (vertical breaks), then along y (horizontal breaks). A node on a break
 * moves to the side whose normalized bid is best; the bid of a move is its length plus what the
 * policies add, and a move that would overlap a node or cross the parent container is excluded.
 * A move right (down) takes along every later sibling that is not anchored yet, so no overlap
 * arises.
 */
public class AutoLayoutPageBreakManager
{
	protected AutoLayoutGraph graph;

	protected PageBreakHelper helper;

	protected List<AutoLayoutPageBreakPolicy> policies;

	public AutoLayoutPageBreakManager(AutoLayoutGraph graph, PageBreakHelper helper, List<AutoLayoutPageBreakPolicy> policies) {
		this.graph = graph;
		this.helper = helper;
		this.policies = policies;
	}

	/**
	 * Moves the nodes off the vertical, then off the horizontal page breaks.
	 */
	public void doPageBreakLayout() {
		layoutAxis(AutoLayoutConstants.X_AXIS);
		layoutAxis(AutoLayoutConstants.Y_AXIS);
		helper.resetAnchorNodes();
	}

	private void layoutAxis(boolean xAxis) {
		helper.resetAnchorNodes();
		Y[] nodes = helper.sortNodes(graph.getNodeArray(), xAxis);
		for (Y node : nodes) {
			if (xAxis) {
				helper.forsightedSplitConnections(node);
			}
			int type = helper.getPageBreakType(node);
			// A node on both kinds of break is handled in both passes.
			boolean onBreak = type == AutoLayoutConstants.PAGEBREAK_VERTICAL_AND_HORIZONTAL
				|| type == (xAxis ? AutoLayoutConstants.PAGEBREAK_VERTICAL : AutoLayoutConstants.PAGEBREAK_HORIZONTAL);
			if (onBreak) {
				String back = xAxis ? AutoLayoutConstants.PAGEBREAK_LEFT : AutoLayoutConstants.PAGEBREAK_ABOVE;
				String forward = xAxis ? AutoLayoutConstants.PAGEBREAK_RIGHT : AutoLayoutConstants.PAGEBREAK_BELOW;
				int backDelta = xAxis ? helper.calculateDeltaX(node, back) : helper.calculateDeltaY(node, back);
				int forwardDelta = xAxis ? helper.calculateDeltaX(node, forward) : helper.calculateDeltaY(node, forward);
				List<Double> bids = new ArrayList<Double>();
				bids.add(bid(node, back, backDelta, xAxis));
				bids.add(bid(node, forward, forwardDelta, xAxis));
				helper.normalizeBids(bids);
				// The bids are compared after normalization: a strictly larger back value moves
				// the node alone; otherwise it shifts forward with its later siblings unless the
				// forward value is exactly -1, so equal values favour moving forward.
				if (bids.get(0).doubleValue() > bids.get(1).doubleValue()) {
					move(node, backDelta, xAxis);
				} else if (bids.get(1).doubleValue() != -1.0) {
					shiftFrom(node, forwardDelta, xAxis);
				}
			}
			helper.anchorNode(node);
		}
	}

	/**
	 * @return the cost of moving the node by delta to the given side, or -1 if the move is excluded
	 */
	private double bid(Y node, String side, int delta, boolean xAxis) {
		n layout = graph.getNodeLayout(node);
		Rectangle moved = new Rectangle((int) layout.C() + (xAxis ? delta : 0), (int) layout.A() + (xAxis ? 0 : delta), (int) layout.B(),
			(int) layout.D());
		// A delta of 0 counts as forward. Backward moves must keep non-negative coordinates, stay
		// inside the parent and editor bounds, and stay clear of other nodes including label
		// space; forward moves are checked only against the editor bound.
		boolean backwards = delta < 0;
		if (backwards) {
			if (moved.x < 0 || moved.y < 0 || helper.crossesParentContainerBoundary(node, moved, side)
				|| helper.crossesEditorSpecificBoundary(moved, side) || !helper.findOverlap(extended(node, moved), node).isEmpty()) {
				return -1.0;
			}
		} else if (helper.crossesEditorSpecificBoundary(moved, side)) {
			return -1.0;
		}
		double bid = Math.abs(delta);
		for (AutoLayoutPageBreakPolicy policy : policies) {
			double policyBid = policy.getBid(node, side, delta, helper);
			// One veto ends the bid at once and later policies are not asked; for example, delta
			// -30 with policy costs 5 and 0 gives a bid of 35.
			if (policyBid == -1.0) {
				return -1.0;
			}
			bid += policyBid;
		}
		return bid;
	}

	/** the rectangle the node needs at the moved place, its label extension included */
	private Rectangle extended(Y node, Rectangle moved) {
		return new Rectangle(moved.x, moved.y, moved.width + helper.getExtendedWidth(node, AutoLayoutConstants.PAGEBREAK_RIGHT), moved.height);
	}

	private void move(Y node, int delta, boolean xAxis) {
		n layout = graph.getNodeLayout(node);
		graph.setLocation(node, layout.C() + (xAxis ? delta : 0), layout.A() + (xAxis ? 0 : delta));
	}

	/** moves the node and every sibling at or after it that is not anchored */
	private void shiftFrom(Y node, int delta, boolean xAxis) {
		n layout = graph.getNodeLayout(node);
		// The start is read before anything moves. Siblings are nodes with the same entry in
		// nodeParentMap, so nodes without an entry count as siblings of each other.
		double start = xAxis ? layout.C() : layout.A();
		Y parent = helper.layoutManager.nodeParentMap.get(node);
		for (Y other : graph.getNodeArray()) {
			if (other == node || (!helper.isAnchored(other) && helper.layoutManager.nodeParentMap.get(other) == parent
				&& (xAxis ? graph.getNodeLayout(other).C() : graph.getNodeLayout(other).A()) >= start)) {
				move(other, delta, xAxis);
			}
		}
	}
}
