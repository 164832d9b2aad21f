package com.ibm.btools.cef.gef.draw;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.ScaledGraphics;
import org.eclipse.draw2d.UpdateListener;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.parts.Thumbnail;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * The BToolsThumbnail is a Thumbnail version for the rendering of large diagrams. It renders
 * the diagram in tiles.
 *
 */
public class BToolsThumbnail extends Thumbnail implements
		UpdateListener {

	static final String copyright = "© Copyright Acme Software 2003, 2010.";
	/**
	 * Updater that renders small sized tiles and lets the
	 * workbench thread draw each of them. 
	 */
	class ThumbnailUpdater implements Runnable {
		
		/**
		 * Target tile width in source pixels. With at most 64 columns, a source wider than 16384
		 * gets tiles wider than this.
		 */
		protected int tileSize = 256;
		private boolean rendering = false;
		private boolean active = true;
		private int tileColumns;
		private int tileRows;
		private Dimension tileDimension;
		private int column;
		private int row;
		private GC gc;
		private ScaledGraphics graphics;

		/**
		 * Deactivates the updater and disposes its resources and the thumbnail image.
		 */
		public void dispose() {
			setActive(false);
			releaseResources();
			if (thumbnailImage != null) {
				thumbnailImage.dispose();
				thumbnailImage = null;
				imageSize = null;
			}			
		}

		/**
		 * Gets the column which the updater is currently rendering
		 */
		protected int getColumn() {
			return column;
		}

		/**
		 * Gets the row which the updater is currently rendering
		 */
		protected int getRow() {
			return row;
		}

		/**
		 * Gets whether the updater is active
		 */
		public boolean isActive() {
			return active;
		}

		/**
		 * Gets whether the updater is rendering
		 * @return boolean
		 */
		public boolean isRendering() {
			return rendering;
		}

		/**
		 * Calculates the number of rows and columns, and the width and height
		 * of each row/column rendering. 
		 */
		public void computeTiles() {
			
			// compute columns
			tileColumns = (int) Math.ceil(getSource().getSize().width / (float) tileSize);
			
			// do not go crazy with columns (memory problems)
			if (tileColumns > 64)
				tileColumns = 64;
			
			// a single row
			tileRows = 1;
			// compute tile size, set to uniform portions so there is no extra one
			tileDimension = new Dimension((int) Math.ceil(getSource().getSize().width / (float) tileColumns),
					(int) Math.ceil(getSource().getSize().height / (float) tileRows));
			
			// Every pass begins at tile (0,0), and run() treats coming back to (0,0) as the end of
			// a pass.
			column = 0;
			row = 0;
		}

		/**
		 * Disposes all resources that we currently have and restarts the rendering. The rendering has
		 * to begin from the beginning of the diagram.
		 */
		public void restart() {
			releaseResources();
			startRendering();
		}
		
		/**
		 * Renders the current tile and moves on to the next one.
		 */
		public void run() {
			
			// After dispose() the updater is inactive, so a pending run does nothing.
			if (!isActive()) {
				return;
			}
			// releaseResources() clears this flag and disposes the graphics, so a run after that
			// must not paint.
			if (!isRendering()) {
				return;
			}

			// compute displacement rectangle
			int startRow = getRow();
			int startY = startRow * tileDimension.height;
			// Clamped to the source size because tile sizes are rounded up. A width of 1001 gives
			// 4 columns of 251, and the last tile is 248 wide.
			int endY = Math.min((startRow + 1) * tileDimension.height,
							getSource().getSize().height);
			int startColumn = getColumn();
			int startX = startColumn * tileDimension.width;
			int endX = Math.min((startColumn + 1) * tileDimension.width,
							getSource().getSize().width);

			// The tile is in the source's own coordinates; the translation set in startRendering
			// maps it back to the image origin.
			Point offset = getSource().getBounds().getLocation();
			Rectangle displacement = new Rectangle(startX + offset.x, startY
					+ offset.y, endX - startX, endY - startY);

			// generate tile
			graphics.pushState();
			// The clip keeps the source from painting outside this tile, and the fill clears the
			// tile with the background color first. pushState/popState restore the clip for the
			// next tile.
			graphics.setClip(displacement);
			graphics.fillRectangle(displacement);
			// and paint the source figure
			getSource().paint(graphics);
			graphics.popState();
			
			// push to the thumbnail
			repaint();
			
			// compute the next one
			if (getColumn() < tileColumns - 1) {
				setColumn(getColumn() + 1);
			} else {
				setColumn(0);
				if (getRow() < tileRows - 1) {
					setRow(getRow() + 1);
				} else {
					setRow(0);
				}
			}
			
			// Back at (0,0): the whole source has been painted once.
			if (getColumn() == 0 && getRow() ==0) {
				// one round of the diagram area is done
				if (isDirty()) {
					// more is asked for but we have the last rendering object, reuse it
					setDirty(false);
					// An update arrived during the pass, so another pass runs with the same GC,
					// tiles and scale.
					Display.getCurrent().syncExec(this);					
				} else {
					// we are done, release the resources
					releaseResources();
				}
			} else {
				// send the thread with newer parameters to the workbench thread
				Display.getCurrent().syncExec(this);
			}			
			
		}

		/**
		 * Sets the update to be active or not
		 * @param b
		 */
		public void setActive(boolean b) {
			active = b;
		}

		/**
		 * Sets the column for which the updater is to be rendering
		 * 
		 * @param i
		 */
		protected void setColumn(int i) {
			column = i;
		}

		/**
		 * Sets the row for which the updater is to be rendering
		 * 
		 * @param i
		 */
		protected void setRow(int i) {
			row = i;
		}

		/**
		 * Initialize resources and compute the tiles. Then set the rendering to busy.
		 * Then call syncExec with the first run.
		 */
		public void startRendering() {

			// The guards are checked in this order: disposed, already rendering, then a zero-sized
			// target.
			if (!isActive()) {
				return;					// check for disposal
			}
					
			if (isRendering()) {
				return;					// already rendering, no point in starting again
			}
			
			if (targetSize.isEmpty()) {	// not visible
				return;
			}

			// Set before the first run so that run() paints and repeated starts return early.
			rendering = true;
			
			// Updates that arrive during this pass set dirty again, and run() then starts another
			// pass.
			setDirty(false);			// we have received the update, stop requesting it

			computeTiles();
			
			// The image is recreated only when the size changes. imageSize is null before the
			// first pass, so the first pass always creates it.
			if (!(targetSize.equals(imageSize))) {
				// New image size! Clearing up the old one
				if (thumbnailImage !=null) {
					thumbnailImage.dispose();
				}
				thumbnailImage = new Image(Display.getDefault(), targetSize.width,
						targetSize.height);
				imageSize = new Dimension(targetSize);
			}

			gc = new GC(thumbnailImage);
			graphics = new ScaledGraphics(new SWTGraphics(gc));
			// Only the X scale is applied, to both axes.
			graphics.scale(getScaleX());
			// Shifts the source's top-left corner to the image origin.
			graphics.translate(getSource().getBounds().getLocation().negate());
			// This variable holds the foreground color first, then the background color.
			Color bg = getSource().getForegroundColor();
			if (bg != null)
				graphics.setForegroundColor(bg);
			bg = getSource().getBackgroundColor();
			if (bg != null)
				graphics.setBackgroundColor(bg);
			graphics.setFont(getSource().getFont());
			
			// For example, a 200-wide target and a 1000-wide source give a scale of 0.2.
			setScales(targetSize.width / (float) getSource().getSize().width,
					targetSize.height / (float) getSource().getSize().height);

			Display.getCurrent().syncExec(this);

		}
		
		/**
		 * Stops rendering and disposes the GC and graphics of this updater
		 */
		public void releaseResources() {
			// Clearing this flag lets startRendering begin a new pass.
			rendering = false;
			if (gc!=null) {
				gc.dispose();
				gc = null;
			}
			if (graphics!=null) {
				graphics.dispose();
				graphics = null;
			}
		}

	}
	
	/**
	 * Our reference to the image. The thumbnail rendering image.
	 */
	protected Image thumbnailImage;

	/**
	 * Size requested for the thumbnail. Different sizes will make us restart the rendering.
	 */
	protected Dimension targetSize = new Dimension(0, 0);

	/**
	 * The size of the thumbnail image. If targetSize is different from this size, we know that we have to 
	 * reconstruct the image. 
	 */
	private Dimension imageSize;
	
	protected ThumbnailUpdater updater = new ThumbnailUpdater();

	/**
	 * Constructor
	 */
	public BToolsThumbnail() {
	}

	/**
	 * Constructor
	 * 
	 * @param f
	 */
	public BToolsThumbnail(IFigure f) {
		this();
		setSource(f);
	}

	/**
	 * Removes the update listener and disposes the updater.
	 */
	public void deactivate() {
		// The listener is removed before disposing, so later updates cannot restart rendering.
		getSource().getUpdateManager().removeUpdateListener(this);
		updater.dispose();		
	}

	/**
	 * Returns the thumbnail image. Compares the current target size to the previous one.
	 * If the thumbnail is dirty and not rendering, the rendering is started; if the
	 * target size changed, the figure is revalidated and the updater restarted.
	 * 
	 * @return Image thumbnail image
	 */
	protected Image getThumbnailImage() {
		Dimension previousSize = targetSize;
		targetSize = getPreferredSize();
		// Insets are subtracted. A 210x160 preferred size with 5-pixel insets on every side gives
		// 200x150.
		targetSize.expand(new Dimension(getInsets().getWidth(), getInsets()
				.getHeight()).negate());
		// update scaling factor, the image gets a stretch or shrink
		setScales(targetSize.width / (float) getSource().getSize().width,
				targetSize.height / (float) getSource().getSize().height);
		
		// The dirty check comes first. A resize that happens while dirty is handled by
		// startRendering, which recreates the image.
		if (isDirty() && !updater.isRendering()) {
			//we have the initial call or an update request.
			updater.startRendering();
		} else if (previousSize!=null && (!targetSize.equals(previousSize))) {
			// resizing
			revalidate();		// this will get us another call
			updater.restart();	// this will abort and restart the updater
		}
		
		// Null until the first pass creates the image, and again after dispose().
		return thumbnailImage;
	}
}
