/*
 * Gives the outline tree an edit part for each model, trying the descriptor's tree edit part class
 * before the default.
 */
package com.ibm.btools.cef.edit;

import com.ibm.btools.cef.model.CommonModel;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

/**
 * Edit part factory of the outline tree. A descriptor's tree edit part class, when it names
 * one, is used; otherwise a CommonTreeEditPart.
 */
public class CefTreeEditPartFactory implements EditPartFactory {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	public EditPart createEditPart(EditPart context, Object model) {
		if (model instanceof CommonModel && ((CommonModel) model).getDescriptor() != null
				&& ((CommonModel) model).getDescriptor().getTreeEditpartClass() != null) {
			try {
				EditPart part = (EditPart) ((CommonModel) model).getDescriptor().getTreeEditpartClass().newInstance();
				part.setModel(model);
				return part;
			} catch (Exception e) {
				// fall back to the default tree edit part
			}
		}
		// Reached after any failure and for models that are not CommonModel, so this factory never
		// returns null; here the model goes to the constructor rather than to setModel.
		return new CommonTreeEditPart(model);
	}
}
