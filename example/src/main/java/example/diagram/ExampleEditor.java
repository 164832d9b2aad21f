/*
 * Builds a diagram editor on BToolsEditorPart. One static descriptor registry, built lazily and
 * shared by every instance, defines the node, container, link, label, task, connector and
 * data-link types. The palette's creation factories turn descriptor ids into new view models that
 * refer to those descriptors. On load, the registry is put into a descriptors.xmi resource beside
 * the diagram so that the diagram's references find it in memory, and adapter factories give model
 * objects Properties-view sources shaped by each descriptor's property sheet rules.
 */
package example.diagram;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.descriptor.CommonNodeDescriptor;
import com.ibm.btools.cef.descriptor.DescriptorFactory;
import com.ibm.btools.cef.descriptor.DescriptorRegistry;
import com.ibm.btools.cef.descriptor.PropertySheetRule;
import com.ibm.btools.cef.gef.descriptor.GefDescriptorFactory;
import com.ibm.btools.cef.gef.emf.adapters.propertysource.PropertyDescriptorAdapterFactory;
import com.ibm.btools.cef.gef.emf.adapters.propertysource.PropertySourceAdapterFactory;
import com.ibm.btools.cef.gef.model.GefModelFactory;
import com.ibm.btools.cef.gef.tools.ControlConnectionCreationTool;
import com.ibm.btools.cef.gef.tools.DataConnectionCreationTool;
import com.ibm.btools.cef.gef.workbench.BToolsEditorPart;
import com.ibm.btools.cef.model.CefModelFactory;
import com.ibm.btools.cef.model.CommonLabelModel;
import com.ibm.btools.cef.model.CommonModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.VisualModelDocument;
import com.ibm.btools.cef.registry.ICommonRegistry;
import com.ibm.btools.cef.registry.RegistryManager;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.gef.SnapToGrid;
import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IURIEditorInput;

/**
 * The example's diagram editor: nodes, containers, labels and links, loaded from an XMI file.
 */
public class ExampleEditor extends BToolsEditorPart {

	public static final String ID = "example.diagram.editor"; //$NON-NLS-1$

	/** Descriptor ids; the diagram file refers to them in descriptors.xmi beside it. */
	public static final String NODE = "example.node", CONTAINER = "example.container", //$NON-NLS-1$ //$NON-NLS-2$
			LINK = "example.link", LABEL = "example.label"; //$NON-NLS-1$ //$NON-NLS-2$

	/** A task (not resizable) holds connectors as its composition children; data links join connectors. */
	public static final String TASK = "example.task", CONNECTOR = "example.connector", //$NON-NLS-1$ //$NON-NLS-2$
			DATA_LINK = "example.datalink"; //$NON-NLS-1$

	private static final String LAYOUT = "LAYOUT.DEFAULT"; //$NON-NLS-1$

	/**
	 * Static, so the first getDescriptorRegistry call builds it for all editors, and later calls
	 * and loads reuse the same object.
	 */
	private static DescriptorRegistry registry;

	private PaletteRoot paletteRoot;

	public ExampleEditor() {
		// Each editor gets its own edit domain, tied to this part.
		setEditDomain(new org.eclipse.gef.DefaultEditDomain(this));
	}

