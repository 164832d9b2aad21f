/*
 * Builds an AWT font from settings given the way a GDI logical font gives them, mapping each flag
 * to a TextAttribute and the escapement to a rotation transform. The font is made once in the
 * constructor and only read after that.
 */
package com.ibm.btools.cef.gef.draw;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.awt.geom.AffineTransform;
import java.util.HashMap;
import java.util.Map;

/**
 * An AWT font described the way a GDI logical font is: height in pixels, style flags, face name
 * and escapement (rotation in tenths of a degree, counter-clockwise).
 */
public class GdiFont {

	private final Font font;

	public GdiFont(int pixelSize, boolean italic, boolean underline, boolean strikeOut, boolean bold,
		String name, int rotation) {
		Map attributes = new HashMap();
		attributes.put(TextAttribute.FAMILY, name);
		// AWT sizes are in user-space units, which are the pixels of the target here.
		attributes.put(TextAttribute.SIZE, Float.valueOf(pixelSize));
		attributes.put(TextAttribute.WEIGHT, bold ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
		// Italic maps to AWT's oblique posture constant.
		attributes.put(TextAttribute.POSTURE, italic ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
		if (underline) {
			attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		}
		if (strikeOut) {
			attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
		}
		if (rotation != 0) {
			// With y pointing down, a counter-clockwise turn is a negative AWT angle.
			attributes.put(TextAttribute.TRANSFORM, AffineTransform.getRotateInstance(Math.toRadians(-rotation / 10.0)));
		}
		font = new Font(attributes);
	}

	/** The AWT font. */
	public Font getFont() {
		return font;
	}
}
