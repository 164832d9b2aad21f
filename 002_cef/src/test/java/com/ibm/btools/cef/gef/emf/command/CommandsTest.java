/*
 * JUnit tests that drive the CEF editing commands through an EMF BasicCommandStack and check both
 * their effect and their undo and redo. Covered areas: add and update commands on view objects,
 * copy and paste through the shared Clipboard, opening and closing root objects for update under a
 * copy id, and moving saved root objects between folders and projects. Before each test, setUp
 * registers a descriptor registry holding a single "task" node descriptor and empties the
 * singleton clipboard. The project, diagram and node helpers build models. The scenario helper
 * saves a multi-file project, and load re-reads one file with every cross-file reference required
 * to resolve.
 */
package com.ibm.btools.cef.gef.emf.command;

import static org.junit.Assert.*;

import com.ibm.btools.cef.descriptor.CommonNodeDescriptor;
import com.ibm.btools.cef.descriptor.DescriptorFactory;
import com.ibm.btools.cef.descriptor.impl.DescriptorRegistryImpl;
import com.ibm.btools.cef.model.CefModelFactory;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonContainerModel;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.Content;
import com.ibm.btools.cef.model.LinkBendpoint;
import com.ibm.btools.cef.model.LinkBendpointList;
import com.ibm.btools.cef.model.ModelProperty;
import com.ibm.btools.cef.model.NodeBound;
import com.ibm.btools.cef.model.VisualModelDocument;
import com.ibm.btools.cef.model.filemanager.RefreshProjectCmd;
import com.ibm.btools.cef.registry.RegistryManager;
import com.ibm.btools.model.filemanager.FileMGR;
import com.ibm.btools.model.modelmanager.DependencyAdapter;
import com.ibm.btools.model.modelmanager.ICopyAdapter;
import com.ibm.btools.model.modelmanager.ModelMGR;
import com.ibm.btools.model.modelmanager.copyregistry.AddCopyAdapterCmd;
import com.ibm.btools.model.modelmanager.clipboard.Clipboard;
import com.ibm.btools.model.modelmanager.dependencymanager.DependencyManager;
import com.ibm.btools.model.resourcemanager.ResourceMGR;
import com.ibm.btools.util.exception.BTRuntimeException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * JUnit 4 makes a new instance for every test, so the command stack, the temporary folder and
 * taskDescriptor start fresh each time, while the Clipboard, RegistryManager and ResourceMGR
 * singletons carry over between tests.
 */
public class CommandsTest {

	/**
	 * Id under which setUp registers the descriptor registry; AddNodeCommand receives this id
	 * together with "task" to find the descriptor.
	 */
	private static final String PLUGIN = "test.plugin";

	/**
	 * Each test gets its own folders, which are deleted afterwards, so tests can reuse project
	 * names like P1 without clashing on disk.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Shared factory and package singletons; P supplies the containment features that the
	 * add/update and paste commands are given.
	 */
	private static final CefModelFactory F = CefModelFactory.eINSTANCE;
	private static final CefModelPackage P = CefModelPackage.eINSTANCE;
	/**
	 * Tests compare node descriptors against this instance by identity, and scenario saves its
	 * containing registry to disk.
	 */
	private CommonNodeDescriptor taskDescriptor;
	/**
	 * Only commands executed through this stack can be undone by stack.undo(); commands called
	 * with execute() directly bypass it.
	 */
	private BasicCommandStack stack = new BasicCommandStack();

	@Before
	public void setUp() {
		// a plug-in registers its descriptor registry under its id
		DescriptorRegistryImpl registry = (DescriptorRegistryImpl) DescriptorFactory.eINSTANCE.createDescriptorRegistry();
		// The registry id matches the key it is registered under below.
		registry.setId(PLUGIN);
		taskDescriptor = DescriptorFactory.eINSTANCE.createCommonNodeDescriptor();
		taskDescriptor.setId("task");
		// addNodeFromDescriptor expects a new node to receive its own Content, and the descriptor
		// is marked as having content to match.
		taskDescriptor.setHasContent(true);
		registry.getContent().add(taskDescriptor);
		RegistryManager.instance().register(PLUGIN, registry);
		// The clipboard is a singleton, so leftovers from an earlier paste would leak into this
		// test; copyAndPasteRootObject later asserts the copy table is empty.
		Clipboard.getClipboardInstance().clear();
		Clipboard.getClipboardInstance().getCopyTable().clear();
	}

