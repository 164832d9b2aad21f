/*
 * Reuses the read-only enum combo with the two items "true" and "false", so a Boolean value is
 * selected by its toString text.
 */
package com.ibm.btools.cef.gef.propertysheet;

import org.eclipse.swt.widgets.Composite;

/**
 * Combo of "true" and "false"; gives back the choice as a String.
 */
public class BooleanCellEditor extends EnumCellEditor {

	public BooleanCellEditor(Composite parent) {
		super(parent);
		setItems(new String[] { Boolean.TRUE.toString(), Boolean.FALSE.toString() });
	}
}
