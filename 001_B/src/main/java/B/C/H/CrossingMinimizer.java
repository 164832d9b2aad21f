package B.C.H;

import B.C.F.O;
import B.C.F_2;
import B.C.K_2;
import B.C.e;
import B.D.E;
import B.D.G;
import B.D.H;
import B.D.I;
import B.D.J;
import B.D.L;
import B.D.X;
import B.D.Y;
import B.D.Z;
import B.D.a;
import B.E.M;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * This class performs the crossing minimization phase. It tries to sort the
 * nodes in every layer such that the number of crossings is minimized.
 * Nodes with a partition index keep the order of their partitions.
 */
class CrossingMinimizer implements B.C.F.D {

    // the layering
    I layering;

    // per node cursor into the other layer's work list
    private L[] cursorByNode;

    // the positions of all nodes within their layers
    private int[] positions;

    // a buffer needed for sorting positions
    private Y[] nodeBuffer;

    // the key used for sorting positions
    private float[] nodeKeys;

    // buffer for the median computation
    private float[] scratch;

    // compares nodes by their keys
    private Comparator keyComparator;

    // edge orders used when sequenced edges exist at both ends
    private Comparator targetFirstOrder;
    /**
     * Set in computeEdgeStates, and read only by countCrossingsTargetFirst, which runs when both
     * state arrays exist.
     */
    private Comparator sourceFirstOrder;

    // the graph under consideration
    K_2 graph;

    // the number of layers
    int layerCount;

    // the layers, indexed by layer number
    X[] layers;

    private B.A.I random;

  // time limit in milliseconds
  private long timeLimit = 1000;

    // start time
    private long startMillis;

    // work lists for counting crossings between two layers
    private a leftBuffer;
    private a rightBuffer;

    // one list cell per edge, used for counting crossings
    private L[] edgeCells;

    // convenience variable to store the current number of crossings
    private int crossings;

    // 0 - barycenter
    // 1 - median
    private byte weightMode = 0;

    /**
     * When set, optimize follows its sweeps with rounds of refineLeft and refineRight.
     */
    private boolean removeFalseCrossings = false;

    /**
     * Also controls the swap passes inside each sweep, and the improveAll call after it.
     */
    private boolean useTransposition = true;

    // unused
    private boolean        unusedFlag             = false;
    private static final boolean UNUSED_FLAG          = false;

    // scale for the random keys of nodes without partition
    private int weightScale;

    // provides the partition index of the nodes
    private B.D.K dataProvider;
    /**
     * Receives one index per node; a negative index means no partition in sortAllLayers and
     * swapImprove.
     */
    private I partition;

    // original end points of the edges
    private J edgeEndpoints;

    // edge states and ranks at the source and at the target side
    int[] sourceState;
    /**
     * Like sourceState, this stays null unless its provider exists. It is indexed by edge a(), and
     * null tells the rest of the class that no states apply on this side.
     */
    int[] targetState;
    int[] sourceRank;
    int[] targetRank;

    /**
     * States run from −2 to 1. stateCounts is indexed by state + 2 and depends on this range.
     */
    static final int STATE_NEG_TWO = -2;
    static final int STATE_NEG_ONE = -1;
    static final int STATE_ZERO = 0;
    static final int STATE_ONE = 1;

    // node and edge orders
    Comparator inOrder;
    Comparator outOrder;
    private Comparator leftOrder;
    private Comparator rightOrder;

    /**
     * Weighting of nodes by the barycenter of their neighbors.
     */
    public static final byte BARYCENTER = 0;

    /**
     * Weighting of nodes by the median of their neighbors.
     */
    public static final byte MEDIAN = 1;

  // number of iterations so far
  int iterations;

    // counts for target or source states
    final int[] stateCounts = new int[4];

    private static final int      UNUSED_ONE             = 1;
    private static final int      UNUSED_NEG_ONE         = -1;

    // maximum number of iterations
    private int maxIterations = 40;

    /**
     * Creates a crossing minimizer.
     *
     * @param dataProvider provides the partition index of the nodes
     * @param partition receives the partition index of every node
     * @param edgeEndpoints receives the original end points of every edge
     * @param maxNodesPerLayer scale for the random keys of nodes without partition
     */
    public
    CrossingMinimizer(B.D.K dataProvider, I partition, J edgeEndpoints, int maxNodesPerLayer) {
        this.edgeEndpoints = edgeEndpoints;
        this.partition = partition;
        this.dataProvider = dataProvider;
        this.weightScale = maxNodesPerLayer;
        this.setUseTransposition(true);
        this.setRemoveFalseCrossings(false);
    }

    /**
     * Sets whether adjacent nodes are swapped to reduce crossings.
     */
    public void setUseTransposition(boolean b) {
        this.useTransposition = b;
    }

    /**
     * @return whether adjacent nodes are swapped to reduce crossings
     */
    public boolean isUseTransposition() {
        return this.useTransposition;
    }

    /**
     * Sets the weighting, {@link #BARYCENTER} or {@link #MEDIAN}.
     */
    public void setWeightMode(byte b) {
        this.weightMode = b;
    }

    /**
     * @return the weighting
     */
    public byte getWeightMode() {
        return this.weightMode;
    }

    /**
     * Sets whether chains of nodes are aligned after the sweeps.
     */
    public void setRemoveFalseCrossings(boolean b) {
        this.removeFalseCrossings = b;
    }

    /**
     * @return whether chains of nodes are aligned after the sweeps
     */
    public boolean isRemoveFalseCrossings() {
        return this.removeFalseCrossings;
    }

    /**
     * Sets the time limit in milliseconds.
     */
    public void setTimeLimit(long t) {
        this.timeLimit = t;
    }

    /**
     * Returns the number of crossings after a call to getLayers().
     *
     * @return the number of crossings present after crossing reduction
     */
    public int getCrossings() {
        return(this.crossings);
    }

    /**
     * This initializes the options that control the optimization phases.
     * The options must be set before calling getLayers().
     *
     * @param options the options to be used
     */
    public void applyOptions(B.C.F.D options) {
        // Only O instances are read; any other options object leaves the settings as they are.
        if (options instanceof O) {
            O o = (O)options;
            this.setRemoveFalseCrossings(o.getRemoveFalseCrossings());
            this.setUseTransposition(o.getUseTransposition());
            this.setWeightMode(o.getWeightHeuristic());
            this.setRemoveFalseCrossings(o.getRemoveFalseCrossings());
        }
    }

    /**
     * calls the internal methods for crossing minimization
     *
     * @return an array containing an X for every layer.
     * @param layerCount the number of layers
     */
    public
    X[] getLayers(K_2 graph, I layering, int layerCount) {

        // Initialize the node partition from the data provider
        for (E nodeView = graph.nodes(); nodeView.C(); nodeView.B()) {
            // A node without a provider value takes the value of the first node that has one. The
            // walk follows L().U() when C() > 0 and Q().W() otherwise. The direction is chosen
            // from the starting node only, and the walk relies on reaching a node with a value.
            if (dataProvider.D(nodeView.N()) == null) {
                Y node = nodeView.N();
                // no value on the node, follow the out or in edges to a node with a value
                if (node.C() > 0) {
                    while (dataProvider.D(node) == null) {
                        node = node.L().U();
                    }
                    partition.A(nodeView.N(), dataProvider.A(node));
                } else {
                    while (dataProvider.D(node) == null) {
                        node = node.Q().W();
                    }
                    partition.A(nodeView.N(), dataProvider.A(node));
                }
            } else {
                partition.A(nodeView.N(), dataProvider.A(nodeView.N()));
            }
        }



        // remember the original end points of every edge
        for (Z edgeView = graph.edges(); edgeView.C(); edgeView
                 .B()) {
            // Each edge's ends are stored as the array {W(), U()}.
            edgeEndpoints.A(edgeView.P(), 
                      new Y[] {edgeView.P().W(), 
                          edgeView.P().U()});
        }

        // initialize allocates the positions, keys and buffers that placeNodes and optimize use,
        // and starts the time-limit clock, so it has to run first.
        this.initialize(graph, layering, layerCount);
        this.iterations = 0;
        this.placeNodes(false);
        int crossings = this.optimize();

        // retry with new arrangements while time and iterations remain
        if (this.withinTimeLimit() && crossings > 0) {
            // backup old layout
            int[] oldPositions = this.copyPositions();

            // Retries alternate in blocks of two. Loops 0, 1, 4, 5, … place the nodes again with
            // random keys. Loops 2, 3, 6, 7, … sort every layer by fresh random floats.
            for (int loop = 0; (loop < this.maxIterations) &&
                     (crossings > 0) &&
                     this.withinTimeLimit(); loop++) {
                // alternate between random keys and a new initial placement
                if ((loop & 3) >= 2) {
                    // shuffle the layers by random keys
                    for (int i = 0; i < this.nodeKeys.length; i++) {
                        nodeKeys[i] = this.random.nextFloat();
                    }

                    for (int i = 0; i < layers.length; i++) {
                        this.sortLayer(layers[i], keyComparator);
                    }
                    // The random sort breaks the partition grouping. sortAllLayers restores it,
                    // keeps the random order among nodes without partition, and resets positions
                    // and edge lists.
                    this.sortAllLayers();
                } else {
                    this.placeNodes(true);
                }

                int currentCrossings = this.optimize();
                if (currentCrossings < crossings) {
                    // Only a strict gain replaces the saved best; a tie keeps the earlier
                    // arrangement.
                    this.savePositions(oldPositions);
                    crossings = currentCrossings;
                }
            }

            // optimize leaves the layers at its own best, so the overall best is put back here and
            // the layer lists are reordered to match it.
            this.restorePositions(oldPositions);
            this.rebuildLayers();
        }

        // getCrossings reports this value, which belongs to the arrangement returned.
        this.crossings = crossings;

        // releaseLayers drops the working references; the next getLayers call rebuilds them in
        // initialize.
        return(this.releaseLayers());
    }