	/** The registry of the descriptors, registered with the RegistryManager once. */
	public ICommonRegistry getDescriptorRegistry() {
		// Built only on the first call; later calls return the same registry, and registration
		// under "example" with RegistryManager happens only on that first build.
		if (registry == null) {
			DescriptorFactory f = DescriptorFactory.eINSTANCE;
			registry = f.createDescriptorRegistry();
			registry.setId("example.registry"); //$NON-NLS-1$
			CommonNodeDescriptor node = f.createCommonNodeDescriptor();
			node.setResizable(true);
			// A container descriptor is used through its node descriptor type so it can be made
			// resizable.
			CommonNodeDescriptor container = f.createCommonContainerDescriptor();
			container.setResizable(true);
			container.setHasContent(true);
			add(node, NODE, "node.gif"); //$NON-NLS-1$
			add(container, CONTAINER, "container.gif"); //$NON-NLS-1$
			add(f.createCommonLinkDescriptor(), LINK, "link.gif"); //$NON-NLS-1$
			// The label has no icon, so add gives it neither property rules nor an image.
			add(f.createCommonLabelDescriptor(), LABEL, null);
			// TASK is a container descriptor left not resizable, and it shares the node icon.
			add(f.createCommonContainerDescriptor(), TASK, "node.gif"); //$NON-NLS-1$
			add(GefDescriptorFactory.eINSTANCE.createConnectorDescriptor(), CONNECTOR, null);
			add(GefDescriptorFactory.eINSTANCE.createLinkWithConnectorDescriptor(), DATA_LINK, "link.gif"); //$NON-NLS-1$
			RegistryManager.instance().register("example", (ICommonRegistry) registry); //$NON-NLS-1$
		}
		return (ICommonRegistry) registry;
	}

