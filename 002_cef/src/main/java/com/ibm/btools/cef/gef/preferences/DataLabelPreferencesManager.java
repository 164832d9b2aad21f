/*
 * Defines the preference keys for data labels on links and installs their default values into a
 * given Preferences store. Values the user has stored still take precedence over these defaults.
 */
package com.ibm.btools.cef.gef.preferences;

import org.eclipse.core.runtime.Preferences;

/**
 * Preferences for the data labels shown on the links of a diagram.
 */
public class DataLabelPreferencesManager {

	/** Whether links show their data labels. */
	public static final String SHOW_DATA_LABELS = "DataLabel.show"; //$NON-NLS-1$

	/** Whether a data label shows the name of the data. */
	public static final String SHOW_DATA_NAME = "DataLabel.showName"; //$NON-NLS-1$

	/** Whether a data label shows the type of the data. */
	public static final String SHOW_DATA_TYPE = "DataLabel.showType"; //$NON-NLS-1$

	/**
	 * Sets the defaults: labels shown, with the name and without the type.
	 */
	public static void initializePreferencesWithDefaultValues(Preferences preferences) {
		// setDefault only changes the fallback value, so calling this again never overwrites a
		// value the user saved.
		preferences.setDefault(SHOW_DATA_LABELS, true);
		preferences.setDefault(SHOW_DATA_NAME, true);
		preferences.setDefault(SHOW_DATA_TYPE, false);
	}
}
