package B.C.H;

import B.C.F.N;
import B.C.F.T;
import B.D.E;
import B.D.H;
import B.D.I;
import B.D.J;
import B.D.K;
import B.D.L;
import B.D.X;
import B.D.Y;
import B.D.Z;
import B.E.j;

import java.awt.geom.Rectangle2D;

/**
 *  A layouter that assigns x-coordinates to all nodes, 
 *  given the lanes and the layer of each node
 */
class LayerLayouter extends N {

  private int spacing = 20;
  private K nodeIndex, edgeChain;
  private int layerCount;
  // extra gap added to each layer
  private int[] layerGaps;
  private Rectangle2D.Double[] layerBounds;
  private int maxCost=32000, edgeCost=40;  
  // fixed point scale for integer coordinates
  private static final int SCALE = 2520;

  /** returns maximum cost for long edges */
  public int getMaxCost() {
    return maxCost;
  }

  public Rectangle2D[] getLayerBounds() {
    return layerBounds;
  }

  /** set maximum cost for long edges */
  public void setMaxCost(int cost) {
    maxCost = cost;
  }

  protected int laneOf(Y n) {
    Object m = nodeIndex.D(n);
    if (m != null) // lane is known
      return ((Number)m).intValue();
    else {
      // dummy edge?
      if (n.O() == 1) {
	H e = n.Q();
	Y[] end = (Y[])edgeChain.D(e);
	return nodeIndex.A(end[1]);
      } else // dummy edge?
	if (n.C() == 1) {
	  H e = n.L();
	  Y[] end = (Y[])edgeChain.D(e);
	  return nodeIndex.A(end[0]);
	} else
	  throw new IllegalStateException
	    ("Could not determine lane of node "+n);
    }
  }

