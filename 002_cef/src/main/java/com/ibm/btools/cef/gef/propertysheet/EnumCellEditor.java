/*
 * Maps between a model value and the index that ComboBoxCellEditor works with. Incoming values, as
 * names or enum literals, are looked up among the items, and the chosen index goes back out as its
 * item text.
 */
package com.ibm.btools.cef.gef.propertysheet;

import java.util.Arrays;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Read-only combo of names (set with setItems, e.g. an enumeration's literal names). It takes a
 * name or an enumeration literal and gives back the chosen name as a String.
 */
public class EnumCellEditor extends ComboBoxCellEditor {

	public EnumCellEditor(Composite parent) {
		super(parent, new String[0], SWT.READ_ONLY);
	}

	protected Object doGetValue() {
		int index = ((Integer) super.doGetValue()).intValue();
		String[] items = getItems();
		// An index of -1 means no selection, or a value not among the items, and it yields null.
		return index >= 0 && index < items.length ? items[index] : null;
	}

	protected void doSetValue(Object value) {
		String name = value instanceof Enumerator ? ((Enumerator) value).getName() : String.valueOf(value);
		// Matching is by exact, case-sensitive name; a name not among the items sets index -1.
		super.doSetValue(Integer.valueOf(Arrays.asList(getItems()).indexOf(name)));
	}
}