	/**
	 * Sets the id and, only when an icon is named, the two property sheet rules and the icon.
	 * Every descriptor is added to the registry content, so the registry must already exist when
	 * add runs.
	 */
	private static void add(CommonDescriptor d, String id, String icon) {
		d.setId(id);
		// The Properties view shows these features: the id and the name on the first label.
		String[][] properties = { { "id", "Id" }, { "labels[0].displayName", "Name" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// The loop condition also tests icon, so for LABEL or CONNECTOR (null icon) it runs zero
		// times.
		for (int i = 0; icon != null && i < properties.length; i++) {
			PropertySheetRule rule = DescriptorFactory.eINSTANCE.createPropertySheetRule();
			rule.setId(properties[i][0]);
			rule.setName(properties[i][1]);
			d.getPropertySheetRules().add(rule);
		}
		if (icon != null) {
			d.setIconFile("icons/" + icon); //$NON-NLS-1$
			// iconFile keeps the relative path, while the image is created now from the classpath
			// resource.
			d.setIcon(icon(icon).createImage());
		}
		registry.getContent().add(d);
	}

	static ImageDescriptor icon(String name) {
		// The name must match a file in the icons folder on this class's classpath.
		return ImageDescriptor.createFromURL(ExampleEditor.class.getResource("/icons/" + name)); //$NON-NLS-1$
	}

	/** Loads the diagram file; descriptors.xmi beside it is the registry, kept in memory. */
	protected VisualModelDocument loadEditorInput(IEditorInput input) throws Exception {
		// "*" maps every extension to XMI, so both the diagram file and descriptors.xmi are read
		// as XMI.
		getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		URI uri = URI.createURI(((IURIEditorInput) input).getURI().toString());
		// The folder of the diagram plus descriptors.xmi, so .../d/a.diagram gives
		// .../d/descriptors.xmi; the resource is created, not loaded, so nothing is read from that
		// file.
		Resource descriptors = getResourceSet().createResource(uri.trimSegments(1).appendSegment("descriptors.xmi")); //$NON-NLS-1$
		// Placing the registry in this resource gives the descriptors the URI that the diagram's
		// references point at; when no editor has built the registry yet, the call builds it
		// first.
		descriptors.getContents().add(registry == null ? (DescriptorRegistry) getDescriptorRegistry() : registry);
		setPartName(uri.lastSegment());
		// The diagram is loaded now, and its first root object must be a VisualModelDocument.
		return (VisualModelDocument) getResourceSet().getResource(uri, true).getContents().get(0);
	}

	protected void addAdapterFactories() {
		// Added to the resource set so that its model objects can be adapted to Properties-view
		// sources.
		getResourceSet().getAdapterFactories().add(new PropertySourceAdapterFactory());
		getResourceSet().getAdapterFactories().add(new PropertyDescriptorAdapterFactory());
	}

	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		getGraphicalViewer().setProperty(SnapToGrid.PROPERTY_GRID_VISIBLE, Boolean.TRUE);
	}

	protected PaletteRoot getPaletteRoot() {
		// Built once per editor and then cached.
		if (paletteRoot == null) {
			paletteRoot = new PaletteRoot();
			PaletteDrawer drawer = new PaletteDrawer("Diagram"); //$NON-NLS-1$
			SelectionToolEntry select = new SelectionToolEntry();
			drawer.add(select);
			drawer.add(new MarqueeToolEntry());
			drawer.add(new CombinedTemplateCreationEntry("Node", "Create a node", NODE, factory(NODE), //$NON-NLS-1$ //$NON-NLS-2$
					icon("node.gif"), icon("node.gif"))); //$NON-NLS-1$ //$NON-NLS-2$
			drawer.add(new CombinedTemplateCreationEntry("Container", "Create a container", CONTAINER, //$NON-NLS-1$ //$NON-NLS-2$
					factory(CONTAINER), icon("container.gif"), icon("container.gif"))); //$NON-NLS-1$ //$NON-NLS-2$
			ConnectionCreationToolEntry link = new ConnectionCreationToolEntry("Link", "Connect two nodes", //$NON-NLS-1$ //$NON-NLS-2$
					factory(LINK), icon("link.gif"), icon("link.gif")); //$NON-NLS-1$ //$NON-NLS-2$
			// The link entry creates a ControlConnectionCreationTool instead of GEF's default
			// connection tool.
			link.setToolClass(ControlConnectionCreationTool.class);
			drawer.add(link);
			drawer.add(new ConnectionCreationToolEntry("Data link", "Connect two connectors", //$NON-NLS-1$ //$NON-NLS-2$
					factory(DATA_LINK), icon("link.gif"), icon("link.gif")) { //$NON-NLS-1$ //$NON-NLS-2$
				// createTool is overridden so the data tool is built around the DATA_LINK factory,
				// while the entry's tool properties are still applied.
				public Tool createTool() {
					Tool tool = new DataConnectionCreationTool(factory(DATA_LINK));
					tool.setProperties(getToolProperties());
					return tool;
				}
			});
			paletteRoot.add(drawer);
			// The selection tool is the default entry, active when no other tool is chosen.
			paletteRoot.setDefaultEntry(select);
		}
		return paletteRoot;
	}

	/** New view models of a descriptor: a node or container gets a label named after its type. */
	private CreationFactory factory(final String descriptorId) {
		return new CreationFactory() {
			public Object getNewObject() {
				CefModelFactory f = CefModelFactory.eINSTANCE;
				CommonDescriptor d = getDescriptorRegistry().getDescriptor(descriptorId);
				// Ids are compared by reference, so callers pass these class constants; any other
				// id, TASK included, gives a plain CommonNodeModel.
				CommonModel model = descriptorId == DATA_LINK ? GefModelFactory.eINSTANCE.createLinkWithConnectorModel()
						: descriptorId == LINK ? (CommonModel) f.createCommonLinkModel()
						: descriptorId == CONTAINER ? f.createCommonContainerModel() : f.createCommonNodeModel();
				model.setDescriptor(d);
				// Node models get a 94 by 20 label at (8,6) under LAYOUT.DEFAULT, named
				// "Container" for CONTAINER and "Node" otherwise.
				if (model instanceof CommonNodeModel) {
					CommonLabelModel label = f.createCommonLabelModel();
					label.setDescriptor(getDescriptorRegistry().getDescriptor(LABEL));
					label.setDisplayName(descriptorId == CONTAINER ? "Container" : "Node"); //$NON-NLS-1$ //$NON-NLS-2$
					label.setLocation(LAYOUT, new Point(8, 6));
					label.setSize(LAYOUT, new Dimension(94, 20));
					((CommonNodeModel) model).getLabels().add(label);
				}
				return model;
			}

			public Object getObjectType() {
				// The object type is the descriptor id, the same id the palette entries pass as
				// their template.
				return descriptorId;
			}
		};
	}
}