  protected void layout(X[] lanes, K order) {
    B(û, lanes);
    // node index in lane is not the same as lane index
    int[] laneIndex = new int[û.N()];
    for (int i=0; i<lanes.length; i++) {
      int j=0;
      for (E nd = lanes[i].S(); nd.C();  j++, nd.B()) 
	laneIndex[nd.N().R()] = j;
    }
    J marked = B.A.Y.A(new boolean[û.E()]);

    T.A
      (lanes, marked, ý, laneIndex);
    B.D.D tree = new B.D.D();
    J cost = tree.createEdgeMap();
    J length = tree.createEdgeMap(); 
    J isTreeEdge = tree.createEdgeMap();
    I layer = tree.createNodeMap();
    // helper node of each original edge
    Y[] tToG = new Y[û.E()];
    // tree node of each original node, followed by one node per layer border
    Y[] q = new Y[û.N()+(layerCount+1)];
    Y a = q[û.N()] = tree.createNode();
    layer.A(a, 0);
    Y b = null;
    // position of the left border of the current layer
    int xb = 0;
    for (int i=0; i<layerCount; i++) {
      q[û.N()+i+1] = b = tree.createNode();
      for (int j=0; j<lanes.length; j++) {

	int xa = xb;
	a = q[û.N()+i];
	Y c = null;
	Y prev = null;

	// skip elements of previous layers
	L nd = lanes[j].K();
	// This skip assumes each lane lists its nodes in ascending laneOf value, so the nodes with
	// value i sit together and the do-while below stops at the first one past i.
	for ( ; nd != null && laneOf((Y)nd.A()) <i; nd = nd.C());
	// any elements of this layer in lane j?
	if (nd != null && laneOf((Y)nd.A()) == i) {
	  // copy all nodes of the same layer from the same lane
	  do {
	    Y v = (Y)nd.A();
	    nd = nd.C();
	    c = q[v.R()] = tree.createNode();
	    H f = tree.createEdge(a, c);
	    isTreeEdge.A(f, true);
	    cost.A(f, 0);
	    int len;
	    if (a == q[û.N()+i])
	      len = (int)
		(SCALE*(0.5*(spacing+1+û.getWidth(v))+
			T(v)));
	    else
	      len = (int)
		(SCALE*(ö+0.5*(û.getWidth(prev)+û.getWidth(v))+
			T(v)+Q(prev)));
	    length.A(f, len);
	    xa += len;
	    layer.A(c,xa);
	    a = c;
	    prev = v;
	  } while (nd != null && laneOf((Y)nd.A()) == i);
	}
	// were elements added in this layer?
	if (a != q[û.N()+i]) {
	  H f = tree.createEdge(a, b);
	  cost.A(f, 0);
	  // fill gaps at right side
	  length.A(f, (int)
		   (SCALE*(0.5*(spacing+1+û.getWidth(prev))+
			   Q(prev))));
	}
      }
      // add edge to next layer
      H f = tree.createEdge(q[û.N()+i], b);
      cost.A(f, 0);
      // This gives even an empty layer a minimum width of spacing+1+gap. layerGaps needs at least
      // layerCount entries.
      length.A(f, SCALE*(spacing+1+layerGaps[i]));

      // determine the last node, on which the next layer "hangs"
      int maxPos = -Integer.MAX_VALUE;
      H bestEdge = null;
      for (H g = b.Q(); g != null; g = g.S()) {
	int p = layer.A(g.W())+length.A(g);
	if (p > maxPos) {
	  maxPos = p;
	  bestEdge = g;
	}
      }
      // bestEdge is never null, because the border edge added just above always enters b. Marking
      // the edge that fixes b's position gives an initial tree whose edges are tight.
      isTreeEdge.A(bestEdge, true);

      layer.A(b,maxPos);
      xb = maxPos;
    }
    int[] bias = new int[û.E()];
    {
      E nd = û.nodes();
      while (nd.C()) {
	// An odd out-degree has a middle edge. k starts at -C/2, so for out-degree 3 it runs -1, 0, 1,
	// and only the middle edge gets the extra 4*edgeCost = 160.
	boolean hasBias = (nd.N().C()&1) == 1;
	int k = -nd.N().C()/2;
	H e2 = nd.N().L();
	while (e2 != null) {
	  int etid = e2.a();
	  // Edges whose ends share a tree node get bias 0, so the b2 > 0 test below gives them no
	  // helper node.
	  if (q[e2.W().R()] != q[e2.U().R()]) {
	    int c = edgeCost;
	    if (!marked.B(e2)) {
	      boolean sLong = isDummy(û, e2.W());
	      boolean tLong = isDummy(û, e2.U());
	      if (sLong && tLong)
		c = maxCost;
	    }
	    if (hasBias && k == 0) 
	      c += edgeCost*4;
	    bias[etid] = c;
	  }
	  e2 = e2.V();
	  k++;
	}
	nd.B();
      }
    }
    {
      E nd = û.nodes();
      while (nd.C()) {
	boolean hasBias = (nd.N().O()&1) == 1;
	if (hasBias) {
	  int k = -nd.N().O()/2;
	  H e2 = nd.N().Q();
	  while (e2 != null) {
	    if (q[e2.W().R()] != q[e2.U().R()]) {
	      if (k == 0)
		bias[e2.a()] += edgeCost*4;
	    }
	    e2 = e2.S();
	    k++;
	  }
	}
	nd.B();
      }
    }   
    {
      Z ed = û.edges();
      while (ed.C()) {
	H e2 = ed.P();
	int etid = e2.a();
	// reduce bias for edges between nodes of high degree
	bias[etid] = (int)
	  (bias[etid]*(1-0.1*Math.min(8,e2.W().C()+
				      e2.U().O()-2)));
	// halve bias of marked edges
	if (marked.B(e2))
	  bias[etid] = (int)(bias[etid]*0.5);
	ed.B();
      }
    }

    // insert helper nodes for bends
    {
      E nd = û.nodes();
      while (nd.C()) {
	for (H ed = nd.N().L(); ed != null; 
	     ed = ed.V()) {
	  int etid = ed.a();
	  int b2 = bias[etid];
	  if (b2 > 0) {
	    // Helper p pulls u and v through two edges of weight b2. The weighted slack is least when
	    // v - u equals the scaled offset p1 - p2, which is when the edge runs straight.
	    Y u = q[ed.W().R()];
	    Y v = q[ed.U().R()];
	    Y p = tree.createNode();
	    tToG[etid] = p;
	    H a2 = tree.createEdge(p, u);
	    H b3 = tree.createEdge(p, v);
	    cost.A(a2, b2);
	    cost.A(b3, b2);
	    // transform to integers
	    double p1 = SCALE * û.getSourcePointRel(ed).A();
	    double p2 = SCALE * û.getTargetPointRel(ed).A();
	    if (p1 > p2) {
	      int delta = (int)Math.rint(p1-p2);
	      length.A(a2, 0);
	      length.A(b3, delta);
	      // maintain consistency
	      layer.A(p, 
		      Math.min 
		      (layer.A(u), 
		       layer.A(v)-delta));
	    } else {
	      int delta = (int)Math.rint(p2-p1);	      
	      length.A(a2, delta);
	      length.A(b3, 0);
	      layer.A(p, 
		      Math.min 
		      (layer.A(u)-delta, 
		       layer.A(v)));
	    }
	    if (layer.A(u)-layer.A(p) == length.A(a2))
	      isTreeEdge.A(a2, true);
	    else
	      isTreeEdge.A(b3, true);
	          }
	}
	nd.B();
      }
    }
    j.A(tree, layer, cost, 
			  length, isTreeEdge, null, true);
    layerBounds = new Rectangle2D.Double[layerCount];
    for (int i=0; i<layerCount; i++) {
      layerBounds[i]  =
	new Rectangle2D.Double();
      // Borders at 0 and 120*SCALE with spacing 20 give x = 10 and width = 100.
      layerBounds[i].x = 0.5*spacing+
	layer.A(q[û.N()+i])/(double)SCALE;
      layerBounds[i].width = 
	(layer.A(q[û.N()+i+1])-
	 layer.A(q[û.N()+i]))/(double)SCALE-spacing;
    }
    // x-coordinate allocation phase
    E nd = û.nodes();
    while (nd.C()) {
      Y y = nd.N();
      û.setCenter(y, layer.A(q[y.R()])/(double)SCALE, û.getCenterY(y));
      nd.B();
    }
  }

