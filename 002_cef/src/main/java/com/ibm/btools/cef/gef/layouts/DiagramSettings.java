/*
 * Reads the flags from the document on every call; nothing is cached.
 */
package com.ibm.btools.cef.gef.layouts;

import com.ibm.btools.cef.model.VisualModelDocument;

/**
 * The page break settings of a diagram, kept as properties of its document.
 */
public class DiagramSettings
{
	/** document property: "true" if the layout keeps nodes off page breaks */
	public static final String AVOID_PAGE_BREAKS = "AVOID_PAGE_BREAKS"; //$NON-NLS-1$

	/** document property: "true" if links crossing a page break are split there */
	public static final String SPLIT_CONNECTIONS = "SPLIT_CONNECTIONS"; //$NON-NLS-1$

	protected VisualModelDocument document;

	public DiagramSettings(VisualModelDocument document) {
		this.document = document;
	}

	public boolean shouldAvoidPageBreaks() {
		return isSet(AVOID_PAGE_BREAKS);
	}

	public boolean shouldSplitConnections() {
		return isSet(SPLIT_CONNECTIONS);
	}

	private boolean isSet(String name) {
		// A null value becomes the text "null", and Boolean.valueOf is true only for "true" in any
		// case, so a missing or other value reads as false.
		return Boolean.valueOf(String.valueOf(document.getPropertyValue(name))).booleanValue();
	}
}
