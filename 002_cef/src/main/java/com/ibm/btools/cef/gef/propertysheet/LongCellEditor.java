/*
 * Supplies Long.valueOf as the check, rejecting text that is not a whole decimal number that fits
 * in 64 bits.
 */
package com.ibm.btools.cef.gef.propertysheet;

import org.eclipse.swt.widgets.Composite;

/**
 * Text editor for long values; gives back the text as a String.
 */
public class LongCellEditor extends WbiTextCellEditor {

	public LongCellEditor(Composite parent) {
		super(parent);
	}

	protected void parse(String text) {
		Long.valueOf(text);
	}
}