    /**
     * Determines the sort states and ranks for all edges.
     */
    private void computeEdgeStates() {
        final B.D.K sourceState = graph.getDataProvider(F_2.Х);
        final B.D.K targetState = graph.getDataProvider(F_2.Ц);
        this.sourceState = this.targetState = this.sourceRank = this.targetRank = null;

        // With neither provider, nothing is allocated here. The state arrays then stay null, and
        // initialize falls back to the EdgeOrderComparator orders.
        if ((sourceState == null) && (targetState == null)) {
            return;
        }

        // buffer only has to hold the grouped edges of one node at a time. The sorts below touch
        // only the first size() slots.
        H[] buffer = new H[graph.E()];
        ArrayList posArray = new ArrayList(31);
        ArrayList negArray = new ArrayList(31);
        ArrayList zeroArray = new ArrayList(31);
        ArrayList stickyArray = new ArrayList(31);

        targetFirstOrder = new TargetFirstOrder();
        sourceFirstOrder = new SourceFirstOrder();

        if (sourceState != null) {
            // Comparators
            PointOrder poSecondaryInc = new PointOrder(true, false);
            PointOrder poPrimaryInc = new PointOrder(true, true);

            // allocate array for states
            this.sourceState = new int[graph.edgeCount()];
            // allocate array for ranks
            this.sourceRank = new int[graph.edgeCount()];
            for (E npView = graph.nodes(); npView.C(); npView.B()) {
                Y node = npView.N();

                posArray.clear();
                negArray.clear();
                zeroArray.clear();
                stickyArray.clear();
                // split edges from node into groups according to sequence type
                for (H eView = node.L(); eView != null; eView = eView.V()) {
                    e data = (e) sourceState.D(eView);

                    // Every edge gets a state, but only edges where ǈ() holds get a rank. All
                    // other edges keep rank 0 from the fresh array, and every comparator reads 0
                    // as unranked.
                    if ((data != null) && data.ǈ()) {
                        if (data.ǆ()) {
                            this.sourceState[eView.a()] = STATE_ONE;
                            posArray.add(eView);
                        } else if (data.Ǉ()) {
                            this.sourceState[eView.a()] = STATE_NEG_ONE;
                            negArray.add(eView);
                        } else if (data.ǅ()) {
                            this.sourceState[eView.a()] = STATE_NEG_TWO;
                            stickyArray.add(eView);
                        } else {
                            this.sourceState[eView.a()] = STATE_ZERO;
                            zeroArray.add(eView);
                        }
                    } else {
                        // non-sequenced edges only get a state
                        if (data == null) { 
                            this.sourceState[eView.a()] = STATE_ZERO;
                        } else {
                            if (data.ǆ()) {
                                this.sourceState[eView.a()] = STATE_ONE;
                            } else if (data.Ǉ()) {
                                this.sourceState[eView.a()] = STATE_NEG_ONE;
                            } else if (data.ǅ()) {
                                this.sourceState[eView.a()] = STATE_NEG_TWO;
                            } else {
                                this.sourceState[eView.a()] = STATE_ZERO;
                            }
                        }
                    }
                }

                int rank;
                double last;
                // rank in sorted order
                if (posArray.size() > 0) {
                    posArray.toArray(buffer);
                    Arrays.sort(buffer, 0, posArray.size(), poSecondaryInc);
                    // PointOrder sorts in descending order, so walking forward gives rank 1 to the
                    // largest D coordinate. Equal coordinates share a rank: sorted D values 9, 4,
                    // 4 walked forward get ranks 1, 2, 2. Ranks restart at 1 for each node and
                    // each state group.
                    rank = 0;
                    last = -Double.MAX_VALUE;
                    for (int i = 0; i < posArray.size(); i++) {
                        H ep = buffer[i];
                        double posX = graph.getSourcePointRel(ep).D;

                        if (posX != last) {
                            last = posX;
                            rank++;
                        }
                        this.sourceRank[ep.a()] = rank;
                    }
                }

                // rank in reverse order
                if (negArray.size() > 0) {
                    // Walked backward, so rank 1 goes to the smallest D coordinate.
                    negArray.toArray(buffer);
                    Arrays.sort(buffer, 0, negArray.size(), poSecondaryInc);
                    rank = 0;
                    last = -Double.MAX_VALUE;
                    for (int i = negArray.size() - 1; i >= 0; i--) {
                        H ep = buffer[i];
                        double posX = graph.getSourcePointRel(ep).D;

                        if (posX != last) {
                            last = posX;
                            rank++;
                        }
                        this.sourceRank[ep.a()] = rank;
                    }
                }

                // rank in reverse order
                if (zeroArray.size() > 0) {
                    // Compared on B and walked backward, so rank 1 goes to the smallest B
                    // coordinate.
                    zeroArray.toArray(buffer);
                    Arrays.sort(buffer, 0, zeroArray.size(), poPrimaryInc);
                    rank = 0;
                    last = -Double.MAX_VALUE;
                    for (int i = zeroArray.size() - 1; i >= 0; i--) {
                        H ep = buffer[i];
                        double posY = graph.getSourcePointRel(ep).B;

                        if (posY != last) {
                            last = posY;
                            rank++;
                        }
                        this.sourceRank[ep.a()] = rank;
                    }
                }

                // rank in sorted order
                if (stickyArray.size() > 0) {
                    // Compared on B and walked forward, so rank 1 goes to the largest B
                    // coordinate.
                    stickyArray.toArray(buffer);
                    Arrays.sort(buffer, 0, stickyArray.size(), poPrimaryInc);
                    rank = 0;
                    last = -Double.MAX_VALUE;
                    for (int i = 0; i < stickyArray.size(); i++) {
                        H ep = buffer[i];
                        double posY = graph.getSourcePointRel(ep).B;

                        if (posY != last) {
                            last = posY;
                            rank++;
                        }
                        this.sourceRank[ep.a()] = rank;
                    }
                }
            }
        }

        if (targetState != null) {
            // Comparators
            PointOrder poSecondaryDec = new PointOrder(false, false);
            PointOrder poPrimaryDec = new PointOrder(false, true);

            // allocate array for states
            this.targetState = new int[graph.edgeCount()];
            // allocate array for ranks
            this.targetRank = new int[graph.edgeCount()];
            for (E npView = graph.nodes(); npView.C(); npView.B()) {
                Y node = npView.N();

                posArray.clear();
                negArray.clear();
                zeroArray.clear();
                stickyArray.clear();
                // split edges from node into groups according to sequence type
                for (H eView = node.Q(); eView != null; eView = eView.S()) {
                    e data = (e) targetState.D(eView);

                    if ((data != null) && data.ǈ()) {
                        if (data.ǆ()) {
                            this.targetState[eView.a()] = STATE_ONE;
                            posArray.add(eView);
                        } else if (data.Ǉ()) {
                            this.targetState[eView.a()] = STATE_NEG_ONE;
                            negArray.add(eView);
                        } else if (data.Ǆ()) {
                            this.targetState[eView.a()] = STATE_NEG_TWO;
                            stickyArray.add(eView);
                        } else {
                            this.targetState[eView.a()] = STATE_ZERO;
                            zeroArray.add(eView);
                        }
                    } else {
                        // non-sequenced edges only get a state
                        if (data == null) {
                            this.targetState[eView.a()] = STATE_ZERO;
                        } else {
                            if (data.ǆ()) {
                                this.targetState[eView.a()] = STATE_ONE;
                            } else if (data.Ǉ()) {
                                this.targetState[eView.a()] = STATE_NEG_ONE;
                            } else if (data.Ǆ()) {
                                this.targetState[eView.a()] = STATE_NEG_TWO;
                            } else {
                                this.targetState[eView.a()] = STATE_ZERO;
                            }
                        }
                    }
                }

                int rank;
                double last;
                // rank in reverse order
                if (posArray.size() > 0) {
                    posArray.toArray(buffer);
                    Arrays.sort(buffer, 0, posArray.size(), poSecondaryDec);
                    // Target points walked backward, so rank 1 goes to the smallest D coordinate.
                    rank = 0;
                    last = -Double.MAX_VALUE;
                    for (int i = posArray.size() - 1; i >= 0; i--) {
                        H ep = buffer[i];
                        double posX = graph.getTargetPointRel(ep).D;

                        if (posX != last) {
                            last = posX;
                            rank++;
                        }
                        this.targetRank[ep.a()] = rank;
                    }
                }

                // rank in sorted order
                if (negArray.size() > 0) {
                    negArray.toArray(buffer);
                    Arrays.sort(buffer, 0, negArray.size(), poSecondaryDec);
                    // Walked forward, so rank 1 goes to the largest D coordinate.
                    rank = 0;
                    last = -Double.MAX_VALUE;
                    for (int i = 0; i < negArray.size(); i++) {
                        H ep = buffer[i];
                        double posX = graph.getTargetPointRel(ep).D;

                        if (posX != last) {
                            last = posX;
                            rank++;
                        }
                        this.targetRank[ep.a()] = rank;
                    }
                }

                // rank in reverse order
                if (zeroArray.size() > 0) {
                    zeroArray.toArray(buffer);
                    Arrays.sort(buffer, 0, zeroArray.size(), poPrimaryDec);
                    // Compared on B and walked backward, so rank 1 goes to the smallest B
                    // coordinate.
                    rank = 0;
                    last = -Double.MAX_VALUE;
                    for (int i = zeroArray.size() - 1; i >= 0; i--) {
                        H ep = buffer[i];
                        double posY = graph.getTargetPointRel(ep).B;

                        if (posY != last) {
                            last = posY;
                            rank++;
                        }
                        this.targetRank[ep.a()] = rank;
                    }
                }

                // rank in sorted order
                if (stickyArray.size() > 0) {
                    stickyArray.toArray(buffer);
                    Arrays.sort(buffer, 0, stickyArray.size(), poPrimaryDec);
                    // Compared on B and walked forward, so rank 1 goes to the largest B
                    // coordinate.
                    rank = 0;
                    last = -Double.MAX_VALUE;
                    for (int i = 0; i < stickyArray.size(); i++) {
                        H ep = buffer[i];
                        double posY = graph.getTargetPointRel(ep).B;

                        if (posY != last) {
                            last = posY;
                            rank++;
                        }
                        this.targetRank[ep.a()] = rank;
                    }
                }
            }
        }
    }

    /**
     * This initializes the internal data structures and random numbers.
     */
    void initialize(K_2 graph, I layering, int layerCount) {
        // The time limit counts from here, so it covers the first optimize and every retry in
        // getLayers.
        this.startMillis = System.currentTimeMillis();
        this.graph = graph;
        this.layering = layering;
        this.leftBuffer = new a();
        this.rightBuffer = new a();

        this.layerCount = layerCount;
        this.keyComparator = new Comparator() {
                public int compare(Object o1, Object o2) {
                    // Compares by the sign of the float difference. Casting the difference to int
                    // would turn gaps below 1 into ties.
                    float res = nodeKeys[((Y) o1).R()] -
                        nodeKeys[((Y) o2).R()];
                    if (res > 0)
                        return 1;
                    else if (res < 0)
                        return -1;
                    else return 0;
                }
            };

        // fixed seed for reproducible results
        this.random = new B.A.I(666L);

        // create layers
        this.layers = new X[layerCount];
        for (int i = 0; i < this.layers.length; i++) {
            this.layers[i] = new X();
        }

        // allocate storage for node positions, keys and a buffer
        this.positions = new int[graph.nodeCount()];
        this.nodeBuffer = new Y[graph.nodeCount()];
        this.nodeKeys = new float[graph.nodeCount() + 1];

        int maxLayerSize = 0;
        for (E npView = graph.nodes(); npView.C(); npView.B()) {
            Y node = npView.N();
            // The maximum is taken over O() and C() of every node, not over layer sizes.
            // barycenter treats C() and O() as the edge counts of L() and Q(), and medianPosition
            // writes one key per such edge into scratch, which gets two spare slots.
            maxLayerSize =
                Math.max(maxLayerSize, 
                         Math.max(node.O(), node.C()));
        }

        // allocate a list cell for every edge
        this.edgeCells = new L[graph.E()];
        a layerKeepup = new a();
        for (Z ep = graph.edges(); ep.C(); ep
                 .B()) {
            H edge = ep.P();
            // Each edge gets one cell whose value starts as null, which countNodeCrossingsAlt
            // reads as not pending.
            L epE = layerKeepup.C(edge);
            epE.A(null);
            this.edgeCells[edge.a()] = epE;
            layerKeepup.B();
        }

        this.scratch = new float[maxLayerSize + 2];
        // one cursor per node
        this.cursorByNode = new L[graph.nodeCount()];

        // edge orders by node positions
        this.leftOrder = new EdgeOrderComparator(this.positions, 
                                                    (byte) 3);
        this.rightOrder = new EdgeOrderComparator(this.positions, 
                                                     (byte) 4);

        this.graph.sortEdges(rightOrder, leftOrder);

        // cache edge sort state
        this.computeEdgeStates();

        // set default orders when there are not explicit sort states
        if (sourceRank == null) {
            // set up orders
            this.outOrder = new EdgeOrderComparator(this.positions, 
                                                       (byte) 1);
        } else {
            // set up orders
            this.outOrder = new OutOrder();
        }

        // InOrder reads targetRank, so it is chosen only when computeEdgeStates allocated that
        // array.
        if (targetRank == null) {
            // set up orders
            this.inOrder = new EdgeOrderComparator(this.positions,
                                                      (byte) 0);
        } else {
            // set up orders
            this.inOrder = new InOrder();
        }
    }

