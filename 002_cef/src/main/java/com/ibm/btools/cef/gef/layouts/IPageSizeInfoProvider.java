package com.ibm.btools.cef.gef.layouts;

/**
 * Supplies the size of a printed page and the origin of the page grid of a diagram.
 */
public interface IPageSizeInfoProvider
{
	/** @return the height of one printed page */
	int getPrintPageHeight();

	/** @return the width of one printed page */
	int getPrintPageWidth();

	/**
	 * @param rows number of page rows the diagram is printed on (0 for the default)
	 * @return the height of one printed page for that number of rows
	 */
	int getPrintPageHeight(int rows);

	/**
	 * @param columns number of page columns the diagram is printed on (0 for the default)
	 * @return the width of one printed page for that number of columns
	 */
	int getPrintPageWidth(int columns);

	/** @return the x coordinate where the page grid starts */
	int getPageOriginX();

	/** @return the y coordinate where the page grid starts */
	int getPageOriginY();
}