	/** A project folder for the run. */
	private String project(String name) throws Exception {
		// TemporaryFolder.newFolder fails if the folder already exists, so each name may be used
		// once per test.
		String path = tmp.newFolder(name).getAbsolutePath();
		// Maps the project name to the folder, so commands given only a project name can locate
		// its files.
		FileMGR.setProjectPath(name, path);
		return path;
	}

	private VisualModelDocument diagram(String id) {
		VisualModelDocument doc = F.createVisualModelDocument();
		doc.setId(id);
		// Commands and the child helper navigate through getRootContent, so every diagram starts
		// with an empty root Content.
		doc.setRootContent(F.createContent());
		return doc;
	}

	private CommonNodeModel node(Content parent, EObject domain) {
		CommonNodeModel n = F.createCommonNodeModel();
		n.setDescriptor(taskDescriptor);
		// The domain object is attached before the node goes into its parent, and the node gets
		// its own Content last, so callers can chain node(...).getContent() to nest further nodes.
		n.getDomainContent().add(domain);
		parent.getContentChildren().add(n);
		n.setContent(F.createContent());
		return n;
	}

	@Test
	public void addNodeFromDescriptor() {
		Content content = F.createContent();
		content.setLayoutId("L1");
		// The command creates the node from the descriptor looked up by plug-in id and descriptor
		// id.
		AddNodeCommand cmd = new AddNodeCommand(content, PLUGIN, "task");
		// The bounds are stored under the content's layout id L1, so getBound("L1") later reads
		// x=10 and height=40.
		cmd.setX(10);
		cmd.setY(20);
		cmd.setWidth(30);
		cmd.setHeight(40);
		stack.execute(cmd);

		CommonNodeModel node = (CommonNodeModel) content.getContentChildren().get(0);
		// Generated ids are expected to carry the "CEF" prefix.
		assertTrue(node.getId().startsWith("CEF"));
		assertSame(taskDescriptor, node.getDescriptor());
		NodeBound bound = node.getBound("L1");
		assertEquals(10, bound.getX());
		assertEquals(40, bound.getHeight());
		assertEquals("L1", node.getContent().getLayoutId());

		// Undo is expected to detach the node and also strip its bounds and its Content.
		stack.undo();
		assertTrue(content.getContentChildren().isEmpty());
		assertTrue(node.getBounds().isEmpty());
		assertNull(node.getContent());
		// Redo restores the very same node and bound instances rather than creating new ones,
		// hence assertSame.
		stack.redo();
		assertSame(node, content.getContentChildren().get(0));
		assertSame(bound, node.getBound("L1"));
		assertNotNull(node.getContent());
	}

