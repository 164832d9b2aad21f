/*
 * Exercises the CEF model classes. buildDocument fills a descriptor registry and a document with
 * nodes, a container, a label, a link with bend points and anchors, and two connectors joined by a
 * connector link, at fixed child positions that the tests read back. The tests check that both
 * ends of a reference stay in step and that a document saved as XMI reloads and resaves byte for
 * byte in a separate JVM. They also check that changes reach adapters, that geometry is kept per
 * layout id, how a child finds its layout id, and that property values survive the string codec.
 */
package com.ibm.btools.cef.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.btools.cef.descriptor.CommonContainerDescriptor;
import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.descriptor.CommonLinkDescriptor;
import com.ibm.btools.cef.descriptor.CommonNodeDescriptor;
import com.ibm.btools.cef.descriptor.DescriptorFactory;
import com.ibm.btools.cef.descriptor.DescriptorPackage;
import com.ibm.btools.cef.descriptor.DescriptorRegistry;
import com.ibm.btools.cef.gef.descriptor.GefDescriptorFactory;
import com.ibm.btools.cef.gef.descriptor.GefDescriptorPackage;
import com.ibm.btools.cef.gef.model.ConnectorModel;
import com.ibm.btools.cef.gef.model.ConnectorType;
import com.ibm.btools.cef.gef.model.GefModelFactory;
import com.ibm.btools.cef.gef.model.GefModelPackage;
import com.ibm.btools.cef.gef.model.LinkWithConnectorModel;
import com.ibm.btools.cef.gef.model.util.URIConverterImpl;
import com.ibm.btools.cef.registry.ICommonRegistry;
import com.ibm.btools.cef.registry.RegistryManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

public class ModelTest {
	/**
	 * Layout id under which buildDocument stores all geometry.
	 */
	private static final String L = "LAYOUT.MAIN";

	private final CefModelFactory f = CefModelFactory.eINSTANCE;

	private final DescriptorFactory df = DescriptorFactory.eINSTANCE;

	// Builds a registry plus a document that uses every kind of model object.
	private VisualModelDocument buildDocument(DescriptorRegistry reg) {
		CommonNodeDescriptor nodeDesc = df.createCommonNodeDescriptor();
		nodeDesc.setId("node.desc");
		CommonContainerDescriptor contDesc = df.createCommonContainerDescriptor();
		contDesc.setId("container.desc");
		CommonLinkDescriptor linkDesc = df.createCommonLinkDescriptor();
		linkDesc.setId("link.desc");
		CommonDescriptor connDesc = GefDescriptorFactory.eINSTANCE.createConnectorDescriptor();
		connDesc.setId("connector.desc");
		reg.setId("registry");
		reg.getContent().addAll(Arrays.asList(new Object[] {nodeDesc, contDesc, linkDesc, connDesc}));

		VisualModelDocument doc = f.createVisualModelDocument();
		Content root = f.createContent();
		root.setLayoutId(L);
		doc.setRootContent(root);
		doc.setCurrentContent(root);
		CommonNodeModel a = f.createCommonNodeModel();
		a.setDescriptor(nodeDesc);
		a.setLocation(L, new Point(10, 20));
		a.setSize(L, new Dimension(100, 50));
		CommonContainerModel c = f.createCommonContainerModel();
		c.setDescriptor(contDesc);
		CommonNodeModel b = f.createCommonNodeModel();
		b.setDescriptor(nodeDesc);
		// b belongs to c's composition children, not to the content, so it has a composition
		// parent but no content parent.
		c.getCompositionChildren().add(b);
		CommonLabelModel label = f.createCommonLabelModel();
		label.setDisplayName("A");
		a.getLabels().add(label);
		CommonLinkModel link = f.createCommonLinkModel();
		link.setDescriptor(linkDesc);
		link.setSource(a);
		link.setTarget(b);
		LinkBendpoint bp = f.createLinkBendpoint();
		bp.setX(5);
		bp.setY(6);
		bp.setRelativeDimensions(new Dimension(1, 2), new Dimension(3, 4));
		link.setBendpoints(L, Collections.singletonList(bp));
		link.setSourceAnchorPoint(L, new Point(1, 1));
		link.setTargetAnchorPoint(L, new Point(2, 2));
		GefModelFactory gf = GefModelFactory.eINSTANCE;
		ConnectorModel k1 = gf.createConnectorModel();
		ConnectorModel k2 = gf.createConnectorModel();
		// Only k1 gets a descriptor; together with a, b, c and link that makes the five descriptor
		// references the reloading JVM counts.
		k1.setDescriptor(connDesc);
		k1.setName("out");
		k2.setName("in");
		k2.setType(ConnectorType.TARGET_LITERAL);
		LinkWithConnectorModel data = gf.createLinkWithConnectorModel();
		data.setSource(k1);
		data.setTarget(k2);
		// The connector link is tied to k1 and k2 both as its ends and as its connectors, so it
		// shows in both the plain and the connector lists.
		data.setSourceConnector(k1);
		data.setTargetConnector(k2);
		// This order is relied on: the tests and Reload read a at 0, c at 1, link at 2, k1 at 3,
		// k2 at 4 and the connector link at 5.
		root.getContentChildren().addAll(Arrays.asList(new Object[] {a, c, link, k1, k2, data}));
		// Properties of several value types, which the saved XMI must hold as text.
		a.setProperty("text", "hello");
		a.setProperty("count", Integer.valueOf(7));
		a.setProperty("flag", Boolean.TRUE);
		a.setProperty("origin", new Point(3, 4));
		a.setProperty("names", new ArrayList(Arrays.asList(new String[] {"x", "y"})));
		root.setProperty("zoom", Double.valueOf(1.5));
		return doc;
	}

