/*
 * Drives the property-sheet adapter of this package over a small CEF model: a node that owns a
 * label, which owns a bound and a dynamic Task object. Each test gets an adapter from
 * PropertySourceAdapterFactory, gives it an ordered set of rule paths and a plug-in id, then
 * checks the descriptors, values and cell editors that result and the undoable set and reset
 * commands. Update extenders and editors come from per-key registries held by a singleton manager,
 * so tests set the plug-in id before registering and restore the keys afterwards.
 */
package com.ibm.btools.cef.gef.emf.adapters.propertysource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.btools.cef.gef.emf.ClassDecoratorIterator;
import com.ibm.btools.cef.gef.propertysheet.BooleanCellEditor;
import com.ibm.btools.cef.gef.propertysheet.DoubleCellEditor;
import com.ibm.btools.cef.gef.propertysheet.EnumCellEditor;
import com.ibm.btools.cef.gef.propertysheet.FloatCellEditor;
import com.ibm.btools.cef.gef.propertysheet.IntegerCellEditor;
import com.ibm.btools.cef.gef.propertysheet.LongCellEditor;
import com.ibm.btools.cef.gef.propertysheet.WbiTextCellEditor;
import com.ibm.btools.cef.model.CefModelFactory;
import com.ibm.btools.cef.model.CefModelPackage;
import com.ibm.btools.cef.model.CommonLabelModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.NodeBound;
import com.ibm.btools.cef.model.VisualControl;
import com.ibm.btools.cef.singleton.CefPreInitSingletonManager;
import com.ibm.btools.util.exception.BTRuntimeException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EAnnotationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.junit.Before;
import org.junit.Test;

public class PropertySheetTest {

	/**
	 * The same id is given to the adapters and to the extender registry's manager, so both resolve
	 * to the same per-plug-in registry.
	 */
	private static final String PLUGIN = "test.sheet.plugin";

	private static final CefModelPackage P = CefModelPackage.eINSTANCE;

	private CommonNodeModel node;
	private CommonLabelModel label;
	private NodeBound bound;
	private EObject task;

	/** A node "n1" owning label "A", which has bound x=10 and a domain object named "T" with a count and tags. */
	@Before
	public void setUp() {
		// A class built at runtime, giving the domain object a string, a long and a string list
		// feature.
		EClass taskClass = EcoreFactory.eINSTANCE.createEClass();
		taskClass.setName("Task");
		taskClass.getEStructuralFeatures().add(attribute("name", EcorePackage.Literals.ESTRING));
		taskClass.getEStructuralFeatures().add(attribute("count", EcorePackage.Literals.ELONG));
		// tags is made many-valued below with an upper bound of -1, so eGet returns a list for it.
		taskClass.getEStructuralFeatures().add(attribute("tags", EcorePackage.Literals.ESTRING));
		((EAttribute) taskClass.getEStructuralFeature("tags")).setUpperBound(-1);
		// EcoreUtil.create takes its factory from the class's package, so the class is placed in
		// one first.
		EcoreFactory.eINSTANCE.createEPackage().getEClassifiers().add(taskClass);
		task = EcoreUtil.create(taskClass);
		task.eSet(taskClass.getEStructuralFeature("name"), "T");

		node = CefModelFactory.eINSTANCE.createCommonNodeModel();
		node.setId("n1");
		label = CefModelFactory.eINSTANCE.createCommonLabelModel();
		label.setDisplayName("A");
		node.getLabels().add(label);
		bound = CefModelFactory.eINSTANCE.createNodeBound();
		bound.setX(10);
		label.getBounds().add(bound);
		label.getDomainContent().add(task);
	}

	private static EAttribute attribute(String name, EClassifier type) {
		EAttribute a = EcoreFactory.eINSTANCE.createEAttribute();
		a.setName(name);
		a.setEType(type);
		return a;
	}

	private static PropertySourceAdapter adapt(EObject object, String[] rules) {
		// LinkedHashMap keeps the rules in the order given, which the descriptor-order assertions
		// depend on; every value is left null.
		Map map = new LinkedHashMap();
		for (int i = 0; i < rules.length; i++)
			map.put(rules[i], null);
		// Adapting the same object again returns this same adapter, as showsPropertiesNamedByRules
		// checks.
		PropertySourceAdapter psa = (PropertySourceAdapter) new PropertySourceAdapterFactory().adapt(object, IPropertySource.class);
		psa.setRules(map);
		psa.setSourcePartPluginId(PLUGIN);
		return psa;
	}

	private static List ids(IPropertyDescriptor[] descriptors) {
		List ids = new ArrayList();
		for (int i = 0; i < descriptors.length; i++)
			ids.add(descriptors[i].getId());
		return ids;
	}