    /**
     * This removes all invalid references and ends the crossing
     * minimization phase.
     */
    X[] releaseLayers() {
        this.layering = null;
        this.cursorByNode = null;
        this.nodeBuffer = null;
        this.nodeKeys = null;
        this.scratch = null;
        this.keyComparator = null;
        this.outOrder = null;
        this.inOrder = null;
        graph = null;
        X[] ll = this.layers;
        this.layers = null;
        this.leftBuffer = null;
        this.rightBuffer = null;
        targetFirstOrder = null;
        sourceFirstOrder = null;
        return(ll);
    }

    /**
     * Returns T if the time limit has not been reached yet.
     *
     * @return T if still within the time limit, F otherwise.
     */
    private boolean withinTimeLimit() {
        // The test is strictly greater, so an elapsed time equal to the limit still counts as
        // within it.
        if ((System.currentTimeMillis() - this.startMillis) > this.timeLimit) { 
            return(false);
        }
        return(true);
    }

    /**
     * Randomizes the keys of all nodes and resorts the edges by them.
     */
    private void randomizeKeys() {
        for (E npView = this.graph.nodes(); npView.C(); npView.B()) {
            int npIdx = 
                this.partition.A(npView.N());
            // Partitioned nodes get whole-number keys in [index × N, (index + 1) × N), where N =
            // graph.N(), so higher partitions sort after lower ones. Nodes without partition get
            // keys in [0, N × weightScale). Example: N 10, index 2 and random 0.37 give (int)(20 +
            // 3.7) = 23.
            if (npIdx >= 0) {
                this.nodeKeys[npView.N().R()] = 
                    (int)(npIdx*this.graph.N() + 
                          this.random.nextFloat()*
                          this.graph.N());
            } else {
                this.nodeKeys[npView.N().R()] = 
                    (int)(this.random.nextFloat()*
                          (this.graph.N()*this.weightScale));
            }
        }

        // The keys are whole numbers, so the int casts in these edge comparators lose nothing.
        this.graph.sortEdges(new Comparator() {
                public int compare(Object o1, Object o2) {
                    return 
                        (int)(nodeKeys[((H) o1).W().R()]) -
                        (int)(nodeKeys[((H) o2).W().R()]); 
                }
            }, new Comparator() { 
                public int compare(Object o1, Object o2) {
                    return (int)(nodeKeys[((H) o1).U().R()]) - 
                        (int)(nodeKeys[((H) o2).U().R()]);
                }
            });
    }

    /**
     * Fills the layers by a traversal starting at a topmost node.
     */
    void placeNodes(boolean useRandomKeys) {
      // we don't care for the old ordering
        for (int i = 0; i < this.layers.length; i++) {
            this.layers[i].clear();
        }

        if (useRandomKeys) {
            // give the nodes random keys and resort edges
            this.randomizeKeys();

            Arrays.fill(this.positions, 0);
            this.graph.sortEdges(null, this.leftOrder);
        }

        // find root
        Y root = graph.firstNode();

        for (E npView = graph.nodes(); npView.C(); npView.B()) {
            // Picks a node with the lowest layering value. Layering values index the layers array,
            // so none is below 0, and the search stops once 0 is found.
            if (this.layering.A(root) > 
                this.layering.A(npView.N())) {
                root = npView.N();

                if (this.layering.A(root) == 0) {
                    break;
                }
            }
        }

        // traverse from the root, appending each visited node to its layer
        M tt = new M() {
                public void A(Y node, int position) {
                    // get layerIdx
                    int layerIdx = layering.A(node);
                    // Nodes are appended in visit order, which becomes the initial order of each
                    // layer.
                    layers[layerIdx].E(node);
                }
            };

        tt.E(false);
        tt.D(true);
        tt.A(this.graph, root);
        // sortAllLayers orders nodes without partition by position, so positions must reflect the
        // new layer lists first.
        this.rebuildPositions();

        this.sortAllLayers();
    }

    /**
     * Sorts the layers by the partition of the nodes. Nodes without
     * partition come first and keep their current order.
     */
    private void sortAllLayers() {
        // sort the layers
        Comparator layerComparator =
            new Comparator() {
                public int compare(Object o1, Object o2) { 
                    int i1 = partition.A(o1);
                    int i2 = partition.A(o2);
                    // Nodes without partition (index < 0) come first, in their current order by
                    // position. Partitioned nodes follow in ascending index order.
                    if (i1 < 0) {
                        if (i2 < 0) return (positions[((Y) o1).R()] -
                                            positions[((Y) o2).R()]);
                        return (-1);
                    } else {
                        if (i2 < 0) return (1);
                        else return (i1 - i2); 
                    }
                }
            };

        for (int i = 0; i < this.layers.length; i++) {
            // sort each layer
            this.layers[i].A(layerComparator);
        }

        // since we have just sorted there now must be a consistent set of
        // node positions
        this.rebuildPositions();
        // The edge orders compare positions, so the edges are resorted after positions change.
        this.sortEdgesByPositions();
    }

    /**
     * Sort the edges for the current node positions.
     */
    private void sortEdgesByPositions() {
        this.graph.sortEdges(this.outOrder, 
                             this.inOrder);
    }

    /**
     * Calculates the total number of crossings between the layers.
     */
    int countCrossings() {
        // With both state arrays present, the state-first count is used instead, and no per-node
        // penalty is added.
        if ((sourceState != null) && (targetState != null)) {
            return(this.countCrossingsTargetFirst());
        }
        // countLayerPair needs edge lists in position order, and earlier moves may have left them
        // stale.
        this.sortEdgesByPositions();

        // determine crossings for non-sequenced edges
        int crossings = 0;
        for (int i = 1; i < this.layers.length; i++) {
            crossings += this.countLayerPair(this.layers[i - 1], this.layers[i]);
        }
        // determine crossings between sequenced and non-sequenced or between
        // sequenced edges at the same node
        int extra = 0;
        for (E npView = graph.nodes(); npView.C(); npView.B()) {
            Y node = npView.N();

            if (this.sourceState != null) {
                // Walking the edge list in order, an edge pays one for every earlier edge whose
                // state should come after its own. The expected order is the negative states
                // first, then STATE_ZERO, then STATE_ONE. Example: ONE, ZERO, NEG_ONE adds 1 at
                // ZERO and 2 at NEG_ONE, 3 in all. STATE_NEG_TWO counts like STATE_NEG_ONE here.
                int leftPos = 0;
                int rightNeg = 0;
                int leftNeg = 0;

                for (H eView = node.L(); eView != null; eView = 
                         eView.V()) {
                    switch (this.sourceState[eView.a()]) {
                    case STATE_ONE:
                        leftPos++;
                        break;

                    case STATE_ZERO:
                        rightNeg++;
                        extra += leftPos;
                        break;

                    case STATE_NEG_TWO:
                    case STATE_NEG_ONE:
                        leftNeg++;
                        extra += (rightNeg + leftPos);
                        break;
                    }
                }
            }

            if (this.targetState != null) {
                // Same rule for the Q() list, using targetState.
                int rightPos = 0;
                int leftNeg = 0;
                int rightNeg = 0;
                for (H eView = node.Q(); eView != null; eView = 
                         eView.S()) {

                    switch (this.targetState[eView.a()]) {
                    case STATE_ONE:
                        rightPos++;
                        break;

                    case STATE_ZERO:
                        leftNeg++;
                        extra += rightPos;
                        break;

                    case STATE_NEG_TWO:
                    case STATE_NEG_ONE:
                        rightNeg++;
                        extra += (leftNeg + rightPos);
                        break;
                    }
                }
            }
        }

        return(crossings + extra);
    }

    /**
     * Counts the crossings between the edges of the two given layers.
     *
     * @param left the upper of the two layers
     * @param right the lower of the two layers
     * @return the number of crossings between the two layers
     */
    private int countLayerPair(a left, 
                                         a right) {
        // Walks both layers in lockstep, upper node first at each index, then drains whichever
        // layer is longer. Positions must match the layer order, because the insertion rule in
        // countNodeCrossings compares positions with the visiting order. countCrossings resorts
        // the edge lists just before this call, and entries from one node are appended in that
        // list order.
        L lIter = left.K();
        L rIter = right.K();

        this.leftBuffer.clear();
        this.rightBuffer.clear();

        int crossings = 0;
        while ((lIter != null) && (rIter != null)) {
            crossings +=
                this.countNodeCrossings((Y) lIter.A(), 
                                        this.leftBuffer, 
                                        this.rightBuffer,
                                        true);

            crossings +=
                this.countNodeCrossings((Y) rIter.A(), 
                                        this.rightBuffer, 
                                        this.leftBuffer,
                                        false);

            lIter = lIter.C();
            rIter = rIter.C();
        }

        while (lIter != null) {
            crossings +=
                this.countNodeCrossings((Y) lIter.A(), 
                                        this.leftBuffer, 
                                        this.rightBuffer,
                                        true);

            lIter = lIter.C();
        }

        while (rIter != null) {
            crossings +=
                this.countNodeCrossings((Y) rIter.A(), 
                                        this.rightBuffer, 
                                        this.leftBuffer,
                                        false);

            rIter = rIter.C();
        }

        // we now have the number of crossings between the two layers
        return(crossings);
    }

    /**
     * The current list holds the pending edge ends; those reaching the given
     * node are removed and counted. The other list receives the nodes
     * reached by the edges of the given node.
     *
     * @param node the node whose edges are processed.
     * @param curList the list holding the pending entries for the node, will
     *        have the entries of the node removed.
     * @param other the other list, which will receive the new entries.
     * @param allEdges true to use the outgoing edges, false the incoming ones
     * @return the number of crossings
     */
    private int countNodeCrossings(Y node,
                                   a curList, 
                                   a other,
                                   boolean allEdges) {
        // Called once per node in the interleaved walk of countLayerPair. Entries for this node
        // are removed from curList, and each removed entry pays one crossing for every foreign
        // entry still ahead of it. Each removed entry also crosses every entry now pending in the
        // other list: those edges start at earlier nodes of this layer and end at unvisited nodes
        // of the other layer, while the removed edge comes from a node there that was already
        // visited.
        int used = 0;
        int unused = 0;
        int cost = 0;

        int nodeIdx = node.R();
        int nodePos = this.positions[nodeIdx];

        // A null cursor means no earlier node listed an edge to this one. In that case nothing is
        // removed and only the new entries are added.
        if (this.cursorByNode[nodeIdx] != null) {
            L lastIter = 
                this.cursorByNode[nodeIdx].C();
            L iter = curList.K();

            // A foreign entry ahead of one of ours belongs to an edge that was listed earlier and
            // ends at a node not yet visited, so the two edges cross. The scan stops after the
            // cursor cell.
            while (iter != lastIter) {
                if (iter.A() == node) {
                    // remove
                    used++;
                    cost += unused;

                    curList.A(iter);
                    iter = iter.C();
                } else {
                    unused++;
                    iter = iter.C();
                }
            }

            // cursorByNode is shared by all layer pairs. Each node that receives an entry is
            // visited later in the same pair and clears its cursor here, so no cursor leaks into
            // the next pair.
            this.cursorByNode[nodeIdx] = null;
        }

        // every removed entry crosses all entries of the other list
        cost += (used * other.size());

        if (allEdges) {
            // add all target nodes at or after us and remember the new cursor
            for (H eView = node.L(); eView != null; eView = 
                     eView.V()) {
                Y lowerNode = eView.U();
                int lnIdx = lowerNode.R();

                // An edge enters a work list exactly once, from whichever end the interleaved walk
                // reaches first. At each index the upper node is visited before the lower one, so
                // the upper node claims the edges whose lower end sits at its own position or
                // later (>=). The lower node claims only the edges whose upper end lies strictly
                // after it (> below). With > here, an edge between two nodes at equal positions
                // would never be listed. With >= below, it would be listed twice.
                if (this.positions[lnIdx] >= nodePos) {
                    // Each later edge to the same node moves its cursor to the newer cell, so the
                    // cursor always marks that node's last entry. The node's own scan then stops
                    // right after that cell, because none of its entries lie further on.
                    this.cursorByNode[lnIdx] = other.E(lowerNode);
                }
            }
        } else {
            // add all source nodes after us and remember the new cursor
            for (H eView = node.Q(); eView != null; eView = 
                     eView.S()) {
                Y upperNode = eView.W();
                int unIdx = upperNode.R();

                // Strictly greater: the upper node at the same index has already been visited and
                // has listed this edge itself.
                if (this.positions[unIdx] > nodePos) {
                    this.cursorByNode[unIdx] = other.E(upperNode);
                }
            }
        }

        return(cost);
    }

