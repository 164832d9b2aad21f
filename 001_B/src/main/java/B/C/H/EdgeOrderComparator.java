package B.C.H;

import B.B.L;
import B.C.K_2;
import B.C.e;
import B.D.H;
import B.D.Y;

import java.util.Comparator;

/**
 * Orders edges, or nodes in SOURCE_NODE mode, by the criteria chosen by mode. ranks is indexed by
 * R() of each node, so it must cover every node passed in.
 */
class EdgeOrderComparator implements Comparator
{
	public static final byte TARGET_THEN_SOURCE = 0;
	public static final byte SOURCE_THEN_TARGET = 1;
	public static final byte SOURCE_NODE = 2;
	public static final byte SOURCE_POINT = 3;
	public static final byte TARGET_POINT = 4;
	public static final byte TARGET_Y = 5;
	public static final byte SOURCE_Y = 6;

	protected int[] ranks;
	
	protected byte mode;

	/**
	 * The ranks array is kept by reference, so later changes by the caller affect ordering and
	 * equals.
	 */
	public EdgeOrderComparator( final int []ranks, final byte mode )
	{
		this.ranks = ranks;
		this.mode = mode;
	}
	
	public int compare(final Object o1, final Object o2) 
	{  
		switch( mode )
		{
			case SOURCE_Y:
			{
				final H e1 = (H) o1;
				final H e2 = (H) o2;
				double difference = 0;
				
				// Both edges are assumed to belong to the graph taken from e1.
				final K_2 g = (K_2) e1.__();

				final Y v1 = e1.W();
				final Y v2 = e2.W();

				// first criterion: sort according to layers
				int layerDifference = ranks[ v1.R() ] - ranks[ v2.R() ];
				if( layerDifference != 0 )
					return layerDifference;
				
				// second criterion: sort according to source point position in that layer
				difference = g.getSourcePointRel( e1 ).B - g.getSourcePointRel( e2 ).B;
				if( difference == 0 )
				{	// third criterion: sort according to target point position in that layer
					difference = g.getTargetPointRel( e1 ).B - g.getTargetPointRel( e2 ).B;
				}
				
				// Collapse to -1/0/1 instead of casting the difference, since a cast would turn
				// 0.4 into 0 and make unequal points tie.
				return difference < 0 ? -1 : difference > 0 ? 1 : 0;
			}
			case TARGET_Y:
			{
				final H e1 = (H) o1;
				final H e2 = (H) o2;
				double difference = 0;
				
				final K_2 g = (K_2) e1.__();

				final Y v1 = e1.U();
				final Y v2 = e2.U();

				// first criterion: sort according to layers
				int layerDifference = ranks[ v1.R() ] - ranks[ v2.R() ];
				if( layerDifference != 0 )
					return layerDifference;
				
				// second criterion: sort according to target point position in that layer
				difference = g.getTargetPointRel( e1 ).B - g.getTargetPointRel( e2 ).B;
				if( difference == 0 )
				{	// third criterion: sort according to source point position in that layer
					difference = g.getSourcePointRel( e1 ).B - g.getSourcePointRel( e2 ).B;
				}
				
				return difference < 0 ? -1 : difference > 0 ? 1 : 0;
			}
			case TARGET_THEN_SOURCE:
			{
				final H e1 = (H) o1;
				final H e2 = (H) o2;
				
				final K_2 g = (K_2) e1.__();

				final Y v1 = e1.U();
				final Y v2 = e2.U();
				
				// first criterion: sort according to target node position in their layer
				int difference = ranks[ v1.R() ] - ranks[ v2.R() ];
				if( difference != 0 )
					return difference;

				// second criterion: sort according to target point position at target node
				final e t1 = e.B( g, e1 );
				final e t2 = e.B( g, e2 );
				
				difference = targetCoordinate( t1, g.getTargetPointRel( e1 ) ) -
					targetCoordinate( t2, g.getTargetPointRel( e2 ) );
				if( difference != 0 )
					return difference;
				
				final Y v3 = e1.W();
				final Y v4 = e2.W();
	
				// third criterion: sort according to source nodes' positions in their layers
				difference = ranks[ v3.R() ] - ranks[ v4.R() ];
				if( difference != 0 )
					return difference;

				// fourth criterion: sort antipodal according to position of source point at source node		
				final e s1 = e.D( g, e1 );
				final e s2 = e.D( g, e2 );
	
				// Antipodal: sourceCoordinate and targetCoordinate give y opposite signs, so this
				// tie-break runs mirrored to the target one.
				return sourceCoordinate( s1, g.getSourcePointRel( e1 ) ) -
					sourceCoordinate( s2, g.getSourcePointRel( e2 ) );
			}
	
			case SOURCE_THEN_TARGET:
			{
				final H e1 = (H) o1;
				final H e2 = (H) o2;
				
				final K_2 g = (K_2) e1.__();

				final Y v1 = e1.W();
				final Y v2 = e2.W();
				
				// first criterion: sort according to source node position in their layer
				int difference = ranks[ v1.R() ] - ranks[ v2.R() ];
				if( difference != 0 )
					return difference;

				// second criterion: sort according to position of source point at source node
				final e s1 = e.D( g, e1 );
				final e s2 = e.D( g, e2 );

				difference = sourceCoordinate( s1, g.getSourcePointRel( e1 ) ) -
					sourceCoordinate( s2, g.getSourcePointRel( e2 ) );
				if( difference != 0 )
					return difference;
				
				final Y v3 = e1.U();
				final Y v4 = e2.U();
	
				// third criterion: sort according to target nodes' positions in their layers
				difference = ranks[ v3.R() ] - ranks[ v4.R() ];
				if( difference != 0 )
					return difference;

				// fourth criterion: sort antipodal according to position of target point at target node		
				final e t1 = e.B( g, e1 );
				final e t2 = e.B( g, e2 );
	
				return targetCoordinate( t1, g.getTargetPointRel( e1 ) ) -
					targetCoordinate( t2, g.getTargetPointRel( e2 ) );
			}
			case SOURCE_NODE:
			{
				final Y v1 = (Y) o1;
				final Y v2 = (Y) o2;
				
				return ranks[ v1.R() ] - ranks[ v2.R() ];
			}
			case SOURCE_POINT:
			{
				final H e1 = (H) o1;
				final H e2 = (H) o2;
				
				final K_2 g = (K_2) e1.__();
	
				final e s1 = e.D( g, e1 );
				final e s2 = e.D( g, e2 );
	
				return sourceCoordinate( s1, g.getSourcePointRel( e1 ) ) -
					sourceCoordinate( s2, g.getSourcePointRel( e2 ) );
			}
			case TARGET_POINT:
			{
				final H e1 = (H) o1;
				final H e2 = (H) o2;
				
				final K_2 g = (K_2) e1.__();
	
				final e t1 = e.B( g, e1 );
				final e t2 = e.B( g, e2 );
	
				return targetCoordinate( t1, g.getTargetPointRel( e1 ) ) -
					targetCoordinate( t2, g.getTargetPointRel( e2 ) );
			}
			default:
				// An unknown mode is only detected when compare runs, not at construction.
				throw new IllegalStateException("Unknown mode " + mode );
		}
	}  
	