	private static CommonNodeModel child(Content content, int i) {
		return (CommonNodeModel)content.getContentChildren().get(i);
	}

	@Test
	public void buildDocumentKeepsBothEndsInStep() {
		VisualModelDocument doc = buildDocument(df.createDescriptorRegistry());
		Content root = doc.getRootContent();
		CommonNodeModel a = child(root, 0);
		CommonContainerModel c = (CommonContainerModel)child(root, 1);
		CommonNodeModel b = (CommonNodeModel)c.getCompositionChildren().get(0);
		CommonLinkModel link = (CommonLinkModel)root.getContentChildren().get(2);
		ConnectorModel k1 = (ConnectorModel)child(root, 3);
		ConnectorModel k2 = (ConnectorModel)child(root, 4);
		LinkWithConnectorModel data = (LinkWithConnectorModel)root.getContentChildren().get(5);

		assertSame(root, a.getContentParent());
		assertSame(c, b.getCompositionParent());
		assertNull(b.getContentParent());
		assertSame(a, ((CommonLabelModel)a.getLabels().get(0)).eContainer());
		assertEquals(Collections.singletonList(link), a.getOutputs());
		assertEquals(Collections.singletonList(link), b.getInputs());
		assertEquals(Collections.singletonList(data), k1.getOutputsWithConnector());
		assertEquals(Collections.singletonList(data), k2.getInputsWithConnector());
		assertEquals(Collections.singletonList(data), k1.getOutputs());
		assertEquals(5, ((LinkBendpoint)link.getBendpoints(L).get(0)).getX());
		assertEquals("hello", a.getProperty("text"));
		assertEquals(Double.valueOf(1.5), root.getProperty("zoom"));

		// moving the other ends: retarget the link, move b from the container into the content
		link.setTarget(c);
		assertTrue(b.getInputs().isEmpty());
		assertEquals(Collections.singletonList(link), c.getInputs());
		// Adding b to the content takes it out of c, because an EMF object has only one container.
		root.getContentChildren().add(b);
		assertNull(b.getCompositionParent());
		assertTrue(c.getCompositionChildren().isEmpty());
		assertSame(root, b.getContentParent());
		// Changing the target connector moves the connector link from k2's input list to k1's.
		data.setTargetConnector(k1);
		assertTrue(k2.getInputsWithConnector().isEmpty());
		assertEquals(Collections.singletonList(data), k1.getInputsWithConnector());
		// A null source removes the link from a's outputs.
		link.setSource(null);
		assertTrue(a.getOutputs().isEmpty());
	}