    /**
     * This path sorts edge lists by state and rank before any position, so afterwards the lists
     * are not in position order until the next resort. The per-node state penalty of
     * countCrossings is not added here.
     */
    private int countCrossingsTargetFirst() {
        this.graph.sortEdges(this.targetFirstOrder, 
                             this.sourceFirstOrder);

        // add the edge crossings layer by layer
        int crossings = 0;
        for (int i = this.layers.length - 1; i > 0; i--) {
            crossings += this.countLayerPairAlt(this.layers[i - 1], this.layers[i]);
        }
        return(crossings);
    }

    private int countLayerPairAlt(a left, 
                                            a right) {
        L lIter = left.K();
        L rIter = right.K();

        // buffers to sort into
        this.leftBuffer.clear();
        this.rightBuffer.clear();

        int crossings = 0;

        while ((lIter != null) && (rIter != null)) {
            crossings += 
                this.countNodeCrossingsAlt((Y) lIter.A(), 
                                           this.leftBuffer, 
                                           this.rightBuffer,
                                           true);

            crossings += 
                this.countNodeCrossingsAlt((Y) rIter.A(), 
                                           this.rightBuffer, 
                                           this.leftBuffer,
                                           false);

            lIter = lIter.C();
            rIter = rIter.C();
        }

        while (lIter != null) {
            crossings += 
                this.countNodeCrossingsAlt((Y) lIter.A(), 
                                           this.leftBuffer, 
                                           this.rightBuffer,
                                           true);

            lIter = lIter.C();
        }

        while (rIter != null) {
            crossings += 
                this.countNodeCrossingsAlt((Y) rIter.A(), 
                                           this.rightBuffer, 
                                           this.leftBuffer,
                                           false);

            rIter = rIter.C();
        }

        // we now have the number of crossings between the two layers
        return(crossings);
    }

    private int countNodeCrossingsAlt(Y node,
                                      a curList, 
                                      a other,
                                      boolean allEdges) {
        // Used when both state arrays exist. Each edge owns one cell in edgeCells, and a non-null
        // cell value means the cell is pending in a work list. The first end of the edge to be
        // visited moves the cell into the other list and sets the value. The second end takes the
        // cell out, resets the value and pays the crossings. Because the cell value tells which
        // end came first, no position test is needed here.
        int nodeIdx = node.R();
        int nodePos = this.positions[nodeIdx];

        // count all crossings at node that are due to states and ranks
        int cost = 0;
        // stateCounts covers only the cells this node adds during this call, indexed by state + 2.
        stateCounts[3] = stateCounts[2] = stateCounts[1] = stateCounts[0] = 0;

        if (allEdges) {
            for (H eView = node.L(); eView != null; eView = 
                     eView.V()) {
                int eIdx = eView.a();
                L edgeCell = this.edgeCells[eIdx];

                // is the cell of the edge pending in the current list?
                if (edgeCell.A() != null) {
                    // remove the cell from the current list
                    curList.A(edgeCell);
                    // Back to null so the next count finds the cell free again.
                    edgeCell.A(null);

                    // A ranked edge pays one crossing per cell reached through B() and one per
                    // entry of the other list, whatever their positions or states.
                    if (this.sourceRank[eIdx] > 0) {
                        // a ranked edge crosses all cells before it
                        L belowCell = edgeCell;
                        while (belowCell.B() != null) {
                            cost++;

                            belowCell = belowCell.B();
                        }

                        // and all entries of the other list
                        cost += 
                            other.size();

                        continue;
                    } else {
                        int state = this.sourceState[eIdx];

                        // continue down the list
                        L belowCell = edgeCell.B();

                        while (belowCell != null) {
                            H belowEdge = (H) belowCell.A();
                            int belowPos = this.positions[belowEdge.W().R()];

                            // An unranked edge pays only for cells whose far end lies after this
                            // node or whose state is higher than its own.
                            if ((belowPos > nodePos) ||
                                (this.sourceState[belowEdge.a()] > state))
                                cost++;

                            belowCell = belowCell.B();
                        }

                        // crossings with the entries of other states in the other list
                        switch (state) {
                        // Every entry of the other list crosses, except the entries this node has
                        // already added in this call with the same state.
                        case STATE_NEG_TWO:
                            cost += (other.size() - stateCounts[0]);
                            break;

                        case STATE_NEG_ONE:
                            cost += (other.size() - stateCounts[1]);
                            break;

                        case STATE_ZERO:
                            cost += (other.size() - stateCounts[2]);
                            break;

                        case STATE_ONE:
                            cost += (other.size() - stateCounts[3]);
                            break;
                        }
                    }
                } else {
                    // move the cell to the other list
                    other.D(edgeCell);

                    edgeCell.A(eView);

                    // state + 2 maps STATE_NEG_TWO..STATE_ONE onto 0..3; for example,
                    // STATE_NEG_ONE goes to slot 1.
                    stateCounts[this.sourceState[eIdx] + 2]++;
                }
            }
        } else {
            for (H eView = node.Q(); eView != null; eView = 
                     eView.S()) {
                int eIdx = eView.a();
                L edgeCell = this.edgeCells[eIdx];

                // is the cell of the edge pending in the current list?
                if (edgeCell.A() != null) {
                    // remove the cell from the current list
                    curList.A(edgeCell);
                    edgeCell.A(null);

                    if (this.targetRank[eIdx] > 0) {
                        // a ranked edge crosses all cells before it
                        L belowCell = edgeCell;
                        while (belowCell.B() != null) {
                            cost++;

                            belowCell = belowCell.B();
                        }

                        // and all entries of the other list
                        cost += other.size();

                        continue;
                    } else {
                        int state = this.targetState[eIdx];

                        L belowCell = edgeCell.B();
                        while (belowCell != null) {
                            H belowEdge = (H) belowCell.A();
                            int belowPos = this.positions[belowEdge.U().R()];

                            if ((belowPos > nodePos) || 
                                (this.targetState[belowEdge.a()] > state))
                                cost++;

                            belowCell = belowCell.B();
                        }

                        switch (state) {
                        case STATE_NEG_TWO:
                            cost += (other.size() - stateCounts[0]);
                            break;

                        case STATE_NEG_ONE:
                            cost += (other.size() - stateCounts[1]);
                            break;

                        case STATE_ZERO:
                            cost += (other.size() - stateCounts[2]);
                            break;

                        case STATE_ONE:
                            cost += (other.size() - stateCounts[3]);
                            break;
                        }
                    }
                } else {
                    // move the cell to the other list
                    other.D(edgeCell);
                    edgeCell.A(eView);

                    stateCounts[this.targetState[eIdx] + 2]++;
                }
            }
        }

        return(cost);
    }


    /**
     * This method reduces the number of crossings in the given layering by
     * alternating downward and upward sweeps.
     *
     * @return the number of crossings in the restored optimal layering 
     *         as well as in this.layers.
     */
    int optimize() {
        B.E.L.A();

        // oldPositions holds the best arrangement so far. The sweeps keep working from the current
        // arrangement, even when it is worse.
        int[] oldPositions = this.copyPositions();
        int bestCrossings = this.countCrossings();
        int bestRunCrossings;

        boolean hor = true;
        int improvement = 1;
        // stop after four sweeps without improvement
        for (int loop = 0; (loop < 4) && this.withinTimeLimit() && 
                 (bestCrossings > 0); loop++) {
            // On an improvement, loop-- followed by loop++ leaves the counter unchanged, so the
            // budget is four non-improving sweeps in total for this call, not four in a row.
            // Example: starting from 12, sweeps giving 10, 10, 9, 9, 9, 9 stop after the sixth.
            bestRunCrossings = sweepLayers(hor);

            if (bestRunCrossings < bestCrossings) {
                // an improvement does not count as a failed sweep
                loop--;
                this.savePositions(oldPositions);
                bestCrossings = bestRunCrossings;
            }
            // The direction flips after every sweep, whether or not the sweep improved anything.
            hor = !hor;
        }

        // Puts back the best positions, then reorders the layer lists to match them.
        this.restorePositions(oldPositions);
        this.rebuildLayers();

        if (this.removeFalseCrossings && (bestCrossings > 0)) {
            // cycle through to improve crossings, quit if we see no imrovement

            int phase = 1;
            int phaseImprovement = 1;
            // Each round starts from whatever the previous round left, and positions are rolled
            // back to the best only after the loop. The loop ends at the first round without a
            // strict gain, or at zero crossings.
            while ((phase == 1) && (bestCrossings > 0)) {
                phase = 0;
                this.refineLeft();
                this.refineRight();

                bestRunCrossings = this.countCrossings();
                if (bestRunCrossings < bestCrossings) {
                    phase = 1;
                    this.savePositions(oldPositions);
                    bestCrossings = bestRunCrossings;
                } else {
                    phaseImprovement = -1;
                }
            }
            this.restorePositions(oldPositions);
            this.rebuildLayers();
        }
        return(bestCrossings);
    }

