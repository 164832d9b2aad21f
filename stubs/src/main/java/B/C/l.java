// Stand-in for the obfuscated graph-layout library, which can't be had: layouter with optional stages around its core (orientation, subgraph selection).
package B.C;

import B.A.T;
import B.D.E;
import B.D.K;

public abstract class l implements r
{
	/** data provider key of the selected nodes (node -> boolean), read when U(true) is set */
	public static final Object SELECTED_KEY = "B.C.l.SELECTED_NODES";

	private final J orientation = new J();
	private boolean orientationEnabled = true;
	private boolean stageV = true, stageW = true, stageR = true;
	private boolean selectedOnly;

	/** the orientation stage */
	public o û() { return orientation; }

	/** true while the orientation stage is used */
	public boolean Ć() { return orientationEnabled; }

	/** switches an optional stage (stored; this stand-in has no stage behind it) */
	public void V( boolean on ) { stageV = on; }

	/** switches an optional stage (stored; this stand-in has no stage behind it) */
	public void W( boolean on ) { stageW = on; }

	/** switches an optional stage (stored; this stand-in has no stage behind it) */
	public void R( boolean on ) { stageR = on; }

	/** lays out only the nodes marked under SELECTED_KEY */
	public void U( boolean on ) { selectedOnly = on; }

	protected abstract boolean I( K_2 g );

	protected abstract void H( K_2 g );

	public boolean A( K_2 g ) { return I( g ); }

	public void B( K_2 g )
	{
		T hider = null;
		K selected = selectedOnly ? g.getDataProvider( SELECTED_KEY ) : null;
		if( selected != null )
		{
			hider = new T( g );
			for( E it = g.nodes(); it.C(); it.B() )
				if( !selected.B( it.N() ) )
					hider.B( it.N() );
		}
		try
		{
			if( Ć() )
				orientation.transform( g, true );
			try
			{
				H( g );
			}
			finally
			{
				if( Ć() )
					orientation.transform( g, false );
			}
		}
		finally
		{
			if( hider != null )
				hider.J();
		}
	}
}