	/** Keeps the command it is given and what it was told while extending it. */
	static class RecordingExtender implements IPropertyUpdateExtender {
		EObject source;
		Object value;
		Command command;

		public void setPropertySource(EObject source) {
			// Null arguments are ignored, so a later null call cannot erase what an earlier call
			// recorded.
			if (source != null)
				this.source = source;
		}

		public void setAttributeValue(Object value) {
			if (value != null)
				this.value = value;
		}

		public Command extendSetCommand(CompoundCommand command) {
			// Adds no command of its own; keeping the compound lets the test undo the whole
			// change.
			this.command = command;
			return null;
		}

		public Command extendUnsetCommand(CompoundCommand command) {
			this.command = command;
			return null;
		}
	}

	/** The four rule forms give one descriptor each and their values. */
	@Test
	public void showsPropertiesNamedByRules() {
		// The four rule forms: a plain feature, a path through the container, an indexed
		// many-valued reference and an indexed domain object.
		PropertySourceAdapter psa = adapt(label, new String[] { "displayName", "parent.id", "bounds[0].x", "domainContent[0].name" });
		// Adapting again gives back the same adapter and does not attach a second one.
		assertSame(psa, new PropertySourceAdapterFactory().adapt(label, IPropertySource.class));

		// Each descriptor id is the last segment of its rule, in rule order.
		assertEquals(Arrays.asList(new Object[] { "displayName", "id", "x", "name" }), ids(psa.getPropertyDescriptors()));
		assertEquals("A", psa.getPropertyValue("displayName"));
		assertEquals("n1", psa.getPropertyValue("id"));
		// x comes back as a boxed Integer.
		assertEquals(Integer.valueOf(10), psa.getPropertyValue("x"));
		assertEquals("T", psa.getPropertyValue("name"));

		// Two domain content rules give their features once, and later rules still find their owner.
		psa = adapt(label, new String[] { "domainContent[0].name", "domainContent[0].count", "displayName" });
		// Both domain rules' features appear once each, and displayName still resolves on the
		// label after them.
		assertEquals(Arrays.asList(new Object[] { "name", "count", "displayName" }), ids(psa.getPropertyDescriptors()));
		assertEquals("A", psa.getPropertyValue("displayName"));
	}

	/** Set and reset run through a registered extender; the model changes and undo restores it. */
	@Test
	public void setAndResetRunUndoableCommands() {
		PropertySourceAdapter psa = adapt(label, new String[] { "displayName" });
		// Descriptors are built first, as the Properties view does, before any value is set.
		psa.getPropertyDescriptors();
		RecordingExtender extender = new RecordingExtender();
		PropertyUpdateExtenderRegistry.getSingletonManager().setSourcePartPluginId(PLUGIN);
		// Registered in the per-plug-in registry for this adapter class under the feature name.
		PropertyUpdateExtenderRegistry.instance().register(PropertySourceAdapter.class, "displayName", extender);
		// Set and reset also accept the id qualified by the adapter class name after a colon.
		String id = "displayName:" + PropertySourceAdapter.class.getName();

		psa.setPropertyValue(id, "B");
		assertEquals("B", label.getDisplayName());
		assertSame(label, extender.source);
		assertEquals("B", extender.value);
		// The adapter is attached to the label as one of its EMF adapters.
		assertTrue(label.eAdapters().contains(psa));
		// Undoing the recorded compound command restores the earlier value.
		extender.command.undo();
		assertEquals("A", label.getDisplayName());

		psa.resetPropertyValue(id);
		// Reset unsets displayName, which leaves it null.
		assertNull(label.getDisplayName());
		extender.command.undo();
		assertEquals("A", label.getDisplayName());

		// Resetting a many-valued attribute removes its values.
		((List) task.eGet(task.eClass().getEStructuralFeature("tags"))).addAll(Arrays.asList(new Object[] { "a", "b" }));
		PropertySourceAdapter tags = adapt(task, new String[] { "tags" });
		tags.getPropertyDescriptors();
		// Reset through the plain id empties the two-element list.
		tags.resetPropertyValue("tags");
		assertTrue(((List) task.eGet(task.eClass().getEStructuralFeature("tags"))).isEmpty());
	}

