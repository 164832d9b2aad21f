/*
 * Holds three node maps: default layers, working layers and selection. setNodeLayers copies the
 * default layers into the working map, and the relayer methods rewrite that map in place without a
 * null check, so setNodeLayers must run first. Each relayer method fixes its visiting order once
 * and then reads layers live, so a node sees the new layers of nodes moved before it.
 */
package com.ibm.btools.cef.gef.layouts;

import B.B.L;
import B.C.Z;
import B.C.l;
import B.D.E;
import B.D.H;
import B.D.I;
import B.D.Y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The layout graph of the auto layout. Besides the nodes and edges it keeps the layers the
 * hierarchic layout is to use (registered for the given-layers layerer), the selected nodes
 * (registered for the subgraph layout) and moves the whole graph or its selected part.
 * <p>
 * The relayering rules work on the layers set by setNodeLayers. An edge counts as forward while
 * its source lies in a lower layer than its target; every rule only moves a node between its last
 * forward predecessor and its first forward successor, so forward edges stay forward.
 */
public class AutoLayoutGraph extends Z
{
	/** the layers the default layerer computed */
	protected I defaultNodeLayers = null;

	/** the layers the hierarchic layout uses */
	protected I nodeLayers = null;

	/** the selected nodes */
	protected I selectedNodes = null;

	/**
	 * Stores the layers the default layerer computed.
	 */
	public void setDefaultNodeLayers(I layers) {
		this.defaultNodeLayers = layers;
	}

	/**
	 * Starts the layers of the layout from the default layers and registers them for the
	 * given-layers layerer.
	 */
	public void setNodeLayers() {
		nodeLayers = createNodeMap();
		for (E it = nodes(); it.C(); it.B()) {
			// Without stored default layers every node starts in layer 0; calling this again
			// replaces the map and drops any relayering.
			nodeLayers.A(it.N(), defaultNodeLayers == null ? 0 : defaultNodeLayers.A(it.N()));
		}
		addDataProvider(B.C.F.L.LAYER_KEY, nodeLayers);
	}

	/**
	 * @return the layers the hierarchic layout uses, or null if none are set
	 */
	public I getNodesLayerProvider() {
		return nodeLayers;
	}

	/**
	 * Every sink (a node with forward incoming but no forward outgoing edges) moves to the layer
	 * right after its last predecessor.
	 */
	public void relayerTargetNodesToSource() {
		for (Y node : nodesByLayer(true)) {
			if (!hasForward(node, false) && hasForward(node, true)) {
				// A sink always has a forward predecessor here, so the new layer is at least 1;
				// for example, predecessors in layers 1 and 3 move a sink from 5 to 4.
				nodeLayers.A(node, lastPredecessorLayer(node) + 1);
			}
		}
	}

	/**
	 * Every inner node (forward edges in and out) moves up to the layer right after its last
	 * predecessor; nodes are taken top down, so chains close up.
	 */
	public void relayerTargetNodesToPrevious() {
		for (Y node : nodesByLayer(true)) {
			if (hasForward(node, true) && hasForward(node, false)) {
				// Example: a chain A, B, C, D in layers 0, 2, 5, 7 gives B layer 1, then C layer
				// 2, because B has already moved by the time C is visited.
				nodeLayers.A(node, lastPredecessorLayer(node) + 1);
			}
		}
	}

	/**
	 * Every source (a node with forward outgoing but no forward incoming edges) moves to the layer
	 * right before its first successor; nodes are taken bottom up.
	 */
	public void relayerSourceNodesToAdjacentPrevious() {
		for (Y node : nodesByLayer(false)) {
			if (!hasForward(node, true) && hasForward(node, false)) {
				// The first successor's layer is higher than the node's, so a source never gets a
				// lower layer; for example, successors in layers 3 and 6 move a source from 0 to
				// 2.
				nodeLayers.A(node, firstSuccessorLayer(node) - 1);
			}
		}
	}

