/*
 * Creates a diagram node view model and inserts it under a parent view model, using a containment
 * reference chosen by the parent's type. The node is either built from a registry descriptor,
 * whose class picks the EMF class to create, or passed in ready-made. Each constructor also takes
 * the layout id from the parent when it is a CommonVisualModel or Content, and stamps a fresh id.
 * Callers may set x, y, width and height before execute(). execute() then runs the inherited add,
 * followed by sub-commands for bounds, descriptor attributes and, if the descriptor has content, a
 * content command.
 */
package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.descriptor.impl.CommonContainerDescriptorImpl;
import com.ibm.btools.cef.descriptor.impl.CommonLabelDescriptorImpl;
import com.ibm.btools.cef.descriptor.impl.CommonLinkDescriptorImpl;
import com.ibm.btools.cef.descriptor.impl.CommonNodeDescriptorImpl;
import com.ibm.btools.cef.gef.descriptor.impl.ConnectorDescriptorImpl;
import com.ibm.btools.cef.gef.model.GefModelFactory;
import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.cef.model.CefModelFactory;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.CommonVisualModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.VisualModelDocument;
import com.ibm.btools.cef.registry.RegistryManager;
import com.ibm.btools.infrastructure.util.UIDGenerator;
import com.ibm.btools.model.modelmanager.util.AddUpdateObjectCommand;
import com.ibm.btools.util.logging.LogHelper;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Command that adds a node view model to a parent view model.
 */
public class AddNodeCommand extends AddUpdateObjectCommand {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010.";

	private EObject parentViewModel = null;
	/**
	 * Kept only when the parent is neither a CommonVisualModel nor a Content; the constructors
	 * overwrite it otherwise.
	 */
	private String layoutId = "LAYOUT.DEFAULT"; //$NON-NLS-1$
	/**
	 * Bounds stay -1 unless the setters are called before execute(); getAddNodeBoundCommand passes
	 * them on unchanged.
	 */
	private int y = -1;
	private int x = -1;
	private int width = -1;
	private int height = -1;
	/**
	 * Nothing in this class assigns it, so getFeature() returns null unless a subclass sets it.
	 */
	private EReference feature = null;

	/**
	 * Set only by the descriptor-based constructors; when it is null, execute() falls back to the
	 * node's own descriptor.
	 */
	private String descriptorId;
	private String pluginId;
	/**
	 * Shared across all instances; maps a descriptor implementation class to the name of the EMF
	 * class created for it in createViewModel.
	 */
	private static Map descriptorModelNames = new HashMap();

	static {
		descriptorModelNames.put(CommonNodeDescriptorImpl.class, "CommonNodeModel");
		descriptorModelNames.put(CommonContainerDescriptorImpl.class, "CommonContainerModel");
		descriptorModelNames.put(CommonLinkDescriptorImpl.class, "CommonLinkModel");
		descriptorModelNames.put(CommonLabelDescriptorImpl.class, "CommonLabelModel");
		descriptorModelNames.put(ConnectorDescriptorImpl.class, "ConnectorModel");
	}

	public AddNodeCommand(EObject parentViewModel, String pluginId, String descriptorId) {
		// The view model and containment reference are computed by static helpers because they
		// must exist before super() runs, ahead of any field assignment.
		super(createViewModel(pluginId, descriptorId), parentViewModel, getContainmentReference(parentViewModel));
		this.pluginId = pluginId;
		this.descriptorId = descriptorId;
		this.parentViewModel = parentViewModel;
		if (parentViewModel instanceof CommonVisualModel) {
			layoutId = ((CommonVisualModel) parentViewModel).getLayoutId();
		} else if (parentViewModel instanceof Content) {
			layoutId = ((Content) parentViewModel).getLayoutId();
		}
		// Runs after super() so the id attribute is recorded against the target object already
		// passed to the parent command.
		setUid();
	}