	/** The plug-in's registry has the editor class of each base type of a feature. */
	@Test
	public void registryGivesEditorForEachBaseType() {
		PropertyEditorRegistry registry = PropertyEditorRegistry.instance();
		// features[i] is paired with editors[i]: string, int, boolean, float, enum, Integer
		// object, long and double types.
		EAttribute[] features = { P.getCommonModel_Id(), P.getNodeBound_X(), P.getCommonVisualModel_Expanded(), P.getLinkBendpoint_Weight(),
				P.getCommonModel_VisualControl(), attribute("i", EcorePackage.Literals.EINTEGER_OBJECT), attribute("l", EcorePackage.Literals.ELONG),
				attribute("d", EcorePackage.Literals.EDOUBLE) };
		Class[] editors = { WbiTextCellEditor.class, IntegerCellEditor.class, BooleanCellEditor.class, FloatCellEditor.class, EnumCellEditor.class,
				IntegerCellEditor.class, LongCellEditor.class, DoubleCellEditor.class };
		for (int i = 0; i < features.length; i++)
			assertEquals(features[i].getName(), editors[i], registry.getBaseTypeEditor(PropertyEditorRegistry.getXMIType(features[i])));

		// The long editor's text is stored as a long.
		PropertySourceAdapter psa = adapt(task, new String[] { "count" });
		psa.getPropertyDescriptors();
		// The text "7" is converted to the feature's long type, giving Long 7.
		psa.setPropertyValue("count", "7");
		assertEquals(Long.valueOf(7), task.eGet(task.eClass().getEStructuralFeature("count")));
	}

	/** The nearest decorator of a class and its super types names the adapter class. */
	@Test
	public void classDecoratorNamesPropertySourceAdapter() {
		EClass a = EcoreFactory.eINSTANCE.createEClass(), b = EcoreFactory.eINSTANCE.createEClass(), c = EcoreFactory.eINSTANCE.createEClass();
		// c extends b, which extends a; only a and b carry decorators.
		b.getESuperTypes().add(a);
		c.getESuperTypes().add(b);
		EcoreFactory.eINSTANCE.createEPackage().getEClassifiers().addAll(Arrays.asList(new EClass[] { a, b, c }));
		Decorator onA = new Decorator(IPropertySource.class), onB = new Decorator(NamedAdapter.class);
		a.getEAnnotations().add(onA);
		b.getEAnnotations().add(onB);

		List found = new ArrayList();
		for (ClassDecoratorIterator it = new ClassDecoratorIterator(c, IClassDecorator.class); it.hasNext();)
			found.add(it.next());
		// The iterator gives the nearest decorator first: b's, then a's.
		assertEquals(Arrays.asList(new Object[] { onB, onA }), found);

		EObject object = EcoreUtil.create(c);
		Object adapter = new PropertySourceAdapterFactory().adapt(object, IPropertySource.class);
		// The nearest decorator wins, so the adapter is the NamedAdapter that b names and not the
		// plain type that a names.
		assertTrue(adapter instanceof NamedAdapter);
		// Exactly one adapter is attached to the new object.
		assertEquals(Collections.singletonList(adapter), object.eAdapters());
	}

	/**
	 * An annotation that names an adapter class, so it serves as a class decorator in the model.
	 */
	static class Decorator extends EAnnotationImpl implements IClassDecorator {
		private Class adapterClass;

		Decorator(Class adapterClass) {
			this.adapterClass = adapterClass;
		}

		public Class getPropertySourceAdapterClass() {
			return adapterClass;
		}
	}

	public static class NamedAdapter extends PropertySourceAdapter {
	}

	/** The editor a descriptor builds takes the model value and gives back what setPropertyValue converts. */
	@Test
	public void editorValuesConvertBackIntoTheModel() {
		PropertySourceAdapter psa = adapt(label, new String[] { "visualControl", "expanded" });
		IPropertyDescriptor[] descriptors = psa.getPropertyDescriptors();
		PropertySourceAdapter boundSource = adapt(bound, new String[] { "x" });
		IPropertyDescriptor x = boundSource.getPropertyDescriptors()[0];
		Shell shell = new Shell(Display.getDefault());
		try {
			CellEditor enumEditor = descriptors[0].createPropertyEditor(shell);
			enumEditor.setValue(psa.getPropertyValue("visualControl"));
			// The enum editor shows the literal's name.
			assertEquals("NORMAL", enumEditor.getValue());
			psa.setPropertyValue("visualControl", "WARNING");
			assertSame(VisualControl.WARNING_LITERAL, label.getVisualControl());

			CellEditor boolEditor = descriptors[1].createPropertyEditor(shell);
			boolEditor.setValue(psa.getPropertyValue("expanded"));
			// Writes the opposite of what the editor shows; the assertion that follows holds only
			// if it showed something other than "true", so "true" is written.
			psa.setPropertyValue("expanded", "true".equals(boolEditor.getValue()) ? "false" : "true");
			assertTrue(label.isExpanded());

			CellEditor intEditor = x.createPropertyEditor(shell);
			intEditor.setValue(boundSource.getPropertyValue("x"));
			assertEquals("10", intEditor.getValue());
			// A JFace validator returns an error message for invalid text and null for valid text;
			// "4x" is not an integer.
			assertTrue(intEditor.getValidator().isValid("4x") != null);
			boundSource.setPropertyValue("x", "42");
			// The text "42" is parsed into the int feature.
			assertEquals(42, bound.getX());
		} finally {
			shell.dispose();
		}
	}

