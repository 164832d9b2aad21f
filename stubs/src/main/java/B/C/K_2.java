// Stand-in for the obfuscated graph-layout library, which can't be had: layout graph: a graph with node boxes, port offsets and bend points.
package B.C;

import B.B.L;
import B.D.D;
import B.D.E;
import B.D.H;
import B.D.Y;
import B.D.Z;
import B.D.a;

import java.awt.Rectangle;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public abstract class K_2 extends D
{
	private final Map nodeLayouts = new IdentityHashMap();
	private final Map edgeLayouts = new IdentityHashMap();

	/** box of a node; a new node is 30x30 at (0,0) */
	private static final class Box implements n
	{
		double x, y, w = 30, h = 30;

		public double C() { return x; }

		public double A() { return y; }

		public double B() { return w; }

		public double D() { return h; }

		public void A( double x, double y ) { this.x = x; this.y = y; }

		public void B( double w, double h ) { this.w = w; this.h = h; }
	}

	private Box box( Y v )
	{
		Box b = (Box) nodeLayouts.get( v );
		if( b == null )
			nodeLayouts.put( v, b = new Box() );
		return b;
	}

	public n getNodeLayout( Y v ) { return box( v ); }

	public EdgeLayout getEdgeLayout( H e )
	{
		EdgeLayout l = (EdgeLayout) edgeLayouts.get( e );
		if( l == null )
			edgeLayouts.put( e, l = new EdgeLayout() );
		return l;
	}

	public double getX( Y v ) { return box( v ).x; }

	public double getY( Y v ) { return box( v ).y; }

	public double getWidth( Y v ) { return box( v ).w; }

	public double getHeight( Y v ) { return box( v ).h; }

	public double getCenterX( Y v ) { return box( v ).x + box( v ).w / 2; }

	public double getCenterY( Y v ) { return box( v ).y + box( v ).h / 2; }

	public L getCenter( Y v ) { return new L( getCenterX( v ), getCenterY( v ) ); }

	public void setCenter( Y v, double x, double y )
	{
		Box b = box( v );
		b.A( x - b.w / 2, y - b.h / 2 );
	}

	/** resizes a node, keeping its top-left corner */
	public void setSize( Y v, double w, double h ) { box( v ).B( w, h ); }

	/** moves the top-left corner of a node */
	public void setLocation( Y v, double x, double y ) { box( v ).A( x, y ); }

	public void moveBy( Y v, double dx, double dy )
	{
		Box b = box( v );
		b.A( b.x + dx, b.y + dy );
	}

	/** moves all nodes and bend points */
	public void move( double dx, double dy )
	{
		for( E it = nodes(); it.C(); it.B() )
			moveBy( it.N(), dx, dy );
		for( Z it = edges(); it.C(); it.B() )
		{
			List pts = getEdgeLayout( it.P() ).points;
			for( int i = 0; i < pts.size(); i++ )
				pts.set( i, new L( ( (L) pts.get( i ) ).B + dx, ( (L) pts.get( i ) ).D + dy ) );
		}
	}

	/** turns an edge around together with its ports and bend points */
	public void reverseEdge( H e )
	{
		super.reverseEdge( e );
		EdgeLayout l = getEdgeLayout( e );
		L s = l.sourcePort;
		l.sourcePort = l.targetPort;
		l.targetPort = s;
		java.util.Collections.reverse( l.points );
	}

	/** source port, relative to the source centre */
	public L getSourcePointRel( H e ) { return getEdgeLayout( e ).sourcePort; }

	/** target port, relative to the target centre */
	public L getTargetPointRel( H e ) { return getEdgeLayout( e ).targetPort; }

	public void setSourcePointRel( H e, L p ) { getEdgeLayout( e ).sourcePort = p; }

	public void setTargetPointRel( H e, L p ) { getEdgeLayout( e ).targetPort = p; }

	/** the bend points of an edge */
	public a getPointList( H e )
	{
		a r = new a();
		r.addAll( getEdgeLayout( e ).points );
		return r;
	}

	/** replaces the bend points of an edge by the given points (B.B.L) */
	public void setPoints( H e, List points )
	{
		EdgeLayout l = getEdgeLayout( e );
		l.points.clear();
		l.points.addAll( points );
	}

	/** absolute source port, bend points and absolute target port */
	public EdgePath getPath( H e )
	{
		EdgePath p = new EdgePath();
		L s = getSourcePointRel( e ), t = getTargetPointRel( e );
		p.add( new L( getCenterX( e.W() ) + s.B, getCenterY( e.W() ) + s.D ) );
		p.addAll( getEdgeLayout( e ).points );
		p.add( new L( getCenterX( e.U() ) + t.B, getCenterY( e.U() ) + t.D ) );
		return p;
	}

	/** the full path of an edge as a list of points */
	public a getPathList( H e )
	{
		a r = new a();
		r.addAll( getPath( e ) );
		return r;
	}

	/** smallest integer rectangle holding all nodes and bend points */
	public Rectangle getBoundingBox()
	{
		double x0 = Double.MAX_VALUE, y0 = Double.MAX_VALUE, x1 = -Double.MAX_VALUE, y1 = -Double.MAX_VALUE;
		for( E it = nodes(); it.C(); it.B() )
		{
			Box b = box( it.N() );
			x0 = Math.min( x0, b.x );
			y0 = Math.min( y0, b.y );
			x1 = Math.max( x1, b.x + b.w );
			y1 = Math.max( y1, b.y + b.h );
		}
		for( Z it = edges(); it.C(); it.B() )
		{
			List pts = getEdgeLayout( it.P() ).points;
			for( int i = 0; i < pts.size(); i++ )
			{
				L p = (L) pts.get( i );
				x0 = Math.min( x0, p.B );
				y0 = Math.min( y0, p.D );
				x1 = Math.max( x1, p.B );
				y1 = Math.max( y1, p.D );
			}
		}
		if( x0 > x1 )
			return new Rectangle();
		int ix = (int) Math.floor( x0 ), iy = (int) Math.floor( y0 );
		return new Rectangle( ix, iy, (int) Math.ceil( x1 ) - ix, (int) Math.ceil( y1 ) - iy );
	}
}
