// Stand-in for the obfuscated graph-layout library, which can't be had: full path of an edge as a list of points, printable (glue type).
package B.C;

import B.D.L;
import B.D.a;

public class EdgePath extends a
{
	public String toString()
	{
		StringBuffer b = new StringBuffer();
		for( L c = K(); c != null; c = c.C() )
			b.append( c == K() ? "" : " -> " ).append( c.A() );
		return b.toString();
	}
}
