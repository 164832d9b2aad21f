package com.ibm.btools.cef.gef.layouts;

import B.C.F.A.U;
import B.C.F.F;
import B.C.F.L;
import B.C.F.k;
import B.C.H.SwimlaneLayouter;
import B.C.HA;
import B.C.J;
import B.C.K.G;
import B.C.K_2;
import B.C.R;
import B.C.d;
import B.C.n;
import B.C.o;
import B.C.r;
import B.D.A_2;
import B.D.E;
import B.D.H;
import B.D.I;
import B.D.M;
import B.D.Y;
import B.D.Z;

import com.ibm.btools.cef.gef.draw.AutoLayoutBendpoint;
import com.ibm.btools.cef.gef.edit.command.SetPaperOverlayVisibilityCommand;
import com.ibm.btools.cef.gef.editparts.BToolsRootEditPart;
import com.ibm.btools.cef.layout.VisualModelLayoutHelper;
import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonLabelModel;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.VisualModelDocument;
import com.ibm.btools.util.logging.LogHelper;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPart;

/**
 * This class is used for laying out the GEF graphics.
 */
public class LayoutManager implements ILayoutManager
{
	final static String COPYRIGHT = "\u00a9 Copyright Example Company 2003, 2010."; //$NON-NLS-1$
	private static boolean traceEnabled = false;

	public static boolean isTraceEnabled() {
		return traceEnabled;
	}

	public static void setTraceEnabled(boolean enabled) {
		traceEnabled = enabled;
	}

	protected boolean isPageBreak;

	/**
	 * Flag indicating if the layout direction is from left to right when laying out within a swim lane diagram.
	 */
	protected boolean isLeftToRightInSwimLane = false;

	/** offset used when calculating the location of the node in the diagram */
	protected int swimLaneOffset = 0;

	/**
	 * Variable indicating the suggested swim lane width (hint).
	 */
	protected int swimlaneWidthHint = 0;
	
	/**
	 * Variable indicating the suggested swim lane height (hint).
	 */
	protected int swimlaneHeightHint = 0;

	/** identifies each node to the extended width.*/
	protected Map<Y, Integer> nodeToInputExtendedWidthMap = null;
	
	/** identifies each node to the extended width.*/
	protected Map<Y, Integer> nodeToOutputExtendedWidthMap = null;
	
	/** identifies the included nodes.*/
	private List includedNodes = new ArrayList();
	/** stores information about the style of the layout */
	protected String layoutStyle;

	protected boolean controlLayers = true;

	/** Stores the edge labels */
	protected Map<CommonLabelModel, d> edgeLabels = new HashMap<CommonLabelModel, d>();

	/**
	 * identifies each link to a corresponding edge
	 *  
	 */
	protected Map edges = new HashMap();

	/**
	 * holds the AutoLayoutgraph structure currently chosen.
	 *  
	 */
	protected AutoLayoutGraph graph = new AutoLayoutGraph();

	/**
	 * holds the offset of graph location
	 */

	protected int graphOffsetX = 100;
	
	/**
	 * holds the offset of graph location
	 */

	protected int graphOffsetY = 120;

	/**
	 * holds the order of the lanes keys
	 *  
	 */
	protected List laneOrder = null;

	/**
	 * holds the link model
	 *  
	 */
	protected List links = new ArrayList();

	protected double minimalEdgeDistance = 0.0;

	protected double minimalLayerDistance = 40;

	/**
	 * Maps each CommonNodeModel to the node created for it in graph.
	 */
	protected Map nodes = new HashMap();

	/**
	 * specifies whether or nor to relocate the graph
	 */
	protected boolean relocateGraph = true;

	/**
	 * holds the result to be applied to the nodes in the diagram
	 *  
	 */
	protected Map result = new HashMap();

	protected EditPart rootEditPart = null;

	/**
	 * holds the order of the edges to processed
	 *  
	 */
	protected List selectedEdges = new ArrayList();

	/**
	 * holds the order of the nodes to be processed
	 *  
	 */
	protected List selectedNodes = new ArrayList();

	protected boolean subgraphLayouterEnabled = false;
	
	protected boolean swimlane = false;
	/**
	 * holds the lanes of elements for the swim lane diagram
	 *  
	 */
	protected Map swimlanes = null;

	/**
	 * holds the visual model layout helper
	 */
	protected VisualModelLayoutHelper visualModelLayoutHelper = null;
	
	/**
	 * Maps a child node to its parent node. Entries with a parent are hidden by hideAll and are
	 * used for the absolute and relative conversions.
	 */
	protected HashMap<Y, Y> nodeParentMap = new HashMap<Y, Y>();

	protected HashMap<H, Y> edgeParentMap = new HashMap<H, Y>();
	
