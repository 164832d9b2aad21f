/*
 * Both public methods move the grid start back by the offset and share one search for the next
 * border past the first coordinate.
 */
package com.ibm.btools.cef.gef.layouts;

/**
 * Page grid arithmetic. The page borders lie at (origin - offset) + k * pageSize for every
 * integer k, as in PageBreakHelper's row and column numbers.
 */
public class PageBreakUtils
{
	/**
	 * @return the distance from x1 to the first vertical page border strictly between x1 and x2,
	 *         or -1 if there is none (or the page width is not positive)
	 */
	public static int getXPageBreakBetween(int x1, int x2, int pageWidth, int origin, int offset) {
		return getPageBreakBetween(x1, x2, pageWidth, origin - offset);
	}

	/**
	 * @return the distance from y1 to the first horizontal page border strictly between y1 and y2,
	 *         or -1 if there is none (or the page height is not positive)
	 */
	public static int getYPageBreakBetween(int y1, int y2, int pageHeight, int origin, int offset) {
		return getPageBreakBetween(y1, y2, pageHeight, origin - offset);
	}

	private static int getPageBreakBetween(int a, int b, int pageSize, int gridStart) {
		if (pageSize <= 0) {
			return -1;
		}
		// floorDiv rounds down, so coordinates before the grid start work too; for example, a=250,
		// start 0 and size 100 give border 300 and a result of 50 if b > 300, while a=300 gives
		// border 400.
		int border = gridStart + (Math.floorDiv(a - gridStart, pageSize) + 1) * pageSize;
		return border < b ? border - a : -1;
	}
}