	@Test
	public void addUpdateViewParts() {
		VisualModelDocument doc = diagram("D");
		Content content = doc.getRootContent();
		CommonNodeModel a = F.createCommonNodeModel(), b = F.createCommonNodeModel();
		content.getContentChildren().add(a);
		content.getContentChildren().add(b);
		CommonLinkModel link = F.createCommonLinkModel();

		// Each add/update command is created through an empty anonymous subclass and receives the
		// object, its container and the containment feature to put it in.
		AddUpdateCommonLinkModelCommand addLink = new AddUpdateCommonLinkModelCommand(link, content, P.getContent_ContentChildren()) {};
		addLink.setSource(a);
		addLink.setTarget(b);
		stack.execute(addLink);
		// An update command on an existing node; it records the link as a new output of a.
		UpdateCommonNodeModelCommand outputs = new UpdateCommonNodeModelCommand(a);
		outputs.addOutputs(link);
		stack.execute(outputs);
		LinkBendpointList list = F.createLinkBendpointList();
		AddUpdateLinkBendpointListCommand addList = new AddUpdateLinkBendpointListCommand(list, link, P.getCommonLinkModel_BendpointLists()) {};
		// The list is tagged with layout L1, which is how link.getBendpoints("L1") finds it
		// afterwards.
		addList.setLayoutId("L1");
		stack.execute(addList);
		LinkBendpoint bp = F.createLinkBendpoint();
		AddUpdateLinkBendpointCommand addBp = new AddUpdateLinkBendpointCommand(bp, list, P.getLinkBendpointList_Bendpoints()) {};
		addBp.setX(5);
		addBp.setWeight(0.5f);
		stack.execute(addBp);
		ModelProperty prop = F.createModelProperty();
		AddUpdateModelPropertyCommand addProp = new AddUpdateModelPropertyCommand(prop, a, P.getCommonModel_Properties()) {};
		addProp.setName("color");
		addProp.setValue("red");
		stack.execute(addProp);
		// Sets the diagram's current content, which the full undo below must clear again.
		AddUpdateVisualModelDocumentCommand current = new AddUpdateVisualModelDocumentCommand(doc) {};
		current.setCurrentContent(content);
		stack.execute(current);

		assertSame(b, link.getTarget());
		assertTrue(a.getOutputs().contains(link));
		assertEquals(5, ((LinkBendpoint) link.getBendpoints("L1").get(0)).getX());
		assertEquals("red", ((ModelProperty) a.getProperties().get(0)).getValue());
		assertSame(content, doc.getCurrentContent());

		// Every command is a separate stack entry, so this loop rewinds all six in reverse order:
		// current content, property, bendpoint, bendpoint list, outputs, link.
		while (stack.canUndo())
			stack.undo();
		// Two children remain, a and b, so the link that was added has been removed.
		assertEquals(2, content.getContentChildren().size());
		assertTrue(a.getOutputs().isEmpty() && a.getProperties().isEmpty());
		assertTrue(link.getBendpointLists().isEmpty() && list.getBendpoints().isEmpty());
		assertNull(doc.getCurrentContent());
	}

	@Test
	public void addUpdateObjectRules() {
		CommonNodeModel node = F.createCommonNodeModel();
		node.setId("old");
		CommonLinkModel stranger = F.createCommonLinkModel();
		// nothing recorded: still executable (the paste asks before executing)
		UpdateCommonNodeModelCommand cmd = new UpdateCommonNodeModelCommand(node);
		assertTrue(cmd.canExecute());
		stack.execute(cmd);
		// a change after execute applies at once and is undone with the command
		cmd.setId("new");
		assertEquals("new", node.getId());
		// removing what is not there is skipped
		cmd.removeInputs(stranger);
		stack.undo();
		assertEquals("old", node.getId());
	}

