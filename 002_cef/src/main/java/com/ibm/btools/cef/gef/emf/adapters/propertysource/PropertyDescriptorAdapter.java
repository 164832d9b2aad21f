/*
 * An EMF adapter on a structural feature that gives the properties view a descriptor for that
 * feature. setTarget caches the feature's decorator annotation, and every getter reads from the
 * decorator or falls back to the feature itself. createPropertyEditor builds a new editor on each
 * call, by reflection.
 */
package com.ibm.btools.cef.gef.emf.adapters.propertysource;

import com.ibm.btools.cef.propertysource.IPropertyDescriptorDecorator;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * Property descriptor of a structural feature (its target). The id is the feature name. Label,
 * category, label provider and cell editor come from a decorator annotation on the feature; the
 * cell editor otherwise from PropertyEditorRegistry by the feature's XMI type. A combo editor of
 * an enumeration feature gets the literal names as items.
 */
public class PropertyDescriptorAdapter extends AdapterImpl implements IPropertyDescriptor {

	/**
	 * The type key: a request for an IPropertyDescriptor adapter matches this adapter.
	 */
	public static final Object IPROPERTYDESCRIPTOR_TYPE = IPropertyDescriptor.class;

	private IPropertyDescriptorDecorator decorator;

	public PropertyDescriptorAdapter() {
		super();
	}

	/**
	 * Sets the feature and picks up its first decorator annotation.
	 */
	public void setTarget(Notifier newTarget) {
		super.setTarget(newTarget);
		// Cleared first, so a new target never keeps the previous feature's decorator and a target
		// that isn't a feature has none.
		decorator = null;
		// Only the first annotation that is a decorator counts; the loop stops as soon as one is
		// found.
		if (newTarget instanceof EStructuralFeature)
			for (Iterator it = ((EStructuralFeature) newTarget).getEAnnotations().iterator(); decorator == null && it.hasNext();) {
				Object annotation = it.next();
				if (annotation instanceof IPropertyDescriptorDecorator)
					decorator = (IPropertyDescriptorDecorator) annotation;
			}
	}

	public boolean isAdapterForType(Object type) {
		return IPROPERTYDESCRIPTOR_TYPE.equals(type);
	}

	private EStructuralFeature getFeature() {
		return (EStructuralFeature) target;
	}

	/**
	 * Returns a new editor of the decorator's class, else of the registry's class for the XMI type;
	 * null when there is none or it can't be built.
	 */
	public CellEditor createPropertyEditor(Composite parent) {
		Class editorClass = decorator != null ? decorator.getCellEditorClass() : null;
		if (editorClass == null) {
			EStructuralFeature f = getFeature();
			// A feature that isn't an attribute is taken as a reference, the only other kind of
			// structural feature.
			int type = f instanceof EAttribute ? PropertyEditorRegistry.getXMIType((EAttribute) f) : PropertyEditorRegistry.getXMIType((EReference) f);
			editorClass = PropertyEditorRegistry.instance().getBaseTypeEditor(type);
		}
		if (editorClass == null)
			return null;
		CellEditor editor;
		try {
			// The editor class needs a public constructor that takes the parent Composite.
			editor = (CellEditor) editorClass.getConstructor(new Class[] { Composite.class }).newInstance(new Object[] { parent });
		} catch (Exception e) {
			// Any failure, including a class that is not a CellEditor, returns null instead of
			// throwing.
			return null;
		}
		// a combo over an enumeration offers the literal names
		if (editor instanceof ComboBoxCellEditor && getFeature().getEType() instanceof EEnum) {
			// The items follow the order of the literals, so combo index i stands for literal i.
			List literals = ((EEnum) getFeature().getEType()).getELiterals();
			String[] names = new String[literals.size()];
			for (int i = 0; i < names.length; i++)
				names[i] = ((EEnumLiteral) literals.get(i)).getName();
			((ComboBoxCellEditor) editor).setItems(names);
		}
		return editor;
	}

	public String getCategory() {
		return decorator != null ? decorator.getCategory() : null;
	}

	public String getDescription() {
		return null;
	}

	public String getDisplayName() {
		// A decorator without a display name falls back to the feature name, just like having no
		// decorator.
		return decorator != null && decorator.getDisplayName() != null ? decorator.getDisplayName() : getFeature().getName();
	}

	public String[] getFilterFlags() {
		return null;
	}

	public Object getHelpContextIds() {
		return null;
	}

	public Object getId() {
		return getFeature().getName();
	}

	public ILabelProvider getLabelProvider() {
		ILabelProvider provider = decorator != null ? decorator.getLabelProvider() : null;
		// Without a provider from the decorator, each call returns a new plain LabelProvider.
		return provider != null ? provider : new LabelProvider();
	}

	public boolean isCompatibleWith(IPropertyDescriptor other) {
		// Equal ids and the same class let the properties view merge the descriptors of several
		// selected objects into one row.
		return other != null && getId().equals(other.getId()) && getClass() == other.getClass();
	}
}
