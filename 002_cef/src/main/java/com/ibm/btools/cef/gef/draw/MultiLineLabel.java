package com.ibm.btools.cef.gef.draw;

import com.ibm.btools.cef.main.CefStyleSheet;
import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.util.StringHelper;
import com.ibm.btools.util.logging.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Text;

/**
 * A Draw2d Label that shows a text and/or an icon. The text is wrapped onto
 * several lines when it is too long to fit on a single line.
 */
public class MultiLineLabel
extends Label {

	static final String copyrightNotice = "\u00a9 Copyright Example Company 2003, 2010.";

	// Each line of text.

	private ArrayList lines;

	/**
	 * Default alignment. setLabelAlignment returns early when the value is unchanged, so the
	 * superclass is only told about real changes.
	 */
	private int labelAlignment = PositionConstants.CENTER;

	// Number of lines is determined during the fragmentation of the text into 
	// lines.  When we come to render the label, we've already calculated this.

	private int lineCount;

	// Minimum width for label.

	private int minWidth;

	// An array of Point objects, one object per line of text, that specifies
	// where the text should be drawn.  The drawing is translated to the label
	// origin via Graphics.translate() before the lines are drawn.

	private ArrayList textLocations;

	// Minimum label width, in number of "W" characters.

	private int minWidthInText = 5;

	// Coordinates where icon will be drawn.

	private Point iconLocation;

	// By default, a line holds up to this number of characters.

	private int defaultMaxWidthInText = 11;

	// Ellipsis text (currently unused).

	private static String ellipsis = "...";

	// Maximum number of characters per line.

	private int maxWidthInText = defaultMaxWidthInText;

	/**
	 * The constructor which creates a new MultiLineLabel object with null text and no image.
	 */
	public MultiLineLabel() {
		super();
	}

	/**
	 * The constructor which creates a new MultiLineLabel object with the given text and no image.
	 * 
	 * @param s the text to display.
	 */
	public MultiLineLabel(String s) {
		// The text is set after this class's fields are initialized: wrapping with the
		// uninitialized line width of 0 would never finish.
		this(s, null);
	}

	/**
	 * The constructor which creates a new Label object with the given text and image.
	 * 
	 * @param s the text to display
	 * @param i the image to display next to the text
	 */
	public MultiLineLabel(String s, Image i) {
		super();
		setText(s);
		setIcon(i);
	}

	/**
	 * Appends the given string to the buffer. If the string is longer than
	 * maxWidthInText, it is cut into lines of maxWidthInText characters, and the
	 * remainder is left in the buffer.
	 */
	private void fragmentTextHelper(StringBuffer buf, String s) {

		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "fragmentTextHelper", //$NON-NLS-1$
					"buffer -->, " + buf + "s -->, " + s,  //$NON-NLS-1$ //$NON-NLS-2$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		
		// If string is too long to fit on a single line, fragment it on a character
		// count basis.

		
		measureWidth(s);

		// This test counts characters, not measured columns, so a short string of wide characters
		// is kept whole even if its measured width exceeds maxWidthInText.
		if (s.length() <= maxWidthInText) {
			buf.append(s);
		}
		else {
			// i counts the pieces already cut, so each remainder starts at maxWidthInText * i in
			// the original string. Example: max 4 and "abcdefghij" give the lines "abcd" and
			// "efgh", and "ij" stays in the buffer.
			int i = 1;
			String piece = s;
			while (true) {
				String line = piece.substring(0, maxWidthInText);
				buf.append(line);
				// Each full piece becomes its own line, and the buffer is cleared for the next
				// one.
				lines.add(buf.toString());
				buf.setLength(0);
				piece = s.substring(maxWidthInText * i);
				i++;
				// measureWidth is never less than length, so this keeps cutting exactly while the
				// remainder has more than maxWidthInText characters.
				if (measureWidth(piece) > maxWidthInText && piece.length() > maxWidthInText)
					continue;
				// The short remainder stays in the buffer so that the next word can be joined to
				// it.
				buf.append(piece);
				break;
			}
		}
		
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "fragmentTextHelper", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Measure output column width of string, where each output column is considered to be
	 * equivalent to a standard (single-byte) character, and where 8-bit/simple characters
	 * count for 1 output column each and 16-bit/double-byte characters count for 2 columns
	 * each.  Any character above 127 is counted as a wide character.
	 */
	private int measureWidth (String s) {
		// Example: "ab" followed by one character above 127 measures 1 + 1 + 2 = 4 columns.
		int len = s.length();
		int count = 0;
		for (int i = 0; i < len; ++i) {
			s.charAt(i);
			
		    if (s.charAt(i) > 127) // This is really a kludge; will need to
				count += 2;           // refine this when we know we how to better
		    // determine which are really wide chars.
		    else
				count++;
		}
		
		return count;
	}

	/*
	 * Figures out the x location to draw the label (based on the given horizontal
	 * alignment). The client area of a <code>Figure</code> is enclosed inside the
	 * border/Insets.
	 */
	private void alignOnWidth(Point loc, Dimension size, int align) {

		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "alignOnWidth", "loc -->, " + loc + "size -->, " + size + "alignment -->, " + align,  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		
		// The x value is relative to the label, because paintFigure translates to the bounds
		// origin before drawing.
		Insets insets = getInsets();

		switch (align) {
		case PositionConstants.LEFT:
			loc.x = insets.left;
			break;

		case PositionConstants.RIGHT:
			loc.x = bounds.width - size.width - insets.right;
			break;

		default:
			// The centred case uses the full bounds width and ignores insets. Example: width 100
			// and size 40 give x = 30.
			loc.x = (bounds.width - size.width) / 2;
			break;
		}

		LogHelper.traceExit(CommonPlugin.getDefault(), this, "alignOnWidth", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/*
	 * @see org.eclipse.draw2d.Label#setText(java.lang.String)
	 * 
	 * @param s
	 */
	public void setText(String s) {
		// Fragment text into lines, based

		// on the current maximum line width.

		fragmentText(s);

		// Lines and text locations are rebuilt before the superclass stores the text. A null s
		// leaves the previous lines unchanged, because fragmentText returns early.
		super.setText(s);
	}

	/**
	 * Sets the minimum label width, in characters.
	 * 
	 * @param minWidth
	 */
	public void setMinWidthInText(int minWidth) {
		// Takes effect at the next fragmentText, where it is converted to pixels.
		minWidthInText = minWidth;

		return ;
	}

	/**
	 * Sets the maximum line width, in characters.
	 * 
	 * @param maxWidth
	 */
	public void setMaxWidthInText(int maxWidth) {
		// paintFigure recomputes maxWidthInText from the bounds on every paint, so this value only
		// lasts until the next paint.
		maxWidthInText = maxWidth;

		return ;
	}

	/**
	 * We override superclass method because we need to fragment, or wrap, our
	 * label text so that it fits within the current bounds.
	 */
	protected void paintFigure(Graphics graphics) {

		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "paintFigure", "graphics -->, " + graphics,  //$NON-NLS-1$ //$NON-NLS-2$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		
		if (isOpaque())
			graphics.fillRectangle(getBounds());

		Rectangle r = getBounds();
		FontMetrics fontMetrics = FigureUtilities.getFontMetrics(getFont());
		int charWidth = fontMetrics.getAverageCharWidth();

		// Horizontal slack in pixels. It is doubled when any character is above 127, the same rule
		// measureWidth uses for wide characters.
		int i = 16;
		for (int i2 = 0, len = getText().length(); i2 < len ; i2++) {
			if (getText().charAt(i2) > 127) {
				i = 32;
				break;
			}
		}

		// Example: width 120, slack 16 and an average character width of 6 give 104 / 6 = 17
		// characters per line.
		int newMax = (r.width - i) / charWidth;
		// Kept at 1 or more, because with 0 fragmentTextHelper would keep cutting empty pieces
		// from the same offset and never finish.
		maxWidthInText = (newMax > 0) ? newMax : 1;
		// Re-wraps the current text to the new width on every paint. This must come before
		// getTextLocations, because fragmentText replaces the location list.
		setText(getText());

		// Line and icon locations are relative to the label. The translation is undone after
		// drawing.
		graphics.translate(r.x, r.y);

		if (getIcon() != null)
			graphics.drawImage(getIcon(), getIconLocation());

		// Called for its side effect of filling textLocations; the returned list is not used here.
		getTextLocations();

		// Disabled look: a light copy drawn 1 pixel down and right, then the normal pass in
		// buttonDarker on top.
		if (!isEnabled()) {
			graphics.translate(1, 1);
			graphics.setForegroundColor(ColorConstants.buttonLightest);

			for (int i2 = 0; i2 < lineCount; ++i2)
				graphics.drawText((String) lines.get(i2), (Point) textLocations.get(i2));

			graphics.translate(-1, -1);
			graphics.setForegroundColor(ColorConstants.buttonDarker);
		}

		for (int i2 = 0; i2 < lineCount; ++i2)
			graphics.drawText((String) lines.get(i2), (Point) textLocations.get(i2));

		graphics.translate(-r.x, -r.y);	
		
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "paintFigure", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Compute and return the height of a single line, per current font.
	 */
	private int computeLineHeight() {
		// Every line is assumed to have the height of this sample text in the current font.
		return FigureUtilities.getTextExtents("anyText", getFont()).height;//$NON-NLS-1$
	}

	/**
	 * Return the size of the icon, if present. Otherwise, returns a 0, 0 dimension.
	 * 
	 * @return Dimension the size of the icon.
	 */
	protected Dimension getIconSize() {
		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getIconSize", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		// If an image is present, return the size of the image.
		if (getIcon() != null)
			return new Dimension(getIcon());

		return new Dimension(0, 0);
	}

	/*
	 * @see org.eclipse.draw2d.Label#calculateLabelSize(org.eclipse.draw2d.geometry.Dimension)
	 * 
	 * @param txtSize
	 */
	protected Dimension calculateLabelSize(Dimension txtSize) {

		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "calculateLabelSize", "txtSize -->, " + txtSize, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		// If no icon or no text is present, ignore the gap.
		int gap = getIconTextGap();

		// The gap only counts when both an icon and non-empty text are present.
		if ((getIcon() == null) || getText().equals("")) //$NON-NLS-1$
			gap = 0;

		Dimension prefSize = new Dimension(0, 0);

		// Calculate text beside icon case.
		if ((getTextPlacement() == PositionConstants.WEST) || (getTextPlacement() == PositionConstants.EAST))
		{
			prefSize.width = getIconSize().width + gap + txtSize.width;
			prefSize.height = Math.max(getIconSize().height, txtSize.height);
		}
		else
		{
		//  Text above or below the icon.
			prefSize.width = Math.max(getIconSize().width, txtSize.width);
			// minWidth only widens the label when the text is above or below the icon, not beside
			// it.
			prefSize.width = Math.max(prefSize.width, minWidth);
			prefSize.height = getIconSize().height + gap + txtSize.height;
		}

		return prefSize;
	}

	/**
	 * Calculates the text line and icon locations from the text placement.
	 */
	private void calculatePlacement() {

		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "calculatePlacement", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		int gap = getIconTextGap();

		if ((getIcon() == null) || getText().equals("")) //$NON-NLS-1$
			gap = 0;

		Insets insets = getInsets();

		// Only these four placements set positions; any other placement leaves the points as they
		// are.
		switch (getTextPlacement())
		{
			case PositionConstants.WEST :

				// Place the icon on the right of the text.     	
				for (int i = 0; i < lineCount; i++)
				{
					if (getIconSize() != null)
					{
						((Point) textLocations.get(i)).x = insets.left;
						((Point) textLocations.get(i)).y = insets.top + (computeLineHeight() * i);
					}
				}
				// The icon goes just to the right of the widest line.
				iconLocation.x = calculateTextSize().width + gap + insets.left;
				break;

			case PositionConstants.EAST :
				// Place the icon on the left of the text.     	
				iconLocation.x = insets.left;
				for (int i = 0; i < lineCount; i++)
				{
					if (getIconSize() != null)
					{
						((Point) textLocations.get(i)).x = getIconSize().width + gap + insets.left;
						((Point) textLocations.get(i)).y = insets.top + (computeLineHeight() * i);
					}
				}

				break;

			case PositionConstants.SOUTH :
				// Example: line height 15, gap 3, two lines and a 16-pixel icon give 18 * 2 + 16 =
				// 52. With a height of 80 the icon y is (80 - 52) / 2 = 14. When the content is
				// taller than the bounds, the icon is pinned at 0. The text x is set later by
				// calculateAlignment.
				int heightTaken = ((computeLineHeight() + gap) * lineCount) + getIconSize().height;

				if (heightTaken > getBounds().height)
					iconLocation.y = 0;
				else
					iconLocation.y = (getBounds().height - heightTaken) / 2;

				for (int i = 0; i < lineCount; i++)
				{
					if (getIconSize() != null)
						((Point) textLocations.get(i)).y = iconLocation.y + getIconSize().height + gap + (computeLineHeight() * i);
				}
				break;

			case PositionConstants.NORTH :
				for (int i = 0; i < lineCount; i++)
				{
					if (getIconSize() != null)
					{
						((Point) textLocations.get(i)).x = insets.left;
						((Point) textLocations.get(i)).y = insets.top + (computeLineHeight() * i);
					}
				}
				iconLocation.y = getTextSize().height + gap + insets.top;

				break;
		}
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "calculatePlacement", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/*
	 * @see org.eclipse.draw2d.Label#getIconLocation()
	 */
	/**
	 * Return the location for the icon, relative to the MultiLineLabel.
	 */
	protected Point getIconLocation() {
		// A new iconLocation Point is created on every call, so Points returned earlier are not
		// updated.
		calculateMultiLineLocations();
		return iconLocation;
	}

	/**
	 * Returns the extents of the given line of text.
	 * 
	 * @param i
	 */
	private Dimension getLineExtents(int i) {
		// Get line dimensions.

		Dimension dim = FigureUtilities.getTextExtents((String) lines.get(i), getFont());
		return dim;
	}

	/**
	 * Updates the y value of the given point depending on the vertical alignment.
	 * The client area of a <code>Figure</code> is enclosed inside the border/insets
	 */
	private void alignOnHeight(Point loc, Dimension size, int align) {

		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "alignOnHeight",	//$NON-NLS-1$
					"loc -->, " + loc + "size -->, " + size + "alignment -->, " + align, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		
		Insets insets = getInsets();

		switch (align) {
		case PositionConstants.TOP:
			loc.y = insets.top;
			break;

		case PositionConstants.BOTTOM:
			loc.y = bounds.height - size.height - insets.bottom;
			break;

		default:
			loc.y = (bounds.height - size.height) / 2;
			break;
		}

		LogHelper.traceExit(CommonPlugin.getDefault(), this, "alignOnHeight", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Splits the given text at spaces and line delimiters into lines that fit within
	 * maxWidthInText, and creates one text location per line. A null string is ignored.
	 */
	protected void fragmentText(String s) {
		if (LogHelper.isTraceEnabled())
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "fragmentText", "s -->, " + s,  //$NON-NLS-1$ //$NON-NLS-2$
					"com.ibm.btools.cef"); //$NON-NLS-1$
		
		if (s == null)
			return;

		// Minimum width in pixels, measured with the style sheet's default font rather than the
		// label's font. Example: 5 times a "W" 10 pixels wide gives 50.
		minWidth = minWidthInText
				* FigureUtilities.getTextExtents("W", CefStyleSheet.instance().getDefaultFont()).width; //$NON-NLS-1$

		String[] parts = StringHelper.split(s, " "); //$NON-NLS-1$
		lines = new ArrayList();
		StringBuffer buf = new StringBuffer();

		for (int i = 0; i < parts.length; ++i) {
			String delimited = parts[i];

			// Note that we don't try to fit delimited string to current line if
			// current line is empty (ie. buffer is empty), unless it holds a line delimiter.

			if (buf.length() == 0 && delimited.indexOf(Text.DELIMITER) == -1) {
				fragmentTextHelper(buf, delimited);
			}
			else {
				int ix = delimited.indexOf(Text.DELIMITER);
				if (ix == -1) {
					// The + 1 accounts for the joining space.
					if (buf.length() + 1 + measureWidth(delimited) <= maxWidthInText)
					{
						buf.append(" "); //$NON-NLS-1$
						buf.append(delimited);
					}
					else {
						// Ends the current line, and the word starts a new one.
						lines.add(buf.toString());
						buf.setLength(0);
						fragmentTextHelper(buf, delimited);
					}
				}
				else {
					fragmentAtDelimiter(buf, delimited, ix);
				}
			}
		}

		// Write any lingering partial line contents out to a string in lines... 

		lines.add(buf.toString());
		lineCount = lines.size();
		// One Point per line, with the same index as lines. The placement and paint loops depend
		// on the two lists having the same size.
		textLocations = new ArrayList(lineCount);

		for (int i = 0; i < lineCount; ++i)
			textLocations.add(new Point());

		LogHelper.traceExit(CommonPlugin.getDefault(), this, "fragmentText", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Breaks the given string into lines at the line delimiter found at the given index.
	 * 
	 * @param buf
	 * @param delimited
	 * @param ix
	 */
	private void fragmentAtDelimiter(StringBuffer buf, String delimited, int ix) {
		// Text before the delimiter may join the current line. The rest, still starting with the
		// delimiter, is handled by the recursive call with index 0.
		if (ix > 0) {
			// Get chars up to delimiter.

			String str = delimited.substring(0, ix);
			// An empty current line takes str as its first word, without a joining space.
			if (buf.length() > 0 && buf.length() + 1 + measureWidth(str) <= maxWidthInText)
			{
				buf.append(" "); //$NON-NLS-1$
				buf.append(str);
			}
			else
			{
				if (buf.length() > 0)
					lines.add(buf.toString());
				buf.setLength(0);
				fragmentTextHelper(buf, str);
			}

			fragmentAtDelimiter(buf, delimited.substring(ix), 0);
		}
		else {
			// Write current buffer contents to a line, drop the delimiter,
			// and continue...

			lines.add(buf.toString());
			buf.setLength(0);
			String str = delimited.substring(Text.DELIMITER.length());
			// No further delimiter: the rest is wrapped like a word starting the new line.
			// Otherwise recurse to break again.
			if (str.indexOf(Text.DELIMITER) == -1)
				fragmentTextHelper(buf, str);
			else
				fragmentAtDelimiter(buf, str, 0);
		}

		return ;
	}

	/*
	 * @see org.eclipse.draw2d.Label#calculateTextSize()
	 */
	protected Dimension calculateTextSize() {

		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "calculateTextSize", "no entry info", //$NON-NLS-1$ //$NON-NLS-2$
				"com.ibm.btools.cef"); //$NON-NLS-1$
		
		int h = 5;
		int w = 0;

		if (lines != null) {
			for (Iterator iter = lines.iterator(); iter.hasNext();) {
				Dimension ext = FigureUtilities.getTextExtents((String) iter.next(), getFont());
				h += ext.height;
				w = (w > ext.width) ? w : ext.width;
			}
		}
		
		return new Dimension(w, h);
	}

	/**
	 * Calculate the alignment of Text and Icon.
	 */
	private void calculateAlignment() {

		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "calculateAlignment", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		// Text above or below the icon: align horizontally; text beside the icon:
		// align the icon vertically.
		switch (getTextPlacement())
		{
			case PositionConstants.NORTH :
			case PositionConstants.SOUTH :
				// Text above or below the icon: each line is aligned horizontally on its own
				// extent. Text beside the icon keeps the y values set during placement.
				for (int i = 0; i < lineCount; i++)
					alignOnWidth((Point) textLocations.get(i), getLineExtents(i), getTextAlignment());
				alignOnWidth(iconLocation, getIconSize(), getIconAlignment());
				break;

			case PositionConstants.WEST :
			case PositionConstants.EAST :
				alignOnHeight(iconLocation, getIconSize(), getIconAlignment());
				break;
		}

		LogHelper.traceExit(CommonPlugin.getDefault(), this, "calculateAlignment", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/*
	 * Calculate the various text and icon locations/alignments.
	 */
	private void calculateMultiLineLocations() {

		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "calculateMultiLineLocations", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		iconLocation = new Point();
		// Placement must come first, because alignment overwrites the x or y values it set.
		calculatePlacement();
		calculateAlignment();

		// Example: size 100 by 60 and preferred size 80 by 40 give offsets of 20 by 20, which
		// CENTER halves to 10 by 10.
		Dimension offsets = getSize().getDifference(getPreferredSize());

		switch (labelAlignment)
		{
			case PositionConstants.CENTER :
				offsets.scale(.5);
				break;
			case PositionConstants.BOTTOM :
				offsets.height = offsets.height * 2;
				offsets.scale(.5);
				break;

			case PositionConstants.RIGHT :
				offsets.scale(1.0);
				break;

			case PositionConstants.LEFT :
				offsets.scale(0.0);
				break;

			case PositionConstants.TOP :
				offsets.height = 0;
				offsets.scale(.5);
				break;

			default :
				offsets.scale(.5);
				break;
		}

		// Configure offset with respect to the text placement relative to the icon.
		switch (getTextPlacement())
		{
			case PositionConstants.NORTH :
				offsets.width = 0;
				break;

			case PositionConstants.SOUTH :
				// calculatePlacement has already centred the icon and text on the height.
				offsets.width = 0;
				offsets.height = 0;
				break;

			case PositionConstants.WEST :
			case PositionConstants.EAST :
				offsets.height = 0;
				break;
		}

		iconLocation.translate(offsets);
		for (int i = 0; i < lineCount; i++)
			((Point) textLocations.get(i)).translate(offsets);

		LogHelper.traceExit(CommonPlugin.getDefault(), this, "calculateMultiLineLocations", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Calculates and returns the locations of the text lines.
	 * 
	 */
	public List getTextLocations()
	{
		calculateMultiLineLocations();
		return textLocations;
	}

	/**
	 * Keeps the preferred size across invalidation.
	 */
	public void invalidate() {
		// Figure.invalidate clears the cached preferred size. Restoring it lets revalidation, such
		// as the one from setText in paintFigure, reuse the earlier size.
		Dimension prefSize = this.prefSize;
		super.invalidate();
		this.prefSize = prefSize;
	}

	/**
	 * Provides the possibility to change the location of the text for this label.
	 * 
	 * @see Label#setLabelAlignment(int)
	 * 
	 * @param labelAlignment the labelAlignment used to determine the text position
	 */
	public void setLabelAlignment(int labelAlignment) {
		if (this.labelAlignment == labelAlignment)
			return;
		this.labelAlignment = labelAlignment;
		super.setLabelAlignment(labelAlignment);
	}

}