    /**
     * Aligns the positions of chains of nodes with one in- and one out-edge
     * that hang below a common source node.
     */
    private void refineLeft() {
        // map the edges of the chains to their common node
        J otherEdge =
            this.buildLeftChains();

        // get a backup copy of the current positions
        int[] referencePositions = this.copyPositions();

        // buckets for all nodes
        a[][] stickyCandidates = new a[this.graph.nodeCount()][];

        // allocate one bucket per layer distance for every common node
        for (int i = this.layers.length - 1; i >= 0; i--) {
            // Layers are scanned from last to first, so the first chain node met for an owner is
            // its deepest one. That node sizes the owner's buckets: delta + 1 buckets, one per
            // layer below the owner. Example: owner in layer 2, deepest chain node in layer 5
            // gives four buckets. The chain nodes in layers 3, 4 and 5 use buckets 0 to 2, and the
            // edge into the node one layer below uses bucket 3.
            G lnView = this.layers[i].A();
            while (lnView.C()) {
                Y node = (Y) lnView.D();
                if ((node.O() == 1) && (node.C() == 1)) {
                    // get the node and find the subgroup
                    Y owner = (Y) otherEdge.D(node.L());
                    if (owner != null) {
                        int ownerIdx = owner.R();

                        if (stickyCandidates[ownerIdx] == null) {
                            // setup all subgroups
                            int delta = this.layerDelta(node, owner);
                            a[] buckets = new a[delta + 1];
                            stickyCandidates[ownerIdx] = buckets;
                            for (int j = buckets.length - 1; j >= 0; j--) {
                                buckets[j] = new a();
                            }
                        }
                    }
                }
                lnView.B();
            }
        }

        // sort the edges into the buckets by layer distance
        for (int i = 0; i < this.layers.length; i++) {
            // Bucket index is the layer distance to the owner minus one. A chain node adds its
            // single Q() edge. Any other node adds each Q() edge mapped to an owner, which covers
            // the edge leaving the last chain node.
            G lnView = this.layers[i].A();
            while (lnView.C()) {
                Y node = (Y) lnView.D();
                if ((node.O() == 1) && (node.C() == 1)) {
                    // get the node and find the subgroup
                    Y owner = (Y) otherEdge.D(node.L());
                    if (owner != null) {
                        int ownerIdx = owner.R();

                        int index = this.layerDelta(node, owner) - 1;
                        stickyCandidates[ownerIdx][index].E(node.Q());
                    }
                } else {
                    for (H epView = node.Q(); epView != null; epView = 
                             epView.S()) {
                        Y owner = (Y) otherEdge.D(epView);
                        if (owner != null) {
                            int ownerIdx = owner.R();

                            int index = this.layerDelta(node, owner) - 1;
                            stickyCandidates[ownerIdx][index].E(epView);
                        }
                    }
                }
                lnView.B();
            }
        }


        // go through the buckets and adjust the positions
        for (E i = this.graph.nodes(); i
                 .C();
             i.B()) {
            Y node = i.N();
            a[] buckets = stickyCandidates[node.R()];
            if (buckets != null) {
                for (H ep = node.L(); ep != null; ep = ep
                         .V()) {
                    Y owner = (Y) otherEdge.D(ep);
                    if (owner != null) {
                        a[] oBuckets = stickyCandidates[owner.R()];

                        while (oBuckets[0].size() > 0) {
                            // look for the end of the chain
                            int index = 0;

                            H lastSingleton =(H) oBuckets[index].F();

                            // Steps bucket by bucket while the U() end is a chain node (O() == 1
                            // and C() == 1). index stops at the bucket of the edge that leaves the
                            // chain.
                            while (((Y) lastSingleton.U())
                                       .O() == 1 &&
                                   ((Y) lastSingleton.U())
                                       .C() == 1) {
                                index++;

                                lastSingleton = (H) oBuckets[index].F();
                            }

                            Y startNode = ((H) oBuckets[index]
                                                         .B()).U();

                            index--;

                            // runners
                            Y walker = lastSingleton.W();

                            // walker climbs from the chain's last node through Q().W(). At each
                            // depth it takes the position of the U() end of an entry in the bucket
                            // for that depth.
                            Y reference = ((H) oBuckets[index].B())
                                .U();

                            // walk up the chain
                            while (index >= 0) {
                                // Positions are read from the snapshot taken before any move, so a
                                // node moved earlier in this pass does not shift the target of a
                                // later one.
                                if (referencePositions[walker.R()] != 
                                    referencePositions[reference.R()]) {
                                    this.positions[walker.R()] = 
                                        referencePositions[reference.R()];
                                }
                                // got to next 
                                walker = walker.Q().W();

                                index--;

                                if (index >= 0) {
                                    reference = ((H) oBuckets[index]
                                                                 .B()).U();
                                }
                            }
                        }
                    }
                }
            }
        }

        // sort the layers by the new positions
        this.rebuildLayers();
        this.graph.disposeEdgeMap(otherEdge);
    }

    /**
     * Aligns the positions of chains of nodes with one in- and one out-edge
     * that hang above a common target node.
     */
    private void refineRight() {
        // map the edges of the chains to their common node
        J otherIncoming =
            this.buildRightChains();

        // get a backup copy of the current positions
        int[] referencePositions = this.copyPositions();

        // buckets for all nodes
        a[][] stickyCandidates = new a[this.graph.nodeCount()][];

        // allocate one bucket per layer distance for every common node
        for (int i = 0; i < this.layers.length; i++) {
            // Mirror of the first pass of refineLeft. Layers are scanned from first to last, so
            // the chain node farthest above the owner is met first and sizes the buckets.
            G lnView = this.layers[i].A();
            while (lnView.C()) {
                Y node = (Y) lnView.D();
                if ((node.O() == 1) && (node.C() == 1)) {
                    // get the node and find the subgroup
                    Y owner = (Y) otherIncoming.D(node.Q());
                    if (owner != null) {
                        int ownerIdx = owner.R();

                        if (stickyCandidates[ownerIdx] == null) {
                            // setup all singleton subgroups
                            int delta = this.layerDelta(owner, node);
                            a[] buckets = new a[delta + 1];
                            stickyCandidates[ownerIdx] = buckets;
                            for (int j = buckets.length - 1; j >= 0; j--) {
                                buckets[j] = new a();
                            }
                        }
                    }
                } 
                lnView.B();
            }
        }

        // sort the edges into the buckets by layer distance
        for (int i = this.layers.length - 1; i >= 0; i--) {
            // Scanned from the last layer up. A chain node adds its L() edge, and any other node
            // adds each mapped L() edge.
            G lnView = this.layers[i].A();
            while (lnView.C()) {
                Y node = (Y) lnView.D();
                if ((node.O() == 1) && (node.C() == 1)) {
                    // get the node and find the subgroup (if there is one...)
                    Y owner = (Y) otherIncoming.D(node.Q());
                    if (owner != null) {
                        int ownerIdx = owner.R();

                        int index = this.layerDelta(owner, node) - 1;
                        stickyCandidates[ownerIdx][index].E(node.L());
                    }
                } else {
                    for (H epView = node.L(); epView != null; epView = 
                             epView.V()) {
                        Y owner = (Y) otherIncoming.D(epView);
                        if (owner != null) {
                            int ownerIdx = owner.R();

                            int index = this.layerDelta(owner, node) - 1;
                            stickyCandidates[ownerIdx][index].E(epView);
                        }
                    }
                }
                lnView.B();
            }
        }

        for (E i = this.graph.nodes(); i
                 .C();
             i.B()) {
            Y node = i.N();

            a[] buckets = stickyCandidates[node.R()];
            if (buckets != null) {
                for (H ep = node.Q(); ep != null; ep = ep
                         .S()) {
                    Y owner = (Y) otherIncoming.D(ep);
                    if (owner != null) {
                        a[] oBuckets = stickyCandidates[owner.R()];

                        while (oBuckets[0].size() > 0) {
                            // look for the end of the chain
                            int index = 0;

                            H lastSingleton =(H) oBuckets[index].F();

                            // Steps while the W() end is a chain node.
                            while (((Y) lastSingleton.W())
                                       .O() == 1 &&
                                   ((Y) lastSingleton.W())
                                       .C() == 1) {
                                index++;

                                lastSingleton = (H) oBuckets[index].F();
                            }

                            Y startNode = ((H) oBuckets[index]
                                                         .B()).W();

                            index--;

                            // runners
                            Y walker = lastSingleton.U();

                            Y reference = ((H) oBuckets[index].B())
                                .W();

                            // walk down the chain
                            while (index >= 0) {
                                // Read from the snapshot, as in refineLeft.
                                if (referencePositions[walker.R()] != 
                                    referencePositions[reference.R()]) {
                                    this.positions[walker.R()] = 
                                        referencePositions[reference.R()];
                                }
                                // got to next 
                                walker = walker.L().U();

                                index--;

                                if (index >= 0) {
                                    reference = ((H) oBuckets[index]
                                                                 .B()).W();
                                }
                            }
                        }
                    } 
                }

            }
        }

        // all positions are optimized, now sort the layers accordingly
        this.rebuildLayers();
        this.graph.disposeEdgeMap(otherIncoming);
    }

    /**
     * @return the difference of the layers of the two nodes
     */
    private int layerDelta(Y node1, Y node2) {
        // Example: node1 in layer 5 and node2 in layer 2 give 3. The result is negative when node1
        // lies above node2.
        return (this.layering.A(node1) - 
                this.layering.A(node2));
    }

    /**
     * Maps the edges of chains below a node with at least two such chains
     * to that node.
     *
     * @return the edge map
     */
    private 
    J buildLeftChains() {
        // allocate space for the mapping by index
        Y[] sinksByEdge = new Y[this.graph.edgeCount()];

        J map = 
            B.A.Y.B(sinksByEdge);

        for (E npView = this.graph.nodes(); npView.C(); npView.B()) {
            Y node = npView.N();
            // Chains are mapped only under nodes with at least two edges into chain nodes, so a
            // single chain is left alone. For each chain, every edge from the owner through the
            // chain nodes, plus the edge out of the last chain node, is mapped to the owner.
            if (node.C() > 1) {
                // count number of singletons
                int sources = 0;
                for (H eView = node.L(); eView != null; eView = 
                         eView.V()) {
                    Y source = eView.U();
                    if ((source.O() == 1) &&
                        (source.C() == 1))
                        sources++;
                }

                // only if there are at least two chains
                if (sources > 1) {
                    for (H epView = node.L(); epView != null; epView = 
                             epView.V()) {
                        H edge = epView;
                        Y source = edge.U();

                        if ((source.O() == 1) &&
                            (source.C() == 1)) {
                            // follow the chain
                            while ((source.O() == 1) &&
                                   (source.C() == 1)) {
                                map.A(edge, node);

                                edge = source.L();

                                source = edge.U();
                            }

                            // the last edge of the chain
                            map.A(edge, node);
                        }
                    }
                }
            }
        }
        return(map);
    }

    /**
     * Maps the edges of chains above a node with at least two such chains
     * to that node.
     *
     * @return the edge map
     */ 
    private 
    J buildRightChains() {
        // allocate space for the mapping by index
        Y[] sinksByEdge = new Y[this.graph.edgeCount()];

        J map = 
            B.A.Y.B(sinksByEdge);

        for (E npView = this.graph.nodes(); npView.C(); npView.B()) {
            Y node = npView.N();
            // Mirror of buildLeftChains, following Q() edges and W() ends upward.
            if (node.O() > 1) {
                // count number of singletons
                int sinks = 0;
                for (H eView = node.Q(); eView != null; eView = 
                         eView.S()) {
                    Y sink = eView.W();
                    if ((sink.O() == 1) &&
                        (sink.C() == 1))
                        sinks++;
                }

                // only if there are at least two chains
                if (sinks > 1) {
                    for (H epView = node.Q(); epView != null; epView = 
                             epView.S()) {
                        H edge = epView;
                        Y sink = edge.W();

                        if ((sink.O() == 1) &&
                            (sink.C() == 1)) {
                            // follow the chain
                            while ((sink.O() == 1) &&
                                   (sink.C() == 1)) {
                                map.A(edge, node);

                                edge = sink.Q();

                                sink = edge.W();
                            }

                            // the last edge of the chain
                            map.A(edge, node);
                        }
                    }
                }
            }
        }
        return(map);
    }

    /**
     * Shuffles the nodes in the layers randomly.
     */
    private void shuffleLayers() {
        for (int i = 0; i < this.layers.length; i++) {
            a elements = this.layers[i];

            // random permutation of the positions
            int[] newPos = this.random.A(elements.size(), 0, 
                                                       elements.size());

            {
                int j = 0;
                for (L iter = elements.K();
                     iter != null; j++, iter = iter.C()) {
                    Y node = (Y) iter.A();

                    this.nodeBuffer[newPos[j]] = node;
                }
            }

            {
                int j = 0;
                for (L iter = elements.K();
                     iter != null; j++, iter = iter.C()) {
                    Y node = this.nodeBuffer[j];

                    iter.A(node);
                    this.positions[node.R()] = j;
                }
            }
        }
    }

    /**
     * This does one sweep over all layers.  Starting with the top layer down
     * to the bottom or starting with the bottom layer up to the top depending
     * on the given direction.
     *
     * @param hor set to T for a top-down order, F for bottom-up order
     * @return the number of crossings after the layer sweep.
     */
    private int sweepLayers(boolean hor) {
        // Top-down starts at layer 1 because layer 0 has no layer above to order it by. Bottom-up
        // starts at the second-to-last layer for the same reason.
        if (hor) {
            for (int i = 1; i < this.layers.length; i++) {
                this.sweepForwardAt(i);
            }
        } else { 
            for (int i = this.layers.length - 2; i >= 0; i--) {
                this.sweepBackwardAt(i);
            }
        }

        if (this.useTransposition) {
            this.improveAll();
        }

        // countCrossings resorts the edge lists, so after a sweep the lists are in the order that
        // count used.
        return(this.countCrossings());
    }

