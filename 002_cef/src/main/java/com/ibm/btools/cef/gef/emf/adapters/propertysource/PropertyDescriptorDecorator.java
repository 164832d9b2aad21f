/*
 * Reads the wrapped property sheet rule on every call, so later changes to the rule show through;
 * the category is always null, and each label provider request builds a new object.
 */
package com.ibm.btools.cef.gef.emf.adapters.propertysource;

import com.ibm.btools.cef.descriptor.PropertySheetRule;
import com.ibm.btools.cef.propertysource.IPropertyDescriptorDecorator;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * Decorator built from a descriptor's property sheet rule: its name, cell editor class and label
 * provider class.
 */
public class PropertyDescriptorDecorator implements IPropertyDescriptorDecorator {

	private PropertySheetRule rule;

	public PropertyDescriptorDecorator(PropertySheetRule rule) {
		this.rule = rule;
	}

	public String getDisplayName() {
		return rule.getName();
	}

	public String getCategory() {
		return null;
	}

	public Class getCellEditorClass() {
		return rule.getCellEditorClass();
	}

	/**
	 * A new instance of the rule's label provider class, or null when it has none or it fails.
	 */
	public ILabelProvider getLabelProvider() {
		try {
			// The class is fetched twice; a class that is not an ILabelProvider fails the cast and
			// is caught like any instantiation error.
			return rule.getLabelProviderClass() != null ? (ILabelProvider) rule.getLabelProviderClass().newInstance() : null;
		} catch (Exception e) {
			return null;
		}
	}
}
