// Stand-in for the obfuscated graph-layout library, which can't be had: layout of an edge: port offsets from the node centres and bend points (glue type).
package B.C;

import B.B.L;

import java.util.ArrayList;
import java.util.List;

public class EdgeLayout
{
	L sourcePort = new L( 0, 0 ), targetPort = new L( 0, 0 );
	final ArrayList points = new ArrayList();

	/** the bend points, in order from source to target */
	public List getPoints() { return new ArrayList( points ); }

	/** source port offset from the source centre */
	public L getSourcePoint() { return sourcePort; }

	/** target port offset from the target centre */
	public L getTargetPoint() { return targetPort; }
}
