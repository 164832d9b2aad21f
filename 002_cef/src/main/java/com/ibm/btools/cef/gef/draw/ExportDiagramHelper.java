/*
 * Renders draw2d figures into an SWT image and writes it to a file. Both externalize methods first
 * ask fitScale for a scale at which the display can allocate an image, halving the scale after
 * each failed try. They then create the image at that scale and paint into it through a scaled
 * graphics. The pixel data is saved through ImageLoader only when the extension is "jpg". Errors
 * are logged and shown in a CriticalProblemDialog instead of being thrown, and the image and GC
 * are disposed in finally. The multi-figure method sums the figures' preferred sizes and paints
 * each figure at its offset through paintTiles.
 */
package com.ibm.btools.cef.gef.draw;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.ui.widgets.CriticalProblemDialog;
import com.ibm.btools.util.logging.LogHelper;

import java.io.File;
import java.io.FileOutputStream;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.ImageLoader;
import org.eclipse.swt.widgets.Display;

public class ExportDiagramHelper {
	
	static final String copyright =
	    "© Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$
	
	/**
	 * Paints the figure into an image and saves it to the file
	 * (only the "jpg" format is written).
	 */
	public static void externalize(
		final IFigure figure,
		File saveFile,
		final String FormatExtension)
		{
			// -1 hints mean the size is not constrained in either direction.
			Dimension prefSize = figure.getPreferredSize(-1, -1);
			Image newImage = null;
			GC gc = null;
			try
			{
				// A scale of 0 means no probe image could be created, so painting falls back to
				// scale 1.
				double scaleFactor = fitScale(prefSize.width, prefSize.height);			
				if(scaleFactor==0){
					scaleFactor=1;
					newImage = new Image(Display.getCurrent(), prefSize.width, prefSize.width);						
				}else{
					// The image size is the scaled size rounded: 1000 x 600 at 0.5 gives 500 x
					// 300.
					int x = Math.round(new Double(prefSize.width * scaleFactor).floatValue());
					int y = Math.round(new Double(prefSize.height * scaleFactor).floatValue());
					newImage = new Image(Display.getCurrent(), x, y);					
				}
				gc = new GC(newImage);
				SWTGraphics g = new SWTGraphics(gc);			
				// The scale is set before painting, so the figure's coordinates shrink to fit the
				// smaller image.
				g.scale(scaleFactor);			
				
				figure.paint(g);
					
				FileOutputStream fout = new FileOutputStream(saveFile);
				ImageLoader loader = new ImageLoader();
				loader.data = new ImageData[] { newImage.getImageData()};
				// Any other extension leaves the file created by FileOutputStream but empty.
				if (FormatExtension.equals("jpg")){
					loader.save(fout, SWT.IMAGE_JPEG);
				}		
				fout.close();

			} catch (Exception e)
			{
				LogHelper.log(7, CommonPlugin.getDefault(), null, null, null, e, null);

				(new CriticalProblemDialog
				 (
				  CommonPlugin.getDefault().getShell(),
				  -1,
				  e.getMessage()
				 )
				).open();
				return;
			} finally
			{
				if (newImage != null) {
					newImage.dispose();
				}
				if (gc != null) {
					gc.dispose();
				}
			}
		}
	/**
	 * Finds the scale at which a bitmap of the given size can be created,
	 * halving it on each failure; returns 0 if none can be created.
	 */
	private static double fitScale( final int x1,  final int y1){
		// Example: if 4000 x 3000 fails and 2000 x 1500 succeeds, the result is 0.5; a size that
		// works at once returns 1.
		double result = 1;
		int x = x1;
		int y = y1;
		
		// Probes with an image of the size. createBitmap returns null when it cannot allocate one.
		Image bitmap = createBitmap(x, y);
		// Stops once a side reaches 0, because createBitmap returns null for a zero side.
		while( bitmap == null && x > 0 && y > 0){
			result = result/2;
			x   = x/2;
			y   = y/2;
			bitmap = createBitmap(x, y);		
		}
		if(bitmap != null){
			// The probe image is only a test and is disposed at once.
			bitmap.dispose();
			return result;			
		}
		return 0;
	}

	/**
	 * Turns allocation failures into null so fitScale can try a smaller size.
	 */
	private static Image createBitmap(int x, int y) {
		try {
			return new Image(Display.getCurrent(), x, y);
		} catch (SWTError | IllegalArgumentException | OutOfMemoryError e) { // no handles, a side of 0, no memory
			return null;
		}
	}
	