    /**
     * Reorders a layer by its neighbors in the layer above.
     *
     * @param l the index of the layer to reorder.
     */
    void sweepForwardAt(int l) {
        // layers[l - 1] stays fixed, and layers[l] is reordered from its neighbors through Q()
        // edges (neighborsBefore is false).
        X layer = this.layers[l - 1];
        X nextLayer = this.layers[l];
        int layerSize = layer.size();
        int nextLayerSize = nextLayer.size();

        // do the median or barycentre computation
        for (L nextIter = nextLayer.K(); 
             nextIter != null; nextIter = nextIter.C()) {
            Y secNode = (Y) nextIter.A();
            int secNodeIdx = secNode.R();
            float secNodeKey = this.nodeKeys[secNodeIdx];

            // With any weightMode other than BARYCENTER or MEDIAN, the key left by the previous
            // pass is used as the base.
            switch (this.weightMode) {
            case BARYCENTER:
                secNodeKey = 
                    this.barycenter(secNode, 
                                    nextLayerSize, 
                                    false, 
                                    layerSize);
                break;

            case MEDIAN:
                secNodeKey = 
                    this.medianPosition(secNode, 
                                        nextLayerSize, 
                                        false, 
                                        layerSize);
                break;
            }

            int index = this.partition.A(secNode);
            // The partition offset is 2 × index × (nextLayerSize + 1). With nextLayerSize 4,
            // partition 1 adds 10, partition 0 adds 0, and a node without partition (index −1)
            // subtracts 10.
            secNodeKey += 2*index*(nextLayerSize+1);
            // A small tie-breaker from the current index keeps equal keys in their present order.
            // Example: index 3 with layerSize 5 adds 3 / 1000 = 0.003.
            secNodeKey += (float)this.positions[secNodeIdx]/
                (layerSize*200);
            this.nodeKeys[secNodeIdx] = secNodeKey;
        }

        // now sort the layer by the keys computed above
        this.sortLayer(nextLayer, this.keyComparator);


        // swapImprove reads edge lists that must follow the new positions, so this layer is
        // resorted first. Its swaps move nodes that the fixed layer's lists refer to, so that
        // layer is resorted afterwards.
        if (this.useTransposition) {
            // resort the edges for the new positions
            this.resortEdgesIf(nextLayer, true, false);
            // swap adjacent nodes to reduce crossings
            this.swapImprove(nextLayer, true, false);

            // we also need to resort edges, since we have rearranged the positions on the second layer
            this.resortEdgesIf(layer, false, true);

        }


    }

    /**
     * Reorders a layer by its neighbors in the layer below.
     *
     * @param l the index of the layer to reorder.
     */
    void sweepBackwardAt(int l) {
        // Mirror of sweepForwardAt: layers[l + 1] stays fixed, and layers[l] is reordered through
        // L() edges.
        X layer = this.layers[l + 1];
        X nextLayer = this.layers[l];
        int layerSize = layer.size();
        int nextLayerSize = nextLayer.size();

        // do the median or barycentre computation
        for (L nextIter = nextLayer.K(); 
             nextIter != null; nextIter = nextIter.C()) {
            Y secNode = (Y) nextIter.A();

            int secNodeIdx = secNode.R();
            float secNodeKey = this.nodeKeys[secNodeIdx];

            switch (this.weightMode) {
            case BARYCENTER:
                secNodeKey = 
                    this.barycenter(secNode, 
                                    nextLayerSize, 
                                    true, 
                                    layerSize);
                break;

            case MEDIAN:
                secNodeKey = 
                    this.medianPosition(secNode, 
                                        nextLayerSize, 
                                        true, 
                                        layerSize);
                break;
            }


            int index = this.partition.A(secNode);
            secNodeKey += 2*index*(nextLayerSize+1);
            secNodeKey += (float)this.positions[secNodeIdx]/
                (layerSize*200);
            this.nodeKeys[secNodeIdx] = secNodeKey;
        }

        // now sort the layer by the keys computed above
        this.sortLayer(nextLayer, this.keyComparator);        

        if (this.useTransposition) {
            // resort the edges for the new positions
            this.resortEdgesIf(nextLayer, false, true);
            // swap adjacent nodes to reduce crossings
            this.swapImprove(nextLayer, false, true);

            // we also need to sort, since we have rearranged the positions here
            this.resortEdgesIf(layer, true, false);

        }
    }

    /**
     * Determines the median position of the neighbors of the given node.
     *
     * @see #barycenter(Y,int,boolean,int)
     *
     * @param node the node to base computations on
     * @param secNodeLayerSize the size of the layer of the node
     * @param neighborsBefore true to use the targets of the outgoing edges,
     *        false the sources of the incoming edges
     * @param scale the size of the neighboring layer
     * @return the key of the node
     */ 
    private float medianPosition(Y node,
                                               int secNodeLayerSize,
                                               boolean neighborsBefore,
                                               int scale) {
        // Each key is a neighbor position, shifted by state (−0.31, −0.3, 0 or +0.3) and by rank ×
        // 0.01 when the state array for that side exists. This keeps edges to the same neighbor
        // apart in state and rank order. Example: a neighbor at 4 with STATE_ONE and rank 2 gives
        // 4.32.
        int scratchSize = 0;

        if (neighborsBefore) {
            for (H ep = node.L(); ep != null; 
                 ep = ep.V(), scratchSize++) {

                float key = this.positions[ep.U().R()];
                if (this.targetState != null) {
                    // offset depending on the state
                    int epIdx = ep.a();
                    switch (this.targetState[epIdx]) {
                    case STATE_NEG_TWO:
                        key -= .31f;
                        break;

                    case STATE_NEG_ONE:
                        key -= .3f;
                        break;

                    case STATE_ZERO:
                        // no offset for non sequenced
                        break;

                    case STATE_ONE:
                        key += .3f;
                        break;
                    }
                    key += (float)this.targetRank[epIdx] * .01f;
                }
                this.scratch[scratchSize] = key;
            }
        } else {
            for (H ep = node.Q(); ep != null;
                 ep = ep.S(), scratchSize++) {
                float key = this.positions[ep.W().R()];
                if (this.sourceState != null) {
                    // offset depending on the state
                    int epIdx = ep.a();
                    switch (this.sourceState[epIdx]) {
                    case STATE_NEG_TWO:
                        key -= .31f;
                        break;

                    case STATE_NEG_ONE:
                        key -= .3f;
                        break;

                    case STATE_ZERO:
                        // no offset for non sequenced
                        break;

                    case STATE_ONE:
                        key += .3f;
                        break;
                    }
                    key += (float)this.sourceRank[epIdx] * .01f;
                }
                this.scratch[scratchSize] = key;
            }
        }

        Arrays.sort(this.scratch, 0, scratchSize);

        int middle = scratchSize >> 1;

        // for empty the relative position is computed to maintain the
        //  node ordering from last run to keep the relative results stable
        if (scratchSize == 0) {
            // With no neighbors, the node's index in its own layer is mapped onto the neighbor
            // layer's range so the node keeps its relative place. Example: index 2 in a layer of
            // 5, with a neighbor layer of 9, gives 2 × 8 / 4 = 4.0. In a layer of one node the
            // float division is 0/0, which gives NaN, but there is no other node in that layer to
            // sort against.
            return ((float)(this.positions[node.R()] * 
                            (scale - 1))) / 
                (secNodeLayerSize - 1);
        }
        // For an odd count the middle key is used; with 3 keys, middle = 3 >> 1 = 1.
        if (scratchSize % 2 == 1) {
            return this.scratch[middle];
        }
        if (scratchSize == 2) {
            return (this.scratch[0] + this.scratch[1]) * .5f;
        }
        // weight the two middle values by the spread on either side
        float leftSpread = this.scratch[middle - 1] - this.scratch[0];
        float rightSpread = this.scratch[scratchSize - 1] - this.scratch[middle];
        // If both spreads are zero the weighted form would divide by zero, so the plain mean is
        // used instead.
        if (leftSpread == 0.0f && rightSpread == 0.0f) {
            return (this.scratch[middle - 1] + this.scratch[middle]) * .5f;
        }
        // For an even count above 2, the result lies between the two middle keys, pulled toward
        // the side whose keys are packed closer. Example: keys 0, 1, 3, 9 give a left spread of 1
        // and a right spread of 6, so (1 × 6 + 3 × 1) / 7 ≈ 1.29.
        return (this.scratch[middle - 1] * rightSpread + this.scratch[middle] * leftSpread) /
            (leftSpread + rightSpread);
    }

    /**
     * Determines the average position for the given node as in Sugiyama.  It
     * simply takes the average position from all connected edges.
     *
     * @param node the node to compute the average position for.
     * @param secNodeLayerSize the size of the layer of the node
     * @param neighborsBefore true to use the targets of the outgoing edges,
     *        false the sources of the incoming edges
     * @param scale the size of the neighboring layer
     * @return the key of the node
     */ 
    private float barycenter(Y node, 
                                           int secNodeLayerSize,
                                           boolean neighborsBefore,
                                           int scale) {
        float barycenter = 0.0f;

        // The sum is divided by C() or O(), not by the number of edges visited, so these counts
        // have to match the lengths of the L() and Q() lists.
        int scratchSize = 
            (neighborsBefore ? node.C() : node.O());

        if (scratchSize == 0) {
            // keep the relative position of the node
            barycenter = 
                (float)(this.positions[node.R()] * (scale - 1)) /
                (secNodeLayerSize - 1);

        } else {
            if (neighborsBefore) {
                for (H ep = node.L(); ep != null; 
                     ep = ep.V()) {
                    barycenter += 
                        this.positions[ep.U().R()];

                    // offset depending on the state
                    if (this.targetState != null) {
                        int epIdx = ep.a();
                        switch (this.targetState[epIdx]) {
                        case STATE_NEG_TWO:
                            barycenter -= 0.31f;
                            break;

                        case STATE_NEG_ONE:
                            barycenter -= 0.3f;
                            break;

                        case STATE_ZERO:
                            // no offset for non sequenced
                            break;

                        case STATE_ONE:
                            barycenter += 0.3f;
                            break;
                        }
                        barycenter += 
                            (float)this.targetRank[epIdx] * 0.01f;
                    }
                }
            } else {
                for (H ep = node.Q(); ep != null; 
                     ep = ep.S()) {
                    barycenter += 
                        this.positions[ep.W().R()];

                    // offset depending on the state
                    if (this.sourceState != null) {
                        int epIdx = ep.a();
                        switch (this.sourceState[epIdx]) {
                        case STATE_NEG_TWO:
                            barycenter -= 0.31f;
                            break;

                        case STATE_NEG_ONE:
                            barycenter -= 0.3f;
                            break;

                        case STATE_ZERO:
                            // no offset for non sequenced
                            break;

                        case STATE_ONE:
                            barycenter += 0.3f;
                            break;
                        }
                        barycenter += 
                            (float)this.sourceRank[epIdx] * 0.01f;
                    }
                }
            }

            // Example without state arrays: neighbors at 1, 4 and 4 give 9 / 3 = 3.0.
            barycenter = 
                barycenter / scratchSize;
        }

        return(barycenter);
    }

    /**
     * Copies the current positions into the given array.
     */
    private void savePositions(int[] retVal) {
        // Copies retVal.length entries. Arrays from copyPositions have exactly the length of
        // positions.
        System.arraycopy(this.positions, 0, retVal, 0, retVal.length);
    }

    /**
     * Copies the given positions back into the current positions.
     */
    private void restorePositions(int[] old) {
        System.arraycopy(old, 0, this.positions, 0, old.length);
    }

    /**
     * @return a copy of the current positions
     */
    private int[] copyPositions() {
        int[] positionsCopy = new int[this.positions.length];
        this.savePositions(positionsCopy);
        return(positionsCopy);
    }

