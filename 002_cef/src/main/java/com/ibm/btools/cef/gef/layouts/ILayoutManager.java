package com.ibm.btools.cef.gef.layouts;

import java.util.Map;

import org.eclipse.gef.EditPart;

/**
 * Lays out the diagram shown under a root edit part.
 */
public interface ILayoutManager
{
	/**
	 * Lays out the content of the root edit part in the given style.
	 * 
	 * @param layoutStyle the action id of the layout style
	 * @param rootEditPart the edit part whose model holds the content
	 */
	void doLayout(String layoutStyle, EditPart rootEditPart);

	/**
	 * @return the new bounds per model, as computed by the last layout
	 */
	Map getResult();
}
