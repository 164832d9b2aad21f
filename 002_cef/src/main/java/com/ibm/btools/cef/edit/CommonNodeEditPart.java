/*
 * Draws one diagram element, which may be a node, a container or a label, and keeps its figure and
 * children in step with the EMF model. The figure is made once, from the descriptor's figure class
 * or from a default shape. The bounds come from the node's location and size for its current
 * layout id, and the children are labels, content nodes and container composition nodes. One
 * adapter is hooked on the node, its bounds and its content while the part is active; any change
 * re-hooks and refreshes. The nested DeleteCommand records every removal so undo can restore
 * positions and link ends.
 */
package com.ibm.btools.cef.edit;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.descriptor.PropertySheetRule;
import com.ibm.btools.cef.gef.draw.LayoutConnectionAnchor;
import com.ibm.btools.cef.gef.draw.MultiLineLabel;
import com.ibm.btools.cef.gef.editparts.ConnectionEditPartFactoryRegistry;
import com.ibm.btools.cef.gef.editpolicies.MultiConnectionNodeEditPolicy;
import com.ibm.btools.cef.gef.emf.adapters.propertysource.PropertyDescriptorDecorator;
import com.ibm.btools.cef.gef.emf.adapters.propertysource.PropertySourceAdapter;
import com.ibm.btools.cef.main.CefStyleSheet;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonLabelModel;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.policy.CommonNodeEditPolicy;
import com.ibm.btools.cef.policy.RootXYLayoutEditPolicy;
import com.ibm.btools.cef.singleton.CefSingletonManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.RoundedRectangle;
import org.eclipse.draw2d.Shape;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Edit part of a node, a container or a label. The bounds come from the node's bound for its
 * layout; a node's children are its labels, the nodes of its content and, for a container, its
 * composition children. Links attach through the MultiConnectionNodeEditPolicy.
 */
public class CommonNodeEditPart extends AbstractGraphicalEditPart implements NodeEditPart {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/** Connection types whose creation this node accepts. */
	protected static final String[] CONNECTION_TYPES = { "ControlConnection", "DataConnection" }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Notifiers that currently carry modelListener; hookModel fills it and unhookModel empties it,
	 * so the listener is never attached twice to the same notifier.
	 */
	private final List listened = new ArrayList();

	/**
	 * Ignores REMOVING_ADAPTER because unhookModel, called from hookModel, removes this adapter
	 * and EMF notifies it; reacting would recurse. Re-hooking before refresh picks up bounds or
	 * content that were added or replaced.
	 */
	private final Adapter modelListener = new AdapterImpl() {
		public void notifyChanged(Notification msg) {
			if (isActive() && msg.getEventType() != Notification.REMOVING_ADAPTER) {
				hookModel();
				refresh();
			}
		}
	};

	public CommonNodeModel getNode() {
		return (CommonNodeModel) getModel();
	}

	protected IFigure createFigure() {
		// A descriptor may name a figure class, which is built through its no-argument
		// constructor; any failure, including a class that is not an IFigure, drops to the
		// defaults below.
		Class figureClass = getNode().getDescriptor() == null ? null : getNode().getDescriptor().getFigureClass();
		if (figureClass != null) {
			try {
				return (IFigure) figureClass.newInstance();
			} catch (Exception e) {
				// fall back to the default figure
			}
		}
		// Labels get a text figure and no layout of their own; refreshVisuals sets their text.
		if (getNode() instanceof CommonLabelModel) {
			return new MultiLineLabel();
		}
		// Containers are plain rectangles with a line border, other nodes rounded rectangles; both
		// use an XYLayout so child figures are placed by constraint.
		Shape figure = getNode() instanceof CommonContainerModel ? (Shape) new RectangleFigure()
				: new RoundedRectangle();
		figure.setBackgroundColor(getNode() instanceof CommonContainerModel
				? CefStyleSheet.COLOR_200_220_245_adjusted : CefStyleSheet.COLOR_249_227_138_adjusted);
		figure.setForegroundColor(ColorConstants.gray);
		figure.setLayoutManager(new XYLayout());
		if (getNode() instanceof CommonContainerModel) {
			figure.setBorder(new LineBorder(CefStyleSheet.COLOR_50_107_197));
		}
		return figure;
	}