	@Test
	public void documentReloadsInFreshJvm() throws Exception {
		// Everything lives in a new temporary folder, which the test deletes at the end.
		File dir = Files.createTempDirectory("cefmodel").toFile();
		File out = new File(dir, "out");
		ResourceSet rs = new ResourceSetImpl();
		// Files ending in .xmi are read and written as XMI in this resource set.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		DescriptorRegistry reg = df.createDescriptorRegistry();
		Resource regRes = rs.createResource(URI.createFileURI(new File(dir, "reg.xmi").getAbsolutePath()));
		regRes.getContents().add(reg);
		Resource docRes = rs.createResource(URI.createFileURI(new File(dir, "doc.xmi").getAbsolutePath()));
		// The document goes into its own resource, so its descriptor references cross into
		// reg.xmi.
		docRes.getContents().add(buildDocument(reg));
		regRes.save(null);
		docRes.save(null);
		assertTrue(new String(Files.readAllBytes(new File(dir, "doc.xmi").toPath()), "UTF-8").indexOf("reg.xmi#node.desc") > 0);

		// The child JVM runs Reload with the same Java home and class path, and its error output
		// is merged into the log.
		Process p = new ProcessBuilder(new String[] {new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), Reload.class.getName(), dir.getPath(), out.getPath()}).redirectErrorStream(true).start();
		StringBuffer log = new StringBuffer();
		BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
		// The output is read to its end before waitFor, so a full pipe cannot stall the child.
		for (String line; (line = r.readLine()) != null;) log.append(line).append('\n');
		// The log is the failure message, so a failed reload shows what the child printed.
		assertEquals(log.toString(), 0, p.waitFor());
		// Five references resolved: a, c, b (reached inside c), link and k1.
		assertTrue(log.toString(), log.indexOf("descriptors resolved: 5") >= 0);
		// what the fresh JVM loaded and saved again is what was saved here
		assertArrayEquals(Files.readAllBytes(new File(dir, "doc.xmi").toPath()), Files.readAllBytes(new File(out, "doc.xmi").toPath()));
		assertArrayEquals(Files.readAllBytes(new File(dir, "reg.xmi").toPath()), Files.readAllBytes(new File(out, "reg.xmi").toPath()));
		// Deletes the files of out and of the temp folder, then both folders; neither has
		// subfolders.
		for (File d : new File[] {out, dir}) {
			for (File x : d.listFiles()) x.delete();
			d.delete();
		}
	}

	/** Runs in a fresh JVM: registers the four packages (each registers itself when first touched), loads the document and saves it again. */
	public static class Reload {
		/**
		 * args[0] is the folder with the saved files and args[1] the folder to save into.
		 */
		public static void main(String[] args) throws Exception {
			// The array itself is not used further; reading the fields is what registers the
			// packages.
			EPackage[] packages = { CefModelPackage.eINSTANCE, DescriptorPackage.eINSTANCE, GefModelPackage.eINSTANCE, GefDescriptorPackage.eINSTANCE };
			ResourceSet rs = new ResourceSetImpl();
			rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
			rs.setURIConverter(new URIConverterImpl(args[0])); // as the editor does: project-relative URIs
			// Loads doc.xmi relative to args[0]; the registry file is loaded later, when a
			// descriptor reference is resolved.
			Resource docRes = rs.getResource(URI.createURI("doc.xmi"), true);
			VisualModelDocument doc = (VisualModelDocument)docRes.getContents().get(0);
			int resolved = 0;
			// eAllContents walks every nested object, including b inside the container.
			for (Iterator it = doc.eAllContents(); it.hasNext();) {
				Object o = it.next();
				// Reading getDescriptor resolves the reference; a descriptor that is still a proxy
				// afterwards means reg.xmi could not be reached.
				if (o instanceof CommonModel && ((CommonModel)o).getDescriptor() != null) {
					CommonDescriptor d = ((CommonModel)o).getDescriptor();
					if (d.eIsProxy()) throw new IllegalStateException("unresolved " + d);
					resolved++;
				}
			}
			// The registry resource is second in the set because it was loaded by resolving the
			// descriptors.
			Resource regRes = rs.getResources().get(1);
			DescriptorRegistry reg = (DescriptorRegistry)regRes.getContents().get(0);
			RegistryManager.instance().register("test.plugin", (ICommonRegistry)reg);
			// The registry lookup by id must give the very descriptor object that a, the first
			// content child, resolved to.
			if (RegistryManager.instance().getDescriptor("node.desc") != ((CommonModel)doc.getRootContent().getContentChildren().get(0)).getDescriptor())
				throw new IllegalStateException("registry lookup");
			// This line is what the parent test searches the log for.
			System.out.println("descriptors resolved: " + resolved);
			// Saving both resources under their old names in args[1] lets the parent compare them
			// with the originals byte for byte.
			docRes.setURI(URI.createFileURI(new File(args[1], "doc.xmi").getAbsolutePath()));
			regRes.setURI(URI.createFileURI(new File(args[1], "reg.xmi").getAbsolutePath()));
			regRes.save(null);
			docRes.save(null);
		}
	}

	@Test
	public void modelChangeReachesAdapter() {
		// Collects every notification the node sends.
		final List seen = new ArrayList();
		CommonNodeModel node = f.createCommonNodeModel();
		node.eAdapters().add(new AdapterImpl() {
			public void notifyChanged(Notification msg) {
				seen.add(msg);
			}
		});
		node.setExpanded(true);
		CommonLinkModel link = f.createCommonLinkModel();
		// Setting the link's target also adds the link to the node's inputs, so the node notifies
		// an ADD although the change was made on the link.
		link.setTarget(node);
		// Exactly two notifications arrive: the SET of expanded and the ADD to inputs.
		assertEquals(2, seen.size());
		Notification set = (Notification)seen.get(0);
		assertEquals(CefModelPackage.eINSTANCE.getCommonVisualModel_Expanded(), set.getFeature());
		assertEquals(Boolean.TRUE, set.getNewValue());
		Notification add = (Notification)seen.get(1);
		assertEquals(Notification.ADD, add.getEventType());
		assertEquals(CefModelPackage.eINSTANCE.getCommonNodeModel_Inputs(), add.getFeature());
		assertSame(link, add.getNewValue());
	}

	@Test
	public void geometryIsKeptPerLayout() {
		// A node keeps one bound per layout id; location and size of the same id share it, so L1
		// and L2 give two bounds.
		CommonNodeModel n = f.createCommonNodeModel();
		n.setLocation("L1", new Point(1, 2));
		n.setSize("L1", new Dimension(30, 40));
		n.setLocation("L2", new Point(5, 6));
		assertEquals(2, n.getBounds().size());
		assertEquals(new Point(1, 2), n.getLocation("L1"));
		assertEquals(new Dimension(30, 40), n.getSize("L1"));
		assertNull(n.getLocation("L3"));
		// Changing the returned Point leaves the stored location as it was.
		n.getLocation("L1").x = 99; // a copy
		assertEquals(new Point(1, 2), n.getLocation("L1"));
		NodeBound nb = f.createNodeBound();
		nb.setLayoutId("L2");
		nb.setX(7);
		nb.setY(8);
		n.setBound(nb); // copied into the existing bound of L2
		// nb itself is not adopted: it stays without a container and the bound count stays 2.
		assertEquals(2, n.getBounds().size());
		assertNull(nb.eContainer());
		assertEquals(new Point(7, 8), n.getLocation("L2"));
		n.removeBound("L1");
		assertNull(n.getBound("L1"));
		assertEquals(new Point(7, 8), n.getLocation("L2"));

		CommonLinkModel link = f.createCommonLinkModel();
		assertNull(link.getBendpoints("L1"));
		link.setBendpoints("L1", Arrays.asList(new Object[] {f.createLinkBendpoint(), f.createLinkBendpoint()}));
		// A layout id without bend points gives null, but setting null for L2 stores an empty
		// list, which counts as a second entry.
		link.setBendpoints("L2", null);
		link.setBendpoints("L1", Collections.singletonList(f.createLinkBendpoint())); // replaces
		assertEquals(2, link.getBendpointLists().size());
		assertEquals(1, link.getBendpoints("L1").size());
		assertTrue(link.getBendpoints("L2").isEmpty());
		link.removeBendpoints("L1");
		assertNull(link.getBendpoints("L1"));
		link.setSourceAnchorPoint("L1", new Point(1, 1));
		link.setSourceAnchorPoint("L1", new Point(2, 2)); // updates
		link.setTargetAnchorPoint("L2", new Point(3, 3));
		// Anchor points are kept per layout id and per end: two sets of L1 leave one source entry.
		assertEquals(1, link.getSourceAnchorPoints().size());
		assertEquals(new Point(2, 2), link.getSourceAnchorPoint("L1"));
		assertNull(link.getTargetAnchorPoint("L1"));
		link.removeSourceAnchorPoint("L1");
		assertNull(link.getSourceAnchorPoint("L1"));
		assertEquals(new Point(3, 3), link.getTargetAnchorPoint("L2"));
	}

	@Test
	public void layoutIdComesFromContentThenContainerThenDefault() {
		// The node and link will sit two containers deep below the content.
		Content content = f.createContent();
		CommonContainerModel outer = f.createCommonContainerModel();
		CommonContainerModel inner = f.createCommonContainerModel();
		CommonNodeModel node = f.createCommonNodeModel();
		CommonLinkModel link = f.createCommonLinkModel();
		// With no content above them, node and link report the default layout id.
		assertEquals("LAYOUT.DEFAULT", node.getLayoutId());
		assertEquals("LAYOUT.DEFAULT", link.getLayoutId());
		content.getContentChildren().add(outer);
		outer.getCompositionChildren().add(inner);
		inner.getCompositionChildren().add(node);
		inner.getCompositionChildren().add(link);
		assertEquals("LAYOUT.DEFAULT", node.getLayoutId()); // the Content's own default
		content.setLayoutId("L.X");
		assertEquals("L.X", node.getLayoutId());
		assertEquals("L.X", link.getLayoutId());
		// Adding node to the content directly takes it out of inner, and its id is still the
		// content's.
		content.getContentChildren().add(node);
		assertEquals("L.X", node.getLayoutId());
		assertNull(node.getCompositionParent());
	}

	@Test
	public void propertyValuesSurviveTheTextCodec() {
		// JavaObject is the data type of property values; each value is turned into text and back
		// and must compare equal, including the empty and single-element lists and the lists of
		// rectangles.
		EDataType type = CefModelPackage.eINSTANCE.getJavaObject();
		Object[] values = {"a b.c", Integer.valueOf(-3), Boolean.FALSE, Float.valueOf(2.5f), Double.valueOf(0.25), new Point(1, -2),
				new Dimension(3, 4), new Rectangle(1, 2, 3, 4), new ArrayList(Arrays.asList(new String[] {"s1", "s2", "s3"})),
				new ArrayList(Collections.singletonList("one")), new ArrayList(),
				new ArrayList(Arrays.asList(new Rectangle[] {new Rectangle(1, 1, 1, 1), new Rectangle(2, 2, 2, 2), new Rectangle(3, 3, 3, 3)})),
				new ArrayList(Collections.singletonList(new Rectangle(5, 6, 7, 8)))};
		for (int i = 0; i < values.length; i++) {
			String text = f.convertToString(type, values[i]);
			assertEquals(text, values[i], f.createFromString(type, text));
		}

		CommonNodeModel n = f.createCommonNodeModel();
		n.setProperty("p", "one");
		n.setProperty("p", "two"); // replaces
		// Setting an existing name replaces its value instead of adding a second property.
		assertEquals(1, n.getProperties().size());
		assertEquals("two", n.getPropertyValue("p"));
		n.removeProperty("p");
		// After removal the property entry itself is gone, not just its value.
		assertNull(n.getModelProperty("p"));
		assertFalse(n.getProperties().iterator().hasNext());
	}
}
