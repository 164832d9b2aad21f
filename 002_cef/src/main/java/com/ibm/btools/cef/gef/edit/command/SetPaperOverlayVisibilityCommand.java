/*
 * Reads the paper overlay flag from a property of the diagram document.
 */
package com.ibm.btools.cef.gef.edit.command;

import com.ibm.btools.cef.model.VisualModelDocument;

/**
 * Visibility of the paper (page) overlay of a diagram, kept as a property of its document.
 */
public class SetPaperOverlayVisibilityCommand
{
	/** document property: "true" if the page overlay is shown */
	public static final String PAPER_OVERLAY_VISIBLE = "PAPER_OVERLAY_VISIBLE"; //$NON-NLS-1$

	/**
	 * @return true if the page overlay of the document is shown
	 */
	public static boolean isPaperOverlayVisible(VisualModelDocument document) {
		// A missing property becomes the text "null" and so false. Only "true", in any letter
		// case, gives true.
		return document != null
			&& Boolean.valueOf(String.valueOf(document.getPropertyValue(PAPER_OVERLAY_VISIBLE))).booleanValue();
	}
}
