// Stand-in for the obfuscated graph-layout library, which can't be had: directed graph with hiding, data providers and dense indices.
package B.D;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class D
{
	private final ArrayList nodeList = new ArrayList();
	private final ArrayList edgeList = new ArrayList();
	private final Map providers = new HashMap();
	private long seq;

	public D() {}

	public Y createNode()
	{
		Y v = new Y( this, seq++ );
		v.index = nodeList.size();
		nodeList.add( v );
		return v;
	}

	public H createEdge( Y s, Y t )
	{
		H e = new H( this, s, t, seq++ );
		e.index = edgeList.size();
		edgeList.add( e );
		link( e );
		return e;
	}

	/** removes a node and its edges */
	public void removeNode( Y v )
	{
		hide( v );
	}

	public void removeEdge( H e )
	{
		hide( e );
	}

	/** turns an edge around; it keeps its index */
	public void reverseEdge( H e )
	{
		unlink( e );
		Y s = e.source;
		e.source = e.target;
		e.target = s;
		link( e );
	}

	/** hides a node and its visible edges */
	public void hide( Y v )
	{
		if( v.hidden )
			return;
		while( v.firstOut != null )
			hide( v.firstOut );
		while( v.firstIn != null )
			hide( v.firstIn );
		v.hidden = true;
		remove( nodeList, v.index );
	}

	/** brings a hidden node back, without its edges */
	public void unhide( Y v )
	{
		if( !v.hidden )
			return;
		v.hidden = false;
		insert( nodeList, v, v.seq );
	}

	public void hide( H e )
	{
		if( e.hidden )
			return;
		unlink( e );
		e.hidden = true;
		remove( edgeList, e.index );
	}

	/** brings a hidden edge back; both ends must be visible */
	public void unhide( H e )
	{
		if( !e.hidden )
			return;
		e.hidden = false;
		insert( edgeList, e, e.seq );
		link( e );
	}

	/** true if the node is visible in this graph */
	public boolean contains( Y v )
	{
		return v.graph == this && !v.hidden;
	}

	/** true if the edge is visible in this graph */
	public boolean contains( H e )
	{
		return e.graph == this && !e.hidden;
	}

	/** removes all nodes and edges */
	public void clear()
	{
		for( int i = edgeList.size() - 1; i >= 0; i-- )
			hide( (H) edgeList.get( i ) );
		for( int i = nodeList.size() - 1; i >= 0; i-- )
			hide( (Y) nodeList.get( i ) );
	}

	public E nodes() { return new Cur( nodeList.toArray() ); }

	public Z edges() { return new Cur( edgeList.toArray() ); }

	public Y[] getNodeArray() { return (Y[]) nodeList.toArray( new Y[ nodeList.size() ] ); }

	public Iterator nodeObjects() { return new ArrayList( nodeList ).iterator(); }

	public int N() { return nodeList.size(); }

	public int nodeCount() { return nodeList.size(); }

	public int E() { return edgeList.size(); }

	public int edgeCount() { return edgeList.size(); }

	public Y firstNode() { return nodeList.isEmpty() ? null : (Y) nodeList.get( 0 ); }

	public I createNodeMap() { return new MapImpl(); }

	public J createEdgeMap() { return new MapImpl(); }

	public void disposeNodeMap( I map ) {}

	public void disposeEdgeMap( J map ) {}

	/** sorts every node's incoming edges with inCmp and its outgoing edges with outCmp; null skips a side */
	public void sortEdges( Comparator inCmp, Comparator outCmp )
	{
		for( int i = 0; i < nodeList.size(); i++ )
		{
			Y v = (Y) nodeList.get( i );
			if( inCmp != null )
				v.B( inCmp );
			if( outCmp != null )
				v.A( outCmp );
		}
	}

	public void addDataProvider( Object key, K provider ) { providers.put( key, provider ); }

	public K getDataProvider( Object key ) { return (K) providers.get( key ); }

	public void removeDataProvider( Object key ) { providers.remove( key ); }

	private static void remove( ArrayList list, int index )
	{
		list.remove( index );
		reindex( list, index );
	}

	private static void insert( ArrayList list, Object o, long seq )
	{
		int lo = 0, hi = list.size();
		while( lo < hi )
		{
			int mid = ( lo + hi ) >>> 1;
			if( seqOf( list.get( mid ) ) < seq )
				lo = mid + 1;
			else
				hi = mid;
		}
		list.add( lo, o );
		reindex( list, lo );
	}

	private static long seqOf( Object o ) { return o instanceof Y ? ( (Y) o ).seq : ( (H) o ).seq; }

	private static void reindex( List list, int from )
	{
		for( int i = from; i < list.size(); i++ )
		{
			Object o = list.get( i );
			if( o instanceof Y )
				( (Y) o ).index = i;
			else
				( (H) o ).index = i;
		}
	}

	private void link( H e )
	{
		linkOut( e );
		linkIn( e );
		e.source.outDegree++;
		e.target.inDegree++;
	}

	void linkOut( H e )
	{
		Y s = e.source;
		e.nextOut = null;
		e.prevOut = s.lastOut;
		if( s.lastOut != null )
			s.lastOut.nextOut = e;
		else
			s.firstOut = e;
		s.lastOut = e;
	}

	void linkIn( H e )
	{
		Y t = e.target;
		e.nextIn = null;
		e.prevIn = t.lastIn;
		if( t.lastIn != null )
			t.lastIn.nextIn = e;
		else
			t.firstIn = e;
		t.lastIn = e;
	}

	private void unlink( H e )
	{
		Y s = e.source, t = e.target;
		if( e.prevOut != null ) e.prevOut.nextOut = e.nextOut; else s.firstOut = e.nextOut;
		if( e.nextOut != null ) e.nextOut.prevOut = e.prevOut; else s.lastOut = e.prevOut;
		if( e.prevIn != null ) e.prevIn.nextIn = e.nextIn; else t.firstIn = e.nextIn;
		if( e.nextIn != null ) e.nextIn.prevIn = e.prevIn; else t.lastIn = e.prevIn;
		e.nextOut = e.prevOut = e.nextIn = e.prevIn = null;
		s.outDegree--;
		t.inDegree--;
	}
}