	public AddNodeCommand(EObject parentViewModel, String pluginId, String descriptorId, int idx) {
		// Same as the three-argument constructor, but idx is passed on as the insertion position
		// within the containment list.
		super(createViewModel(pluginId, descriptorId), parentViewModel, getContainmentReference(parentViewModel), idx);
		this.parentViewModel = parentViewModel;
		if (parentViewModel instanceof CommonVisualModel) {
			layoutId = ((CommonVisualModel) parentViewModel).getLayoutId();
		} else if (parentViewModel instanceof Content) {
			layoutId = ((Content) parentViewModel).getLayoutId();
		}
		this.pluginId = pluginId;
		this.descriptorId = descriptorId;
		setUid();
	}

	public AddNodeCommand(EObject parentViewModel, CommonNodeModel node) {
		// Node-based constructors leave descriptorId null, so execute() reads the descriptor
		// already set on the node.
		super(node, parentViewModel, getContainmentReference(parentViewModel));
		this.parentViewModel = parentViewModel;
		if (parentViewModel instanceof CommonVisualModel) {
			layoutId = ((CommonVisualModel) parentViewModel).getLayoutId();
		} else if (parentViewModel instanceof Content) {
			layoutId = ((Content) parentViewModel).getLayoutId();
		}
		setUid();
	}

	public AddNodeCommand(EObject parentViewModel, CommonNodeModel node, int idx) {
		super(node, parentViewModel, getContainmentReference(parentViewModel), idx);
		this.parentViewModel = parentViewModel;
		if (parentViewModel instanceof CommonVisualModel) {
			layoutId = ((CommonVisualModel) parentViewModel).getLayoutId();
		} else if (parentViewModel instanceof Content) {
			layoutId = ((Content) parentViewModel).getLayoutId();
		}
		setUid();
	}