	@Test
	public void copyAndPasteRootObject() throws Exception {
		String p1 = project("P1");
		ResourceMGR.getResourceManger().save("P1", p1, "DIAG", "diagram.xmi", diagram("D1"));
		// Copy loads the saved root object by project and URI and puts a copy on the clipboard
		// under "CEF"; the saved file stays on disk.
		CopyRootObjectCEFCommand copy = new CopyRootObjectCEFCommand();
		copy.setProjectName("P1");
		copy.setROBLM_URI("DIAG");
		stack.execute(copy);
		VisualModelDocument copied = (VisualModelDocument) Clipboard.getClipboardInstance().getObject("CEF");
		assertEquals("D1", copied.getId());
		assertTrue(new File(p1, "diagram.xmi").isFile());

		// the editor's copy puts a node and its domain object on the clipboard; paste into another node's content
		EPackage dom = EcoreFactory.eINSTANCE.createEPackage();
		EClass task = EcoreFactory.eINSTANCE.createEClass();
		dom.getEClassifiers().add(task);
		VisualModelDocument doc = diagram("D2");
		// x is a node nested in another node's content, with task as its domain object; the paste
		// target is a second node's content in the same diagram.
		CommonNodeModel x = node(node(doc.getRootContent(), dom).getContent(), task);
		Content target = node(doc.getRootContent(), dom).getContent();
		Clipboard.getClipboardInstance().putObject("CEF", x);
		// The domain object goes under its own key so the paste can copy the domain model together
		// with the view.
		Clipboard.getClipboardInstance().putObject("BOM", task);
		PasteObjectCEFCommand paste = new PasteObjectCEFCommand(target);
		stack.execute(paste);

		CommonNodeModel x2 = (CommonNodeModel) paste.getNewViewObject();
		// The paste keeps maps from original to new objects for both the view side and the domain
		// side.
		EClass task2 = (EClass) paste.getDomainMap().get(task);
		assertNotSame(x, x2);
		assertSame(x2, paste.getViewMap().get(x));
		assertSame(target, x2.eContainer());
		// The domain copy is placed in the same package dom that holds the original.
		assertSame(dom, task2.getEPackage());
		assertSame(task2, x2.getDomainContent().get(0));
		assertSame(taskDescriptor, x2.getDescriptor());
		// The paste is expected to empty the clipboard's copy table afterwards.
		assertTrue(Clipboard.getClipboardInstance().getCopyTable().isEmpty());
		stack.undo();
		assertTrue(target.getContentChildren().isEmpty());
		// After undo only the original task remains in dom, so the domain copy was removed along
		// with the view copy.
		assertEquals(1, dom.getEClassifiers().size());

		// a cut (objects out of their containers) pasted in the same editor puts the same objects back
		Content source = (Content) x.eContainer();
		EcoreUtil.remove(x);
		EcoreUtil.remove(task);
		Clipboard.getClipboardInstance().putObject("CEF containment", P.getContent_ContentChildren());
		Clipboard.getClipboardInstance().putObject("CEF original view parent", source);
		Clipboard.getClipboardInstance().putObject("BOM containment", EcorePackage.Literals.EPACKAGE__ECLASSIFIERS);
		// This paste is expected to put the same instances back rather than copies and to clear
		// the "CEF" entry.
		stack.execute(new PasteObjectCEFCommand(source));
		assertSame(source, x.eContainer());
		assertSame(dom, task.getEPackage());
		assertNull(Clipboard.getClipboardInstance().getObject("CEF"));
	}

	@Test
	public void copyAndPasteErrors() throws Exception {
		project("P3");
		CopyRootObjectCEFCommand copy = new CopyRootObjectCEFCommand();
		// Without a project name the copy reports it cannot execute; "NONE" is a URI that was
		// never saved.
		copy.setROBLM_URI("NONE");
		assertFalse(copy.canExecute());
		copy.setProjectName("P3");
		try {
			// Called directly instead of through the stack, because BasicCommandStack.execute
			// handles runtime exceptions itself and the test would never see the
			// BTRuntimeException.
			copy.execute();
			fail();
		} catch (BTRuntimeException e) {
			assertEquals("CEF0001E", e.getMessage());
		}
		// A paste without a target content cannot execute.
		assertFalse(new PasteObjectCEFCommand(null).canExecute());
		// a view on the clipboard without its domain object cannot be pasted with the domain model
		VisualModelDocument doc = diagram("D");
		// Only the view is put on the clipboard; the domain object is missing under "BOM", since
		// setUp cleared the clipboard, so the paste with its default domain copying is expected to
		// fail with CEF0003E.
		CommonNodeModel x = node(node(doc.getRootContent(), EcoreFactory.eINSTANCE.createEPackage()).getContent(), EcoreFactory.eINSTANCE.createEClass());
		Clipboard.getClipboardInstance().putObject("CEF", x);
		try {
			new PasteObjectCEFCommand(x.getContent()).execute();
			fail();
		} catch (BTRuntimeException e) {
			assertEquals("CEF0003E", e.getMessage());
		}
	}