	/**
	 * Maps the source point into bands so that edges on different sides never interleave. With ǆ()
	 * the band is 10000 - y, with Ǉ() it is -10000 + y, with ǅ() it is -20000 - x, and otherwise
	 * it is x. For example, y = 15 gives 9985 under ǆ() and -9985 under Ǉ(). The bands stay apart
	 * only while |x| and |y| are below 10000. Null info gives 0, which ties with an x of 0 in the
	 * last band.
	 */
	private final int sourceCoordinate( final e info, final L point )
	{
		if( info == null )
		{	// no port information available
			return 0;
		}
		
		// Coordinates count only when ǈ() holds; otherwise every edge on a side ties at the band
		// base. The int cast truncates, so 2.7 and 2.2 both become 2.
		int xcoord = info.ǈ() ? (int) point.B : 0;
		
		int ycoord = info.ǈ() ? (int) point.D : 0;
	
		if( info.ǆ() )
		{
			return 10000 - ycoord;
		}
		else if( info.Ǉ() )
		{
			return - 10000 + ycoord;
		}
		else
		{
			if( info.ǅ() )
			{
				return -20000 - xcoord;
			}
			else
			{
				return xcoord;
			}
		}
	}
	
	/**
	 * Mirror of sourceCoordinate with the y sign flipped in both y bands: 10000 + y and -10000 -
	 * y.
	 */
	private final int targetCoordinate( final e info, final L point )
	{
		if( info == null )
		{	// no port information available
			return 0;
		}	
		
		int xcoord = info.ǈ() ? (int) point.B : 0;
		
		int ycoord = info.ǈ() ? (int) point.D : 0;
	
		if( info.ǆ() )
		{
			return 10000 + ycoord;
		}
		else if( info.Ǉ() )
		{
			return - 10000 - ycoord;
		}
		else if( info.Ǆ() )
		{
			return -20000 - xcoord;
		}
		else
		{
			return xcoord;
		}
	}
	
	public boolean equals(Object obj) 
	{
		if( !( obj instanceof EdgeOrderComparator ) )
		{
			return false;
		}

		// Equal only with the same mode and the same ranks array instance; equal contents in
		// another array do not count.
		return this == obj || ranks == ( (EdgeOrderComparator) obj ).ranks &&
			mode == ( (EdgeOrderComparator) obj ).mode;
	}
}