	/**
	 * Return the containment feature for the parent object
	 *
	 * @return the containment feature for the parent
	 */
	private static EReference getContainmentReference(EObject parentViewModel) {

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), AddNodeCommand.class, "createContainmentRelationship", "aParentViewModel -->, " + parentViewModel, "com.ibm.btools.cef"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
		}

		// Order matters: CommonContainerModel is tested before CommonVisualModel, so a parent that
		// is both gets composition children rather than labels. Any other parent type yields null.
		if (parentViewModel instanceof Content) {
			return CefModelPackage.eINSTANCE.getContent_ContentChildren();
		} else if (parentViewModel instanceof CommonContainerModel) {
			return CefModelPackage.eINSTANCE.getCommonContainerModel_CompositionChildren();
		} else if (parentViewModel instanceof CommonVisualModel) {
			return CefModelPackage.eINSTANCE.getCommonVisualModel_Labels();
		} else {
			return null;
		}
	}

	/**
	 * Creates the view model for the descriptor registered under the given
	 * plugin id and descriptor id.
	 */
	protected static EObject createViewModel(String pluginId, String descriptorId) {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), AddNodeCommand.class, "createViewModel", "registryPluginId -->, " + pluginId + "descriptorId -->, " + descriptorId, "com.ibm.btools.cef"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}

		// The descriptor is looked up in the registry of the given plugin.
		CommonDescriptor descriptor = RegistryManager.instance().getRegistry(pluginId).getDescriptor(descriptorId);
		// The lookup uses the descriptor's exact runtime class, not its supertypes. For example, a
		// CommonLinkDescriptorImpl yields "CommonLinkModel".
		String className = (String)descriptorModelNames.get(descriptor.getClass());
		CommonModel model;
		EClass eClass = (EClass)CefModelFactory.eINSTANCE.getEPackage().getEClassifier(className);
		// The Cef package is searched first; only when it has no classifier of that name is the
		// Gef package's classifier used.
		if (eClass == null) {
			eClass = (EClass)GefModelFactory.eINSTANCE.getEPackage().getEClassifier(className);
			model = (CommonModel)GefModelFactory.eINSTANCE.create(eClass); 
		} else {
			model = (CommonModel)CefModelFactory.eINSTANCE.create(eClass);
		}

		// The descriptor is attached here so that execute() can read it back from the node on the
		// node-based path.
		model.setDescriptor(descriptor);

		return model;
	}

	public int getHeight() {
		return height;
	}

	public String getLayoutId() {
		return layoutId;
	}

	public EReference getFeature() {
		return feature;
	}

	public EObject getParentViewModel() {
		return parentViewModel;
	}

	public int getWidth() {
		return width;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	@Override
	public void execute() {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "execute",
					"width --> " + width + "descriptorId --> " + descriptorId + "lookup --> " + descriptorModelNames + "pluginId --> " + pluginId + "parentViewModel --> " + parentViewModel + "layoutId --> " + layoutId + "y --> " + y + "x --> " + x + "height --> " + height + "feature --> " + feature,  //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		}

		// The inherited add has to run first, because getObject() and every sub-command below need
		// the node in its parent.
		super.execute();
		CommonNodeModel nodeModel = (CommonNodeModel)getObject();

		// add the bounds to the node
		AddNodeBoundCommand command = getAddNodeBoundCommand(nodeModel);
		// The bounds use the layout id and the x, y, width and height fields as they stand at
		// execute time.
		appendAndExecute(command);


		// update the attributes
		CommonDescriptor descriptor = descriptorId == null ? nodeModel.getDescriptor() : RegistryManager.instance().getDescriptor(descriptorId);
		UpdateCommonNodeModelCommand updateCommand = new UpdateCommonNodeModelCommand(nodeModel);
		updateCommand.setDescriptor(descriptor);
		appendAndExecute(updateCommand);

		// if we have content then create it
		if (descriptor.isHasContent()) {
			AddUpdateContentCommand contentCommand = getAddContentCommand(nodeModel);

			if (contentCommand != null) {
				appendAndExecute(contentCommand);

			}
		}

		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceExit(CommonPlugin.getDefault(), this, "execute", "void", "com.ibm.btools.cef"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	protected void setUid() {
		// Each call generates a new UID, so every command instance gives its node a distinct id.
		setAttribute(CefModelPackage.eINSTANCE.getCommonModel_Id(), UIDGenerator.getUID("CEF")); //$NON-NLS-1$
	}

	protected AddUpdateContentCommand getAddContentCommand(CommonNodeModel nodeModel) {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getAddContentCommand", "node -->, " + nodeModel, "com.ibm.btools.cef"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
		}

		// Identifying whether nodeModel is of type VisualModelDocument
		// to add content only if content is supportable
		if (nodeModel instanceof CommonVisualModel
				|| nodeModel instanceof VisualModelDocument
		) {
			AddContentCommand contentCommand = new AddContentCommand(nodeModel);
			contentCommand.setLayoutId(getLayoutId());
			return contentCommand;
		} else {
			return null;
		}
	}

	protected AddNodeBoundCommand getAddNodeBoundCommand(CommonNodeModel nodeModel) {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getAddNodeBoundCommand", "node -->, " + nodeModel, "com.ibm.btools.cef"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
		}

		// The bound command is configured through the getters, so a subclass overriding them
		// changes the bounds used.
		AddNodeBoundCommand addNodeBoundCommand = new AddNodeBoundCommand(nodeModel);

		addNodeBoundCommand.setLayoutId(getLayoutId());
		addNodeBoundCommand.setX(getX());
		addNodeBoundCommand.setY(getY());
		addNodeBoundCommand.setWidth(getWidth());
		addNodeBoundCommand.setHeight(getHeight());

		return addNodeBoundCommand;
	}

	/**
	 * Sets the height.
	 * @param height The height to set
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	public void setLayoutId(String layoutId) {
		this.layoutId = layoutId;
	}

	/**
	 * Sets the width.
	 * @param width The width to set
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Sets the x.
	 * @param x The x to set
	 */
	public void setX(int x) {
		this.x = x;
	}

	/**
	 * Sets the y.
	 * @param y The y to set
	 */
	public void setY(int y) {
		this.y = y;
	}
}
