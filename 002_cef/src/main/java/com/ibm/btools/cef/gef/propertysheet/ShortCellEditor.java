/*
 * Supplies Short.valueOf as the check, so text that is not a whole number from -32768 to 32767 is
 * marked invalid.
 */
package com.ibm.btools.cef.gef.propertysheet;

import org.eclipse.swt.widgets.Composite;

/**
 * Text editor for short values; gives back the text as a String.
 */
public class ShortCellEditor extends WbiTextCellEditor {

	public ShortCellEditor(Composite parent) {
		super(parent);
	}

	protected void parse(String text) {
		Short.valueOf(text);
	}
}