	public static void externalize( // paints several figures, each at its offset, into one image
		final IFigure[] figureArray,
		File saveFile,
		final String FormatExtension,
		final int offsets[][])
		{
			GC gc = null;
			Image newImage = null;
			
			// The image size is the sum of all preferred widths and heights: 100 x 50 and 200 x 80
			// give 300 x 130.
			Dimension prefSize = new Dimension(0, 0);
			Dimension prefSize1 = null;
			for( int i=0; i < figureArray.length; i++)
			{
				prefSize1 = figureArray[i].getPreferredSize(-1, -1);				
				prefSize.width = prefSize.width + prefSize1.width;
				prefSize.height = prefSize.height + prefSize1.height;				
			}
			
			FileOutputStream fout = null;							
			try
			{
				double scaleFactor = fitScale(prefSize.width, prefSize.height);			
				if(scaleFactor==0){
					scaleFactor=1;
					newImage = new Image(Display.getCurrent(), prefSize.width, prefSize.width);						
				}else{
					int x = Math.round(new Double(prefSize.width * scaleFactor).floatValue());
					int y = Math.round(new Double(prefSize.height * scaleFactor).floatValue());
					newImage = new Image(Display.getCurrent(), x, y);					
				}
				gc = new GC(newImage);					 
				BToolsDrawFiguresGraphics g = new BToolsDrawFiguresGraphics(gc);			
				g.scale(scaleFactor);			
				
				// Tile sizes of 0 mean one tile covering the whole extent of the figures.
				paintTiles(figureArray, offsets, 0, 0, g);
				
				// fout is closed in finally, with any close error logged on its own.
				fout = new FileOutputStream(saveFile);		
				
				ImageLoader loader = new ImageLoader();
				loader.data = new ImageData[] { newImage.getImageData()};
				if (FormatExtension.equals("jpg")){ //$NON-NLS-1$
					loader.save(fout, SWT.IMAGE_JPEG);
				}			
				
			} catch (Exception e)
			{
				LogHelper.log(7, CommonPlugin.getDefault(), null, null, null, e, null);
				(new CriticalProblemDialog
				 (
				  CommonPlugin.getDefault().getShell(),
				  -1,
				  e.getMessage()
				 )
				).open();
				return;
			} finally
			{
				if (newImage != null) {
					newImage.dispose();
				}
				if (gc != null) {
					gc.dispose();
				}
				if (fout != null) {
					try { 
						fout.close();
					}catch (Exception ex) {
						LogHelper.log(7, CommonPlugin.getDefault(), null, null, null, ex, null);
					}
				}
				
			}
		}
	

	/**
	 * Paints the figures at their offsets, tile by tile, into the graphics.
	 * A tile size of zero or less means the whole extent of the figures.
	 */
	private static void paintTiles(final IFigure[] figures,
									final int offsets[][],			
									int maxX, int maxY,
									final BToolsDrawFiguresGraphics g){
		 final int length = figures.length;
	        int x=0;
	        int y=0;
	        int rightX;
	        int rightY;
	        for (int i=0;i<length;i++) {
	            // The extent is the farthest right and bottom edge of offset plus bounds over all
	            // figures; it uses getBounds, not the preferred size.
	            rightX=offsets[i][0]+figures[i].getBounds().width;
	            rightY=offsets[i][1]+figures[i].getBounds().height;
	            if (rightX>x) {
	                x=rightX;
	            }
	            if (rightY>y) {
	                y=rightY;
	            }
	        }
				
			if (maxX <= 0) { // default width
				maxX = x;
			}
			if (maxY <= 0) { // default height
				maxY = y;
			}
			// Ceiling division: extent 250 with tile width 100 gives 2 plus 1 for the remainder,
			// so 3 tiles.
			int horNum=x/maxX;        
			int vertNum=y/maxY;
			if ((x%maxX)!=0) {
				++horNum;
			}
			if ((y%maxY)!=0) {
				++vertNum;
			}
		   
			for (int line=0; line < vertNum; line++) {
				for (int row=0; row < horNum; row++) {         	
					for( int i=0; i < length ; i++ ) {						
						int offsetX = offsets[i][0];
						int offsetY = offsets[i][1];					
						
						// The tile is shifted by the figure's negative offset so the clip is in
						// the figure's own coordinates; the offset is then set for painting and
						// reset to 0 for the next figure.
						Rectangle rectMax = new Rectangle(row*maxX, line*maxY, maxX, maxY);				
						g.setClip(rectMax.translate(-offsetX, -offsetY));
						g.setOffset(offsetX, offsetY);
						figures[i].paint(g);				
						g.setOffset(0,0);
					} 
				}
			}
	}

}
