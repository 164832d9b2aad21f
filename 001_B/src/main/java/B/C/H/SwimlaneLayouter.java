package B.C.H;

import B.C.F.F;
import B.C.F.P;
import B.C.K_2;
import B.C.l;
import B.D.E;
import B.D.H;
import B.D.I;
import B.D.J;
import B.D.X;
import B.D.Y;
import B.D.Z;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SwimlaneLayouter extends l
{	
	/**
	 * Values under this key are compared as Comparable and are also read through A as an int. That
	 * int raises the layer count in H, so each value must work both ways.
	 */
	public static final Object SWIMLANE_KEY = "y.layout.swimlane.SwimlaneLayouter.SWIMLANE_DPKEY";
	
	/**
	 * Data provider key for the layer of each node. If present, the layering
	 * follows the provided layers within each swimlane.
	 */
	public static final Object LAYER_KEY = "y.layout.swimlane.SwimlaneLayouter.LAYER_DPKEY";

	/**
	 * Zero until it is set or until H raises it to the largest swimlane value + 1. It is never
	 * lowered by a run.
	 */
	private int layerCount = 0;
	
	private Rectangle2D []swimlaneBounds;
	
	// ---------- configuration
	
	private List layerIndices = new ArrayList();
	
	private int swimlaneSpacing = 10;
	
	private int layerSpacing = 50;
	
	private J edgeMap;
	
	private boolean compact = true;
	
	private double margin = 0;
	
	public SwimlaneLayouter()
	{
		( (B.C.J) (Object) û() ).V( (byte) 1 );
		V( false );
		W( false );
		R( false );
	}
	
	public Rectangle2D[] getSwimlaneBounds()
	{
		return swimlaneBounds;
	}
	
	public int getSwimlaneSpacing()
	{
		return swimlaneSpacing;
	}
	
	public void setSwimlaneSpacing( int spacing )
	{
		this.swimlaneSpacing = spacing;
	}
	
	public int getLayerSpacing()
	{
		return layerSpacing;
	}
	
	public void setLayerSpacing( int spacing )
	{
		this.layerSpacing = spacing;
	}
	
	public int getLayerCount()
	{
		return layerCount;
	}
	
	public void setLayerCount( int layerCount )
	{
		this.layerCount = layerCount;
	}

	/**
	 * Returns one entry per layer count. Unset or null entries fall back to the layer spacing; for
	 * example, count 3 with only index 0 set to 60 and spacing 30 gives {60, 30, 30}.
	 */
	public int[] getLayerIndices()
	{
		int []result = new int[ getLayerCount() ];
		
		for( int lIdx = 0; lIdx < result.length; lIdx++ )
		{
			if( layerIndices.size() > lIdx )
			{
				Integer lIndex = (Integer) layerIndices.get( lIdx );
				if( lIndex != null )
				{
					result[ lIdx ] = lIndex.intValue();
				}
				else
				{
					result[ lIdx ] = getLayerSpacing();
				}
			}
			else
			{
				result[ lIdx ] = getLayerSpacing();
			}
		}

		return result;
	}

	/**
	 * Replaces all entries and sets the count to the array length, so an empty array gives a count
	 * of 0.
	 */
	public void setLayerIndices( int []indices )
	{
		layerIndices.clear();
		for( int lIdx = 0; lIdx < indices.length; lIdx++ )
		{
			layerIndices.add( new Integer( indices[ lIdx ] ) );
		}
		
		setLayerCount( indices.length );
	}
	
	/**
	 * A layer more than one past the current list size makes ArrayList.add throw
	 * IndexOutOfBoundsException. Set layers in ascending order without gaps.
	 */
	public void setLayerIndex( int layer, int layerIndex )
	{
		if( layer >= getLayerCount() )
			setLayerCount( layer + 1 );
		
		if( layer < layerIndices.size() )
			layerIndices.set( layer, new Integer( layerIndex ) );
		else
			layerIndices.add( layer, new Integer( layerIndex ) );
	}
	
	public int getLayerIndex( int layer )
	{
		if( layerIndices.size() > layer )
		{
			Integer lIndex = (Integer) layerIndices.get( layer );
			if( lIndex != null )
			{
				return lIndex.intValue();
			}
		}
		
		return getLayerSpacing();
	}

	public boolean isCompact()
	{
		return compact;
	}

	public void setCompact(boolean compact)
	{
		this.compact = compact;
	}

	/**
	 * Sets the margin passed to the underlying layouter.
	 */
	public void setMargin( double margin )
	{
		this.margin = margin;
	}
	
	public double getMargin()
	{
		return this.margin;
	}
	
	/**
	 * Accepts any non-null graph.
	 */
	protected boolean I( K_2 g )
	{
		if( g != null )
			return true;
		
		return false;
	}

	protected void H( final K_2 g )
	{
		// For an empty graph, swimlaneBounds keeps the result of the previous run, or null.
		if( g == null || g.N() <= 0 )
		{	// done
			return;
		}
		
		final B.D.K swimlaneProvider = g.getDataProvider( SWIMLANE_KEY );
		
		Comparator swimlaneComparator = new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				Comparable comparable1 = (Comparable) swimlaneProvider.D( o1 );
				Comparable comparable2 = (Comparable) swimlaneProvider.D( o2 );
				
				// All swimlane values must be mutually Comparable.
				return comparable1.compareTo( comparable2 );
			} 
    	};

		final B.D.K layerProvider = g.getDataProvider( LAYER_KEY );
		Comparator layerComparator = new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				Comparable comparable1 = (Comparable) layerProvider.D( o1 );
				Comparable comparable2 = (Comparable) layerProvider.D( o2 );
				
				return comparable1.compareTo( comparable2 );
			} 
    	};

    	// make sure the layer count covers the maximum index
    	// provided by the swimlane data provider
		int maxLayer = -1;
		for( E iter = g.nodes(); iter.C(); iter.B() )
		{
			int layer = swimlaneProvider.A( iter.N() );
			if( layer > maxLayer )
			{
				maxLayer = layer;
			}
		}
		// Here the layer count ends up covering every swimlane value; for example, values 0..4
		// give at least 5. That count sizes getLayerIndices and is handed to CrossingMinimizer and LayerLayouter.
		if( getLayerCount() < maxLayer + 1 )
		{
			setLayerCount( maxLayer + 1 );
		}

		I layers = null;
		try
		{
			layers = g.createNodeMap();

			// edge map handed to the swimlane drawer
			edgeMap = g.createEdgeMap();
			
			/*
			 * stages: 
			 * - layer assignment according to provided swim lanes, 
			 * - ordering within swimlanes
			 * - coordinate assignment 
			 */
			B.C.F.C swimlaneLayouter = new B.C.F.C();
			swimlaneLayouter.J( (byte) 1 );
			swimlaneLayouter.V( false );
			swimlaneLayouter.S( false );
			swimlaneLayouter.R( false );
			
			/*
			 * The layer assignment is fixed.
			 */
			F layerer = null;		
			// The presence of LAYER_KEY picks the stage. Argument order matters: the layer
			// comparator goes into nodeComparator and the swimlane comparator into
			// layerComparator.
			if( layerProvider != null )
			{
				layerer = new LayerOrderStage( layerProvider, layerComparator, swimlaneComparator );
			}
			else
			{
				layerer = new SwimlaneStage( swimlaneProvider, isCompact() );
			}
			
			swimlaneLayouter.B( layerer );
			
			/*
			 * margin
			 */
			swimlaneLayouter.g( getMargin() );
			
			// node order within the swimlanes
			B.C.F.D orderer = new CrossingMinimizer( swimlaneProvider, layers, edgeMap,
				getLayerCount() );
			swimlaneLayouter.B( orderer );
			
			LayerLayouter layouter = new LayerLayouter();
			layouter.setSpacing( getSwimlaneSpacing() );
			layouter.setLayerGaps( getLayerIndices() );
			layouter.setLayerCount( getLayerCount() );
			layouter.setNodeIndex( layers );
			layouter.setEdgeChain( edgeMap );
			/*
			 * drawer computing the coordinates and the swimlane bounds
			 */
			swimlaneLayouter.C( layouter );

			/*
			 * do the Layout...
			 */
			swimlaneLayouter.B( g );
			
			// Read only after the layout run has filled the drawer.
			swimlaneBounds = layouter.getLayerBounds();
		}
		finally
		{
			// Disposal runs even if layout throws, and edgeMap is nulled, so the field is only
			// valid during H.
			if( layers != null )
			{
				g.disposeNodeMap( layers );
				layers = null;
			}
			if( edgeMap != null )
			{
				g.disposeEdgeMap( edgeMap );
				edgeMap = null;
			}
		}

		// Stretch every swimlane to the full graph height, keeping its own x and width.
		Rectangle graphBounds = g.getBoundingBox();
		for( int i = 0; i < swimlaneBounds.length; i++ )
		{
			swimlaneBounds[ i ].setRect( swimlaneBounds[ i ].getX(), graphBounds.y,
				swimlaneBounds[ i ].getWidth(), graphBounds.height );
		}

		// Rotation only applies when û() is a B.C.J and Ć() holds; any other value of ː() leaves
		// the bounds unchanged.
		if( (Object) û() instanceof B.C.J && Ć() )
		{
			/*
			 * Rotate the bounding boxes if necessary.
			 */
			switch( ((B.C.J) (Object) û()).ː() )
			{
				case 0:
					for( int i = 0; i < swimlaneBounds.length; i++ )
					{
						Rectangle2D bbox = swimlaneBounds[ i ];
						bbox.setFrameFromCenter( bbox.getCenterX(), -bbox.getCenterY(),
							bbox.getCenterX() + bbox.getWidth() / 2, -bbox.getCenterY() + bbox.getHeight() / 2 );
						bbox.setFrame( bbox.getX(), -bbox.getMaxY(),
							bbox.getWidth(), bbox.getHeight() );
					}
					break;				
				case 1:
					for( int i = 0; i < swimlaneBounds.length; i++ )
					{
						Rectangle2D bbox = swimlaneBounds[ i ];
						// The graph keeps the place of its bounding box, so in a graph box (0, 0, 50, 100),
						// (x, y, w, h) = (10, 0, 40, 100) becomes (0, 0, 100, 40).
						bbox.setRect( graphBounds.x + bbox.getY() - graphBounds.y, graphBounds.y + graphBounds.getMaxX() - bbox.getMaxX(),
							bbox.getHeight(), bbox.getWidth() );
					}
					break;				
				case 3:
					for( int i = 0; i < swimlaneBounds.length; i++ )
					{
						Rectangle2D bbox = swimlaneBounds[ i ];
						bbox.setRect( graphBounds.x + graphBounds.getMaxY() - bbox.getMaxY(), graphBounds.y + bbox.getX() - graphBounds.x,
							bbox.getHeight(), bbox.getWidth() );
					}
					break;				
			}
		}
		
		g.disposeNodeMap( layers );
	}

	/**
	 * Layering stage that layers each connected component separately.
	 */
	static final class SwimlaneStage implements F
	{
		private B.D.K swimlaneProvider;
		private boolean compact;
		
		SwimlaneStage( B.D.K swimlaneProvider, boolean compact )
		{
			this.swimlaneProvider = swimlaneProvider;
			this.compact = compact;
		}
		
		/**
		 * In compact mode, each node whose N() is 0 is linked to the previous such node with the
		 * same swimlane value, in node iteration order. This puts them into one component. The
		 * values are HashMap keys, so they need consistent equals and hashCode.
		 */
		public int A( final K_2 g, final I layers, B.D.A_2 map )
		{
			// in compact mode, link nodes of the same swimlane by temporary edges
			
			Map preds = new HashMap();
			final B.D.A_2 edgeSet = new B.D.A_2();
			if( compact )
			{
				for( E iter = g.nodes(); iter.C(); iter.B() )
				{
					Y node = iter.N();
					if( node.N() == 0 )
					{
						Y prevNode = (Y) preds.get( swimlaneProvider.D( node ) );
						if( prevNode != null )
						{
							H newEdge = g.createEdge( prevNode, node );
							edgeSet.add( newEdge );
						}
						preds.put( swimlaneProvider.D( node ), node );
					}
				}
			}
			
			X []comps = B.E.B_2.B( g );
			int layerCount = 0;
			// Each component is layered with all other nodes hidden. The result is the largest
			// layer count over the components, not their sum.
			if( comps.length > 1 )
			{
				for( int j = 0; j < comps.length; j++ )
				{
					// restrict layering by hiding all nodes but the 
					// nodes in the component under inspection                
					B.A.T nodeFilter = new B.A.T( g );
					Set comp = new HashSet( comps[ j ] );
					
					for( E iter = g.nodes(); iter.C(); )
					{
						if( !comp.contains( iter.N() ) )
						{
							nodeFilter.B( iter.N() );
						}
						iter.B();
					}
			
					layerCount = Math.max( layerCount, new P()
						.A( g, layers, map ) );
					nodeFilter.J();
				}
			}
			else
			{
				layerCount = new P().A( g, layers, map );
			}
		
			/*
			 * remove the temporary edges again
			 */
			Z siter = edgeSet.P();
			// Remove the temporary edges again so that only the layering remains from this stage.
			while ( siter.C() )
			{
				g.removeEdge( (H) siter.P() );
				siter.B();
			}

			return layerCount;
		}  	 
	}
	
	final static class LayerOrderStage implements F
	{
		private B.D.K layerProvider;
		private Comparator nodeComparator;
		private Comparator layerComparator;
		
		LayerOrderStage(B.D.K layerProvider, Comparator nodeComparator, 
			Comparator layerComparator)
		{
			this.layerProvider = layerProvider;
			this.nodeComparator = nodeComparator;
			this.layerComparator = layerComparator;
		}
		
		/**
		 * At least one node is required because lockedNodes[0] is read below; H returns early on
		 * an empty graph.
		 */
		public int A( final K_2 g, final I layers, B.D.A_2 map )
		{
			//fix the nodes
			Y []lockedNodes = new Y[ g.N() ];
			int nodeIdx = 0;
			for(E nIter = g.nodes(); nIter.C(); nIter.B(), nodeIdx++)
			{
				lockedNodes[ nodeIdx ] = nIter.N();
			}
			
			/*
			 * We need to keep track which edges we already have had
			 * to reverse in order to avoid reversing them again, see below
			 */
			Set reversedEdges = new HashSet();
			
			/*
			 * As a first step we try to order the nodes
			 */
			Arrays.sort( lockedNodes, layerComparator );
			
			int elementCounter = 0;
			int tempcounter = 0;
			List swimlanes = new ArrayList( 64 );
			List temp = new ArrayList( 64 );
			temp.add( lockedNodes[ elementCounter ] );
			elementCounter++;
			// After sorting, nodes with equal swimlane values are adjacent, so each run of equal
			// values forms one group.
			for( ; elementCounter < lockedNodes.length; elementCounter++ )
			{
				if( layerComparator.compare( lockedNodes[ elementCounter ], lockedNodes[ elementCounter - 1 ] ) == 0 )
				{
					temp.add( lockedNodes[ elementCounter ] );
				}
				else
				{
					swimlanes.add( temp.toArray( new Y[ temp.size() ] ) );
					tempcounter++;
					temp.clear();
					temp.add( lockedNodes[ elementCounter ] );
				}
			}
			
			if( temp.size() > 0 )
			{
				swimlanes.add( temp.toArray( new Y[ temp.size() ] ) );
			}
			
			Object []sl = swimlanes.toArray( new Object[ swimlanes.size() ] );
			int swimlaneCount = sl.length;
			I nodeFixer = g.createNodeMap();
			List innerSwimlaneEdges = new ArrayList( g.N() );
			for( int i = 0; i < sl.length; i++ )
			{
				Y []slNodes = (Y []) sl[ i ];
				Arrays.sort( slNodes, nodeComparator );
				for( int j = 0; j < slNodes.length; j++ )
				{
					nodeFixer.A( slNodes[ j ], j );
				}
			}
	
			/*
			 * Reverse the edges inside a swimlane that point against
			 * the provided layer order.
			 */
			for(Z eIter = g.edges(); eIter.C(); eIter.B())
			{
				// Edges inside one swimlane whose source layer value exceeds the target's are
				// reversed now. They are recorded so that they are not reported twice.
				if( layerComparator.compare( eIter.P().W(), eIter.P().U() ) == 0 &&
					layerProvider.A( eIter.P().W() ) > layerProvider.A( eIter.P().U() ) )
				{
					g.reverseEdge( eIter.P() );
					// this edge is already reversed now
					reversedEdges.add( eIter.P() );
				}
			}
	
			/*
			 * now chain the nodes of each swimlane by additional edges
			 */
			for( int i = 0; i < sl.length; i++ )
			{
				Y []slNodes = (Y []) sl[ i ];
				if( slNodes.length > 1 )
				{
					// Each node gets an edge from the node with the highest layer value seen so
					// far. For example, values 1, 1, 2, 3 give n0→n1, n0→n2 and n2→n3; ties do not
					// advance last.
					Y last = slNodes[ 0 ];
					int max = layerProvider.A( last );
					for( int j = 1; j < slNodes.length; j++ )
					{
						/*
						 * Connect the node with the highest layer so far
						 * to the current node.
						 */	
						H newEdge = g.createEdge( last, slNodes[ j ] );
						innerSwimlaneEdges.add( newEdge );
						 
						/*
						 * remember the node with the highest layer
						 */
						if( layerProvider.A( slNodes[ j ] ) > max )
						{
							max = layerProvider.A( slNodes[ j ] );
							last = slNodes[ j ];
						}
					}
				}
			}
			
			/*
			 * Add a common source node connected to the start nodes.
			 */
			Y commonSrc = g.createNode();
			for( E n = g.nodes(); n.C(); n.B() )
			{
				if( n.N() != commonSrc && n.N().O() == 0 ) 
				{
					g.createEdge( commonSrc, n.N() );
				}
			}

			/*
			 * Layer the graph, which also removes the remaining cycles
			 */
			B.D.A_2 tmpMap = new B.D.A_2();
			int layersCount = new P().A( g, layers, tmpMap ) - 1;

			// clean away repetitive reversals (see above)
			tmpMap.removeAll( reversedEdges );
			reversedEdges.addAll( tmpMap );
			reversedEdges.removeAll( innerSwimlaneEdges );
			map.addAll( reversedEdges );
			
			/*
			 * Clean away all artificial nodes and edges and
			 * shift the layers back by one
			 */
			for( int i = 0; i < innerSwimlaneEdges.size(); i++ )
			{
				g.removeEdge( (H) innerSwimlaneEdges.get( i ) );
			}
			g.removeNode( commonSrc );
			E siter = g.nodes();
			while( siter.C() )
			{
				// Undo the extra layer added by commonSrc.
				layers.A( siter.N(), layers.A( siter.N() ) - 1 );
				siter.B();
			}
			
			return layersCount;
		}  	 
	}
}
