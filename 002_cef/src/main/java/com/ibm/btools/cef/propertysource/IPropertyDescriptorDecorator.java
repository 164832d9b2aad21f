/*
 * Declares four optional property-sheet hints for one feature: display name, category, cell editor
 * class and label provider.
 */
package com.ibm.btools.cef.propertysource;

import org.eclipse.jface.viewers.ILabelProvider;

/**
 * Tells how a feature shows in the property sheet. Implemented by annotations on features; a null
 * result means the default.
 */
public interface IPropertyDescriptorDecorator {

	String getDisplayName();

	String getCategory();

	/** A CellEditor class with a (Composite) constructor. */
	Class getCellEditorClass();

	ILabelProvider getLabelProvider();
}
