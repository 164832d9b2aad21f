/*
 * Root edit part of the framework's editors that also reports page sizes for page layout, read
 * from the plugin's page layout preferences. Sizes are given for one page or for a run of pages,
 * and the page grid starts at the diagram origin.
 */
package com.ibm.btools.cef.gef.editparts;

import com.ibm.btools.cef.edit.CommonRootEditPart;
import com.ibm.btools.cef.gef.layouts.IPageSizeInfoProvider;
import com.ibm.btools.cef.gef.preferences.pagelayout.PageLayoutPreferencesManager;
import com.ibm.btools.cef.main.CommonPlugin;

/**
 * Contents edit part of the framework's editors. It also tells the page size of the page
 * layout preferences (the printable part of a page, without margins).
 */
public class BToolsRootEditPart extends CommonRootEditPart implements IPageSizeInfoProvider {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	private static int preference(String key, int defaultValue) {
		CommonPlugin plugin = CommonPlugin.getDefault();
		// The defaults apply only while the plugin isn't running; otherwise the stored preference
		// value is returned as it is.
		return plugin == null ? defaultValue : plugin.getPluginPreferences().getInt(key);
	}

	private static int margin() {
		return preference(PageLayoutPreferencesManager.MARGIN, 36);
	}

	public int getPrintPageWidth() {
		// With the default values this is 595 - 2 × 36 = 523.
		return preference(PageLayoutPreferencesManager.PAGE_WIDTH, 595) - 2 * margin();
	}

	public int getPrintPageHeight() {
		return preference(PageLayoutPreferencesManager.PAGE_HEIGHT, 842) - 2 * margin();
	}

	public int getPrintPageWidth(int columns) {
		// Zero or a negative count is taken as one page; three columns of 523 give 1569.
		return columns <= 0 ? getPrintPageWidth() : columns * getPrintPageWidth();
	}

	public int getPrintPageHeight(int rows) {
		return rows <= 0 ? getPrintPageHeight() : rows * getPrintPageHeight();
	}

	/**
	 * The page grid starts at the diagram origin, with no header column.
	 */
	public int getPageOriginX() {
		return 0;
	}

	public int getPageOriginY() {
		return 0;
	}

	/** Width of a header column left of the diagram; none here. */
	public int getHeaderWidth() {
		return 0;
	}
}