	/**
	 * Make a trace entry into the log.
	 * 
	 * @param linkList
	 */
	protected void createEdges(List linkList) {

		if (LogHelper.isTraceEnabled())
			LogHelper
				.traceEntry(
					CommonPlugin.getDefault(),
					this,
					"createEdges", "linkList -->, " + linkList, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

		Iterator iterator = linkList.iterator();
		CommonLinkModel linkModel = null;

		CommonNodeModel sourceModel = null;
		CommonNodeModel targetModel = null;

		Y sourceNode = null;
		Y targetNode = null;
		List points = new ArrayList();

		while (iterator.hasNext()) {
			linkModel = (CommonLinkModel) iterator.next();
			sourceModel = (CommonNodeModel)linkModel.getSource();
			targetModel = (CommonNodeModel)linkModel.getTarget();
				
			sourceNode = (Y)nodes.get(sourceModel);
			targetNode = (Y)nodes.get(targetModel);
			
			// A link's source and target must already be in nodes, which is why createNodes runs
			// first. The edge is stored under its link model.
			this.edges.put(linkModel, this.graph.createEdge(sourceNode, targetNode));
					
		}

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "createEdges", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Make a trace entry into the log.
	 * 
	 * @param modelList
	 */
	protected void createNodes(List modelList) {
		if (LogHelper.isTraceEnabled())
			LogHelper
				.traceEntry(
					CommonPlugin.getDefault(),
					this,
					"createNodes", "modelList -->, " + modelList, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$

		Object object = null;
		Iterator iterator = modelList.iterator();

		CommonNodeModel node = null;
		String currentLayoutId = null;
		Y yNode = null;
		Point location = null;
		Dimension size = null;

		while (iterator.hasNext()) {
			object = iterator.next();

			// Only CommonNodeModel children become nodes, and their location and size are read for
			// their own layout id. Links are collected for createEdges, and any other child is
			// ignored.
			if (object instanceof CommonNodeModel) {
				node = (CommonNodeModel) object;
				currentLayoutId = node.getLayoutId();
				location = node.getLocation(currentLayoutId);
				size = node.getSize(currentLayoutId);
				yNode = this.graph.createNode();
				this.graph.setSize(yNode, size.width, size.height);
				this.graph.setLocation(yNode, location.x, location.y);

				//Add each node model with its yFiles node object
				this.nodes.put(object, yNode);

			} else if (object instanceof CommonLinkModel) {
				// links is never cleared in this class, so links from earlier runs stay in the
				// list that createEdges is given.
				this.links.add(object);
			}
		}

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "createNodes", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Assigns every node of the graph a swim lane index and registers it at the graph.
	 */
	protected void createSwimLanes() {
		if (LogHelper.isTraceEnabled()){
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "createSwimLanes", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
		}

		HashMap<Y, Boolean> processedY = new HashMap<Y, Boolean>();

		// NON SWIM-LANE NODES CHECK

		// no check before start
		E daNodes = graph.nodes();
		// Every node starts out unassigned, so the loop below can give lane index 0 to any node
		// that no lane claimed.
		while (daNodes.C()) {

			Y currentNode = (Y)daNodes.N();
			processedY.put(currentNode, new Boolean(false));

			daNodes.B();
		}

		// CREATING THE swimlane definition
		int maxIndex = swimlanes.values().size()-1;

		// map holding available lanes and the level they have
		I swimLanes = graph.createNodeMap();
		if ((swimlanes != null) && (laneOrder != null) && !(laneOrder.isEmpty()))
		{
			Iterator it = laneOrder.iterator();
			while (it.hasNext())
			{
				Object key = it.next();
				List laneNodes = (List)swimlanes.get(key);
				if (laneNodes != null)
				{
					Iterator laneIt = laneNodes.iterator();
					while(laneIt.hasNext())
					{
						Object element = laneIt.next();
						Y yNode = (Y)getNodes().get(element);
						// Lane elements with no graph node, such as models that createNodes
						// skipped, are ignored.
						if (yNode == null) {
							continue;
						}
						swimLanes.A(yNode, maxIndex);
						// A node listed in several lanes keeps the index of the last lane that
						// lists it.
						processedY.put(yNode, new Boolean(true));
					}
					maxIndex--;
				}
			}
		}
		// set rest of nodes to lane index 0 (probably not swim lane nodes)
		for (Y currentNode: processedY.keySet()) {
			if (!processedY.get(currentNode)) {
				swimLanes.A(currentNode, 0);
				processedY.put(currentNode, new Boolean(true));
			}
		}

		// set swimmLaneNodes to yFiles graph
		graph.addDataProvider(SwimlaneLayouter.SWIMLANE_KEY, swimLanes);

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "createSwimLanes", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
	
	/**
	 * Make a trace entry into the log.
	 * 
	 * @param orientationStyle
	 * @param routerStyle
	 * @return
	 */
	protected K_2 doHierarchicLayout(byte orientationStyle, byte routerStyle) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "doHierarchicLayout", //$NON-NLS-1$
				"orientation -->, " + orientationStyle + "routerStyle -->, " + routerStyle, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef"); //$NON-NLS-1$

		final B.C.F.C hierarchicLayout = new B.C.F.C();
		hierarchicLayout.J(routerStyle);

		final J hIOManager = (J) (Object) hierarchicLayout.û();
		hIOManager.V(orientationStyle);
		hierarchicLayout.g(getMinimalLayerDistance());
		
		// A minimal edge distance of 0 is replaced with 10 for this layout.
		if(getMinimalEdgeDistance()==0){
			hierarchicLayout.h(10);
		}else{
			hierarchicLayout.h(getMinimalEdgeDistance());
		}
		hierarchicLayout.U(isSubgraphLayouterEnabled());
		if (isControlLayers()) 
		{
			// Default layers are read from hierarchicLayout.ǖ() before B(new L()) is called. The
			// graph's relayering steps then run in this fixed order, each one working on the
			// layers the previous step left.
			this.graph.setDefaultNodeLayers(getDefaultLayers(hierarchicLayout.ǖ()));
			hierarchicLayout.B(new L());
			this.graph.setNodeLayers();
			this.graph.relayerTargetNodesToSource();
			this.graph.relayerTargetNodesToPrevious();
			this.graph.relayerSourceNodesToAdjacentPrevious();
			this.graph.relayerTargetNodesToAdjacentNext();
		}

		final R layoutMorpher = new R(hierarchicLayout);
		layoutMorpher.B(graph);
		
		printOutYFilesResults(hierarchicLayout);
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "doHierarchicLayout", //$NON-NLS-1$
				"graph -->, " + graph, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return graph;
	}

	protected K_2 doIncrementalHierarchicLayouter(byte orientationStyle, byte routerStyle) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "doHierarchicLayout", //$NON-NLS-1$
				"orientation -->, " + orientationStyle + "routerStyle -->, " + routerStyle, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef"); //$NON-NLS-1$

		collectDescendants(selectedNodes);
		
		final k layouter = 
			new k();

		layouter.ǫ().E(getMinimalLayerDistance());
		layouter.ǫ().B(getMinimalLayerDistance());
		layouter.ǫ().C(true);
		layouter.ǫ().D(40D);
		layouter.Ǧ().A(0.5D);

		layouter.k(getMinimalLayerDistance());

		U coreLayouter = layouter.ǿ();
	 	M isAffectedNodeMap = B.A.Y.A();
	 	
	 	graph.addDataProvider(k.Қ, isAffectedNodeMap);
	 	
	 	Object o;
		// Selected nodes and all their composition descendants get the value from coreLayouter.D;
		// every other node gets the one from coreLayouter.C. Models without a graph node are
		// skipped.
		for (Iterator it = nodes.keySet().iterator(); it.hasNext();) {
			o = it.next();
			
			Y node = (Y)nodes.get(o);
			if (node != null) {
				
				if (includedNodes.contains(o)) {
					isAffectedNodeMap.A(node, coreLayouter.D(node));
				} else {
					isAffectedNodeMap.A(node, coreLayouter.C(node));
				}
			}
		}

		J hIOManager = (J) (Object) layouter.û();
		hIOManager.V(orientationStyle);
		
		layouter.O((byte) 0);

		final R layoutMorpher = new R(layouter);
		layoutMorpher.B(graph);
		
		printOutYFilesResults(layouter);
		
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "doHierarchicLayout", //$NON-NLS-1$
				"graph -->, " + graph, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return graph;
	}
	
	/**
	 * Make a trace entry into the log.
	 * 
	 * @param layoutStyleP
	 * @param rootEditPartP
	 */
	@Override
	public void doLayout(String layoutStyleP, EditPart rootEditPartP) 
	{
		if (LogHelper.isTraceEnabled())
		{
			LogHelper.traceEntry
				(CommonPlugin.getDefault(), this, "doLayout", "layoutStyle -->, " + layoutStyleP + "rootEditPart -->, " + rootEditPartP,
				"com.ibm.btools.cef"); //$NON-NLS-1$
		}

		this.rootEditPart = rootEditPartP;
		this.layoutStyle = layoutStyleP;
		
		// The graph and these two flags are reset for every call. nodes, edges, links and result
		// are not cleared here.
		graph.clear();
		this.isPageBreak = false;
		this.isLeftToRightInSwimLane = false;
		// With no content children, the method returns before hiding, laying out or updating
		// results.
		if (!generateGraphFromEditPart(rootEditPartP)) {
			return;
		}			
		// Extended widths are computed before hideAll, while child nodes and edges are not yet
		// hidden.
		createNodeToExtendedWidthMaps();
		
		// Every node and edge with a parent entry is hidden. In the shown code, only doPageBreaks
		// shows them again.
		hideAll();

		// Orientation bytes follow the style names: 0 is TOP.BOTTOM, 1 is LEFT.RIGHT, 2 is
		// BOTTOM.TOP and 3 is RIGHT.LEFT. The router value is 1 for ORTHOGONAL styles and 0 for
		// POLYLINE ones.
		if ("ACTION.ID.ORTHOGONAL.FLOW.LAYOUT.TOP.BOTTOM"
				.equals(layoutStyleP))
		{
			doHierarchicLayout(
				(byte) 0,
				(byte) 1);
			setRelocateGraph(true);
		} 
		else if ("ACTION.ID.SWIMLANE.LAYOUT"
			.equals(layoutStyleP))
		{
			doSwimlaneLayout(
				(byte) 1,
				(byte) 1);
			
			setRelocateGraph(false);
		} 
		else if ("ACTION.ID.ORTHOGONAL.FLOW.LAYOUT.LEFT.RIGHT"
			.equals(layoutStyleP))
		{
			doProcessEditorLayout(
				(byte) 1,
				(byte) 1, false);
			setRelocateGraph(false);
		} 
		else if ("ACTION.ID.ORTHOGONAL.ROUTING"
			.equals(layoutStyleP))
		{
			doOrthogonalRouting(
				(byte) 0);
			setRelocateGraph(false);
		} 
		else if ("ACTION.ID.ORTHOGONAL.FLOW.LAYOUT.BOTTOM.TOP"
			.equals(layoutStyleP))
		{
			doHierarchicLayout(
				(byte) 2,
				(byte) 1);
			setRelocateGraph(true);
		} 
		else if ("ACTION.ID.ORTHOGONAL.FLOW.LAYOUT.RIGHT.LEFT"
			.equals(layoutStyleP))
		{
			doHierarchicLayout(
				(byte) 3,
				(byte) 1);
			setRelocateGraph(true);
		} 
		else if ("ACTION.ID.POLYLINE.FLOW.LAYOUT.TOP.BOTTOM"
			.equals(layoutStyleP))
		{
			doHierarchicLayout(
				(byte) 0,
				(byte) 0);
			setRelocateGraph(true);
		} 
		else if ("ACTION.ID.POLYLINE.FLOW.LAYOUT.LEFT.RIGHT"
			.equals(layoutStyleP))
		{
			doHierarchicLayout(
				(byte) 1,
				(byte) 0);
			setRelocateGraph(true);
		} 
		else if ("ACTION.ID.POLYLINE.FLOW.LAYOUT.RIGHT.LEFT"
			.equals(layoutStyleP))
		{
			doHierarchicLayout(
				(byte) 3,
				(byte) 0);
			setRelocateGraph(true);
		} 
		else if ("ACTION.ID.POLYLINE.FLOW.LAYOUT.BOTTOM.TOP"
			.equals(layoutStyleP))
		{
			doHierarchicLayout(
				(byte) 2,
				(byte) 0);
			setRelocateGraph(true);
		} 
		else if ("ACTION.ID.ORTHOGONAL.NETWORK.LAYOUT"
			.equals(layoutStyleP))
		{
			doOrthogonalLayout();
			setRelocateGraph(true);
		}
		else if ("ACTION.ID.ORTHOGONAL.HIERARCHY.LAYOUT.TOP.BOTTOM"
				.equals(layoutStyleP))
		{
			doTreeLayout(
				(byte) 0,
				1);
			setRelocateGraph(true);
		} 
		else if ("ACTION.ID.ORTHOGONAL.HIERARCHY.LAYOUT.LEFT.RIGHT"
			.equals(layoutStyleP))
		{
			doTreeLayout(
				(byte) 1,
				1);
			setRelocateGraph(true);
		}
		else if ("ACTION.ID.ORTHOGONAL.HIERARCHY.LAYOUT.BOTTOM.TOP"
				.equals(layoutStyleP))
		{
			doTreeLayout(
				(byte) 2,
				1);
			setRelocateGraph(true);
		} 
		else if ("ACTION.ID.ORTHOGONAL.HIERARCHY.LAYOUT.RIGHT.LEFT"
			.equals(layoutStyleP))
		{
			doTreeLayout(
				(byte) 3,
				1);
			setRelocateGraph(true);
		}
		else if ("ACTION.ID.POLYLINE.HIERARCHY.LAYOUT.TOP.BOTTOM"
				.equals(layoutStyleP))
		{
			doTreeLayout(
				(byte) 0,
				0);
			setRelocateGraph(true);
		} 
		else if ("ACTION.ID.POLYLINE.HIERARCHY.LAYOUT.LEFT.RIGHT"
			.equals(layoutStyleP))
		{
			doTreeLayout(
				(byte) 1,
				0);
			setRelocateGraph(true);
		}
		else if ("ACTION.ID.POLYLINE.HIERARCHY.LAYOUT.RIGHT.LEFT"
			.equals(layoutStyleP))
		{
			doTreeLayout(
				(byte) 3,
				0);
			setRelocateGraph(true);
		}
		else if ("ACTION.ID.POLYLINE.HIERARCHY.LAYOUT.BOTTOM.TOP"
				.equals(layoutStyleP))
		{
			doTreeLayout(
				(byte) 2,
				0);
			setRelocateGraph(true);
		} 
		else if ("ACTION.ID.ORTHOGONAL.COMPACT"
				.equals(layoutStyleP))
		{
			doCompact();
			setRelocateGraph(false);
		} 
		else if ("ACTION.ID.ORTHOGONAL.PAGEBREAK"
				.equals(layoutStyleP))
		{
			this.isPageBreak = true;
			doPageBreaks();
			setRelocateGraph(false);
		} 
		else if ("ACTION.ID.ORTHOGONAL.WRAP"
				.equals(layoutStyleP))
		{
			doProcessEditorLayout((byte) 1,
				(byte) 1, true);
			setRelocateGraph(false);
		}
		else if ("ACTION.ID.VOID.LAYOUT"
			.equals(layoutStyleP))
		{
			setRelocateGraph(false);
		}
		else if ("ACTION_ID_INCREMENTAL_LAYOUT" 
			.equals(layoutStyleP))
		{
			doIncrementalHierarchicLayouter((byte) 1, (byte) 1);
			setRelocateGraph(false);
		}

		if ("ACTION.ID.ORTHOGONAL.COMPACT"
				.equals(layoutStyleP))
		{
		}
		else if (!"ACTION.ID.ORTHOGONAL.FLOW.LAYOUT.LEFT.RIGHT"
			.equals(layoutStyleP))
		{

			if ("ACTION.ID.SWIMLANE.LAYOUT".equals(layoutStyleP))
			{
			}
		}
		// For styles that set relocateGraph to true, the graph is shifted by graphOffsetX and
		// graphOffsetY (100 and 120 by default). An unrecognised style runs no layout and keeps
		// whatever relocateGraph value was last set.
		if (isRelocateGraph()) 
		{
			moveGraph(getGraphOffsetX(), getGraphOffsetY());
		}
		
		// Results are collected for every style, including VOID, and overwrite the entries for the
		// same keys.
		updateResults();
		
		if (LogHelper.isTraceEnabled())
		{
			LogHelper.traceExit
				(CommonPlugin.getDefault(), this, "doLayout", "void",
				"com.ibm.btools.cef"); //$NON-NLS-1$
		}

	}

	/**
	 * Arrange all nodes in the model in an orthogonal network
	 * 
	 * @return
	 */
	protected K_2 doOrthogonalLayout() {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "doOrthogonalLayout", //$NON-NLS-1$
				"no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$

		B.C.B.C layouter = new B.C.B.C();
		layouter.i(4);
		layouter.B(graph);

		return graph;
	}
	/**
	 * Make a trace entry into the log.
	 * 
	 * @param sphereOfAction
	 * @return
	 */
	protected K_2 doOrthogonalRouting(byte sphereOfAction) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "doOrthogonalRouting", //$NON-NLS-1$
				"sphereOfAction -->, " + sphereOfAction, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$

		final G orthogonalLayout = new G();

		orthogonalLayout.R(sphereOfAction);
		orthogonalLayout.ß(true);
		orthogonalLayout.Ý(true);
		orthogonalLayout.z(1);
		orthogonalLayout.¢(2);
		final R layoutMorpher = new R(orthogonalLayout);
		layoutMorpher.B(graph);
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "doOrthogonalRouting", //$NON-NLS-1$
				"graph -->, " + graph, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		return graph;
	}

	/**
	 * Make a trace entry into the log.
	 * 
	 * @param orientationStyle
	 * @param routerStyle
	 * @return
	 */
	protected K_2 doSwimlaneLayout(byte orientationStyle, byte routerStyle) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "doSwimlaneLayout", //$NON-NLS-1$
				"b -->, " + orientationStyle + "c -->, " + routerStyle, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef"); //$NON-NLS-1$

		// Unless the swimlane flag is set and swimlanes is non-null, nothing is laid out and the
		// graph is returned unchanged.
		if ((isSwimlane()) && (this.getSwimlanes() != null)) {
			final SwimlaneLayouter layerer = new SwimlaneLayouter();

			// Lane indices must be registered on the graph before the layouter runs.
			createSwimLanes();

			final J hIOManager = (J) (Object) layerer.û();
			hIOManager.V(orientationStyle);

			layerer.setMargin(getMinimalLayerDistance());
			layerer.setLayerCount(getSwimlanes().size());
			layerer.setSwimlaneSpacing(getDividerWidth());
			layerer.setLayerSpacing(60);
			layerer.setLayerIndex(0, 100);

			final R layoutMorpher = new R(layerer);
			layoutMorpher.B(graph);

			// Lane rectangles are taken before the graph moves, and updateLaneResults makes them
			// relative to the current bounding box.
			updateLaneResults(layerer.getSwimlaneBounds());
			
			// Move the graph, so it is fits in the containers coordinate. 
			moveGraph(
				-graph.getBoundingBox().x,
				-graph.getBoundingBox().y); 
			
			moveGraph(
				getGraphOffsetX(),
				getGraphOffsetY());
			
			// Compact after the swimlane graph has been moved
			doCompactAfterAutoLayout();
			printOutYFilesResults(layerer);
			if (LogHelper.isTraceEnabled()) {
				LogHelper.traceExit(CommonPlugin.getDefault(), this, "doSwimlaneLayout", //$NON-NLS-1$
					"graph -->, " + graph, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return graph;
	}

	/**
	 * Unlike doCompact, this pass never compacts the y axis and does not call prepareForResize.
	 */
	protected void doCompactAfterAutoLayout()
	{
		Map map = new HashMap();
		List nodes = getNodeList(map);
		
		AutoLayoutCompact compact = 
			new AutoLayoutCompact(
				nodes,
				AutoLayoutConstants.COMPACT_SUBDIAGRAMS,
				AutoLayoutConstants.UNUSED_SPACE_SCALE,
				AutoLayoutConstants.USED_SPACE_SCALE,
				AutoLayoutConstants.COMPACT_X_AXIS,
				false,
				AutoLayoutConstants.MOVE_TO_LEFT); 
		compact.compact();
		
		updateYFiles(nodes, map);
	}
	
	/**
	 * Make a trace entry into the log.
	 * 
	 * @param orientationStyle
	 * @param routerStyle
	 * @return
	 */
	protected K_2 doTreeLayout(byte orientationStyle, int routerStyle) 
	{
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "doTreeLayout", //$NON-NLS-1$
				"orientation -->, " + orientationStyle + "routerStyle -->, " + routerStyle, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef"); //$NON-NLS-1$
		
		final B.C.L.L	treeLayout = new B.C.L.L();
		
		treeLayout.¤(routerStyle);

		J hIOManager = (J) (Object) treeLayout.û();
		hIOManager.V(orientationStyle);
		
		treeLayout.U(isSubgraphLayouterEnabled());
		// A minimal layer distance of 0 is replaced with 40 for the tree layout.
		if (this.getMinimalLayerDistance() == 0D) {
			treeLayout.Ô(40D);
		} else {
			treeLayout.Ô(this.getMinimalLayerDistance());
		}

		// A B.D.R thrown by the tree layout is only logged. The graph is returned in whatever
		// state the layout left it, and doLayout goes on to relocate it and collect results.
		try {
			treeLayout.B(graph);
		} catch (B.D.R r) {
			LogHelper.log(CommonPlugin.getDefault(), null, null, null, r, r.getLocalizedMessage());
		}

			if (LogHelper.isTraceEnabled()) {
				LogHelper.traceExit(CommonPlugin.getDefault(), this, "doTreeLayout", //$NON-NLS-1$
					"graph -->, " + graph, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
			}
	
			return graph;
	}


	/**
	 * Make a trace entry into the log.
	 * 
	 * @param commonModel
	 * @returns true if graph has valid nodes
	 */
	protected boolean generateGraphFromContent(CommonModel commonModel) {

		if (LogHelper.isTraceEnabled())
			LogHelper
				.traceEntry(
					CommonPlugin.getDefault(),
					this,
					"generateGraphFromContent", "commonModel -->, " + commonModel, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		final boolean canGenerateGraph;
		Content content = null;

		if (commonModel instanceof VisualModelDocument) {
			content = ((VisualModelDocument) commonModel).getCurrentContent();

		} else if (commonModel instanceof CommonContainerModel) {
			content = ((CommonContainerModel) commonModel).getContent();
		}

		// Same rule as generateGraphFromEditPart: the method returns false and builds nothing when
		// there is no content or it is empty.
		if (content != null && !content.getContentChildren().isEmpty()) {
			createNodes(content.getContentChildren());
			createEdges(this.getLinks());

			canGenerateGraph = true;
		} else {
			canGenerateGraph = false;
		}

		if (LogHelper.isTraceEnabled()) {
			LogHelper
				.traceExit(
					CommonPlugin.getDefault(),
					this,
					"generateGraphFromContent", "canGenerateGraph -->, " + canGenerateGraph, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		return canGenerateGraph;
	}

	/**
	 * Make a trace entry into the log.
	 * 
	 * @param rootEditPart
	 * @returns true if graph has valid nodes
	 */
	protected boolean generateGraphFromEditPart(EditPart rootEditPart) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "generateGraphFromEditPart", //$NON-NLS-1$
				"rootEditPart -->, " + rootEditPart, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		final boolean canGenerateGraph;
		Content content = null;
		// The root edit part's model must be a CommonModel, or the cast throws. Any other kind of
		// CommonModel yields no content, and the method returns false.
		CommonModel commonModel = (CommonModel) rootEditPart.getModel();

		if (commonModel instanceof VisualModelDocument) {
			content = ((VisualModelDocument) commonModel).getCurrentContent();

		} else if (commonModel instanceof CommonContainerModel) {
			content = ((CommonContainerModel) commonModel).getContent();
		}

		if (content != null && !content.getContentChildren().isEmpty()) {
			// Nodes must exist before edges, because createEdges looks up link endpoints in nodes.
			createNodes(content.getContentChildren());
			createEdges(this.getLinks());

			canGenerateGraph = true;
		} else {
			canGenerateGraph = false;
		}
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "generateGraphFromEditPart", //$NON-NLS-1$
				"canGenerateGraph -->, " + canGenerateGraph, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		return canGenerateGraph;
	}

	/**
	 * Make a trace entry into the log.
	 * 
	 * @param hLayerer
	 * @return
	 */
	private I getDefaultLayers(final F hLayerer) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getDefaultLayers", //$NON-NLS-1$
				"hLayerer -->, " + hLayerer, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$

		//    To enable layering of the hierarchical layout do the following:
		//    - get the default layers from yFiles
		F layerer = hLayerer;
		final I layeredNodes = graph.createNodeMap();
		final A_2 layerList = new A_2();
		final o hAlgorithm = new o() {

			// The anonymous algorithm always reports true from A and, in B, only fills
			// layeredNodes and layerList from the given layerer.
			@Override
			public boolean A(K_2 graph) {
				return true;
			}

			public void B(K_2 graph) {
				layerer.A(graph, layeredNodes, layerList);
			}
		};

		HA morpher = new HA(hAlgorithm);
		morpher.B(graph);

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "getDefaultLayers", //$NON-NLS-1$
				"layeredNodes -->, " + layeredNodes, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		return layeredNodes;
	}

	/**
	 * Retrieve the edges array
	 * 
	 * @return Map
	 */
	public Map getEdges() {
		return edges;
	}
	
	/**
	 * Retrieve the graph instance
	 * 
	 * @return AutoLayoutGraph
	 */
	public AutoLayoutGraph getGraph() {
		return graph;
	}

	/**
	 * Get the x-offset for the graph.
	 * 
	 * @return the x-offset of the graph
	 */
	public int getGraphOffsetX() {
		return this.graphOffsetX;
	}

	/**
	 * Get the y-offset for the graph.
	 * 
	 * @return the y-offset of the graph
	 */
	public int getGraphOffsetY() {
		return this.graphOffsetY;
	}


	
	/**
	 * Retrieve the lanes keys for the currently laid out diagram
	 * 
	 * @return List
	 */
	public List getLaneOrder() {
		return laneOrder;
	}
	
	/**
	 * Retrieve the link model
	 * 
	 * @return List
	 */
	public List getLinks() {
		return links;
	}
	/**
	 * 
	 * @return double
	 */
	public double getMinimalEdgeDistance() {
		return minimalEdgeDistance;
	}
	/**
	 * 
	 * @return double
	 */
	public double getMinimalLayerDistance() {
		return minimalLayerDistance;
	}
	/**
	 * Retrieve the nodes array
	 * 
	 * @return Map
	 */
	public Map getNodes() {
		return nodes;
	}
	/**
	 * Retrieve the results
	 * 
	 * @return Map
	 */
	@Override
	public Map getResult() {
		return result;
	}

	 

	/**
	 * Retrieve the diagram root editpart.
	 * 
	 * @return EditPart
	 */
	public EditPart getRootEditPart() {
		return rootEditPart;
	}

	/**
	 * Retrieve the edges
	 * 
	 * @return List
	 */
	public List getSelectedEdges() {
		return selectedEdges;
	}

	/**
	 * Retrieve the nodes
	 * 
	 * @return List
	 */
	public List getSelectedNodes() {
		return selectedNodes;
	}
 

	/**
	 * Retrieve the swimlanes for the currently laid out diagram
	 * 
	 * @return Map
	 */
	public Map getSwimlanes() {
		return swimlanes;
	}
 
 
	/**
	 * if visual model layout helper not initialized, initialize it here
	 * @return VisualModelLayoutHelper
	 */
	public VisualModelLayoutHelper getVisualModelLayoutHelper() {
		// Created on first use and reused afterwards.
		if (visualModelLayoutHelper == null) {
			visualModelLayoutHelper = new VisualModelLayoutHelper();
		}
		return visualModelLayoutHelper;
	}

	/**
	 * Indicates if the layout takes into account the source and target layers of the nodes.
	 * @return boolean
	 */
	public boolean isControlLayers() {
		return controlLayers;
	}	
	
	/**
	 * Indicate if the graph has to be moved into the Draw2d coordinates system
	 * 
	 * @return boolean
	 */
	public boolean isRelocateGraph() {
		return relocateGraph;
	}
	
	/**
	 * Indicates if the subgraph should be layouted
	 * @return boolean
	 */
	public boolean isSubgraphLayouterEnabled() {
		return subgraphLayouterEnabled;
	}

	/**
	 * 
	 * @return boolean
	 */
	public boolean isSwimlane() {
		return swimlane;
	}	

	/**
	 * Make a trace entry into the log.
	 * 
	 * @param x
	 * @param y
	 */
	public void moveGraph(int x, int y) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "moveGraph", //$NON-NLS-1$
				"x -->, " + x + "y -->, " + y, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$

		// When the subgraph layouter is enabled, only the selected subgraph moves.
		if (isSubgraphLayouterEnabled()) {
			graph.moveSelectedSubgraph(x, y);
		} else {
			graph.moveGraph(x, y);
		}
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "moveGraph", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
	/**
	 * Print out all results for debug purposes
	 */
	public void printOutResults() 
	{
		if (LogHelper.isTraceEnabled())
		{
			LogHelper
				.traceEntry(
					CommonPlugin.getDefault(),
					this,
					"printOutResults", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		if (LogHelper.isTraceEnabled())
		{
			LogHelper
				.trace(
					1,CommonPlugin.getDefault(), 
					this,
					"printOutYFilesResults", //$NON-NLS-1$
					"PRINTING YFILES RESULTS", null, "com.ibm.btools.cef"); //$NON-NLS-1$
			Map.Entry entry = null;
			Object object = null;
			for (Iterator it = getResult().entrySet().iterator(); it.hasNext();) 
			{
				entry = (Map.Entry) it.next();
				
				if (entry.getKey() instanceof CommonContainerModel)
				{
					LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutResults", //$NON-NLS-1$
						"Container = " + entry.getValue(), null, "com.ibm.btools.cef"); //$NON-NLS-1$
				} 
				else if (entry.getKey() instanceof CommonLinkModel)
				{
					LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutResults", //$NON-NLS-1$
						"Link = " + entry.getValue(), null, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
					// Expects each link value to be a List whose first element is the list of
					// AutoLayoutBendpoints. Values under String keys must be Lists.
					for (Iterator it2 = ((List) ((List)entry.getValue()).get(0))
						.iterator(); it2.hasNext();)
					{
						AutoLayoutBendpoint bendpoint = (AutoLayoutBendpoint) it2
							.next();
							LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutResults", bendpoint //$NON-NLS-1$
							.getLocation().toString(), null, "com.ibm.btools.cef"); //$NON-NLS-1$
					}

				} 
				else if (entry.getKey() instanceof String)
				{
					for (Iterator it3 = ((List)entry.getValue()).iterator(); it3
						.hasNext();) 
					{
						object = it3.next();
						LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutResults", //$NON-NLS-1$
								"Lane " + object, null, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				} 
				else
				{
					LogHelper.trace(1,CommonPlugin.getDefault(), this, "printOutResults", //$NON-NLS-1$
						"not sure = " + entry, null, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}

		if (LogHelper.isTraceEnabled()) 
		{
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "printOutResults", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Prints out all results for debug purposes
	 * 
	 * @param layouter
	 */
	public void printOutYFilesResults(r layouter) {
		if (LogHelper.isTraceEnabled())
			LogHelper
				.traceEntry(
					CommonPlugin.getDefault(),
					this,
					"printOutYFilesResults", "layouter -->, " + layouter, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		if (LogHelper.isTraceEnabled())
		{
			LogHelper
				.trace(
					1,CommonPlugin.getDefault(), 
					this,
					"printOutYFilesResults", "\nPRINTING YFILES RESULTS", null, "com.ibm.btools.cef"); //$NON-NLS-1$
			int boundsXInt = graph.getBoundingBox().x;
			int boundsYInt = graph.getBoundingBox().y;
			
			LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutYFilesResults", //$NON-NLS-1$
				"Bounding Box X = " + boundsXInt, null, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
			LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutYFilesResults", //$NON-NLS-1$
				"Bounding Box Y = " + boundsYInt, null, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
			
			E daNodes = graph.nodes();

			while (daNodes.C()) {
				Y node = daNodes.N();
				LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutYFilesResults", //$NON-NLS-1$
					"node " + node, null, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
				LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutYFilesResults", //$NON-NLS-1$
					"x=" + graph.getX(node) + " y=" + graph.getY(node), //$NON-NLS-1$ //$NON-NLS-2$
					null, "com.ibm.btools.cef"); //$NON-NLS-1$
				LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutYFilesResults", //$NON-NLS-1$
					"w=" + graph.getWidth(node) + " h=" + graph.getHeight(node), //$NON-NLS-1$ //$NON-NLS-2$
					null, "com.ibm.btools.cef"); //$NON-NLS-1$
				LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutYFilesResults", //$NON-NLS-1$
					"node center position = " + graph.getCenter(node), null, //$NON-NLS-1$
					"com.ibm.btools.cef"); //$NON-NLS-1$

				daNodes.B();
			}

			Z daEdges = graph.edges();
			while (daEdges.C()) {
				LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutYFilesResults", //$NON-NLS-1$
					"edge " + daEdges.P(), null, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
				
				B.D.G glist = graph.getPathList(daEdges.P()).A();
				Object el = null;
				while (glist.C()) {
					el = glist.D();					
					LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutYFilesResults", //$NON-NLS-1$
					el.toString(), null, "com.ibm.btools.cef"); //$NON-NLS-1$
					glist.B();
				}

				daEdges.B();
			}

			//lane boundaries
			if (isSwimlane()) {

				// When isSwimlane() is true, layouter must be a C, or this cast throws. It only
				// runs when tracing is on.
				Rectangle2D laneRecs[] = ((SwimlaneLayouter)layouter).getSwimlaneBounds();
				Rectangle2D laneRec = null;
				if (laneRecs != null) {
					for (int i = 0; i < laneRecs.length; i++) {
						laneRec = laneRecs[i];
						LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutYFilesResults", //$NON-NLS-1$
							"lane rec " + i + " " + laneRec, null, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$

					}
				}
			}
			//end of lane boundaries

			I nodesLayers = graph.getNodesLayerProvider();
			if (nodesLayers != null) {
				LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutYFilesResults", //$NON-NLS-1$
					"Printing out node layers", null, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
				daNodes = graph.nodes();
				Y currentNode = null;
				while (daNodes.C()) {
					currentNode = daNodes.N();
					LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutYFilesResults", //$NON-NLS-1$
						"node " + currentNode + " layer number: " + nodesLayers.A(currentNode), //$NON-NLS-1$ //$NON-NLS-2$
						null, "com.ibm.btools.cef"); //$NON-NLS-1$
					daNodes.B();
				}
			}
			
			if (isSwimlane())
			{
				I swimlanes = (I) graph.getDataProvider(SwimlaneLayouter.SWIMLANE_KEY);
				if (swimlanes!=null){
					daNodes=graph.nodes();
					while (daNodes.C()) { 
						Y currentNode = daNodes.N();
						LogHelper.trace(1, CommonPlugin.getDefault(), this, "printOutYFilesResults", //$NON-NLS-1$
								"node " + currentNode + " lane index: " + swimlanes.A(currentNode), //$NON-NLS-1$ //$NON-NLS-2$
								null, "com.ibm.btools.cef"); //$NON-NLS-1$
						daNodes.B();
					}
				}
			}
		}

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "printOutYFilesResults", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

	}

	/**
	 * Select the nodes for the given visualModels
	 * 
	 * @param visualModels
	 */
	protected void selectNodes(List visualModels, boolean selected) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "selectNodes", //$NON-NLS-1$
				"visualModels -->, " + visualModels + "selected -->, " + selected, //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef"); //$NON-NLS-1$

		Iterator it = visualModels.iterator();
		while (it.hasNext()) 
		{
			Y node = (Y) getNodes().get(it.next());
			if (node != null) 
			{
				getGraph().setSelected(node, selected);
			}
		}
		if (LogHelper.isTraceEnabled()) 
		{
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "selectNodes", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Select nodes for the current diagram
	 */
	public void selectNodesInGraph() 
	{
		if (LogHelper.isTraceEnabled())
		{
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "selectNodesInGraph", //$NON-NLS-1$
				"no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		Y node = null;
		Iterator it = getSelectedNodes().iterator();
		while (it.hasNext())
		{
			node = (Y) getNodes().get(it.next());
			if (node != null) 
			{
				graph.setSelected(node, true);
			}
		}
		if (LogHelper.isTraceEnabled()) 
		{
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "selectNodesInGraph", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}
	
	/**
	 * Indicates if the layout should take into account source and target layers of the nodes.
	 * @param controlLayers The controlLayers to set.
	 */
	public void setControlLayers(boolean controlLayers) {
		this.controlLayers = controlLayers;
	}	
	/**
	 * Set the edges array
	 * 
	 * @param edges
	 */
	public void setEdges(Map edges) {
		this.edges = edges;
	}
	/**
	 * Set the graph instance
	 * 
	 * @param graph
	 */
	public void setGraph(AutoLayoutGraph graph) {
		this.graph = graph;
	}
	/**
	 * Set the x-offset for the graph in the Draw2d coordinate system
	 * 
	 * @param graphOffsetX
	 */
	public void setGraphOffsetX(int graphOffsetX) {
		this.graphOffsetX = graphOffsetX;
	}
	
	/**
	 * Set the y-offset for the graph in the Draw2d coordinate system
	 * 
	 * @param graphOffsetY
	 */
	public void setGraphOffsetY(int graphOffsetY) {
		this.graphOffsetY = graphOffsetY;
	}
	/**
	 * Set the order of the lanes keys
	 * 
	 * @param laneOrder
	 */
	public void setLaneOrder(List laneOrder) {
		this.laneOrder = laneOrder;
	}

	/**
	 * Set the links array
	 * 
	 * @param links
	 */
	public void setLinks(List links) {
		this.links = links;
	}
	/**
	 * 
	 * @param minimalEdgeDistance
	 */
	public void setMinimalEdgeDistance(double minimalEdgeDistance) {
		this.minimalEdgeDistance = minimalEdgeDistance;
	}
	/**
	 * 
	 * @param minimalLayerDistance
	 */
	public void setMinimalLayerDistance(double minimalLayerDistance) {
		this.minimalLayerDistance = minimalLayerDistance;
	}
	/**
	 * Set the nodes array
	 * 
	 * @param nodes
	 */
	public void setNodes(Map nodes) {
		this.nodes = nodes;
	}
 
	

	/**
	 * Indicate if the graph has to be moved into the Draw2d coordinates system
	 * 
	 * @param relocateGraph
	 */
	public void setRelocateGraph(boolean relocateGraph) {
		this.relocateGraph = relocateGraph;
	}

	/**
	 * Set the results
	 * 
	 * @param result
	 */
	public void setResult(Map result) {
		this.result = result;
	}

	/**
	 * Set the diagram root editpart.
	 * 
	 * @param rootEditPart
	 */
	public void setRootEditPart(EditPart rootEditPart) {
		this.rootEditPart = rootEditPart;
	}

	/**
	 * Set the selected edges array
	 * 
	 * @param nodes
	 */
	public void setSelectedEdges(List nodes) {
		this.selectedEdges = nodes;
	}

	/**
	 * Set the selected nodes array
	 * 
	 * @param nodes
	 */
	public void setSelectedNodes(List nodes) {
		this.selectedNodes = nodes;
	}
	

	private void collectDescendants(List nodes) {
		
		Iterator it = nodes.iterator();
		
		Object node;
		
		while (it.hasNext()) {
			node = it.next();
			
			// Children are added both by addAll and again by the recursive call, so includedNodes
			// can hold the same model twice; it is only read with contains.
			includedNodes.add(node);
			
			if (node instanceof CommonContainerModel) {
				EList children = ((CommonContainerModel)node).getCompositionChildren();
				includedNodes.addAll(children);
				collectDescendants(children);
			}
			
		}
		
		
	}

	/**
	 * Indicates if the subgraph should be layouted
	 * @param subgraphLayouterEnabled
	 */
	public void setSubgraphLayouterEnabled(boolean subgraphLayouterEnabled) {
		this.subgraphLayouterEnabled = subgraphLayouterEnabled;
	}
	
	/**
	 * Set a flag indicating that the diagram is a swimlane diagram
	 * 
	 * @param swimlane
	 */
	public void setSwimlane(boolean swimlane) {
		this.swimlane = swimlane;
	}
	/**
	 * Set the swimlanes array
	 * 
	 * @param swimlanes
	 */
	public void setSwimlanes(Map swimlanes) {
		this.swimlanes = swimlanes;
	}
	 
	/**
	 * @param laneRecs
	 */
	protected void updateLaneResults(Rectangle2D laneRecs[]) {
		if (LogHelper.isTraceEnabled()) {
			LogHelper
				.traceEntry(
					CommonPlugin.getDefault(),
					this,
					"updateLaneResults", "laneRecs -->, " + laneRecs, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
		
		List laneRecList = new ArrayList();

		int boundsXInt = graph.getBoundingBox().x;
		int boundsYInt = graph.getBoundingBox().y;
		
		Rectangle2D laneRec = null;
		Rectangle bounds = null;

		int laneX, laneY, laneWidth, laneHeight;

		//Need reverse order!!!
		for (int i = laneRecs.length - 1; i >= 0; i--) {
			
			laneRec = laneRecs[i];

			laneX = (int) Math.ceil(laneRec.getX()) - boundsXInt;
			laneY = (int) Math.ceil(laneRec.getY()) - boundsYInt;
			laneWidth = (int) Math.ceil(laneRec.getWidth());
			laneHeight = (int) Math.ceil(laneRec.getHeight());

			bounds = new Rectangle(laneX, laneY, laneWidth, laneHeight);

			laneRecList.add(bounds);
			
		}		
		// result mixes keys: node models map to Rectangles, and this String key maps to the list
		// of lane Rectangles.
		getResult().put("laneBounds", laneRecList); //$NON-NLS-1$

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "updateLaneResults", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/**
	 * Collects the bend points of each link from the graph
	 */
	protected void updateLinkResults() {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "updateLinkResults", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		Iterator edgeIt = edges.keySet().iterator();
		Object model = null;
		Object edge = null;
		Iterator latt = null;
		int currentX = 0;
		int currentY = 0;
		
		while (edgeIt.hasNext()) {
			//get model
			List pointsList = new ArrayList();
			model = edgeIt.next();
			//get edge
			edge = edges.get(model);
			graph.getEdgeLayout((H) edge);

			latt = graph.getPointList((H) edge).iterator();
			while (latt.hasNext()) {
				B.B.L attribute = (B.B.L) latt.next();
		 
				currentX = (int) Math.ceil(attribute.A());
				currentY = (int) Math.ceil(attribute.B());
				
				Point point = new Point(currentX, currentY);
				AutoLayoutBendpoint pseudoBendpoint = new AutoLayoutBendpoint();
				pseudoBendpoint.setLocation(point);
				pointsList.add(pseudoBendpoint);
			}
			result.put(model, Collections.singletonList(pointsList));
		}
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "updateLinkResults", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

	}
	
	
	/**
	 * Update the result maps with the node results
	 */
	protected void updateNodeResults() {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "updateNodeResults", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		int currentX=0;
		int currentY=0;
		int currentWidth=0;
		int currentHeight=0;

		 
		Iterator it = nodes.keySet().iterator();
		Object node=null;
		Object currentNode = null;
		n nodeLayout = null;
		while (it.hasNext()) {
			node = it.next();
			currentNode = nodes.get(node);
			nodeLayout = graph.getNodeLayout((Y) currentNode);
			// Positions and sizes are cut off by the int cast, not rounded, so 10.7 becomes 10.
			currentX = (int) nodeLayout.C();
			currentY = (int) nodeLayout.A();
			currentWidth = (int) nodeLayout.B();
			currentHeight = (int) nodeLayout.D();
			Rectangle rectangle = new Rectangle(
				currentX,
				currentY,
				currentWidth,
				currentHeight);
					
			
			result.put(node, rectangle);
		}

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "updateNodeResults", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

	}
	
	
	protected void updateResults() {
		updateNodeResults();
		updateLinkResults();
	}
	
	protected int getDividerWidth (){
		return 30;
	}
	
	// override this method in your specific layout manager
	protected void computeSwimlaneBoundHints(List nodeList) {
	}
	
	// override this method in your specific layout manager
    protected void updateSwimLaneBounds() {
    }
    
    protected int getSwimlaneOffset() {
		// override this method in your specific layout manager
    	return 0;
    }
    
    protected void doCompact() {
		Map map = new HashMap();
		List nodes = getNodeList(map);
		
		// Swimlane diagrams are compacted only along the x axis, which keeps nodes in their lanes.
		boolean compactYAxis = 
			swimlane ? 
				AutoLayoutConstants.DO_NOT_COMPACT_Y_AXIS :
					AutoLayoutConstants.COMPACT_Y_AXIS;
		
		AutoLayoutCompact compact = 
			new AutoLayoutCompact(
				nodes,
				AutoLayoutConstants.COMPACT_SUBDIAGRAMS,
				AutoLayoutConstants.UNUSED_SPACE_SCALE,
				AutoLayoutConstants.USED_SPACE_SCALE,
				AutoLayoutConstants.COMPACT_X_AXIS,
				compactYAxis,
				AutoLayoutConstants.MOVE_TO_LEFT); 
		compact.compact();
		
		// Nodes are shifted and the new diagram size is set before updateYFiles, so the shifted
		// positions are the ones written back.
		prepareForResize(nodes, compact);
		updateYFiles(nodes, map);
	}
    
    /**
	 * Prepares a layout for resizing action.
	 * 
	 * @param nodes The nodes that have been laid out
	 * @param compact The compact object that contains the diagram and compacts it
	 */
	protected void prepareForResize(
				List<AutoLayoutNode> nodes,
				AutoLayoutCompact compact) {
				
		Dimension padding = getPadding();		
		Dimension compactDiagramSize = new Dimension();
		Point allObstructionOrigin = compact.getOrigin();
								
		if (compact.diagram.isEmpty()) {
			compactDiagramSize = getDefaultCompactedEmptyDiagramSize();
		} else {						
			compactDiagramSize.width = compact.getCompactBoundaryRectangle().width;
			compactDiagramSize.height = compact.getCompactBoundaryRectangle().height;
		} 
		
		// The size afterwards is the compacted boundary plus one padding. An empty diagram uses
		// getDefaultCompactedEmptyDiagramSize() instead.
		setWidthAfter(compactDiagramSize.width + padding.width);
		setHeightAfter(compactDiagramSize.height + padding.height);	
				
		for (int i = 0; i < nodes.size(); i++) {
			// x is shifted only when the left margin is below the origin of the obstructions.
			// Example: origin x 40, padding 10 and margin 0 move a node from x 200 to 170. y is
			// never shifted in swimlane diagrams.
			if (getLeftMargin() < allObstructionOrigin.x) {
				nodes.get(i).x -= allObstructionOrigin.x;
				nodes.get(i).x += padding.width;
			}
			if (!swimlane) {
				nodes.get(i).y -= allObstructionOrigin.y;
			    nodes.get(i).y += padding.height;
			}	
		}
	}	
	
	
	/**
	 * Gets optional padding.
	 * 
	 * @return Padding
	 */
	protected Dimension getPadding() {
		return new Dimension(0,0);
	}
	
	
	
	/**
	 * Defaults the size of the compacted diagram for an empty diagram.
	 * 
	 * @return Dimension The default size of the compacted diagram for an empty diagram
	 */
	protected Dimension getDefaultCompactedEmptyDiagramSize() {		
		return new Dimension(0,0);
	}
	
	
    /**
	 * Gets the left margin for the diagram, i.e. the margin between the editor
	 * and the left most node in a diagram.
	 * 
	 * @return the left margin for the diagram
	 */
	protected int getLeftMargin() {		
		return 0;
	}
	
    /**
     * Do we track page breaks in the current diagram?
     * @return <code>true</code> if we track page breaks, <code>false</code> otherwise
     */
    protected boolean shouldAvoidPageBreaks() {

        // Returns false unless the root's model is a VisualModelDocument, and the settings are
        // then read from that document.
        if (rootEditPart == null    ||
            !(rootEditPart.getModel() instanceof VisualModelDocument)) {
            
            return false;
        }
        
        VisualModelDocument evc = (VisualModelDocument) rootEditPart.getModel();
        if (evc == null) {
            return false;
        }

        return new DiagramSettings(evc).shouldAvoidPageBreaks();
    }

    /**
     * Do we split connections in the current diagram?
     * @return <code>true</code> if connections are split, <code>false</code> otherwise
     */
    public boolean shouldSplitConnections() {
        // Same rule as shouldAvoidPageBreaks: a missing root or another kind of model means
        // connections are not split.
        if (rootEditPart == null    ||
            !(rootEditPart.getModel() instanceof VisualModelDocument)) {
            
            return false;
        }
        
        VisualModelDocument evc = (VisualModelDocument) rootEditPart.getModel();
        if (evc == null) {
            return false;
        }
        
        return new DiagramSettings(evc).shouldSplitConnections();
    }
    
    
	/**
	 * Runs the page break layout on the graph using the page break policies of the diagram.
	 */
    protected void doPageBreaks() {
    	// Page breaks run only for a BToolsRootEditPart root with the paper overlay visible;
    	// otherwise nothing happens.
    	if (!(rootEditPart instanceof BToolsRootEditPart)) {
    		return;
    	}
    	
    	if (!canExecutePageBreak()) {
    		return;
    	}
    	
    	
    	// Hidden child nodes and edges are shown again so that the page break layout sees them.
    	// They are not hidden again afterwards.
    	unhideAll();
    	
    	BToolsRootEditPart diagramRoot = (BToolsRootEditPart) rootEditPart;
    	IFigure figure = diagramRoot.getFigure();
    	PageBreakHelper pageBreakHelper = new PageBreakHelper(
    			this,
    			graph,
    			edges,
    			edgeLabels,
    			diagramRoot,
    			diagramRoot.getHeaderWidth(),
    			swimLaneOffset,
    			figure,
    			swimlaneWidthHint,
    			swimlaneHeightHint);
    	AutoLayoutPageBreakManager pageBreakManager = 
    		new AutoLayoutPageBreakManager(
    				graph,
    				pageBreakHelper,
    				getpageBreakPolicies(diagramRoot, pageBreakHelper));
		// Set the page break graph nodes
		pageBreakManager.doPageBreakLayout();
		
		updateSizeAfterPageBreaks(pageBreakHelper);
    }

    private void updateSizeAfterPageBreaks(PageBreakHelper pageBreakHelper) {
		Iterator it;
		int maxX = 0;
		int maxY = 0;
		
		it = graph.nodeObjects();
		
		Set excludedNodes = getDimensionsExcludedNodes();
		int currentX, currentY, extraX;
		while (it.hasNext()) {
			Y node = (Y) it.next();

			// Nodes from getDimensionsExcludedNodes do not count toward the new size. Each node
			// counts its right edge plus its extended right width, and its bottom edge plus its
			// extended height.
			if (!excludedNodes.contains(node)) {
				n nodeLayout = graph.getNodeLayout(node);					
				extraX = pageBreakHelper.getExtendedWidth(node, AutoLayoutConstants.PAGEBREAK_RIGHT);
				int extraY = pageBreakHelper.getExtendedHeight(node);
				currentX = (int)(nodeLayout.C() + nodeLayout.B() + extraX);
				currentY = (int)(nodeLayout.A() + nodeLayout.D() + extraY);
				
				if (currentX > maxX) {
					maxX = currentX;
				}
				
				if (currentY > maxY) {
					maxY = currentY;
				}
			}	

		}
		
		Dimension padding = getPadding();
		// Padding is counted on both sides here. An empty graph gives a size of twice the padding.
		setWidthAfter(maxX + 2 * padding.width);
		setHeightAfter(maxY + 2 * padding.height);
	}

	/**
	 * Gets the set of all nodes that should be excluded from the dimensions of the
	 * diagram. This must be a set of YNodes.
	 * 
	 * @return Set A set of all YFiles nodes that are excluded, never <code>null</code>
	 */
	protected Set<Y> getDimensionsExcludedNodes() {
		return new HashSet<Y>();
	}
	
	protected void updateSwimLaneSeparatorBounds() {					
		
    }
	
	protected void removeSwimLaneSeparatorsBounds() {}
    
	/**
	 * Defines context's page break possibility.
	 * 
	 * @return boolean <code>true</code> if context allows page breaks, otherwise <code>false</code>
	 */
	public boolean canExecutePageBreak() {
		
		// rootEditPart must be non-null, and its viewer's contents model must be a
		// VisualModelDocument, or the cast throws.
		if (SetPaperOverlayVisibilityCommand
					.isPaperOverlayVisible(
						(VisualModelDocument) rootEditPart.getViewer().getContents().getModel())) {
			return true;
		} 
		
		return false;
	}
    
	/**
	 * Gets a list of pagebreak policies for the diagram.
	 * 
	 * @param diagramRoot
	 * @param pageBreakHelper
	 * @return List
	 */
	public List<AutoLayoutPageBreakPolicy> getpageBreakPolicies(EditPart diagramRoot, PageBreakHelper pageBreakHelper) {		
		return new ArrayList();
	}
    
    /**
	 * 
	 * @param resultMap
	 * @return
	 */
	protected List<AutoLayoutNode> getNodeList(Map resultMap) {
		Y nodes[] = graph.getNodeArray();
		
		List<AutoLayoutNode> list = new ArrayList<AutoLayoutNode>();
		n nodeLayout = null;
		Y node = null;
		AutoLayoutNode pageBreakNode = null;
		int preferredExtensionWidth = 0;
		int nodex = 0;
		int nodey = 0;
		int nodewidth = 0;
		int nodeheight = 0;
		
		PageBreakHelper pageBreakHelper = 
			new PageBreakHelper(
					this,
					graph,
					edges,
					edgeLabels);
		
		for (int i = 0; i < nodes.length; i++) {
			node = nodes[i];
			nodeLayout = graph.getNodeLayout(node);
			nodex = (int) nodeLayout.C();
			nodey = (int) nodeLayout.A();
			nodewidth = (int) nodeLayout.B();
			nodeheight = (int) nodeLayout.D();
			
			preferredExtensionWidth = pageBreakHelper.getExtendedWidth(node, AutoLayoutConstants.PAGEBREAK_RIGHT);
			
			if (preferredExtensionWidth != 0) {
				//compute the extended width up to the left most overlapping node
				List nodesOverlapped = pageBreakHelper.findOverlap(new Rectangle(nodex + nodewidth, nodey, preferredExtensionWidth, nodeheight), node);
				
				if (!nodesOverlapped.isEmpty()) {
					// findMostLeftNode returns an x coordinate, so subtracting the node's right
					// edge turns it back into a width. Example: a node at x=100, w=50 with an
					// extension of 80 probes the range 150..230. If an overlapping node starts at
					// 190, the extension becomes 40. If no overlapping node starts strictly inside
					// the range, the extension stays 80.
					preferredExtensionWidth = findMostLeftNode(nodesOverlapped, nodex + nodewidth, nodex + nodewidth + preferredExtensionWidth) - (nodex + nodewidth);
				}
			}
			pageBreakNode = new AutoLayoutNode(
				nodex, 
				nodey,
				nodewidth,
				nodeheight,
				preferredExtensionWidth);
					
			// resultMap ties each AutoLayoutNode to its node layout so that updateYFiles can write
			// the compacted position and size back.
			resultMap.put(pageBreakNode, nodeLayout);
			list.add(pageBreakNode);
		}
		return list;
	}
	
	
	/**
	 * @param nodesOverlapped
	 * @param minValue
	 * @param maxValue
	 * @return
	 */
	protected int findMostLeftNode(List<Y> nodesOverlapped, int minValue, int maxValue) {
		// Starts at maxValue, so it returns maxValue when no node's x lies strictly between
		// minValue and maxValue. The result is a coordinate, not a width.
		int preferredExtensionWidth = maxValue;
		int x1 = 0;
		for (Y node: nodesOverlapped) {
			x1 = (int) (graph.getNodeLayout(node).C());
			if ((x1 > minValue) && (x1 < preferredExtensionWidth)) {
				preferredExtensionWidth = x1;
			}
		}
		return preferredExtensionWidth;
	}
	
	/**
	 * Writes the positions and sizes of the layout nodes back to the graph.
	 */
	protected void updateYFiles(List<AutoLayoutNode> listOfLayoutNodes, Map resultMap) {
		Iterator it;
		AutoLayoutNode node = null;
		n nodeLayout = null;
		it = resultMap.keySet().iterator();
		int deltaX = 0;
		int deltaY = 0;
		// Goes over resultMap, not listOfLayoutNodes. Only the nodes that getNodeList put in the
		// map are written back, and both position and size are replaced.
		while (it.hasNext()) {
			node = (AutoLayoutNode) it.next();
			nodeLayout = (n) resultMap.get(node);
			deltaX = node.getX() - (int) nodeLayout.C();
			deltaY = node.getY() - (int) nodeLayout.A();
			nodeLayout.A(node.getX(), node.getY());
			nodeLayout.B(node.getWidth(), node.getHeight());
		}
	}
	
	/**
	 * Make a trace entry into the log.
	 * 
	 * @param orientationStyle
	 * @param routerStyle
	 * @return
	 */
	protected K_2 doProcessEditorLayout(byte orientationStyle, byte routerStyle, boolean isWrap) {
		return doHierarchicLayout(orientationStyle, routerStyle);
	}
	
	public void setWidthAfter(int widthAfter){
		this.widthAfter = widthAfter;
	}
	
	public void setHeightAfter(int heightAfter){
		this.heightAfter = heightAfter;
	}
	
	public int getWidthAfter(){
		return widthAfter;
	}
	public int getHeightAfter(){
		return heightAfter;
	}
	
	protected int widthAfter = 0;
	protected int heightAfter = 0;
	
	
 	/**
	 * Finds all the nodes that have no connections
	 * 
	 * @param orderedArrayOfYNodes - A node array from YFiles
	 * 								for which unconnected nodes are
	 * 								to be searched for
	 * @return List - A list of all the
	 * 					unconnected (and thus 'top level')
	 * 					nodes
	 */
	protected List<Y> findAllUnconnectedNodes(Y[] orderedArrayOfYNodes) {
		List<Y> unconnectedNodes = new ArrayList<Y>();
		for (Y node: orderedArrayOfYNodes) {
			if (node.J().F() == 0) {
				unconnectedNodes.add(node);
			}
		}
		return unconnectedNodes;
	}
	
	/**
	 * Finds the closest node to source, given two. If any of them do not exist, then
	 * 	the other one given (should be valid) will immediately be returned.
	 * 	If both don't exist, returns null
	 * 
	 * @param graph
	 * @param source - A preferably valid node to find the distances to
	 * @param node1 - A preferably valid node to compare distance with
	 * @param node2 - Another node for distance comparison
	 * @return Y - The closest node of the two, or if one doesn't exist, then the other one. If
	 * 					both don't exist, null
	 */
	protected Y findClosest(K_2 graph, Y source, Y node1, Y node2) {
		// With both nodes present, source must be non-null. A tie in distance returns node2.
		if (node1 == null && node2 == null) return null;
		else if (node1 == null) return node2;
		else if (node2 == null) return node1;
		
		
		B.B.L sourcePt = graph.getCenter(source);
		B.B.L node1Pt = graph.getCenter(node1);
		B.B.L node2Pt = graph.getCenter(node2);
		
		if (sourcePt.A(node1Pt) < sourcePt.A(node2Pt)) {
			return node1; 
		} else {
			return node2;
		}
	}
	
	/**
	 * Get the x offset of connection labels.
	 * @return the x offset, 0 by default
	 */
	public int getConnectionLabelXOffset() {
		// regular case, there is no offset
		return 0;
	}

	/**
	 * Checks if the move in consideration crosses an editor specific boundary.
	 * @param frame The current moving location and size of the node
	 * @param nodeId The ID of the moving node
	 * @return <code>true</code> if the actual move will cross a special boundary,
	 * 			otherwise <code>false</code>
	 */
	public boolean crossesEditorSpecificBoundary(Rectangle frame, String nodeId) {
		return false;
	}
	
	/**
	 * Descendents normally need to override this method together with 
	 * the method getExtendedWidth.
	 */
	public void createNodeToExtendedWidthMaps() {
		// Builds both maps. getExtendedWidth and getInputExtendedWidth depend on them.
		createNodeToExtendedWidthMap(AutoLayoutConstants.PAGEBREAK_LEFT);
		createNodeToExtendedWidthMap(AutoLayoutConstants.PAGEBREAK_RIGHT);
	}
	
	/**
	 * Builds, for every node, the widest extent of the labels on its links, for one side only. Any
	 * value other than PAGEBREAK_LEFT or PAGEBREAK_RIGHT returns early and leaves both maps
	 * unchanged. Positions are made absolute first because label bounds are compared with node
	 * coordinates, and they are made relative again at the end. Each node always gets an entry; a
	 * node with no labelled links maps to 0.
	 */
	protected void createNodeToExtendedWidthMap(String before){
		if (!AutoLayoutConstants.PAGEBREAK_LEFT.equals(before)
				&& !AutoLayoutConstants.PAGEBREAK_RIGHT.equals(before)) {
			return;
		}
		Map result = new HashMap();
		//convert to absolute
		this.convertToAbsolute(graph.getNodeArray());

		for (Y node : graph.getNodeArray()) {
			Z edgeNodeCursor ;
			
			if (AutoLayoutConstants.PAGEBREAK_LEFT.equals(before)) {
				edgeNodeCursor = (Z) node.M();
			} else {
				edgeNodeCursor = (Z) node.H();
			}
			Object oodl = null;

			//extended width for just created node
			int extendedWidth = 0;	
			int currentExtendedWidth = 0;
			
			n nodeLayout = graph.getNodeLayout(node);
			
			while (edgeNodeCursor.C()) {
				H edge = edgeNodeCursor.P();
				
				// Edges are matched to their link model by identity with a full scan of edges for
				// each edge. A link model that is missing from edges adds nothing to the width.
				for (Iterator iterator = edges.keySet().iterator(); iterator.hasNext();) {
					oodl = iterator.next();
					if (edge == edges.get(oodl)) {
						CommonLinkModel realEdge = (CommonLinkModel)oodl;
						for (Iterator it = realEdge.getLabels().iterator(); it.hasNext();) {
							CommonLabelModel element = (CommonLabelModel) it.next();
							String layoutId = element.getLayoutId();
							currentExtendedWidth = element.getBound(layoutId).getWidth();
							if (AutoLayoutConstants.PAGEBREAK_RIGHT.equals(before)) {
								if (currentExtendedWidth != 0){

									// A label with a non-zero x counts only the part that reaches
									// past the node's right edge. Example: node x=100, w=50, label
									// x=140, w=40 gives 140+40-150 = 30. A label at x 0 counts its
									// width plus getConnectionLabelXOffset(). Negative results
									// become 0.
									if (element.getBound(layoutId).getX()!=0){
										currentExtendedWidth = element.getBound(layoutId).getX() + currentExtendedWidth - (int) (nodeLayout.C() + nodeLayout.B());
									}
									else{
										currentExtendedWidth += this.getConnectionLabelXOffset();
									}
									if (currentExtendedWidth < 0) {
										currentExtendedWidth = 0;
									}
								}
							} else {
								// On the left side the raw label width is used with no offset. The
								// largest width over all labels wins.
								if (extendedWidth < currentExtendedWidth) {
									extendedWidth = currentExtendedWidth;
								}
							}
							if (AutoLayoutConstants.PAGEBREAK_RIGHT.equals(before) && extendedWidth < currentExtendedWidth) {
								extendedWidth = currentExtendedWidth;
							}
						}
					}
				}
				edgeNodeCursor.B();
			}
			result.put(node, extendedWidth);
		}		
		if (AutoLayoutConstants.PAGEBREAK_LEFT.equals(before)) {
			nodeToInputExtendedWidthMap = result;
		} else {
			nodeToOutputExtendedWidthMap = result;
		}
		//convert back to relative
		this.convertToRelative(graph.getNodeArray());
	}

	/**
	 * Retrieve the extended width for the given node.
	 * @param node YFiles node.
	 * @return extended width
	 */
	public int getExtendedWidth(Y node) {
		// Throws NullPointerException if createNodeToExtendedWidthMaps has not run or the node has
		// no entry.
		int value = ((Integer) nodeToOutputExtendedWidthMap.get(node)).intValue();
		return value;
	}
	
	/**
	 * Retrieve the extended width for the given node.
	 * @param node YFiles node.
	 * @return extended width
	 */
	public int getInputExtendedWidth(Y node) {
		// Same rule for the input map: it must have been built, and the node must be in it.
		int value = ((Integer) nodeToInputExtendedWidthMap.get(node)).intValue();
		return value;
	}
	
	private void hideAll() {
		
		// Edges are hidden before nodes; unhideAll shows nodes before edges.
		Set<H> edges = this.edgeParentMap.keySet();
		for (H edge : edges)
		{
			if (this.edgeParentMap.get(edge) != null)
			{
				this.graph.hide(edge);
			}
		}
		Set<Y> nodes = this.nodeParentMap.keySet();
		for (Y node : nodes)
		{
			if (this.nodeParentMap.get(node) != null)
			{
				this.graph.hide(node);
			}
		}		
	}

	
	private void unhideAll() {
		
		Set<Y> nodes = this.nodeParentMap.keySet();
		for (Iterator<Y> iterator = nodes.iterator(); iterator.hasNext();)
		{
			Y node = (Y) iterator.next();
			if (this.nodeParentMap.get(node) != null)
			{
				this.graph.unhide(node);
			}
		}		

		Set<H> edges = this.edgeParentMap.keySet();
		for (Iterator<H> iterator = edges.iterator(); iterator.hasNext();)
		{
			H edge = (H) iterator.next();
			if (this.edgeParentMap.get(edge) != null)
			{
				this.graph.unhide(edge);
			}
		}
	}
	
	
	
 
	protected void convertToAbsolute(Y[] nodes){
		List<Y> converted = new ArrayList<Y>();
		for (Y node : nodes) {
			this.convertToAbsolute(node, converted);
		}
	}
	
	protected void convertToRelative(Y[] nodes){
		List<Y> converted = new ArrayList<Y>();
		for (Y node : nodes) {
			this.convertToRelative(node, converted);
		}
	}
	
	/**
	 * Adds the positions of the node's ancestors, walking nodeParentMap upward, so a position
	 * relative to its parent becomes an absolute one. The walk stops after adding the first
	 * ancestor that is already in converted, because that ancestor's position is already absolute.
	 * Example: G at (100,100) has no parent, P at (10,20) is inside G, and C at (5,5) is inside P.
	 * P becomes (110,120), then C adds P only and becomes (115,125). The result is the same if C
	 * comes before P. Nodes without a parent are left as they are and are never added to
	 * converted. nodeParentMap must not contain a cycle, or the walk never ends.
	 */
	public void convertToAbsolute(Y node, List<Y> converted) 
	{
		Y sourceNode = (Y) this.nodeParentMap.get(node);
		
		n nodeLayout = null;
		
		nodeLayout = this.graph.getNodeLayout(node);		
		
		
		double sCX = 0D;
		double sCY = 0D;
		
		if (sourceNode != null) 
		{
			while (sourceNode != null)
			{
				nodeLayout = graph.getNodeLayout(sourceNode);		

				sCX += nodeLayout.C();
				sCY += nodeLayout.A();
				
				if (converted.contains(sourceNode)){
					break;
				}
				
				sourceNode = (Y) this.nodeParentMap.get(sourceNode);
			}
			
			nodeLayout = graph.getNodeLayout(node);	
			nodeLayout.A(nodeLayout.C() + sCX, nodeLayout.A() + sCY);
			converted.add(node);
		}
	}
	
	/**
	 * Does the reverse of convertToAbsolute. Here converted holds the nodes already turned back to
	 * relative positions, so the walk keeps adding ancestors that are already relative and stops
	 * after the first one that is still absolute. Example with the same G, P and C, now absolute:
	 * P subtracts G's (100,100) and becomes (10,20). C then subtracts P's (10,20) plus G's
	 * (100,100) and becomes (5,5). Calling C first also gives (5,5), because P is still absolute
	 * at that point.
	 */
	public void convertToRelative(Y node, List<Y> converted) {
		
		Y sourceNode = (Y) this.nodeParentMap.get(node);
		
		n nodeLayout = null;
		
		nodeLayout = this.graph.getNodeLayout(node);		
		
		
		double sCX = 0D;
		double sCY = 0D;
		
		if (sourceNode != null) 
		{
			while (sourceNode != null)
			{
				nodeLayout = graph.getNodeLayout(sourceNode);		

				sCX += nodeLayout.C();
				sCY += nodeLayout.A();
				
				if (!converted.contains(sourceNode)){
					break;
				}
				
				sourceNode = (Y) this.nodeParentMap.get(sourceNode);
			}
						
			nodeLayout = graph.getNodeLayout(node);
			nodeLayout.A(nodeLayout.C() - sCX, nodeLayout.A() - sCY);
			
			converted.add(node);
			
		}
	}
	
	public boolean isDivider(Y node) {
		return this.isSwimLaneDivider(node);
	}
	
	public boolean isSwimLaneDivider(Y node)
	{
		return false;
	}
	
	protected void updateChildren(Y node, int sCX, int sCY)
	{
		// Returns early when the node is nobody's parent. Otherwise every descendant is moved by
		// the same delta, depth first.
		if (!this.nodeParentMap.containsValue(node)) {
			return;
		}
		
		Set<Y> nodes = this.nodeParentMap.keySet();
		for (Iterator<Y> iterator = nodes.iterator(); iterator.hasNext();)
		{
			Y diagramNode = (Y) iterator.next();
			if (this.nodeParentMap.get(diagramNode) == node)
			{
				n nodeLayout = null;
				
				nodeLayout = this.graph.getNodeLayout(diagramNode);				
				
				this.graph.moveBy(diagramNode, sCX, sCY);
				
				this.updateChildren(diagramNode, sCX, sCY);
			}
		}		
	}	
}
