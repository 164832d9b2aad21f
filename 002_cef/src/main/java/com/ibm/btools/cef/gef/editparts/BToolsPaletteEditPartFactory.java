/*
 * Chooses the palette edit parts: tool entries and stacks get this framework's own parts, and
 * every other entry gets the GEF default.
 */
package com.ibm.btools.cef.gef.editparts;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.palette.PaletteStack;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.ui.palette.PaletteEditPartFactory;

/**
 * Palette edit part factory giving tool entries and stacks the framework's palette figures.
 */
public class BToolsPaletteEditPartFactory extends PaletteEditPartFactory {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	protected EditPart createEntryEditPart(EditPart parentEditPart, Object model) {
		if (model instanceof ToolEntry) {
			return new BToolsPaletteToolEntryEditPart((ToolEntry) model);
		}
		return super.createEntryEditPart(parentEditPart, model);
	}

	protected EditPart createStackEditPart(EditPart parentEditPart, Object model) {
		// Every stack comes here whatever it holds, so the group part always handles stacks.
		return new BToolsPaletteToolEntryGroupEditPart((PaletteStack) model);
	}
}
