/*
 * EMF object naming, for one property, a label provider and a cell editor, each both as a class
 * name string and as a Class value.
 */
package com.ibm.btools.cef.descriptor;

import org.eclipse.emf.ecore.EObject;

/**
 * Names the label provider and cell editor of a property.
 */
public interface PropertySheetRule extends EObject {
	String getId();
	void setId(String value);
	String getName();
	void setName(String value);
	String getLabelProviderClassName();
	void setLabelProviderClassName(String value);
	Class getLabelProviderClass();
	void setLabelProviderClass(Class value);
	String getCellEditorClassName();
	void setCellEditorClassName(String value);
	Class getCellEditorClass();
	void setCellEditorClass(Class value);
}
