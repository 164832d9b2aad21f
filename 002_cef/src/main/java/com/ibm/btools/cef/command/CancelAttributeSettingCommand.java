/*
 * Removes a setting from the target's feature after saving its state for the base class's undo.
 */
package com.ibm.btools.cef.command;

import java.util.List;

/**
 * Unsets a single-valued feature, or removes the setting values (else the setting value) from a
 * many-valued feature; with neither given, the many-valued feature is unset.
 */
public class CancelAttributeSettingCommand extends AbstractAttributeCommand {

	public CancelAttributeSettingCommand() {
		super();
	}

	public CancelAttributeSettingCommand(String label) {
		super(label);
	}

	public void execute() {
		saveState();
		// removeAll drops every occurrence of each given value, while remove drops only the first
		// occurrence of the single value; with neither given, the whole list is unset.
		if (!attribute.isMany())
			target.eUnset(attribute);
		else if (attributeSettingValues != null)
			((List) target.eGet(attribute)).removeAll(attributeSettingValues);
		else if (attributeSettingValue != null)
			((List) target.eGet(attribute)).remove(attributeSettingValue);
		else
			target.eUnset(attribute);
	}
}
