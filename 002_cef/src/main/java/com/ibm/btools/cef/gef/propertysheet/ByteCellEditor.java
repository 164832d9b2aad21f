/*
 * Supplies Byte.valueOf as the check, so text that is not a whole number from -128 to 127 is
 * marked invalid.
 */
package com.ibm.btools.cef.gef.propertysheet;

import org.eclipse.swt.widgets.Composite;

/**
 * Text editor for byte values; gives back the text as a String.
 */
public class ByteCellEditor extends WbiTextCellEditor {

	public ByteCellEditor(Composite parent) {
		super(parent);
	}

	protected void parse(String text) {
		Byte.valueOf(text);
	}
}
