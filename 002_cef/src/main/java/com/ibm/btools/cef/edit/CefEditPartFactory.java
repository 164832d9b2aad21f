/*
 * Maps each model object of the diagram viewer to a new edit part and sets that object as its
 * model. A class supplied by the descriptor is tried first. If it is missing or cannot be
 * instantiated, the model's own type picks a default, and a model of any other type gets null.
 */
package com.ibm.btools.cef.edit;

import com.ibm.btools.cef.gef.editparts.BToolsRootEditPart;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.VisualModelDocument;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

/**
 * Edit part factory of the diagram viewer. A descriptor's edit part class, when it names one,
 * is used; otherwise documents get a BToolsRootEditPart, nodes a CommonNodeEditPart and links a
 * CommonLinkEditPart.
 */
public class CefEditPartFactory implements EditPartFactory {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	public EditPart createEditPart(EditPart context, Object model) {
		EditPart part = null;
		if (model instanceof CommonModel && ((CommonModel) model).getDescriptor() != null
				&& ((CommonModel) model).getDescriptor().getEditpartClass() != null) {
			try {
				// Needs a public no-argument constructor; any exception, including a
				// ClassCastException when the class is not an EditPart, is swallowed and the
				// defaults below apply.
				part = (EditPart) ((CommonModel) model).getDescriptor().getEditpartClass().newInstance();
			} catch (Exception e) {
				part = null;
			}
		}
		if (part == null) {
			// Links are tested before nodes, so a model that is both gets a CommonLinkEditPart.
			if (model instanceof VisualModelDocument) {
				part = new BToolsRootEditPart();
			} else if (model instanceof CommonLinkModel) {
				part = new CommonLinkEditPart();
			} else if (model instanceof CommonNodeModel) {
				part = new CommonNodeEditPart();
			} else {
				return null;
			}
		}
		part.setModel(model);
		return part;
	}
}
