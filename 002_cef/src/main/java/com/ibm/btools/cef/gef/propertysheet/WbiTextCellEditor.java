/*
 * A text cell editor whose validator runs the overridable parse on the entered text. A null value,
 * or a parse that returns normally, counts as valid. Any RuntimeException, such as
 * NumberFormatException, becomes a localized invalid-value message. Values are always set as
 * strings, with null shown as empty text.
 */
package com.ibm.btools.cef.gef.propertysheet;

import com.ibm.btools.cef.gef.resource.WbiResourceBundle;

import java.text.MessageFormat;

import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * Text editor that takes any value (shown as its string) and gives back a String. Subclasses
 * check the value's text in parse; text that fails is reported as invalid.
 */
public class WbiTextCellEditor extends TextCellEditor {

	public WbiTextCellEditor(Composite parent) {
		super(parent);
		setValidator(new ICellEditorValidator() {
			public String isValid(Object value) {
				try {
					if (value != null)
						parse(value.toString());
					return null;
				} catch (RuntimeException e) {
					// The message pattern's {0} receives the rejected value. If the bundle lacks
					// the key, the key text itself becomes the pattern.
					return MessageFormat.format(WbiResourceBundle.instance().getString("CellEditor.invalidValue"), new Object[] { value }); //$NON-NLS-1$
				}
			}
		});
	}

	/**
	 * Throws when the text is not a valid value; any text is valid here.
	 */
	protected void parse(String text) {
	}

	protected void doSetValue(Object value) {
		super.doSetValue(value == null ? "" : value.toString()); //$NON-NLS-1$
	}
}
