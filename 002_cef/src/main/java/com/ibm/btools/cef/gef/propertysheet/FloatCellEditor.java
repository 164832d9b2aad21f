/*
 * Supplies Float.valueOf as the check. Non-numbers are rejected, while magnitudes beyond float
 * range become Infinity instead of failing.
 */
package com.ibm.btools.cef.gef.propertysheet;

import org.eclipse.swt.widgets.Composite;

/**
 * Text editor for float values; gives back the text as a String.
 */
public class FloatCellEditor extends WbiTextCellEditor {

	public FloatCellEditor(Composite parent) {
		super(parent);
	}

	protected void parse(String text) {
		Float.valueOf(text);
	}
}
