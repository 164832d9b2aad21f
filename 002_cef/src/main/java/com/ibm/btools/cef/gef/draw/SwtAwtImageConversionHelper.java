/*
 * Copies the pixels of an SWT image into an AWT ARGB image one by one, carrying over the
 * transparency.
 */
package com.ibm.btools.cef.gef.draw;

import java.awt.image.BufferedImage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;

/**
 * Converts SWT images to AWT images.
 */
public class SwtAwtImageConversionHelper {

	/**
	 * Returns an ARGB copy of the image, keeping its alpha, transparent pixel or mask.
	 */
	public static BufferedImage convert(Image image) {
		ImageData data = image.getImageData();
		PaletteData palette = data.palette;
		int type = data.getTransparencyType();
		// Both pixel and mask transparency come as a mask in which 0 marks a transparent pixel;
		// other types use the alpha values alone.
		ImageData mask = type == SWT.TRANSPARENCY_MASK || type == SWT.TRANSPARENCY_PIXEL ? data.getTransparencyMask() : null;
		BufferedImage result = new BufferedImage(data.width, data.height, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < data.height; y++) {
			for (int x = 0; x < data.width; x++) {
				RGB rgb = palette.getRGB(data.getPixel(x, y));
				// An alpha set for the whole image wins. Otherwise getAlpha gives the per-pixel
				// value, which is 255 when the image has no alpha data.
				int alpha = data.alpha != -1 ? data.alpha : data.getAlpha(x, y);
				if (mask != null && mask.getPixel(x, y) == 0) {
					alpha = 0;
				}
				// Packs the channels as ARGB: alpha 255 with pure red gives 0xFFFF0000.
				result.setRGB(x, y, alpha << 24 | rgb.red << 16 | rgb.green << 8 | rgb.blue);
			}
		}
		return result;
	}
}
