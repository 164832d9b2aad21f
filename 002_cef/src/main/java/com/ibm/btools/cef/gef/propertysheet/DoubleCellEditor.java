/*
 * Supplies Double.valueOf as the check. It accepts forms such as "1e3", "NaN" or "Infinity", so
 * only text it rejects is marked invalid.
 */
package com.ibm.btools.cef.gef.propertysheet;

import org.eclipse.swt.widgets.Composite;

/**
 * Text editor for double values; gives back the text as a String.
 */
public class DoubleCellEditor extends WbiTextCellEditor {

	public DoubleCellEditor(Composite parent) {
		super(parent);
	}

	protected void parse(String text) {
		Double.valueOf(text);
	}
}
