/*
 * Shows the same model as the diagram in the outline tree. A document item lists the nodes of its
 * current content. A node item lists its content's nodes plus all its container composition
 * children, and labels have none. Item text is the first label display name, falling back to the
 * descriptor id and then the EClass name. Like the diagram part, one adapter listens to the model
 * and its related objects, and re-hooks and refreshes on every change. Deletion and property
 * sheets reuse DeleteCommand and propertySourceOf from CommonNodeEditPart.
 */
package com.ibm.btools.cef.edit;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonLabelModel;
import com.ibm.btools.cef.model.CommonModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.VisualModelDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Outline tree item of a document or a node: the node's label text (else its descriptor id)
 * and its descriptor's icon; the children are those of the diagram.
 */
public class CommonTreeEditPart extends AbstractTreeEditPart {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	private final List listened = new ArrayList();

	/**
	 * REMOVING_ADAPTER is skipped because hookModel removes this adapter first and EMF reports
	 * that removal to it.
	 */
	private final Adapter modelListener = new AdapterImpl() {
		public void notifyChanged(Notification msg) {
			if (isActive() && msg.getEventType() != Notification.REMOVING_ADAPTER) {
				hookModel();
				refresh();
			}
		}
	};

	public CommonTreeEditPart(Object model) {
		super(model);
	}

	protected void createEditPolicies() {
		// Only node items can be deleted; the document item gets no component policy.
		if (getModel() instanceof CommonNodeModel) {
			installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy() {
				protected Command createDeleteCommand(GroupRequest request) {
					return new CommonNodeEditPart.DeleteCommand((EObject) getModel());
				}
			});
		}
	}

	protected List getModelChildren() {
		if (getModel() instanceof VisualModelDocument) {
			return CommonRootEditPart.nodesOf(((VisualModelDocument) getModel()).getCurrentContent());
		}
		// Labels and any other non-node model show as leaves.
		if (!(getModel() instanceof CommonNodeModel) || getModel() instanceof CommonLabelModel) {
			return Collections.EMPTY_LIST;
		}
		CommonNodeModel node = (CommonNodeModel) getModel();
		List children = CommonRootEditPart.nodesOf(node.getContent());
		if (node instanceof CommonContainerModel) {
			// Unlike the diagram part, every composition child is added here, not only nodes.
			children.addAll(((CommonContainerModel) node).getCompositionChildren());
		}
		return children;
	}

	protected void refreshVisuals() {
		setWidgetText(getText());
		// The model must be a CommonModel here; the tree icon is preferred and the plain icon is
		// the fallback.
		CommonDescriptor descriptor = ((CommonModel) getModel()).getDescriptor();
		if (descriptor != null) {
			setWidgetImage(descriptor.getTreeIcon() != null ? descriptor.getTreeIcon() : descriptor.getIcon());
		}
	}

	protected String getText() {
		CommonModel model = (CommonModel) getModel();
		if (model instanceof CommonLabelModel) {
			return ((CommonLabelModel) model).getDisplayName();
		}
		if (model instanceof CommonNodeModel) {
			for (Iterator i = ((CommonNodeModel) model).getLabels().iterator(); i.hasNext();) {
				Object label = i.next();
				// Labels without a display name are skipped, so the first named label wins.
				if (label instanceof CommonLabelModel && ((CommonLabelModel) label).getDisplayName() != null) {
					return ((CommonLabelModel) label).getDisplayName();
				}
			}
		}
		// Example: a node with no named label and a descriptor with id "task" shows "task";
		// without a descriptor it shows its EClass name.
		return model.getDescriptor() != null ? model.getDescriptor().getId() : model.eClass().getName();
	}

	public Object getAdapter(Class key) {
		if (key == IPropertySource.class) {
			return CommonNodeEditPart.propertySourceOf((EObject) getModel());
		}
		return super.getAdapter(key);
	}

	public void activate() {
		super.activate();
		hookModel();
	}

	public void deactivate() {
		unhookModel();
		super.deactivate();
	}

	/** Listens to the model, its current content or own content, and its labels. */
	private void hookModel() {
		// The document case listens to its current content so that changes to the content's
		// children refresh the tree. A node listens to its content and labels, because label
		// renames change its text.
		unhookModel();
		EObject model = (EObject) getModel();
		listened.add(model);
		if (model instanceof VisualModelDocument && ((VisualModelDocument) model).getCurrentContent() != null) {
			listened.add(((VisualModelDocument) model).getCurrentContent());
		} else if (model instanceof CommonNodeModel) {
			if (((CommonNodeModel) model).getContent() != null) {
				listened.add(((CommonNodeModel) model).getContent());
			}
			listened.addAll(((CommonNodeModel) model).getLabels());
		}
		for (Iterator i = listened.iterator(); i.hasNext();) {
			((Notifier) i.next()).eAdapters().add(modelListener);
		}
	}

	private void unhookModel() {
		for (Iterator i = listened.iterator(); i.hasNext();) {
			((Notifier) i.next()).eAdapters().remove(modelListener);
		}
		listened.clear();
	}
}