    /**
     * Recomputes the positions according to the current node ordering.
     */
    private void rebuildPositions() {
        for (int i = 0; i < this.layers.length; i++) {
            int pos = 0;

            for (L iter = this.layers[i].K();
                 iter != null; pos++, iter = iter.C()) {
                this.positions[((Y) 
                                iter.A()).R()] = pos;
            }
        }
    }

    /**
     * Reestablishes the layers according to the stored positions.
     */
    private void rebuildLayers() {
        for (int i = 0; i < this.layers.length; i++) {
            // place the nodes in the buffer by their position, then write
            //  them back into the layer in that order

            a elements = this.layers[i];

            // Positions within each layer must be distinct and lie within 0..size − 1. Each node
            // is written to nodeBuffer at its position, so a repeated position would let one node
            // overwrite another.
            for (L iter = elements.K();
                 iter != null; iter = iter.C()) {
                Y node = (Y) iter.A();

                this.nodeBuffer[this.positions[node.R()]] =
                    node;
            }

            {
                int j = 0;
                for (L iter = elements.K();
                     iter != null; j++, iter = iter.C()) {
                    iter.A(this.nodeBuffer[j]);
                }
            }
        }
    }

    /**
     * Sorts the given list according to the given comparator and updates
     * the positions.
     *
     * @param elements the list to be sorted
     * @param comparator the comparator producing a weak ordering
     */
    private void sortLayer(a elements, 
                                       Comparator comparator) {
        G iter = elements.A();

        // nodeBuffer has nodeCount slots, which is enough for any layer.
        for (int i = 0; i < elements.size(); i++) {
            this.nodeBuffer[i] = (Y)iter.D();
            iter.B();
        }

        // Arrays.sort on objects is stable, so nodes with equal keys keep their current relative
        // order.
        Arrays.sort(this.nodeBuffer, 0, elements.size(), comparator);

        int j = 0;
        for (L iter2 = elements.K();
             iter2 != null; j++, iter2 = iter2.C()) {
            iter2.A(this.nodeBuffer[j]);
            this.positions[this.nodeBuffer[j].R()] = j;
        }
    }

    /**
     * Prints the given text.
     */
    private void print(String s) {
        System.out.println(s);
    }

    /**
     * Swaps adjacent nodes in all layers until no improvement is achieved.
     */
    private void improveAll() {
        this.sweepRange(0, this.layers.length - 1);
    }

    /**
     * Improve the given range of layers by doing a swap improvement layer by layer.
     *
     * @param from the first layer
     * @param to the last layer
     */
    void sweepRange(int from, int to) {
        // from <= to walks the layers downward, otherwise upward. Each layer's edge lists are
        // resorted before its swaps, because swaps in the previous layer changed the positions the
        // lists are sorted by.
        if (from <= to) {
            boolean improved = true;

            while (improved) {
                improved = false;

                for (int i = from; i <= to; i++) {
                    X elements = this.layers[i];

                    // we need to resort the two edge orders here, for each element, since we change things.
                    this.resortEdges(elements);

                    // swap elements in order to decrease crossings
                    improved =
                        this.swapImprove(elements, true, true);
                }
            }
        } else {
            // this is going up
            boolean improved = true;

            while (improved) {
                improved = false;

                for (int i = from; i >= to; i--) {
                    X elements = this.layers[i];

                    // we need to resort the two edge orders here, for each element, since we change things.
                    this.resortEdges(elements);

                    // swap elements in order to decrease crossings
                    improved =
                        this.swapImprove(elements, true, true);
                }
            }
        }
    }

    /**
     * Resorts the in and out edges of all nodes in the given layer.
     */
    private void resortEdges(X elements) {
        for (E iter = elements.S(); iter.C(); iter
                 .B()) {
            iter.N().A(this.inOrder);
            iter.N().B(this.outOrder);
        }
    }

    /**
     * Resorts the in and/or out edges of all nodes in the given layer.
     *
     * @param elements the layer
     * @param sourceOut whether to resort the out edges
     * @param nodeOut whether to resort the in edges
     */
    private void resortEdgesIf(X elements,
                                           boolean sourceOut,
                                           boolean nodeOut) {
        for (E iter = elements.S(); iter.C(); iter
                 .B()) {
            if (nodeOut) {
                iter.N().A(this.inOrder);
            }

            // the other direction
            if (sourceOut) {
                iter.N().B(this.outOrder);
            }
        }
    }


    /**
     * Runs through all adjacent pairs in the layer determining the number of
     * crossings in which they are involved. If the number of crossings is
     * greater for the current order a swap is performed and the number of
     * crossings is reduced.
     *
     * @param layer the layer to swap the (node) elements in
     * @param rightEdges whether to count the crossings of the in edges
     * @param leftEdges whether to count the crossings of the out edges
     * @return T if an improvement could be achieved, F otherwise
     */
    boolean swapImprove(X layer,
                                    boolean rightEdges,
                                    boolean leftEdges) {
        // Passes over the layer once forward and once backward, swapping neighbors whenever the
        // exchanged order has fewer crossings. A node that has just moved is compared again with
        // its next neighbor, so it can travel several places in one pass. Nodes with two different
        // partition indices never change their relative order. The edge lists involved must be in
        // far-end position order.
        boolean improved = false;

        // forward pass
        L lCell = layer.K();

        for (int i = 0; i < layer.size() - 1; i++) {
            // rCell holds the left node and lCell the right one.
            L rCell = lCell;
            lCell = rCell.C();

            Y left = (Y) rCell.A();

            Y right = (Y) lCell.A();

            int leftId = this.partition.A(left);
            int rightId = this.partition.A(right);

            // only nodes of the same partition or without partition are swapped
            if ((leftId == rightId) || 
                (rightId < 0) || 
                (leftId < 0)) {

                // normal cost
                int leftRight = 0;
                int rightLeft = 0;

                if (rightEdges) {
                    leftRight = 
                        this.countInversionsAlt(left, 
                                                left.Q(), 
                                                right, 
                                                right.Q());

                    // cost for reverse order, only if needed
                    if (leftEdges || (leftRight > 0)) {
                        // When only one side is counted and the current order costs 0, no swap can
                        // be cheaper. The reverse cost is therefore skipped and stays 0.
                        rightLeft =
                            this.countInversionsAlt(right, 
                                                    right.Q(), 
                                                    left, 
                                                    left.Q());
                    }
                }

                if (leftEdges) {
                    leftRight += 
                        this.countInversions(left, 
                                             left.L(),
                                             right,
                                             right.L());

                    // cost for reverse order, only if needed
                    if (rightEdges || (leftRight > 0)) {
                        rightLeft += 
                            this.countInversions(right, 
                                                 right.L(),
                                                 left,
                                                 left.L());
                    }
                }

                // Equal costs lead to a swap only when both sides are counted. Such a swap does
                // not count as an improvement.
                if ((leftRight > rightLeft) ||
                    // swap as well if there is no difference
                    (rightEdges && leftEdges && (rightLeft == leftRight))) {
                    if (leftRight > rightLeft) improved = true;

                    // swap the two nodes
                    int pos = this.positions[left.R()];
                    // Positions and cell contents are swapped together, so the layer order and the
                    // positions stay in agreement.
                    this.positions[left.R()] =
                        this.positions[right.R()];
                    this.positions[right.R()] = pos;
                    rCell.A(right);
                    lCell.A(left);
                }
            }
        }

        // In this pass, countInversions(left, …, right, …) prices left, the node of cell, ahead of
        // right, the node of rCell = cell.B(). That cost is stored in rightLeft, the cost of the
        // exchanged order, while leftRight prices the present order.
        L rCell = layer.G();

        // backward pass
        for (int i = layer.size() - 1; i > 0; i--) {
            L cell = rCell;
            rCell = cell.B();

            Y right = (Y) rCell.A();

            Y left = (Y) cell.A();

            int leftId = this.partition.A(left);
            int rightId = this.partition.A(right);

            // only nodes of the same partition or without partition are swapped
            if ((leftId == rightId) || 
                (rightId < 0) || 
                (leftId < 0)) {
                int rightLeft = 0;

                // normal cost
                int leftRight = 0;

                // Both orders are always priced here, without the shortcut of the forward pass.
                if (rightEdges) {
                    rightLeft =
                        this.countInversionsAlt(left, 
                                                left.Q(), 
                                                right, 
                                                right.Q());

                    leftRight = 
                        this.countInversionsAlt(right, 
                                                right.Q(), 
                                                left, 
                                                left.Q());
                }

                if (leftEdges) {
                    rightLeft += 
                        this.countInversions(left, 
                                             left.L(),
                                             right,
                                             right.L());

                    leftRight += 
                        this.countInversions(right, 
                                             right.L(),
                                             left,
                                             left.L());
                }

                if ((leftRight > rightLeft) ||
                    // swap as well if there is no difference
                    (rightEdges && leftEdges && (rightLeft == leftRight))) {
                    if (leftRight > rightLeft) improved = true;

                    // swap the two nodes
                    int pos = this.positions[left.R()];
                    this.positions[left.R()] =
                        this.positions[right.R()];
                    this.positions[right.R()] = pos;
                    rCell.A(left);
                    cell.A(right);
                }
            }
        }

        return(improved);
    }

    /**
     * Resorts the edges at the neighbors of the given node.
     *
     * @param node the node
     */
    private void updateEdgeOrders(Y node,
                                              boolean sourceUpdate,
                                              boolean targetUpdate) {
        if (sourceUpdate) {
            Z epIterIn = node.M();
            while (epIterIn.C()) {
                // sort the edges at the sources of the edges entering node
                epIterIn.P().W().A(this.inOrder);
                epIterIn.B();
            }
        }

        if (targetUpdate) {
            Z epIterOut = node.H();
            while (epIterOut.C()) {
                // sort the edges at the targets of the edges leaving node
                epIterOut.P().U().B(this.outOrder);
                epIterOut.B();
            }
        }
    }

    /**
     * Sets the positions by the order of the given list.
     *
     * @param elements the list
     */
    private void setPositions(a elements) {
        int j = 0;
        for (L iter = elements.K();
             iter != null; iter = iter.C()) {
            this.positions[((Y) iter.A()).R()] = j++;
        }
    }

    /**
     * @param left the node to the left of right
     * @param right the node to the right of left
     * @return the number of crossings between the edges of the two nodes
     */
    private int pairCost(Y left, 
                                     Y right) {
        // Crossings when left is placed before right, counted over both edge lists.
        int cost = 
            this.countInversionsAlt(left, 
                                    left.Q(), 
                                    right, 
                                    right.Q()) +
            this.countInversions(left, 
                                 left.L(),
                                 right,
                                 right.L());

        return(cost);
    }

    /**
     * Counts the crossings between the out edges of two nodes.
     *
     * @param orderEdgesA the first out edge of the first node
     * @param orderEdgesB the first out edge of the second node
     * @return the number of crossings
     */
    private int countInversions(Y nodeA,
                                            H orderEdgesA,
                                            Y nodeB, 
                                            H orderEdgesB) {
        // Merges the two edge lists, each sorted by the position of the far end. It counts the
        // pairs where an edge of nodeB ends strictly before an edge of nodeA, which is the number
        // of crossings when nodeA is placed left of nodeB. uInverted is the number of B edges
        // already passed. Example: A ends at 1 and 3, B at 0 and 2. B@0 is passed (1), A@1 adds 1,
        // B@2 is passed (2), A@3 adds 2, giving 3 in all.
        int uInverted = 0;
        int cost = 0;

        while ((orderEdgesA != null) &&
               (orderEdgesB != null)) {
            int pA = 
                this.positions[orderEdgesA.U().R()];
            int pB =
                this.positions[orderEdgesB.U().R()];

            // At an equal far end, a higher state on nodeA's edge adds one crossing. Within the
            // same state, a higher rank adds one, but only when both ranks are nonzero, because
            // rank 0 means unranked.
            if (this.targetState != null) {
                // edges ending at the same position are ordered by state and rank
                if (pA == pB) {
                    int aIdx = orderEdgesA.a();
                    int bIdx = orderEdgesB.a();
                    int sA = this.targetState[aIdx];
                    int sB = this.targetState[bIdx];
                    if (sA > sB) {
                        cost++;
                    } else if (sA == sB) {
                        int rA = this.targetRank[aIdx];
                        int rB = this.targetRank[bIdx];

                        if ((rA != 0) && 
                            (rB != 0) &&
                            (rA > rB))
                            cost++;
                    }
                }
            }

            // On a tie A advances first, so an A edge never pays for a B edge at the same position
            // except through the state test above.
            if (pA <= pB) {
                // add the count of edges up to the current node since we are crossing
                cost += uInverted;

                // advance...
                orderEdgesA = orderEdgesA.V();
                continue;
            }

            if (pA >= pB) {
                uInverted++;

                // advance...
                orderEdgesB = orderEdgesB.V();
                continue;
            }
        }

        // add the remaining edges as crossings
        while (orderEdgesA != null) {
            cost += uInverted;

            // advance...
            orderEdgesA = orderEdgesA.V();
        }

        return(cost);
    }