	@Test
	public void openAddCloseForUpdate() throws Exception {
		String p1 = project("P4");
		ResourceMGR.getResourceManger().save("P4", p1, "D1", "d1.xmi", diagram("first"));
		ResourceMGR.getResourceManger().save("P4", p1, "D2", "d2.xmi", diagram("second"));
		// An adapter with no overrides; only its identity is checked in the adapter registry.
		ICopyAdapter adapter = new ICopyAdapter() {};

		OpenRootObjectForUpdateCefCommand open = new OpenRootObjectForUpdateCefCommand();
		open.setProjectName("P4");
		// Opening needs both project and root object URI before canExecute turns true.
		assertFalse(open.canExecute());
		open.setRO_URI("D1");
		open.setCopyAdapter(adapter);
		stack.execute(open);
		// The copy id names the working set; the test expects the opened root to be a separate
		// copy, not the loaded root, and the adapter to be registered under this id.
		String id = open.getCopyID();
		VisualModelDocument copy = (VisualModelDocument) open.getROCopy();
		assertEquals("first", copy.getId());
		assertNotSame(ResourceMGR.getResourceManger().getRootObjects("P4", p1, "D1").get(0), copy);
		assertTrue(AddCopyAdapterCmd.getCopyAdapters().get(id).contains(adapter));

		AddRootObjectForUpdateCefCommand add = new AddRootObjectForUpdateCefCommand();
		add.setProjectName("P4");
		add.setRO_URI("D2");
		add.setCopyID(id);
		// Adding with an existing copy id extends that working set, so it holds the D1 copy at
		// index 0 and the D2 copy at index 1.
		stack.execute(add);
		assertEquals(id, add.getCopyID());
		List set = ModelMGR.getWorkingSet(id);
		assertEquals(2, set.size());
		assertEquals("second", ((VisualModelDocument) set.get(1)).getId());

		CloseRootObjectCefCommand close = new CloseRootObjectCefCommand();
		close.setProjectName("P4");
		// Closing needs the copy id; afterwards both the working set and the adapters registered
		// under that id are gone.
		assertFalse(close.canExecute());
		close.setCopyID(id);
		stack.execute(close);
		assertNull(ModelMGR.getWorkingSet(id));
		assertNull(AddCopyAdapterCmd.getCopyAdapters().get(id));
	}

	@Test
	public void moveRootObject() throws Exception {
		String p1 = project("P5"), p2 = project("P6");
		ResourceMGR rm = ResourceMGR.getResourceManger();
		rm.save("P5", p1, "D1", "a/d1.xmi", diagram("moved"));
		// A sibling .dep file written by hand checks that files sharing the diagram's base name
		// move along with the .xmi.
		Files.write(new File(p1, "a/d1.dep").toPath(), "deps".getBytes());

		// within the project: a -> c
		move("P5", null, "a", "c");
		assertFalse(new File(p1, "a/d1.xmi").exists());
		assertTrue(new File(p1, "c/d1.xmi").isFile() && new File(p1, "c/d1.dep").isFile());
		// The resource manager's URI for D1 must follow the file to c.
		assertEquals("c/d1.xmi", rm.getURI("P5", p1, "D1"));
		VisualModelDocument root = (VisualModelDocument) rm.getRootObjects("P5", p1, "D1").get(0);
		assertEquals("moved", root.getId());

		// to another project: P5/c -> P6/b, the old project's dependency adapter is taken off
		DependencyAdapter adapter = new DependencyAdapter();
		// The adapter is registered for P5's dependency model and attached to the root, so the
		// cross-project move must detach it.
		ModelMGR.getMapAdapterModel().put(DependencyManager.instance().getDependencyModel("P5", p1), adapter);
		root.eAdapters().add(adapter);
		move("P5", "P6", "c", "b");
		assertFalse(new File(p1, "c/d1.xmi").exists() || new File(p1, "c/d1.dep").exists());
		assertTrue(new File(p2, "b/d1.xmi").isFile() && new File(p2, "b/d1.dep").isFile());
		assertFalse(root.eAdapters().contains(adapter));
		assertEquals("b/d1.xmi", rm.getURI("P6", p2, "D1"));
		// The same root instance is registered under P6 afterwards and no longer listed under P5.
		assertSame(root, rm.getRootObjects("P6", p2, "D1").get(0));
		assertTrue(rm.getRootObjects("P5", p1, "D1").isEmpty());
	}

