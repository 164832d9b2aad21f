/*
 * Adapts GEF's flyout palette editor so that subclasses configure the palette through no-argument
 * hooks. The provider from createPaletteViewerProvider runs GEF's own setup first in each
 * callback. It then stores the viewer in paletteViewer and calls configurePaletteViewer, and later
 * calls hookPaletteViewer, so both hooks can use getPaletteViewer. Dock position, state and width
 * live in an in-memory FlyoutPreferences created on first request.
 */
package com.ibm.btools.cef.gef.workbench;

import com.ibm.btools.cef.gef.editparts.BToolsPaletteEditPartFactory;

import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.palette.FlyoutPaletteComposite;
import org.eclipse.gef.ui.palette.FlyoutPaletteComposite.FlyoutPreferences;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;

/**
 * A graphical editor with a flyout palette whose viewer the subclasses configure and hook
 * through the no-argument methods, and whose tool entries use the framework's palette figures.
 */
public abstract class FlyoutGraphicalEditorWithPalette extends GraphicalEditorWithFlyoutPalette {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	private PaletteViewer paletteViewer;

	private FlyoutPreferences palettePreferences;

	/**
	 * The palette viewer, once the flyout palette has created it.
	 */
	public PaletteViewer getPaletteViewer() {
		// Null until the provider's configure callback has run.
		return paletteViewer;
	}

	/**
	 * Called when the palette viewer is created, before its palette root is set.
	 */
	protected void configurePaletteViewer() {
		// The factory is replaced after GEF's default configuration, so palette entries use the
		// framework's figures; overrides should call super to keep that.
		paletteViewer.setEditPartFactory(new BToolsPaletteEditPartFactory());
	}

	/**
	 * Called after the palette viewer has been joined to the edit domain.
	 */
	protected void hookPaletteViewer() {
	}

	/**
	 * Initial width of the flyout palette, in pixels.
	 */
	protected int getInitialPaletteSize() {
		return 125;
	}

	protected abstract PaletteRoot createPaletteRoot();

	protected PaletteViewerProvider createPaletteViewerProvider() {
		return new PaletteViewerProvider(getEditDomain()) {
			protected void configurePaletteViewer(PaletteViewer viewer) {
				super.configurePaletteViewer(viewer);
				// Stored before the hook is called, because configurePaletteViewer reads this
				// field.
				paletteViewer = viewer;
				FlyoutGraphicalEditorWithPalette.this.configurePaletteViewer();
			}

			protected void hookPaletteViewer(PaletteViewer viewer) {
				super.hookPaletteViewer(viewer);
				FlyoutGraphicalEditorWithPalette.this.hookPaletteViewer();
			}
		};
	}

	/**
	 * Palette state kept with the editor; the width starts at getInitialPaletteSize().
	 */
	protected FlyoutPreferences getPalettePreferences() {
		// The same object is returned on every call, so changes to dock, state and width persist
		// for this editor instance.
		if (palettePreferences == null) {
			// The values live only in this object, so every new editor starts docked east, pinned
			// open and at the initial width.
			palettePreferences = new FlyoutPreferences() {
				private int dock = PositionConstants.EAST;
				private int state = FlyoutPaletteComposite.STATE_PINNED_OPEN;
				// Read once, when this object is created; later changes to getInitialPaletteSize
				// do not affect an existing editor.
				private int width = getInitialPaletteSize();

				public int getDockLocation() { return dock; }
				public int getPaletteState() { return state; }
				public int getPaletteWidth() { return width; }
				public void setDockLocation(int location) { dock = location; }
				public void setPaletteState(int paletteState) { state = paletteState; }
				public void setPaletteWidth(int paletteWidth) { width = paletteWidth; }
			};
		}
		return palettePreferences;
	}
}