	/** As the Properties view edits it, a list-path rule sets its element; the node lacks the plain rule's feature. */
	@Test
	public void listPathRuleIsEditedOnTheElement() {
		PropertySourceAdapter psa = adapt(node, new String[] { "displayName", "labels[0].displayName" });
		// The plain displayName rule gives no descriptor on a node, so the first descriptor
		// belongs to the list-path rule.
		IPropertyDescriptor name = psa.getPropertyDescriptors()[0];
		Shell shell = new Shell(Display.getDefault());
		try {
			CellEditor editor = name.createPropertyEditor(shell);
			// The Properties view's round trip: read the value through the descriptor id, show it
			// in the editor, write it back.
			editor.setValue(psa.getPropertyValue(name.getId()));
			assertEquals("A", editor.getValue());
			// Writing through that id changes the first label and not the node.
			psa.setPropertyValue(name.getId(), "B");
			assertEquals("B", label.getDisplayName());
		} finally {
			shell.dispose();
		}
	}

	/** A many-valued reference is replaced as a whole, and undo gives back the old list. */
	@Test
	public void manyValuedReferenceIsReplacedAndUndone() {
		CommonNodeModel other = CefModelFactory.eINSTANCE.createCommonNodeModel();
		// The node becomes the label's only element, so undo has a non-empty list to restore.
		label.getElements().add(node);
		PropertySourceAdapter psa = adapt(label, new String[] { "elements" });
		psa.getPropertyDescriptors();
		RecordingExtender extender = new RecordingExtender();
		PropertyUpdateExtenderRegistry.getSingletonManager().setSourcePartPluginId(PLUGIN);
		// Placed straight into the registry's map under the bare feature name, without register.
		PropertyUpdateExtenderRegistry.instance().getUpdateExtenders().put("elements", extender);

		// The new list replaces the old one as a whole.
		psa.setPropertyValue("elements", Arrays.asList(new Object[] { other }));
		assertEquals(Collections.singletonList(other), label.getElements());
		extender.command.undo();
		assertEquals(Collections.singletonList(node), label.getElements());
	}

	/** Registries are kept per part key, else per plug-in id, else globally; a dropped part's registry is cleared. */
	@Test
	public void registriesAreKeptPerPartThenPluginThenGlobally() {
		CefPreInitSingletonManager manager = PropertyUpdateExtenderRegistry.getSingletonManager();
		Object part = new Object();
		try {
			// An empty plug-in id falls through to the global key.
			manager.setSourcePartPluginId("");
			PropertyUpdateExtenderRegistry global = PropertyUpdateExtenderRegistry.instance();
			manager.setSourcePartPluginId(PLUGIN);
			PropertyUpdateExtenderRegistry forPlugin = PropertyUpdateExtenderRegistry.instance();
			manager.setVirtualSingletonKey(part);
			PropertyUpdateExtenderRegistry forPart = PropertyUpdateExtenderRegistry.instance();
			forPart.register(PropertySourceAdapter.class, "id", new RecordingExtender());
			// Three distinct registries: global, per plug-in and per part.
			assertEquals(3, new HashSet(Arrays.asList(new Object[] { global, forPlugin, forPart })).size());

			// Removal calls clearState, which empties the part registry's extenders; the next
			// instance() under the same key builds a new registry.
			manager.removeVirtualSingleton(part);
			assertTrue(forPart.getUpdateExtenders().isEmpty());
			assertNotSame(forPart, PropertyUpdateExtenderRegistry.instance());
			manager.setVirtualSingletonKey(null);
			// With the part key cleared, the plug-in id applies again and returns the earlier
			// registry.
			assertSame(forPlugin, PropertyUpdateExtenderRegistry.instance());
		} finally {
			// Restores the manager even when an assertion fails, so other tests see no part key.
			manager.setVirtualSingletonKey(null);
			manager.removeVirtualSingleton(part);
		}
	}

	/** A rule naming a feature the object lacks fails as a BTRuntimeException. */
	@Test
	public void badRuleFailsWithBTRuntimeException() {
		// nosuch is not a feature of the label's parent.
		PropertySourceAdapter psa = adapt(label, new String[] { "parent.nosuch" });
		try {
			psa.getPropertyValue("nosuch");
			fail();
		} catch (BTRuntimeException e) {
			// The failure is wrapped, with the underlying NullPointerException as its cause.
			assertTrue(e.getCause() instanceof NullPointerException);
		}
	}
}
