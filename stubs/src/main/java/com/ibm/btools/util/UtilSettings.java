// Stand-in for the product's utility plug-in (com.ibm.btools.util), which can't be had: locale settings.
package com.ibm.btools.util;

import java.util.Locale;

public class UtilSettings {

	private static final UtilSettings INSTANCE = new UtilSettings();

	public static UtilSettings getUtilSettings() {
		return INSTANCE;
	}

	/** True when the default locale's language is written right to left (ar, he/iw, fa, ur). */
	public boolean getIsCurrentLocaleBidirectional() {
		return isBidirectional(Locale.getDefault());
	}

	public static boolean isBidirectional(Locale locale) {
		String lang = locale.getLanguage();
		return "ar".equals(lang) || "he".equals(lang) || "iw".equals(lang) || "fa".equals(lang) || "ur".equals(lang); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
	}
}
