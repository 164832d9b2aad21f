// Stand-in for the obfuscated graph-layout library, which can't be had: default sequencer: layer sweeps by barycenter (0) or median (1), with transposition.
package B.C.F;

import B.C.K_2;
import B.D.E;
import B.D.H;
import B.D.I;
import B.D.X;
import B.D.Y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class O implements D
{
	private boolean removeFalseCrossings = true;
	private boolean useTransposition = true;
	private byte weightHeuristic = 0;

	public boolean getRemoveFalseCrossings() { return removeFalseCrossings; }

	public boolean getUseTransposition() { return useTransposition; }

	/** 0 barycenter, 1 median */
	public byte getWeightHeuristic() { return weightHeuristic; }

	public X[] getLayers( K_2 g, I layering, int count )
	{
		final ArrayList[] layers = new ArrayList[ count ];
		for( int i = 0; i < count; i++ )
			layers[ i ] = new ArrayList();
		final I lay = layering;
		// first order: depth-first, so that connected nodes start close
		B.E.M dfs = new B.E.M()
		{
			public void A( Y v, int num )
			{
				layers[ lay.A( v ) ].add( v );
			}
		};
		dfs.E( false );
		dfs.D( true );
		dfs.A( g, g.firstNode() );
		final int[] pos = new int[ g.N() ];
		number( layers, pos );
		int best = crossings( layers, pos );
		int[] bestPos = pos.clone();
		for( int round = 0; round < 24 && best > 0; round++ )
		{
			boolean down = round % 2 == 0;
			for( int k = 1; k < count; k++ )
			{
				int i = down ? k : count - 1 - k;
				final float[] key = new float[ g.N() ];
				for( int j = 0; j < layers[ i ].size(); j++ )
				{
					Y v = (Y) layers[ i ].get( j );
					key[ v.R() ] = weight( v, down, pos );
				}
				layers[ i ].sort( new Comparator()
				{
					public int compare( Object a, Object b )
					{
						return Float.compare( key[ ( (Y) a ).R() ], key[ ( (Y) b ).R() ] );
					}
				} );
				number( layers, pos );
			}
			if( useTransposition )
				transpose( layers, pos );
			int c = crossings( layers, pos );
			if( c < best )
			{
				best = c;
				bestPos = pos.clone();
			}
		}
		X[] result = new X[ count ];
		for( int i = 0; i < count; i++ )
		{
			Y[] vs = (Y[]) layers[ i ].toArray( new Y[ 0 ] );
			final int[] bp = bestPos;
			Arrays.sort( vs, new Comparator()
			{
				public int compare( Object a, Object b )
				{
					return bp[ ( (Y) a ).R() ] - bp[ ( (Y) b ).R() ];
				}
			} );
			result[ i ] = new X();
			result[ i ].addAll( Arrays.asList( vs ) );
		}
		return result;
	}

	/** barycenter or median of the neighbours in the layer before (down) or after; own position if none */
	private float weight( Y v, boolean down, int[] pos )
	{
		ArrayList p = new ArrayList();
		for( H e = down ? v.Q() : v.L(); e != null; e = down ? e.S() : e.V() )
			p.add( Integer.valueOf( pos[ ( down ? e.W() : e.U() ).R() ] ) );
		if( p.isEmpty() )
			return pos[ v.R() ];
		if( weightHeuristic == 1 )
		{
			java.util.Collections.sort( p );
			int m = p.size() / 2;
			return p.size() % 2 == 1 ? ( (Integer) p.get( m ) ).floatValue()
				: ( ( (Integer) p.get( m - 1 ) ).intValue() + ( (Integer) p.get( m ) ).intValue() ) / 2f;
		}
		float s = 0;
		for( int i = 0; i < p.size(); i++ )
			s += ( (Integer) p.get( i ) ).intValue();
		return s / p.size();
	}

	private static void number( List[] layers, int[] pos )
	{
		for( int i = 0; i < layers.length; i++ )
			for( int j = 0; j < layers[ i ].size(); j++ )
				pos[ ( (Y) layers[ i ].get( j ) ).R() ] = j;
	}

	/** swaps neighbours while that removes crossings */
	private static void transpose( List[] layers, int[] pos )
	{
		boolean improved = true;
		for( int guard = 0; improved && guard < 20; guard++ )
		{
			improved = false;
			for( int i = 0; i < layers.length; i++ )
				for( int j = 0; j + 1 < layers[ i ].size(); j++ )
				{
					Y u = (Y) layers[ i ].get( j ), v = (Y) layers[ i ].get( j + 1 );
					if( pairCrossings( v, u, pos ) < pairCrossings( u, v, pos ) )
					{
						layers[ i ].set( j, v );
						layers[ i ].set( j + 1, u );
						pos[ v.R() ] = j;
						pos[ u.R() ] = j + 1;
						improved = true;
					}
				}
		}
	}

	/** crossings between the edges of left and right when left stands before right */
	private static int pairCrossings( Y left, Y right, int[] pos )
	{
		int c = 0;
		for( H e = left.L(); e != null; e = e.V() )
			for( H f = right.L(); f != null; f = f.V() )
				if( pos[ e.U().R() ] > pos[ f.U().R() ] )
					c++;
		for( H e = left.Q(); e != null; e = e.S() )
			for( H f = right.Q(); f != null; f = f.S() )
				if( pos[ e.W().R() ] > pos[ f.W().R() ] )
					c++;
		return c;
	}

	/** crossings of all pairs of edges between neighbouring layers */
	static int crossings( List[] layers, int[] pos )
	{
		int c = 0;
		for( int i = 0; i < layers.length; i++ )
		{
			ArrayList es = new ArrayList();
			for( int j = 0; j < layers[ i ].size(); j++ )
				for( H e = ( (Y) layers[ i ].get( j ) ).L(); e != null; e = e.V() )
					es.add( e );
			for( int a = 0; a < es.size(); a++ )
				for( int b = a + 1; b < es.size(); b++ )
				{
					H e = (H) es.get( a ), f = (H) es.get( b );
					long ds = pos[ e.W().R() ] - pos[ f.W().R() ], dt = pos[ e.U().R() ] - pos[ f.U().R() ];
					if( ds * dt < 0 )
						c++;
				}
		}
		return c;
	}
}