  protected int cost(B.D.D tree, I layer, J cost, 
		     J minLen) {
    int cost2 = 0;
    Z ed = tree.edges();
    while (ed.C()) {
      H f = ed.P();
      int d = (layer.A(f.U())-layer.A(f.W()));
      // Each edge adds its slack beyond the minimum length times its weight.
      cost2 += (d-minLen.A(f))*cost.A(f);
      ed.B();
    }
    return cost2;
  }

  /**
     checks whether node has exactly one incoming and one
     outgoing edge and is narrow
  */
  protected static boolean isDummy(B.C.K_2 graph, 
				   Y node) {
    return graph.getWidth(node) > 1.0 ? false : 
      (node.O() == 1 && node.C() == 1);
  }

  /** returns spacing between adjacent layers */
  public int getSpacing() {
    return spacing;
  }

  /** sets spacing between adjacent layers */
  public void setSpacing(int spacing) {
    this.spacing = spacing;
  }

  /** returns number of layers */
  public int getLayerCount() {
    return layerCount;
  }

  /** sets number of layers */
  public void setLayerCount(int layerCount) {
    this.layerCount = layerCount;
  }

  public int[] getLayerGaps() {
    return layerGaps;
  }

  public void setLayerGaps(int[] layerGaps) {
    this.layerGaps = layerGaps;
  }

  public K getNodeIndex() {
    return nodeIndex;
  }

  public void setNodeIndex(K nodeIndex) {
    this.nodeIndex = nodeIndex;
  }

  public K getEdgeChain() {
    return edgeChain;
  }

  public void setEdgeChain(K edgeChain) {
    this.edgeChain = edgeChain;
  }

}
