package com.ibm.btools.cef.gef.layouts;

import B.D.Y;

/**
 * A rule of the page break layout. For every move the layout considers, each policy adds a cost;
 * the cheapest allowed move wins.
 */
public interface AutoLayoutPageBreakPolicy
{
	/**
	 * @param node the node that lies on a page break
	 * @param side the side it would move to (AutoLayoutConstants.PAGEBREAK_LEFT/RIGHT/ABOVE/BELOW)
	 * @param delta the distance of the move
	 * @param helper the page arithmetic
	 * @return a cost of 0 or more, or -1 to forbid the move
	 */
	double getBid(Y node, String side, int delta, PageBreakHelper helper);
}
