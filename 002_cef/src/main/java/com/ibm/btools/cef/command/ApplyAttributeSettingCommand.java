/*
 * Applies the setting value or values to the target's feature after saving its state, so the base
 * class's undo can restore it.
 */
package com.ibm.btools.cef.command;

import java.util.List;

/**
 * Sets a single-valued feature to the setting value, or adds the setting values (else the setting
 * value) to a many-valued feature.
 */
public class ApplyAttributeSettingCommand extends AbstractAttributeCommand {

	public ApplyAttributeSettingCommand(String label) {
		super(label);
	}

	public void execute() {
		saveState();
		// For a list, the values vector wins over the single value and is appended at the end;
		// with neither, only the state is saved.
		if (!attribute.isMany())
			target.eSet(attribute, attributeSettingValue);
		else if (attributeSettingValues != null)
			((List) target.eGet(attribute)).addAll(attributeSettingValues);
		else if (attributeSettingValue != null)
			((List) target.eGet(attribute)).add(attributeSettingValue);
	}
}
