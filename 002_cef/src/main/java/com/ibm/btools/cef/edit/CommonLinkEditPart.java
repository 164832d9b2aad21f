/*
 * Edit part of a link: it draws a dark gray polyline with a polygon arrow head at its target end
 * and lets the user drag its ends. Delete requests and property-sheet lookups reuse helpers of
 * CommonNodeEditPart.
 */
package com.ibm.btools.cef.edit;

import com.ibm.btools.cef.model.CommonLinkModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Edit part of a link (also a link with connectors): a line with an arrow head at the target.
 */
public class CommonLinkEditPart extends AbstractConnectionEditPart {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/**
	 * Valid only while the model is a CommonLinkModel; any other model makes this cast throw.
	 */
	public CommonLinkModel getLink() {
		return (CommonLinkModel) getModel();
	}

	protected IFigure createFigure() {
		PolylineConnection connection = new PolylineConnection();
		connection.setTargetDecoration(new PolygonDecoration());
		connection.setForegroundColor(ColorConstants.darkGray);
		return connection;
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE, new ConnectionEndpointEditPolicy());
		// Deleting a link builds the same DeleteCommand type that CommonNodeEditPart defines, with
		// this link as its subject.
		installEditPolicy(EditPolicy.CONNECTION_ROLE, new ConnectionEditPolicy() {
			protected Command getDeleteCommand(GroupRequest request) {
				return new CommonNodeEditPart.DeleteCommand(getLink());
			}
		});
	}

	public Object getAdapter(Class key) {
		if (key == IPropertySource.class) {
			// The model is cast to EObject, so a model that is not one throws ClassCastException;
			// other adapter keys go to the superclass.
			return CommonNodeEditPart.propertySourceOf((EObject) getModel());
		}
		return super.getAdapter(key);
	}
}
