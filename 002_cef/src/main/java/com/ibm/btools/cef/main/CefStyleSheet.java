/*
 * Holds one shared set of SWT fonts and colors for diagram drawing. The set is created lazily by
 * instance(), whose private constructor allocates the resources once. Getters hand out those
 * objects rather than copies. releaseResources disposes part of them, after which their getters
 * return null; the public static colors live outside the instance.
 */
package com.ibm.btools.cef.main;

import com.ibm.btools.cef.gef.draw.LocaleFontReader;
import com.ibm.btools.util.logging.LogHelper;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class CefStyleSheet {

	public final static String copyright = "Licensed Material - Property of Example Company (C) Copyright Example Company 2008, 2010. All Rights Reserved. " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by contract with Example Company.".intern(); //$NON-NLS-1$

	/**
	 * Set on the first instance() call and never cleared, so releaseResources does not cause new
	 * resources to be built later.
	 */
	private static CefStyleSheet sharedInstance;

	private Font defaultFont;
	
	private Font linkLabelFont;
	
	private Font localeBasedFont;

	private Color color160160160;
	
	private Color gridColor;

	public static final Color COLOR_50_107_197 = new Color(null, 50, 107, 197);

	public static final Color COLOR_249_227_138 = new Color(null, 249, 227, 138);

	/**
	 * Each adjusted color moves every channel of its base color halfway to 255, rounding up. For
	 * example, 249 becomes (249+255)/2 = 252, 227 becomes 241, and 138 becomes 196.5, rounded to
	 * 197.
	 */
	public static final Color COLOR_249_227_138_adjusted = new Color(null, 252, 241, 197);

	public static final Color COLOR_249_215_151 = new Color(null, 249, 215, 151);

	public static final Color COLOR_249_215_151_adjusted = new Color(null, 252, 235, 203);

	public static final Color COLOR_176_197_215 = new Color(null, 176, 197, 215);

	public static final Color COLOR_176_197_215_adjusted = new Color(null, 216, 226, 235);

	public static final Color COLOR_213_213_151 = new Color(null, 213, 213, 151);

	public static final Color COLOR_213_213_151_adjusted = new Color(null, 234, 234, 203);

	public static final Color COLOR_200_220_245 = new Color(null, 200, 220, 245);

	public static final Color COLOR_200_220_245_adjusted = new Color(null, 228, 238, 250);

	public static final Color COLOR_199_221_245 = new Color(null, 199, 221, 245);

	public static final Color COLOR_199_221_245_adjusted = new Color(null, 227, 238, 250);

	public static final Color COLOR_213_232_177 = new Color(null, 213, 232, 177);

	public static final Color COLOR_213_232_177_adjusted = new Color(null, 234, 244, 216);

	/**
	 * Private so that only instance() builds the object, which keeps the resources allocated once
	 * per instance.
	 */
	private CefStyleSheet() {
		super();
		initializeResources();
	}

	public static CefStyleSheet instance() {
		LogHelper.traceEntry(
			CommonPlugin.getDefault(),
			CefStyleSheet.class,
			"instance", //$NON-NLS-1$
			"no entry info", //$NON-NLS-1$
			"com.ibm.btools.cef"); //$NON-NLS-1$

		// The check has no locking, so the single-instance rule depends on callers reaching this
		// from one thread.
		if (sharedInstance == null) {
			sharedInstance = new CefStyleSheet();
		}

		return sharedInstance;
	}
	
	public Font getDefaultFont() {
		return defaultFont;
	}
	
	public Color getColor160160160() {
		return color160160160;
	}

	public Color getGridColor() {
		return gridColor;
	}

	private void initializeResources() {
		LogHelper.traceEntry(
			CommonPlugin.getDefault(),
			this,
			"initialize", //$NON-NLS-1$
			"no entry info", //$NON-NLS-1$
			"com.ibm.btools.cef"); //$NON-NLS-1$

		defaultFont = new Font(null, "Tahoma", 8, SWT.NORMAL); //$NON-NLS-1$
		linkLabelFont = new Font(null, "Tahoma", 7, SWT.NONE); //$NON-NLS-1$
		String localeFont = LocaleFontReader.getLocaleFont(Locale.getDefault());
		// A null or empty locale font name falls back to Tahoma at the same size 7 used for the
		// link label font.
		if (localeFont != null && !localeFont.equals("")) { //$NON-NLS-1$
			localeBasedFont = new Font(null, localeFont, 7, SWT.NORMAL);			
		} else {
			localeBasedFont = new Font(null, "Tahoma", 7, SWT.NORMAL); //$NON-NLS-1$			
		}
		color160160160 = new Color(null, 160, 160, 160);
		gridColor = new Color(null, 237, 237, 237);

		LogHelper.traceExit(
			CommonPlugin.getDefault(),
			this,
			"initialize", //$NON-NLS-1$
			"void", //$NON-NLS-1$
			"com.ibm.btools.cef"); //$NON-NLS-1$
	}
	
	/**
	 * Get the font configured for the default locale.
	 * If no font is configured for it, Tahoma 7 is used.
	 * @return the locale based font
	 */
	public Font getLocaleBasedFont(){
		return localeBasedFont;
	}
	
	/**
	 * Get the font for link labels (Tahoma 7)
	 * @return the font
	 */
	public Font getLinkLabelFont(){
		return linkLabelFont;
	}
		
	/**
	 * Only the default font, link label font and grid color are disposed and nulled here. The null
	 * and isDisposed checks make a second call do nothing for them, while the other getters keep
	 * returning their objects.
	 */
	public void releaseResources() {
		if (defaultFont != null && !defaultFont.isDisposed()) {
			defaultFont.dispose();
			defaultFont = null;
		}
		
		if (linkLabelFont != null && !linkLabelFont.isDisposed()) {
			linkLabelFont.dispose();
			linkLabelFont = null;
		}

		if (gridColor != null && !gridColor.isDisposed()) {
			gridColor.dispose();
			gridColor = null;
		}
	}
}
