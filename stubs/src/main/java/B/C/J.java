// Stand-in for the obfuscated graph-layout library, which can't be had: orientation stage: 0 top-to-bottom, 1 left-to-right, 2 bottom-to-top, 3 right-to-left.
package B.C;

import B.B.L;
import B.D.E;
import B.D.H;
import B.D.Y;
import B.D.Z;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class J extends o
{
	private byte orientation = 0;

	/** sets the orientation */
	public void V( byte orientation ) { this.orientation = orientation; }

	/** the orientation */
	public byte ː() { return orientation; }

	public boolean A( K_2 g ) { return true; }

	/** on its own the stage has no layout to wrap: it turns the graph into the layout frame and back */
	public void B( K_2 g )
	{
		transform( g, true );
		transform( g, false );
	}

	/** maps the graph into the top-to-bottom frame the layouters work in (in) or back (out); the drawing's bounding box keeps its place */
	void transform( K_2 g, boolean in )
	{
		if( orientation == 0 )
			return;
		Rectangle before = g.getBoundingBox();
		boolean swap = orientation == 1 || orientation == 3;
		for( E it = g.nodes(); it.C(); it.B() )
		{
			Y v = it.N();
			L c = map( g.getCenterX( v ), g.getCenterY( v ), in );
			if( swap )
				g.setSize( v, g.getHeight( v ), g.getWidth( v ) );
			g.setCenter( v, c.B, c.D );
		}
		for( Z it = g.edges(); it.C(); it.B() )
		{
			H e = it.P();
			L s = g.getSourcePointRel( e ), t = g.getTargetPointRel( e );
			g.setSourcePointRel( e, map( s.B, s.D, in ) );
			g.setTargetPointRel( e, map( t.B, t.D, in ) );
			List pts = g.getEdgeLayout( e ).getPoints(), out = new ArrayList();
			for( int i = 0; i < pts.size(); i++ )
				out.add( map( ( (L) pts.get( i ) ).B, ( (L) pts.get( i ) ).D, in ) );
			g.setPoints( e, out );
		}
		Rectangle after = g.getBoundingBox();
		g.move( before.x - after.x, before.y - after.y );
	}

	private L map( double x, double y, boolean in )
	{
		switch( orientation )
		{
			case 1:
				return in ? new L( -y, x ) : new L( y, -x );
			case 3:
				return in ? new L( y, -x ) : new L( -y, x );
			case 2:
				return new L( x, -y );
			default:
				return new L( x, y );
		}
	}
}
