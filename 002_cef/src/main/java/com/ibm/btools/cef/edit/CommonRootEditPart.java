/*
 * Draws the diagram canvas. Its model is a VisualModelDocument, and its children are the nodes of
 * the document's current content. One adapter listens to the document and to whichever content is
 * current. When the current content changes, the listener moves to the new content and refreshes.
 * The figure grows to enclose its children plus a margin, which sets the scrollable extent.
 */
package com.ibm.btools.cef.edit;

import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.VisualModelDocument;
import com.ibm.btools.cef.policy.RootXYLayoutEditPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * Contents edit part of a diagram: its model is the VisualModelDocument, its children are the
 * nodes of the document's current content.
 */
public class CommonRootEditPart extends AbstractGraphicalEditPart {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/** Space right of and below the diagram's children. */
	protected static final int MARGIN = 40;

	/**
	 * The content now carrying modelListener; compared with the document's current content to
	 * detect a switch.
	 */
	private Content listenedContent;

	/**
	 * Document changes can replace the current content, so each notification first re-targets the
	 * listener, then refreshes the children.
	 */
	private final Adapter modelListener = new AdapterImpl() {
		public void notifyChanged(Notification msg) {
			if (isActive() && msg.getEventType() != Notification.REMOVING_ADAPTER) {
				hookContent();
				refresh();
			}
		}
	};

	public VisualModelDocument getDocument() {
		return (VisualModelDocument) getModel();
	}

	/**
	 * The diagram figure. Its bounds, which give the scrollable extent of the editor, hold the
	 * children plus a margin.
	 */
	protected IFigure createFigure() {
		Figure figure = new Figure() {
			protected void layout() {
				super.layout();
				// The extent starts as an empty rectangle at the origin, so the size always counts
				// from (0, 0). Example: children at (10, 10, 100, 50) and (200, 80, 50, 30) give
				// right 250 and bottom 110, so the size is 290 x 150.
				Rectangle extent = new Rectangle();
				for (Iterator i = getChildren().iterator(); i.hasNext();) {
					extent.union(((IFigure) i.next()).getBounds());
				}
				Dimension size = new Dimension(extent.right() + MARGIN, extent.bottom() + MARGIN);
				// The size is set only when it differs; calling setSize while laying out would
				// otherwise invalidate the figure again after every layout.
				if (!size.equals(getSize())) {
					setSize(size);
				}
			}
		};
		figure.setLayoutManager(new XYLayout());
		return figure;
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new RootXYLayoutEditPolicy());
	}

	protected List getModelChildren() {
		return nodesOf(getDocument().getCurrentContent());
	}

	/** The nodes among the children of a content; links are drawn by their nodes. */
	static List nodesOf(Content content) {
		// A new list each call, so callers may add to it; a null content gives an empty list.
		List nodes = new ArrayList();
		if (content != null) {
			for (Iterator i = content.getContentChildren().iterator(); i.hasNext();) {
				Object child = i.next();
				if (child instanceof CommonNodeModel) {
					nodes.add(child);
				}
			}
		}
		return nodes;
	}

	public void activate() {
		super.activate();
		getDocument().eAdapters().add(modelListener);
		// The document listener goes on after super.activate, and hookContent adds the listener
		// for the current content.
		hookContent();
	}

	public void deactivate() {
		getDocument().eAdapters().remove(modelListener);
		if (listenedContent != null) {
			listenedContent.eAdapters().remove(modelListener);
			listenedContent = null;
		}
		super.deactivate();
	}

	private void hookContent() {
		Content content = getDocument().getCurrentContent();
		// Nothing changes while the same content stays current, so the adapter is never added
		// twice.
		if (content != listenedContent) {
			if (listenedContent != null) {
				listenedContent.eAdapters().remove(modelListener);
			}
			listenedContent = content;
			if (content != null) {
				content.eAdapters().add(modelListener);
			}
		}
	}
}
