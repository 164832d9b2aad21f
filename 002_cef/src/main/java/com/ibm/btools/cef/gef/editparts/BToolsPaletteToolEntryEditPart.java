/*
 * Replaces GEF's tool entry figure with this framework's toggle button, which holds only the tool
 * icon. Pressing the button activates the tool in the palette viewer, image updates go to the icon
 * figure, and the name moves to the tooltip.
 */
package com.ibm.btools.cef.gef.editparts;

import com.ibm.btools.cef.gef.draw.BToolsPaletteToggleButton;
import com.ibm.btools.cef.gef.draw.BToolsPaletteToolEntryFigure;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.internal.ui.palette.editparts.ToolEntryEditPart;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.swt.graphics.Image;

/**
 * Palette tool entry drawn as the framework's toggle button around the tool's icon. Selection,
 * drag tracking and tooltips are those of GEF's tool entry.
 */
public class BToolsPaletteToolEntryEditPart extends ToolEntryEditPart {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	private BToolsPaletteToolEntryFigure imageFigure;

	public BToolsPaletteToolEntryEditPart(PaletteEntry entry) {
		super(entry);
	}

	public IFigure createFigure() {
		// The superclass figure is dropped; its label still receives the name updates.
		super.createFigure();
		imageFigure = new BToolsPaletteToolEntryFigure();
		BToolsPaletteToggleButton button = new BToolsPaletteToggleButton(imageFigure);
		// Pressing the button makes this entry's tool the active tool of the viewer; palette edit
		// parts live in a PaletteViewer, which the cast relies on.
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				((PaletteViewer) getViewer()).setActiveTool((ToolEntry) getModel());
			}
		});
		return button;
	}

	protected void setImageInFigure(Image image) {
		// imageFigure is set in createFigure, so this must not be reached before the figure
		// exists.
		imageFigure.setImage(image);
	}

	protected boolean nameNeededInToolTip() {
		// Only the icon is shown, so the tooltip names the tool.
		return true;
	}
}