	/**
	 * Every node that shares its layer with one of its predecessors moves to the next layer, if its
	 * successors leave room for it.
	 */
	public void relayerTargetNodesToAdjacentNext() {
		for (Y node : nodesByLayer(true)) {
			int layer = nodeLayers.A(node);
			boolean sameLayerPredecessor = false;
			for (H e = node.Q(); e != null; e = e.S()) {
				sameLayerPredecessor |= e.W() != node && nodeLayers.A(e.W()) == layer;
			}
			// The node stays below every successor: in layer 2 with its first successor in 3 it
			// stays, and with the first successor in 5 it moves to 3.
			if (sameLayerPredecessor && (!hasForward(node, false) || firstSuccessorLayer(node) > layer + 1)) {
				nodeLayers.A(node, layer + 1);
			}
		}
	}

	/** true if the node has a forward incoming (in) or outgoing (!in) edge */
	private boolean hasForward(Y node, boolean in) {
		int layer = nodeLayers.A(node);
		for (H e = in ? node.Q() : node.L(); e != null; e = in ? e.S() : e.V()) {
			if (in ? nodeLayers.A(e.W()) < layer : nodeLayers.A(e.U()) > layer) {
				return true;
			}
		}
		return false;
	}

	private int lastPredecessorLayer(Y node) {
		// Returns -1 when there is no forward predecessor; callers check hasForward first.
		int layer = nodeLayers.A(node), last = -1;
		for (H e = node.Q(); e != null; e = e.S()) {
			if (nodeLayers.A(e.W()) < layer) {
				last = Math.max(last, nodeLayers.A(e.W()));
			}
		}
		return last;
	}

	private int firstSuccessorLayer(Y node) {
		// Returns Integer.MAX_VALUE when there is no forward successor; callers guard it with
		// hasForward.
		int layer = nodeLayers.A(node), first = Integer.MAX_VALUE;
		for (H e = node.L(); e != null; e = e.V()) {
			if (nodeLayers.A(e.U()) > layer) {
				first = Math.min(first, nodeLayers.A(e.U()));
			}
		}
		return first;
	}

	/** the visible nodes ordered by their layer, top down or bottom up */
	private List<Y> nodesByLayer(final boolean topDown) {
		Y[] array = getNodeArray();
		// Arrays.sort is stable for objects, so nodes in one layer keep the order of the node
		// array.
		Arrays.sort(array, new Comparator<Y>() {
			public int compare(Y a, Y b) {
				int order = nodeLayers.A(a) - nodeLayers.A(b);
				return topDown ? order : -order;
			}
		});
		return Arrays.asList(array);
	}

	/**
	 * Marks a node as selected for the layout of the selected subgraph only.
	 */
	public void setSelected(Y node, boolean selected) {
		// The map is created and registered on the first call only; until then no node counts as
		// selected.
		if (selectedNodes == null) {
			selectedNodes = createNodeMap();
			addDataProvider(l.SELECTED_KEY, selectedNodes);
		}
		selectedNodes.A(node, selected);
	}

	/**
	 * Moves all nodes and bend points.
	 */
	public void moveGraph(int dx, int dy) {
		move((double) dx, (double) dy);
	}

	/**
	 * Moves the selected nodes and the bend points of the edges between them.
	 */
	public void moveSelectedSubgraph(int dx, int dy) {
		for (E it = nodes(); it.C(); it.B()) {
			if (isSelected(it.N())) {
				moveBy(it.N(), dx, dy);
			}
		}
		for (B.D.Z it = edges(); it.C(); it.B()) {
			H e = it.P();
			// Edges with one end outside the selection keep their bend points unchanged.
			if (isSelected(e.W()) && isSelected(e.U())) {
				List moved = new ArrayList();
				for (Object p : getEdgeLayout(e).getPoints()) {
					moved.add(new L(((L) p).A() + dx, ((L) p).B() + dy));
				}
				setPoints(e, moved);
			}
		}
	}

	private boolean isSelected(Y node) {
		return selectedNodes != null && selectedNodes.B(node);
	}

	/**
	 * Removes all nodes and edges and forgets the layers and the selection.
	 */
	public void clear() {
		super.clear();
		// Removing both providers stops a later layout from reading stale layers or selection;
		// setNodeLayers must run again before any relayering.
		removeDataProvider(B.C.F.L.LAYER_KEY);
		removeDataProvider(l.SELECTED_KEY);
		defaultNodeLayers = null;
		nodeLayers = null;
		selectedNodes = null;
	}
}
