// Stand-in for the product's UI plug-in (com.ibm.btools.ui), which can't be had: only its bidi setting.
package com.ibm.btools.ui;

import com.ibm.btools.util.UtilSettings;

public class UiPlugin {

	/** True when the current locale is written right to left. */
	public static boolean isRIGHTTOLEFT() {
		return UtilSettings.getUtilSettings().getIsCurrentLocaleBidirectional();
	}
}