    /**
     * Counts the crossings between the in edges of two nodes.
     *
     * @param orderEdgesA the first in edge of the first node
     * @param orderEdgesB the first in edge of the second node
     * @return the number of crossings
     */
    private int countInversionsAlt(Y nodeA,
                                               H orderEdgesA,
                                               Y nodeB, 
                                               H orderEdgesB) {
        // Same merge as countInversions, over the other edge lists: W() ends, S() links and the
        // source-side state and rank arrays.
        int uInverted = 0;
        int cost = 0;

        while ((orderEdgesA != null) &&
               (orderEdgesB != null)) {
            int pA = 
                this.positions[orderEdgesA.W().R()];
            int pB =
                this.positions[orderEdgesB.W().R()];

            if (this.sourceState != null) {
                // edges starting at the same position are ordered by state and rank
                if (pA == pB) {
                    int aIdx = orderEdgesA.a();
                    int bIdx = orderEdgesB.a();
                    int sA = this.sourceState[aIdx];
                    int sB = this.sourceState[bIdx];
                    if (sA > sB) {
                        cost++;
                    } else if (sA == sB) {
                        int rA = this.sourceRank[aIdx];
                        int rB = this.sourceRank[bIdx];

                        if ((rA != 0) && 
                            (rB != 0) &&
                            (rA > rB))
                            cost++;
                    }
                }
            }

            if (pA <= pB) {
                // add the count of edges up to the current node since we are crossing
                cost += uInverted;

                // advance...
                orderEdgesA = orderEdgesA.S();
                continue;
            }

            if (pA >= pB) {
                uInverted++;

                // advance...
                orderEdgesB = orderEdgesB.S();
                continue;
            }
        }

        // add the remaining edges as crossings
        while (orderEdgesA != null) {
            cost += uInverted;

            // advance...
            orderEdgesA = orderEdgesA.S();
        }

        return(cost);
    }

    /**
     * @return the time limit in milliseconds
     */ 
    public long getTimeLimit() {
        return this.timeLimit;
    }

    /**
     * Returns the maximum number of iterations.
     */
    public int getMaxIterations() {
        return this.maxIterations;
    }

    /**
     * Set the maximum number of iterations.
     *
     * @param maxIterations the maximum number of iterations
     */
    public void setMaxIterations(int maxIterations) {
        this.maxIterations = maxIterations;
    }

    class OutOrder implements Comparator {
        public int compare(Object o1, Object o2) {
            H ep1 = (H) o1;
            H ep2 = (H) o2;

            // The order is: position of the W() end, then source state, then source rank, then
            // position of the U() end, then target state, then target rank. A rank of 0 is
            // unranked, and ranked edges sort first, ascending by rank. Both state arrays are
            // read.
            int node1 = ep1.W().R();
            int node2 = ep2.W().R();
            int d =
                positions[node1] - positions[node2];			

            if (d != 0) return d;

            // make sure sequenced ends on same side of node
            int a1 = ep1.a();
            int a2 = ep2.a();

            d = sourceState[a1] - sourceState[a2];
            if (d != 0) return d;

            int a1Rank = sourceRank[a1];
            int a2Rank = sourceRank[a2];

            // ranked edges come first, ordered by rank
            if (a1Rank > 0) {
                if (a2Rank > 0) {
                    // if both are ranked
                    return (a1Rank - a2Rank);
                }

                // only left ranked
                return (-1);
            } else {
                if (a2Rank > 0) {
                    // only right ranked
                    return (1);
                }

                // neither is ranked, fall through
            }

            // now compare the target nodes positions
            int tp1 = ep1.U().R();
            int tp2 = ep2.U().R();

            d = positions[tp1] - positions[tp2];
            if (d != 0) return d;

            // and target state
            if (targetState == null) return 0;
            d = targetState[a1] - targetState[a2];
            if (d != 0) return d;

            // now we compare ranks.
            a1Rank = targetRank[a1];
            a2Rank = targetRank[a2];

            if (a1Rank > 0) {
                if (a2Rank > 0) {
                    // if both are ranked
                    return (a1Rank - a2Rank);
                }

                // only left ranked
                return (-1);
            } else {
                if (a2Rank > 0) {
                    // only right ranked
                    return (1);
                }

                // neither is ranked, all are essentially equal
                return 0;
            }
        }
    }

    class InOrder implements Comparator {
        public int compare(Object o1, Object o2) {
            H ep1 = (H) o1;
            H ep2 = (H) o2;

            // Mirror of OutOrder: position of the U() end, target state and target rank first,
            // then position of the W() end, source state and source rank.
            int node1 = ep1.U().R();
            int node2 = ep2.U().R();
            int d =
                positions[node1] - positions[node2];


            if (d != 0) return d;

            // make sure sequenced ends on same side of node
            int a1 = ep1.a();
            int a2 = ep2.a();

            d = targetState[a1] - targetState[a2];
            if (d != 0) return d;

            int a1Rank = targetRank[a1];
            int a2Rank = targetRank[a2];

            // ranked edges come first, ordered by rank
            if (a1Rank > 0) {
                if (a2Rank > 0) {
                    // if both are ranked
                    return (a1Rank - a2Rank);
                }

                // only left ranked
                return (-1);
            } else {
                if (a2Rank > 0) {
                    // only right ranked
                    return (1);
                }

                // neither is ranked, fall through
            }

            // now compare the source nodes positions
            int tp1 = ep1.W().R();
            int tp2 = ep2.W().R();

            d = positions[tp1] - positions[tp2];
            if (d != 0) return d;

            // and source state
            if (sourceState == null) return 0;
            d = sourceState[a1] - sourceState[a2];
            if (d != 0) return d;

            // now we compare ranks.
            a1Rank = sourceRank[a1];
            a2Rank = sourceRank[a2];

            if (a1Rank > 0) {
                if (a2Rank > 0) {
                    // if both are ranked
                    return (a1Rank - a2Rank);
                }

                // only left ranked
                return (-1);
            } else {
                if (a2Rank > 0) {
                    // only right ranked
                    return (1);
                }

                // neither is ranked, all are essentially equal
                return 0;
            }
        }
    }

    class PointOrder implements Comparator {
        boolean sourceSide;

        // true to compare the B coordinate of the points, false the D coordinate
        boolean primary;

        /**
         * Orders edges by their relative source or target points, descending.
         */
        PointOrder(boolean sourceSide, boolean negTwoLess) { 
            this.sourceSide = sourceSide;
            // The second constructor argument selects the coordinate: true compares B, false
            // compares D.
            this.primary = negTwoLess;
        }

        public int compare(Object o1, Object o2) {
            // o1 and o2 are stored in h2 and h1, so delta is o2 minus o1 and larger coordinates
            // sort first: 5.0 comes before 2.0. The sign is returned instead of a cast so that
            // differences below 1 do not become ties.
            H h2 = (H) o1;
            H h1 = (H) o2;

            double delta;

            if (sourceSide) {
                if (primary) {
                    delta = graph.getSourcePointRel(h1).B -
                        graph.getSourcePointRel(h2).B;  
                } else {
                    delta = graph.getSourcePointRel(h1).D -
                        graph.getSourcePointRel(h2).D;    
                }
            } else {
                if (primary) {
                    delta = graph.getTargetPointRel(h1).B -
                        graph.getTargetPointRel(h2).B;  
                } else {
                    delta = graph.getTargetPointRel(h1).D -
                        graph.getTargetPointRel(h2).D;  
                }
            }

            return delta > 0 ? 1 : delta < 0 ? -1 : 0;
        }
    }

    class TargetFirstOrder implements Comparator {
        public int compare(Object o1, Object o2) {
            // Unlike InOrder, target state and rank come before any position, which groups each
            // list by state. Then come the position of the W() end, source state and source rank.
            H ep1 = (H) o1;
            H ep2 = (H) o2;

            // compare the target states first
            int a1 = ep1.a();
            int a2 = ep2.a();

            int d = targetState[a1] - 
                targetState[a2];
            if (d != 0) return d;

            int a1Rank = targetRank[a1];
            int a2Rank = targetRank[a2];

            // ranked edges come first, ordered by rank
            if (a1Rank > 0) {
                if (a2Rank > 0) {
                    // if both are ranked
                    return (a1Rank - a2Rank);
                }

                // only left ranked
                return (-1);
            } else {
                if (a2Rank > 0) {
                    // only right ranked
                    return (1);
                }

                // neither is ranked, fall through
            }

            // compare the source nodes positions
            int tp1 = ep1.W().R();
            int tp2 = ep2.W().R();

            d = positions[tp1] - positions[tp2];
            if (d != 0) return d;

            // then the source states
            d = sourceState[a1] - sourceState[a2];
            if (d != 0) return d;

            // now compare ranks.
            a1Rank = sourceRank[a1];
            a2Rank = sourceRank[a2];

            if (a1Rank > 0) {
                if (a2Rank > 0) {
                    // if both are ranked
                    return (a1Rank - a2Rank);
                }

                // only left ranked
                return (-1);
            } else {
                if (a2Rank > 0) {
                    // only right ranked
                    return (1);
                }

                // neither is ranked
                return 0;
            }
        }
    }

    /**
     * Orders edges by their source state and rank first.
     */
    class SourceFirstOrder implements Comparator {
        public int compare(Object o1, Object o2) {
            // Source state and rank come first, then the position of the U() end, target state and
            // target rank.
            H ep1 = (H) o1;
            H ep2 = (H) o2;

            int a1 = ep1.a();
            int a2 = ep2.a();

            int d = sourceState[a1] - sourceState[a2];
            if (d != 0) return d;

            int a1Rank = sourceRank[a1];
            int a2Rank = sourceRank[a2];

            // ranked edges come first, ordered by rank
            if (a1Rank > 0) {
                if (a2Rank > 0) {
                    // if both are ranked
                    return (a1Rank - a2Rank);
                }

                // only left ranked
                return (-1);
            } else {
                if (a2Rank > 0) {
                    // only right ranked
                    return (1);
                }

                // neither is ranked, fall through
            }

            int tp1 = ep1.U().R();
            int tp2 = ep2.U().R();

            d = positions[tp1] - positions[tp2];
            if (d != 0) return d;

            d = targetState[a1] - targetState[a2];
            if (d != 0) return d;

            // now compare ranks.
            a1Rank = targetRank[a1];
            a2Rank = targetRank[a2];

            if (a1Rank > 0) {
                if (a2Rank > 0) {
                    // if both are ranked
                    return (a1Rank - a2Rank);
                }

                // only left ranked
                return (-1);
            } else {
                if (a2Rank > 0) {
                    // only right ranked
                    return (1);
                }

                // neither is ranked
                return 0;
            }
        }
    }

}
