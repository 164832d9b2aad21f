/*
 * Supplies Integer.valueOf as the check, rejecting decimals, blanks and anything outside
 * -2147483648 to 2147483647.
 */
package com.ibm.btools.cef.gef.propertysheet;

import org.eclipse.swt.widgets.Composite;

/**
 * Text editor for integer values; gives back the text as a String.
 */
public class IntegerCellEditor extends WbiTextCellEditor {

	public IntegerCellEditor(Composite parent) {
		super(parent);
	}

	protected void parse(String text) {
		Integer.valueOf(text);
	}
}
