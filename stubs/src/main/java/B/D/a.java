// Stand-in for the obfuscated graph-layout library, which can't be had: doubly linked list, also used as a stack and queue.
package B.D;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class a extends AbstractCollection
{
	private L first, last;
	private int size;

	/** first cell or null */
	public L K() { return first; }

	/** last cell or null */
	public L G() { return last; }

	/** appends an element */
	public L E( Object o )
	{
		L c = new L( o );
		D( c );
		return c;
	}

	/** inserts an element at the front */
	public L C( Object o )
	{
		L c = new L( o );
		c.owner = this;
		c.prev = null;
		c.next = first;
		if( first != null )
			first.prev = c;
		else
			last = c;
		first = c;
		size++;
		return c;
	}

	/** removes and returns the first element */
	public Object B()
	{
		if( first == null )
			throw new NoSuchElementException();
		L c = first;
		A( c );
		return c.value;
	}

	/** the first element */
	public Object F()
	{
		if( first == null )
			throw new NoSuchElementException();
		return first.value;
	}

	/** a cursor over the current elements */
	public G A() { return new Cur( toArray() ); }

	/** unlinks a cell; the cell keeps its own links so that a walk can go on from it */
	public void A( L c )
	{
		if( c.prev != null )
			c.prev.next = c.next;
		else
			first = c.next;
		if( c.next != null )
			c.next.prev = c.prev;
		else
			last = c.prev;
		c.owner = null;
		size--;
	}

	/** appends a cell that belongs to no list */
	public void D( L c )
	{
		c.owner = this;
		c.next = null;
		c.prev = last;
		if( last != null )
			last.next = c;
		else
			first = c;
		last = c;
		size++;
	}

	/** sorts the elements stably; the cells stay in place and take the sorted elements */
	public void A( Comparator cmp )
	{
		Object[] v = toArray();
		Arrays.sort( v, cmp );
		int i = 0;
		for( L c = first; c != null; c = c.next )
			c.value = v[ i++ ];
	}

	public boolean add( Object o )
	{
		E( o );
		return true;
	}

	public void clear()
	{
		first = last = null;
		size = 0;
	}

	public int size() { return size; }

	public Object[] toArray()
	{
		Object[] r = new Object[ size ];
		int i = 0;
		for( L c = first; c != null; c = c.next )
			r[ i++ ] = c.value;
		return r;
	}

	public Iterator iterator()
	{
		return new Iterator()
		{
			L next = first, cur;

			public boolean hasNext() { return next != null; }

			public Object next()
			{
				if( next == null )
					throw new NoSuchElementException();
				cur = next;
				next = next.next;
				return cur.value;
			}

			public void remove()
			{
				if( cur == null )
					throw new IllegalStateException();
				A( cur );
				cur = null;
			}
		};
	}
}
