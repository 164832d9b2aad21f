/*
 * Defines the page layout preference keys and registers their defaults in a Preferences store.
 * Orientation is a separate boolean flag; the width, height and margin are plain point values.
 */
package com.ibm.btools.cef.gef.preferences.pagelayout;

import com.ibm.btools.cef.main.CefLiterals;

import org.eclipse.core.runtime.Preferences;

/**
 * Preferences for the page layout of printed diagrams. Sizes are in points (1/72 inch).
 */
public class PageLayoutPreferencesManager {

	/** The page format: one of CefLiterals.DIAGRAM_PAGEFORMAT, DIAGRAM_PAGEFORMAT_POSTER, DIAGRAM_PAGEFORMAT_REPORT. */
	public static final String PAGE_FORMAT = "PageLayout.format"; //$NON-NLS-1$

	/** Whether pages are printed in landscape orientation. */
	public static final String LANDSCAPE = "PageLayout.landscape"; //$NON-NLS-1$

	public static final String PAGE_WIDTH = "PageLayout.width"; //$NON-NLS-1$

	public static final String PAGE_HEIGHT = "PageLayout.height"; //$NON-NLS-1$

	/** The margin on each side of the page. */
	public static final String MARGIN = "PageLayout.margin"; //$NON-NLS-1$

	/**
	 * Sets the defaults: plain diagram format, A4 portrait, half-inch margins.
	 */
	public static void initializePreferencesWithDefaultValues(Preferences preferences) {
		preferences.setDefault(PAGE_FORMAT, CefLiterals.DIAGRAM_PAGEFORMAT);
		preferences.setDefault(LANDSCAPE, false);
		// 595 by 842 points is an A4 sheet in portrait, about 210 by 297 mm. Landscape is kept as
		// its own flag, not by swapping these two numbers.
		preferences.setDefault(PAGE_WIDTH, 595);
		preferences.setDefault(PAGE_HEIGHT, 842);
		// 36 points is half an inch (36/72) on each side, which leaves 523 by 770 points inside
		// the margins on the default page.
		preferences.setDefault(MARGIN, 36);
	}
}