	/**
	 * Project P1: descriptors.xmi, domain.xmi (Order, Invoice, Team), diagram D1 in a/d1.xmi (nodes n1, n2, link k1
	 * from n1 to n2, container c1 holding n3), diagram D2 in b/d2.xmi (node r1 refers to n1); saved, then read afresh.
	 */
	private String scenario() throws Exception {
		String p1 = project("P1");
		ResourceMGR rm = ResourceMGR.getResourceManger();
		// The descriptor registry is saved as well, so that the diagrams' descriptor references
		// have a file to resolve to when reloaded.
		rm.save("P1", p1, "DESC", "descriptors.xmi", taskDescriptor.eContainer());
		EPackage dom = EcoreFactory.eINSTANCE.createEPackage();
		for (String name : new String[] {"Order", "Invoice", "Team"}) {
			EClass c = EcoreFactory.eINSTANCE.createEClass();
			c.setName(name);
			dom.getEClassifiers().add(c);
		}
		rm.save("P1", p1, "DOM", "domain.xmi", dom);
		VisualModelDocument d1 = diagram("D1");
		Content root = d1.getRootContent();
		// n1 and n2 refer to Order and Invoice in domain.xmi, making D1 depend on that file across
		// resources.
		CommonNodeModel n1 = node(root, dom.getEClassifiers().get(0)), n2 = node(root, dom.getEClassifiers().get(1));
		CommonLinkModel k1 = F.createCommonLinkModel();
		k1.setSource(n1);
		k1.setTarget(n2);
		root.getContentChildren().add(k1);
		CommonContainerModel c1 = F.createCommonContainerModel();
		c1.setContent(F.createContent());
		root.getContentChildren().add(c1);
		// n3 refers to Team and lives inside c1's content, which makes c1 the fourth child of the
		// root content after n1, n2 and k1.
		node(c1.getContent(), dom.getEClassifiers().get(2)).setId("n3");
		n1.setId("n1");
		n2.setId("n2");
		k1.setId("k1");
		c1.setId("c1");
		rm.save("P1", p1, "D1", "a/d1.xmi", d1);
		VisualModelDocument d2 = diagram("D2");
		// r1 uses the view node n1 itself as its domain object, which gives D2 a reference into
		// D1's file; the move tests rely on this reference.
		node(d2.getRootContent(), n1).setId("r1");
		rm.save("P1", p1, "D2", "b/d2.xmi", d2);
		RefreshProjectCmd refresh = new RefreshProjectCmd();
		refresh.setProjectName("P1");
		// Executed directly, so the refresh is not on the stack and no test can undo it.
		refresh.execute();
		return p1;
	}

	/** The file's root, read into a fresh resource set where every reference must resolve. */
	private static EObject load(File file) {
		ResourceSet rs = new ResourceSetImpl();
		// A standalone resource set has no factory registrations of its own, so .xmi files would
		// not load without this one.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		EObject root = rs.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0);
		// Proxies are resolved first; the crossreferencer then maps every proxy that stayed
		// unresolved, and equality with the empty map means none did.
		EcoreUtil.resolveAll(rs);
		assertEquals(Collections.EMPTY_MAP, EcoreUtil.UnresolvedProxyCrossReferencer.find(rs));
		return root;
	}

	/**
	 * Indexes follow insertion order: in D1 they are 0=n1, 1=n2, 2=k1, 3=c1.
	 */
	private static CommonModel child(EObject doc, int i) {
		return (CommonModel) ((VisualModelDocument) doc).getRootContent().getContentChildren().get(i);
	}