	protected void createEditPolicies() {
		// Deleting through the component role always yields a DeleteCommand for this node,
		// whatever the request holds.
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy() {
			protected Command createDeleteCommand(GroupRequest request) {
				return new DeleteCommand(getNode());
			}
		});
		// Labels stop here, so they take part in no connection and hold no children.
		if (getNode() instanceof CommonLabelModel) {
			return;
		}
		MultiConnectionNodeEditPolicy connections = new MultiConnectionNodeEditPolicy();
		// The connection types are looked up in the editor's registry, also for nodes created
		// after the editor has opened.
		CefSingletonManager manager = ConnectionEditPartFactoryRegistry.getSingletonManager();
		// The editor part is set as the singleton key only while the connection policies are
		// registered; the finally block clears it even if registration throws, so later lookups
		// are not tied to this editor.
		if (getViewer().getEditDomain() instanceof DefaultEditDomain) {
			manager.setVirtualSingletonKey(((DefaultEditDomain) getViewer().getEditDomain()).getEditorPart());
		}
		try {
			for (int i = 0; i < CONNECTION_TYPES.length; i++) {
				connections.registerEditPolicy(CONNECTION_TYPES[i], new CommonNodeEditPolicy());
			}
		} finally {
			manager.setVirtualSingletonKey(null);
		}
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, connections);
		// A layout policy is needed only where child nodes can appear, that is, when the node has
		// content or is a container.
		if (getNode().getContent() != null || getNode() instanceof CommonContainerModel) {
			installEditPolicy(EditPolicy.LAYOUT_ROLE, new RootXYLayoutEditPolicy());
		}
	}

	/**
	 * Order matters because it becomes figure order: labels first, then the content's nodes, then
	 * the container's composition children that are nodes; other composition children are skipped.
	 */
	protected List getModelChildren() {
		List children = new ArrayList(getNode().getLabels());
		children.addAll(CommonRootEditPart.nodesOf(getNode().getContent()));
		if (getNode() instanceof CommonContainerModel) {
			for (Iterator i = ((CommonContainerModel) getNode()).getCompositionChildren().iterator(); i.hasNext();) {
				Object child = i.next();
				if (child instanceof CommonNodeModel) {
					children.add(child);
				}
			}
		}
		return children;
	}

	protected List getModelSourceConnections() {
		return getNode().getOutputs();
	}

	protected List getModelTargetConnections() {
		return getNode().getInputs();
	}

	/**
	 * Example: with location null and size 0 x 0, the constraint is (0, 0, -1, -1), which lets the
	 * XYLayout use the figure's preferred size.
	 */
	protected void refreshVisuals() {
		String layoutId = getNode().getLayoutId();
		Point location = getNode().getLocation(layoutId);
		Dimension size = getNode().getSize(layoutId);
		// A bound without a size (0 x 0) leaves the figure at its preferred size.
		Rectangle bounds = new Rectangle(location == null ? new Point(0, 0) : location,
				size == null || size.width <= 0 ? new Dimension(-1, -1) : size);
		// The label text is refreshed here rather than in createFigure so that display name
		// changes show after every refresh.
		if (getNode() instanceof CommonLabelModel && getFigure() instanceof MultiLineLabel) {
			((MultiLineLabel) getFigure()).setText(((CommonLabelModel) getNode()).getDisplayName());
		}
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), bounds);
	}

	/**
	 * Every anchor request gets a fresh LayoutConnectionAnchor on this figure, whatever the
	 * connection or request.
	 */
	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection) {
		return new LayoutConnectionAnchor(getFigure());
	}

	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection) {
		return new LayoutConnectionAnchor(getFigure());
	}

	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return new LayoutConnectionAnchor(getFigure());
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return new LayoutConnectionAnchor(getFigure());
	}

	/**
	 * The property sheet asks through IPropertySource; other keys use the default lookup.
	 */
	public Object getAdapter(Class key) {
		if (key == IPropertySource.class) {
			return propertySourceOf((EObject) getModel());
		}
		return super.getAdapter(key);
	}

	/**
	 * The property source that the adapter factories of the model's resource set give; on first
	 * use it gets the property sheet rules of the model's descriptor.
	 */
	static Object propertySourceOf(EObject model) {
		// The adapter comes from the factories registered for the model. Rules are set only when
		// the adapter has none, so each adapter is filled once. A model without a descriptor still
		// gets an empty map, which is non-null and therefore never rebuilt.
		Object source = EcoreUtil.getRegisteredAdapter(model, IPropertySource.class);
		if (source instanceof PropertySourceAdapter && ((PropertySourceAdapter) source).getRules() == null) {
			// LinkedHashMap keeps the descriptor's rule order; a repeated rule id keeps its first
			// position but takes the later decorator.
			Map rules = new LinkedHashMap();
			CommonDescriptor descriptor = model instanceof CommonModel ? ((CommonModel) model).getDescriptor() : null;
			if (descriptor != null) {
				for (Iterator i = descriptor.getPropertySheetRules().iterator(); i.hasNext();) {
					PropertySheetRule rule = (PropertySheetRule) i.next();
					rules.put(rule.getId(), new PropertyDescriptorDecorator(rule));
				}
			}
			((PropertySourceAdapter) source).setRules(rules);
		}
		return source;
	}

	public void activate() {
		super.activate();
		// Hooked after super.activate so that isActive is already true when the first notification
		// arrives.
		hookModel();
	}

	public void deactivate() {
		// Unhooked before super.deactivate so no refresh runs on a part that is being torn down.
		unhookModel();
		super.deactivate();
	}

	/** Listens to the node, its bounds and its content. */
	private void hookModel() {
		// Starting from a clean list means a node whose bounds or content were replaced stops
		// being heard on the old objects.
		unhookModel();
		listened.add(getNode());
		listened.addAll(getNode().getBounds());
		if (getNode().getContent() != null) {
			listened.add(getNode().getContent());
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

	/**
	 * Removes a node or link from its container; a node takes its links along. Undo puts
	 * everything back at the same places and reconnects the links.
	 */
	static class DeleteCommand extends Command {
		/**
		 * The node or link being deleted; canExecute requires that it is contained.
		 */
		private final EObject object;
		/**
		 * One entry per removal: object, its container, its containment feature and its index at
		 * removal time.
		 */
		private final List removed = new ArrayList();
		/**
		 * One entry per link: the link, its source and its target before they were cleared.
		 */
		private final List linkEnds = new ArrayList();

		DeleteCommand(EObject object) {
			this.object = object;
		}

		public boolean canExecute() {
			// An element that is already detached has nothing to remove, so the command is
			// disabled.
			return object.eContainer() != null;
		}

		public void execute() {
			// A set, so that a self-link, which appears in both inputs and outputs, is removed and
			// recorded only once.
			Set links = new LinkedHashSet();
			if (object instanceof CommonLinkModel) {
				links.add(object);
			} else {
				links.addAll(((CommonNodeModel) object).getInputs());
				links.addAll(((CommonNodeModel) object).getOutputs());
			}
			for (Iterator i = links.iterator(); i.hasNext();) {
				CommonLinkModel link = (CommonLinkModel) i.next();
				linkEnds.add(new Object[] { link, link.getSource(), link.getTarget() });
				// The link leaves its container before its ends are cleared, so the record in
				// removed holds the right index.
				remove(link);
				link.setSource(null);
				link.setTarget(null);
			}
			if (!(object instanceof CommonLinkModel)) {
				// The node is removed last, after its links, so its recorded index reflects the
				// list without the links.
				remove(object);
			}
		}

		private void remove(EObject o) {
			if (o.eContainer() != null) {
				// Assumes the containment feature is a list; a single-valued containment would
				// fail on this cast.
				List list = (List) o.eContainer().eGet(o.eContainmentFeature());
				removed.add(new Object[] { o, o.eContainer(), o.eContainmentFeature(), Integer.valueOf(list.indexOf(o)) });
				list.remove(o);
			}
		}

		public void undo() {
			// Reinsertion runs in reverse. Example: if a link was removed at index 3 and the node
			// later at index 1 of the same list, the node goes back at 1 first, then the link at
			// 3, so both return to their original places.
			for (int i = removed.size() - 1; i >= 0; i--) {
				Object[] r = (Object[]) removed.get(i);
				((List) ((EObject) r[1]).eGet((EStructuralFeature) r[2])).add(((Integer) r[3]).intValue(), r[0]);
			}
			// Ends are restored after all objects are back in their containers.
			for (Iterator i = linkEnds.iterator(); i.hasNext();) {
				Object[] ends = (Object[]) i.next();
				((CommonLinkModel) ends[0]).setSource((CommonNodeModel) ends[1]);
				((CommonLinkModel) ends[0]).setTarget((CommonNodeModel) ends[2]);
			}
			// Clearing lets the next execute (redo) record fresh removals instead of doubling the
			// lists.
			removed.clear();
			linkEnds.clear();
		}

		public void redo() {
			// Redo repeats the whole removal because undo left the lists empty.
			execute();
		}
	}
}