	@Test
	public void pastedCopiesGetIdsOfTheirOwn() throws Exception {
		String p1 = scenario();
		CopyRootObjectCEFCommand copy = new CopyRootObjectCEFCommand();
		copy.setProjectName("P1");
		copy.setROBLM_URI("D1");
		stack.execute(copy);
		// the editor's copy of the selection n1, n2, k1, pasted into c1's content
		EObject d1 = (EObject) Clipboard.getClipboardInstance().getObject("CEF");
		// Replaces the whole copied document on the clipboard with the copies of n1, n2 and k1,
		// wrapped in an ArrayList so the list no longer tracks the document's children.
		Clipboard.getClipboardInstance().putObject("CEF", new ArrayList(((VisualModelDocument) d1).getRootContent().getContentChildren().subList(0, 3)));
		PasteObjectCEFCommand paste = new PasteObjectCEFCommand(((CommonNodeModel) child(d1, 3)).getContent());
		// Only view objects are pasted; their domain references stay as they are.
		paste.setCopyDomainModel(false);
		stack.execute(paste);
		// Saves the copy's resource, which the test then reads back from a/d1.xmi.
		d1.eResource().save(null);

		// reloaded, the pasted link joins the pasted nodes, and no two objects share an id
		EObject reloaded = load(new File(p1, "a/d1.xmi"));
		// c1's content holds n3 at index 0 followed by the pasted n1, n2 and k1 at indexes 1 to 3.
		List pasted = ((CommonNodeModel) child(reloaded, 3)).getContent().getContentChildren();
		CommonLinkModel k = (CommonLinkModel) pasted.get(3);
		// The pasted link must join the pasted nodes, not the original n1 and n2.
		assertSame(pasted.get(1), k.getSource());
		assertSame(pasted.get(2), k.getTarget());
		Set<String> ids = new HashSet<String>();
		// Every CommonModel in the reloaded file must add a new id to the set, so a repeated id
		// fails the assertion.
		for (Iterator i = reloaded.eAllContents(); i.hasNext();) {
			Object o = i.next();
			if (o instanceof CommonModel)
				assertTrue(ids.add(((CommonModel) o).getId()));
		}
	}

	@Test
	public void moveKeepsReferencesResolving() throws Exception {
		String p1 = scenario(), p2 = project("P2");
		// Each row is project, new project, old folder, new folder and the folder D1 is expected
		// to end up in, applied in sequence: a to c in P1, then to P2, then into c/x.
		String[][] moves = {{"P1", null, "a", "c", p1 + "/c"}, {"P1", "P2", "c", "c", p2 + "/c"}, {"P2", null, "c", "c/x", p2 + "/c/x"}};
		for (String[] m : moves) {
			move(m[0], m[1], m[2], m[3]);
			// D2's r1 resolves to n1 where D1 now is, and D1's own references resolve
			EObject n1 = (EObject) child(load(new File(p1, "b/d2.xmi")), 0).getDomainContent().get(0);
			assertEquals(URI.createFileURI(m[4] + "/d1.xmi"), n1.eResource().getURI());
		}
	}

	@Test
	public void moveKeepsUnsavedEdits() throws Exception {
		String p1 = scenario();
		ResourceMGR rm = ResourceMGR.getResourceManger();
		CommonModel r1 = child((EObject) rm.getRootObjects("P1", p1, "D2").get(0), 0);
		// The edit is never saved, so it survives only if the move leaves the loaded D2 in place.
		r1.setProperty("note", "unsaved");
		move("P1", null, "a", "c");
		// The same r1 instance is still registered after the move, its edit intact, and its domain
		// reference still reaches n1.
		assertSame(r1, child((EObject) rm.getRootObjects("P1", p1, "D2").get(0), 0));
		assertEquals("unsaved", r1.getPropertyValue("note"));
		assertEquals("n1", ((CommonModel) r1.getDomainContent().get(0)).getId());
	}

	/**
	 * Always moves root object D1 and runs the command on the shared stack.
	 */
	private void move(String project, String newProject, String from, String to) {
		MoveRootObjectCefCommand move = new MoveRootObjectCefCommand();
		move.setProjectName(project);
		move.setNewProjectName(newProject);
		move.setRootObjectBLM_URI("D1");
		move.setOldParentModelBLM_URI(from);
		// The move reports it cannot execute until the new parent folder is given.
		assertFalse(move.canExecute());
		move.setNewParentModelBLM_URI(to);
		stack.execute(move);
	}
}
