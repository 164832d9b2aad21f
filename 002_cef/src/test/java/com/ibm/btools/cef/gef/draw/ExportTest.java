/*
 * JUnit tests that paint draw2d figures through the diagram export paths and check the results.
 * The export paths are Batik SVG through Draw2dToGraphics2dAdaptor, Draw2dSvgGraphics, JPEG files
 * from ExportDiagramHelper, and MyDriver's SVG file. Each check either parses the written file as
 * XML, reads pixels back from an image, or reads bounds and points from figures. Further tests
 * paint MultiLineLabel, palette figures, BToolsThumbnail and LayoutConnectionAnchor into SWT
 * images and inspect colours or geometry. All tests share the static Display set up in
 * startPlugin. Dialogs and windows that would otherwise block are closed by display timers that
 * poll for their shells.
 */
package com.ibm.btools.cef.gef.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.btools.cef.main.TestPlugin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Ellipse;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ExportTest {

	/**
	 * A fresh folder per test, so output files like diagram.svg never collide between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Set once before any test and used for every Image, Font, Color and timer the tests create.
	 */
	private static Display display;

	@BeforeClass
	public static void startPlugin() throws Exception {
		// Display.getDefault creates the display on this thread if none exists. TestPlugin is
		// started here so later tests can reach TestPlugin.getDefault().
		display = Display.getDefault();
		TestPlugin.start();
	}

	/**
	 * A null parent leaves the figure standalone, which the export tests use to hand a lone figure
	 * straight to ExportDiagramHelper.
	 */
	private static IFigure box(IFigure parent, Rectangle r, Color bg) {
		IFigure f = new RectangleFigure();
		f.setBackgroundColor(bg);
		f.setBounds(r);
		if (parent != null)
			parent.add(f);
		return f;
	}

	// A diagram: white canvas, an orange node, a green ellipse, a label in a bold font and an icon.
	private static IFigure diagram(Image icon, Font font) {
		IFigure root = new Figure();
		root.setOpaque(true);
		root.setBackgroundColor(ColorConstants.white);
		root.setBounds(new Rectangle(0, 0, 300, 200));
		// This fill colour is what exportsDiagramAsSvg looks for as fill:rgb(255,200,0) in the SVG
		// text, as it does fill:rgb(0,160,0) for the ellipse.
		box(root, new Rectangle(10, 10, 100, 60), new Color(null, 255, 200, 0));
		Ellipse e = new Ellipse();
		e.setBackgroundColor(new Color(null, 0, 160, 0));
		e.setBounds(new Rectangle(150, 20, 80, 50));
		root.add(e);
		Label l = new Label("Hello SVG");
		l.setFont(font);
		l.setForegroundColor(ColorConstants.blue);
		l.setBounds(new Rectangle(10, 100, 150, 20));
		root.add(l);
		// The 16x16 icon becomes the single image element the SVG test expects.
		ImageFigure i = new ImageFigure(icon);
		i.setBounds(new Rectangle(200, 120, 16, 16));
		root.add(i);
		return root;
	}

	/**
	 * The GC is disposed before returning, so the caller owns only the Image and must dispose it.
	 */
	private static Image redIcon() {
		Image icon = new Image(display, 16, 16);
		GC gc = new GC(icon);
		gc.setBackground(display.getSystemColor(SWT.COLOR_RED));
		gc.fillRectangle(0, 0, 16, 16);
		gc.dispose();
		return icon;
	}

	private static Document parse(File f) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Stops the parser from loading any external DTD named in the written file's doctype.
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setNamespaceAware(true); // as SVG viewers read it
		return factory.newDocumentBuilder().parse(f);
	}

	private static String id(Element e) {
		// getAttributeNS returns an empty string when the attribute is absent, so callers test
		// presence with isEmpty.
		return e.getAttributeNS(VisualizationModelGenerator.NAMESPACE_URI, "id");
	}

	/**
	 * getElementsByTagName matches at every depth in document order; the live NodeList is copied
	 * into a plain list.
	 */
	private static List<Element> elements(Document d, String tag) {
		List<Element> result = new ArrayList<Element>();
		NodeList nl = d.getElementsByTagName(tag);
		for (int i = 0; i < nl.getLength(); i++)
			result.add((Element) nl.item(i));
		return result;
	}

	/** A diagram painted through the adaptor into Batik, MonDocument stamping ids. */
	@Test
	public void exportsDiagramAsSvg() throws Exception {
		Image icon = redIcon();
		Font font = new Font(display, "DejaVu Sans", 12, SWT.BOLD);
		// The Batik generator writes into a MonDocument over a new SVG document, which is where
		// the ids checked below come from.
		SVGGraphics2D g2 = new SVGGraphics2D(new MonDocument(GenericDOMImplementation.getDOMImplementation()
			.createDocument("http://www.w3.org/2000/svg", "svg", null)));
		g2.setSVGCanvasSize(new java.awt.Dimension(300, 200));
		// The adaptor's rectangle matches the 300x200 canvas and the root figure's bounds.
		Draw2dToGraphics2dAdaptor ad = new Draw2dToGraphics2dAdaptor(g2, new Rectangle(0, 0, 300, 200));
		diagram(icon, font).paint(ad);
		File svg = tmp.newFile("diagram.svg");
		Writer w = new OutputStreamWriter(new FileOutputStream(svg), "UTF-8");
		// Passing true writes styling as CSS style attributes, which is why the colour checks
		// search for fill:rgb(...) strings.
		g2.stream(w, true);
		w.close();

		Document d = parse(svg);
		// The raw text is read as well as parsed, since the colour checks are plain substring
		// tests.
		String text = new String(Files.readAllBytes(svg.toPath()), "UTF-8");
		assertTrue(text, text.contains("fill:rgb(255,200,0)"));
		assertTrue(text, text.contains("fill:rgb(0,160,0)"));
		List<Element> texts = elements(d, "text");
		assertEquals(1, texts.size());
		assertEquals("Hello SVG", texts.get(0).getTextContent().trim());
		// Text is written in the style sheet's locale font (7 pt), whatever font the figure set.
		String style = ((Element) texts.get(0).getParentNode()).getAttribute("style");
		// 7 pt is converted to pixels at the display's horizontal DPI and rounded. For example, at
		// 96 dpi, 7 * 96 / 72 = 9.33 gives font-size:9px.
		assertTrue(style, style.contains("font-size:" + Math.round(7f * display.getDPI().x / 72) + "px"));
		List<Element> images = elements(d, "image");
		assertEquals(1, images.size());
		// The icon is embedded inline as base64 PNG data, not linked to a file.
		assertTrue(images.get(0).getAttribute("xlink:href").startsWith("data:image/png;base64,"));
		// Every shape, text and image element carries its own id.
		Set<String> ids = new HashSet<String>();
		// Counting every tagged element against the set of distinct ids shows that no id is
		// repeated.
		int tagged = 0;
		for (String tag : new String[] { "rect", "path", "ellipse", "text", "image", "line" })
			for (Element e : elements(d, tag)) {
				assertFalse(tag + " without mm:id", id(e).isEmpty());
				ids.add(id(e));
				tagged++;
			}
		assertEquals(tagged, ids.size());
		assertTrue(tagged >= 5);
		// Only leaf elements carry ids; no group element may have one.
		assertEquals(0, elements(d, "g").stream().filter(e -> !id(e).isEmpty()).count());
		icon.dispose();
		font.dispose();

		// Draw2dSvgGraphics hands on the SVG it drew: an outlined and a filled rectangle.
		Image canvas = new Image(display, 50, 50);
		GC gc = new GC(canvas);
		// Draw2dSvgGraphics draws on the GC and records the same calls as SVG, returned by
		// getSvgGraphics.
		Draw2dSvgGraphics sg = new Draw2dSvgGraphics(gc);
		sg.drawRectangle(1, 2, 10, 20);
		sg.fillRectangle(3, 4, 30, 40);
		// The same temporary file is overwritten with the second SVG.
		w = new OutputStreamWriter(new FileOutputStream(svg), "UTF-8");
		sg.getSvgGraphics().stream(w, true);
		w.close();
		sg.dispose();
		gc.dispose();
		canvas.dispose();
		List<Element> rects = elements(parse(svg), "rect");
		assertEquals(2, rects.size());
		// The outlined rectangle comes first with no fill; the filled one has no stroke and keeps
		// its height of 40.
		assertEquals("fill:none;", rects.get(0).getAttribute("style"));
		assertEquals("40", rects.get(1).getAttribute("height"));
		assertEquals("stroke:none;", rects.get(1).getAttribute("style"));
	}

	/** The adaptor fills an arc as a pie wedge and draws an image's region scaled into the target area. */
	@Test
	public void adaptorFillsWedgesAndScalesImageRegions() {
		// A 60x40 image is painted white first, so any pixel the adaptor leaves alone reads white.
		BufferedImage img = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g2 = img.createGraphics();
		g2.setColor(java.awt.Color.white);
		g2.fillRect(0, 0, 60, 40);
		Draw2dToGraphics2dAdaptor ad = new Draw2dToGraphics2dAdaptor(g2, new Rectangle(0, 0, 60, 40));
		ad.setBackgroundColor(ColorConstants.blue);
		// The 20x20 bounds centre the arc at (10,10), and 0 to 90 degrees covers the upper-right
		// quarter. Pixel (12,6) lies 2 right and 4 above the centre, inside radius 10, so the
		// wedge makes it blue.
		ad.fillArc(0, 0, 20, 20, 0, 90);
		Image icon = redIcon();
		// The whole 16x16 icon is scaled into the 30x30 area at (30,0). Pixel (55,25) falls inside
		// x 30..59 and y 0..29, so it reads red.
		ad.drawImage(icon, 0, 0, 16, 16, 30, 0, 30, 30);
		icon.dispose();
		assertEquals(new RGB(0, 0, 255), pixel(img, 12, 6));
		assertEquals(new RGB(255, 0, 0), pixel(img, 55, 25));
	}

	private static RGB pixel(BufferedImage img, int x, int y) {
		// getRGB returns packed ARGB; the shifts pull out red, green and blue and drop alpha.
		int p = img.getRGB(x, y);
		return new RGB(p >> 16 & 255, p >> 8 & 255, p & 255);
	}

	/**
	 * Each channel may differ by less than 40, since JPEG compression shifts colours slightly.
	 */
	private static void assertColour(RGB expected, RGB actual) {
		assertTrue(expected + " != " + actual, Math.abs(expected.red - actual.red) < 40
			&& Math.abs(expected.green - actual.green) < 40 && Math.abs(expected.blue - actual.blue) < 40);
	}

	/** JPEG export of one figure, and of several figures at their offsets. */
	@Test
	public void exportsDiagramAsJpeg() throws Exception {
		IFigure root = new Figure();
		root.setOpaque(true);
		root.setBackgroundColor(ColorConstants.white);
		root.setBounds(new Rectangle(0, 0, 200, 120));
		box(root, new Rectangle(20, 20, 60, 40), ColorConstants.red);
		box(root, new Rectangle(120, 50, 60, 50), ColorConstants.blue);
		File one = tmp.newFile("one.jpg");
		// The image takes the root's 200x120 size. (50,40) falls in the red box spanning 20..79 by
		// 20..59, and (150,75) in the blue one spanning 120..179 by 50..99.
		ExportDiagramHelper.externalize(root, one, "jpg");
		BufferedImage img = ImageIO.read(one);
		assertEquals(200, img.getWidth());
		assertEquals(120, img.getHeight());
		assertColour(new RGB(255, 255, 255), pixel(img, 5, 5));
		assertColour(new RGB(255, 0, 0), pixel(img, 50, 40));
		assertColour(new RGB(0, 0, 255), pixel(img, 150, 75));

		// Two 100x60 figures, the second placed at (100, 60): each lands at its offset.
		IFigure a = box(null, new Rectangle(0, 0, 100, 60), ColorConstants.red);
		IFigure b = box(null, new Rectangle(0, 0, 100, 60), ColorConstants.blue);
		File two = tmp.newFile("two.jpg");
		// The offsets place the figures at (0,0) and (100,60), giving a 200x120 canvas. The two
		// other quadrants must stay white.
		ExportDiagramHelper.externalize(new IFigure[] { a, b }, two, "jpg", new int[][] { { 0, 0 }, { 100, 60 } });
		img = ImageIO.read(two);
		assertEquals(200, img.getWidth());
		assertEquals(120, img.getHeight());
		assertColour(new RGB(255, 0, 0), pixel(img, 50, 30));
		assertColour(new RGB(0, 0, 255), pixel(img, 150, 90));
		assertColour(new RGB(255, 255, 255), pixel(img, 150, 30)); // neither figure spills
		assertColour(new RGB(255, 255, 255), pixel(img, 50, 90));
	}

	/**
	 * Walks the widget tree depth first and appends each SWT Label's text on its own line.
	 */
	private static void collectTexts(Control c, StringBuilder sb) {
		if (c instanceof org.eclipse.swt.widgets.Label)
			sb.append(((org.eclipse.swt.widgets.Label) c).getText()).append('\n');
		if (c instanceof org.eclipse.swt.widgets.Composite)
			for (Control child : ((org.eclipse.swt.widgets.Composite) c).getChildren())
				collectTexts(child, sb);
	}

	/** A failed export is logged and reported in a CriticalProblemDialog, and nothing is thrown. */
	@Test
	public void failedExportIsLoggedAndShown() throws Exception {
		final StringBuilder dialog = new StringBuilder();
		// The runnable polls every 100 ms by re-arming itself until a visible shell titled
		// Critical Problem appears. It then copies the shell's label texts and closes it.
		display.timerExec(100, new Runnable() {
			public void run() {
				for (Shell s : display.getShells())
					if (s.isVisible() && s.getText().startsWith("Critical Problem")) {
						collectTexts(s, dialog);
						s.close();
						return;
					}
				display.timerExec(100, this);
			}
		});
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream out = System.out, err = System.err;
		// Both streams go into one autoflushing buffer so that whatever the export logs can be
		// searched afterwards.
		System.setOut(new PrintStream(log, true));
		System.setErr(new PrintStream(log, true));
		try {
			// The target sits under directories that do not exist, so writing the JPEG fails.
			ExportDiagramHelper.externalize(box(null, new Rectangle(0, 0, 50, 50), ColorConstants.red),
				new File(tmp.getRoot(), "no/such/dir/x.jpg"), "jpg");
		} finally {
			// The streams are restored in finally, so later tests print normally even if
			// externalize throws.
			System.setOut(out);
			System.setErr(err);
		}
		assertTrue(log.toString(), log.toString().contains("x.jpg"));
		assertTrue(dialog.toString(), dialog.toString().contains("no/such/dir/x.jpg"));
	}

	/** MyDriver writes its figure as an SVG file, then shows it until its window is closed. */
	@Test
	public void myDriverWritesSvg() throws Exception {
		File svg = tmp.newFile("driver.svg");
		// The property names the file BToolsDraw2dSvgGraphics writes to. It is cleared in finally
		// so it does not reach other tests.
		System.setProperty(BToolsDraw2dSvgGraphics.OUTPUT_FILE_PROPERTY, svg.getPath());
		final Shell mine = new Shell(display);
		final List<String> shown = new ArrayList<String>();
		// After 300 ms, any visible shell other than the test's own and the plugin's is taken as
		// MyDriver's window, recorded and closed; otherwise it polls again every 100 ms.
		display.timerExec(300, new Runnable() {
			public void run() {
				for (Shell s : display.getShells())
					if (s != mine && s.isVisible() && s != TestPlugin.getDefault().getShell()) {
						shown.add("window");
						s.close();
						return;
					}
				display.timerExec(100, this);
			}
		});
		try {
			new MyDriver(mine);
		} finally {
			System.clearProperty(BToolsDraw2dSvgGraphics.OUTPUT_FILE_PROPERTY);
			mine.dispose();
		}
		// Exactly one window was shown and closed.
		assertEquals(1, shown.size());
		Document d = parse(svg);
		Element rect = elements(d, "rect").get(0);
		assertEquals("10", rect.getAttribute("x"));
		assertEquals("20", rect.getAttribute("y"));
		assertEquals("50", rect.getAttribute("width"));
		assertEquals("100", rect.getAttribute("height"));
		assertTrue(new String(Files.readAllBytes(svg.toPath()), "UTF-8").contains("fill:blue"));
		assertFalse(id(rect).isEmpty());
	}

	// Paints a figure into a fresh white image of the given size.
	private static ImageData paint(IFigure f, int w, int h, RGB background) {
		// The image is first filled with the given background, so unpainted areas keep that
		// colour.
		Image img = new Image(display, w, h);
		GC gc = new GC(img);
		gc.setBackground(new Color(display, background));
		gc.fillRectangle(0, 0, w, h);
		SWTGraphics g = new SWTGraphics(gc);
		f.paint(g);
		g.dispose();
		gc.dispose();
		// getImageData copies the pixels, so the image can be disposed before the data is used.
		ImageData data = img.getImageData();
		img.dispose();
		return data;
	}

	private static RGB rgb(ImageData d, int x, int y) {
		// Reading through the palette works for both direct and indexed image data.
		return d.palette.getRGB(d.getPixel(x, y));
	}

	// Leftmost and rightmost dark pixel in the rows [y, y + h).
	private static int[] inkRange(ImageData d, int y, int h) {
		// A result of MAX_VALUE and -1 means no dark pixel was found, so callers test max >= 0. A
		// pixel is dark when its red channel is below 128, and rows past the image's height are
		// skipped.
		int min = Integer.MAX_VALUE, max = -1;
		for (int row = y; row < y + h && row < d.height; row++)
			for (int x = 0; x < d.width; x++)
				if (rgb(d, x, row).red < 128) {
					min = Math.min(min, x);
					max = Math.max(max, x);
				}
		return new int[] { min, max };
	}

	/** A multi-line label wraps its text into its width, keeps line breaks, and aligns each line. */
	@Test
	public void multiLineLabelWrapsAndAligns() {
		// The explicit newline must be kept. The longer second line cannot fit in 80 pixels and
		// has to wrap, so at least three lines result.
		MultiLineLabel l = new MultiLineLabel("x ab\ncd alpha beta gamma");
		l.setTextPlacement(PositionConstants.SOUTH);
		l.setFont(com.ibm.btools.cef.main.CefStyleSheet.instance().getDefaultFont());
		l.setBounds(new Rectangle(0, 0, 80, 100));
		ImageData centred = paint(l, 80, 100, new RGB(255, 255, 255));
		List<?> lines = l.getTextLocations();
		assertTrue(lines.size() >= 3);
		// The line height is taken as the gap between the first two line origins.
		int lineHeight = ((Point) lines.get(1)).y - ((Point) lines.get(0)).y;
		assertTrue(l.calculateTextSize().width <= 80);
		l.setTextAlignment(PositionConstants.LEFT);
		ImageData left = paint(l, 80, 100, new RGB(255, 255, 255));
		for (int i = 0; i < lines.size(); i++) {
			int y = ((Point) lines.get(i)).y;
			int[] c = inkRange(centred, y, lineHeight), a = inkRange(left, y, lineHeight);
			// A line is centred when its left margin c[0] and right margin 79 - c[1] differ by at
			// most 2. For example, ink from 20 to 59 gives 20 and 20.
			assertTrue("line " + i + " centred: " + c[0] + ".." + c[1], Math.abs(c[0] - (79 - c[1])) <= 2);
			assertTrue("line " + i + " starts at the left edge: " + a[0], a[0] <= 2);
		}
		// Below an icon the text stays centred on the height; beside it, a wider label centres it on the width.
		int[] rows = inkRows(centred);
		// The text block's top margin and its bottom margin (99 - last row) may differ by at most
		// half a line height.
		assertTrue("rows " + rows[0] + ".." + rows[1], Math.abs(rows[0] - (99 - rows[1])) <= lineHeight / 2);
		MultiLineLabel beside = new MultiLineLabel("ab");
		beside.setFont(com.ibm.btools.cef.main.CefStyleSheet.instance().getDefaultFont());
		// With no placement set, a single short word in an 80x40 label must still come out
		// horizontally centred.
		beside.setBounds(new Rectangle(0, 0, 80, 40));
		int[] ink = inkRange(paint(beside, 80, 40, new RGB(255, 255, 255)), 0, 40);
		assertTrue("beside " + ink[0] + ".." + ink[1], Math.abs(ink[0] - (79 - ink[1])) <= 2);
	}

	// Topmost and lowest row with a dark pixel.
	private static int[] inkRows(ImageData d) {
		// Each row is tested on its own through inkRange; the rows rise in order, so the last hit
		// is the lowest.
		int min = Integer.MAX_VALUE, max = -1;
		for (int row = 0; row < d.height; row++)
			if (inkRange(d, row, 1)[1] >= 0) {
				min = Math.min(min, row);
				max = row;
			}
		return new int[] { min, max };
	}

	/** Palette entries paint their borders; entry figures size themselves from their icon. */
	@Test
	public void paletteFiguresPaint() {
		BToolsPaletteToggleButton b = new BToolsPaletteToggleButton(new Label("Tool"));
		b.setFont(com.ibm.btools.cef.main.CefStyleSheet.instance().getDefaultFont());
		b.setBounds(new Rectangle(0, 0, 40, 24));
		// The mid-grey background keeps the white and the darker border lines distinguishable from
		// unpainted pixels.
		ImageData d = paint(b, 40, 24, new RGB(128, 128, 128));
		assertEquals(new RGB(212, 208, 200), rgb(d, 20, 0)); // outer top line
		assertEquals(new RGB(255, 255, 255), rgb(d, 20, 1)); // inner top line
		assertEquals(new RGB(160, 160, 160), rgb(d, 2, 12)); // inner left line
		// Once selected, the button is repainted to check the pressed border instead.
		b.setSelected(true);
		d = paint(b, 40, 24, new RGB(128, 128, 128));
		assertEquals(new RGB(212, 208, 200), rgb(d, 0, 12)); // pressed: outer left line in the entry colour
		assertEquals(new RGB(255, 255, 255), rgb(d, 39, 12)); // and the right line white

		BToolsPaletteToolFigure tool = new BToolsPaletteToolFigure();
		// The points outline a 30x10 rectangle. Its top edge paints white while the inside keeps
		// the grey background.
		tool.setPoints(new org.eclipse.draw2d.geometry.PointList(new int[] { 0, 0, 29, 0, 29, 9, 0, 9 }));
		d = paint(tool, 30, 10, new RGB(128, 128, 128));
		assertEquals(new RGB(255, 255, 255), rgb(d, 15, 0));
		assertEquals(new RGB(128, 128, 128), rgb(d, 15, 5));

		Image icon = redIcon();
		BToolsPaletteToolEntryFigure entry = new BToolsPaletteToolEntryFigure();
		entry.setImage(icon);
		// With a 16x16 icon and no size hints, the entry prefers 28x28.
		assertEquals(new org.eclipse.draw2d.geometry.Dimension(28, 28), entry.getPreferredSize(-1, -1));

		// A group's twisty sits in its top-left corner; a press on it, not a paint, opens the group's pop-up at the group.
		final List<Rectangle> popups = new ArrayList<Rectangle>();
		// The edit part's popup method is overridden to record the bounds it receives instead of
		// showing a menu.
		BToolsPaletteToolEntryGroupFigure group = new BToolsPaletteToolEntryGroupFigure(
			new com.ibm.btools.cef.gef.editparts.BToolsPaletteToolEntryGroupEditPart(new org.eclipse.gef.palette.PaletteStack("g", "", null)) {
				public void createAndDisplayPopupMenu(Rectangle bounds) {
					popups.add(bounds.getCopy());
				}
			});
		group.setImage(icon);
		group.getTwisty().setImage(icon);
		group.setBounds(new Rectangle(10, 20, 28, 28));
		// The 8x8 twisty sits 2 pixels in from the group's top-left corner at (10,20).
		assertEquals(new Rectangle(12, 22, 8, 8), group.getTwisty().getBounds());
		// Painting alone must not open the popup.
		paint(group, 40, 50, new RGB(128, 128, 128));
		assertTrue(popups.isEmpty());
		// A real shell and canvas under a LightweightSystem let an SWT mouse event reach the
		// draw2d figures.
		Shell shell = new Shell(display);
		org.eclipse.swt.widgets.Canvas canvas = new org.eclipse.swt.widgets.Canvas(shell, SWT.NONE);
		IFigure contents = new Figure();
		contents.add(group);
		new org.eclipse.draw2d.LightweightSystem(canvas).setContents(contents);
		canvas.setSize(40, 50);
		contents.setBounds(new Rectangle(0, 0, 40, 50));
		group.setBounds(new Rectangle(10, 20, 28, 28));
		org.eclipse.swt.widgets.Event press = new org.eclipse.swt.widgets.Event();
		// (15,25) lies inside the twisty, which spans 12..19 by 22..29.
		press.x = 15;
		press.y = 25;
		press.button = 1;
		canvas.notifyListeners(SWT.MouseDown, press);
		shell.dispose();
		// The popup is placed at the group's bounds, not at the twisty's.
		assertEquals(new Rectangle(10, 20, 28, 28), popups.get(0));
		icon.dispose();
	}

	/** The thumbnail paints a scaled-down overview of its source. */
	@Test
	public void thumbnailPaintsScaledOverview() {
		IFigure source = new Figure();
		source.setOpaque(true);
		source.setBackgroundColor(ColorConstants.white);
		source.setBounds(new Rectangle(0, 0, 400, 200));
		box(source, new Rectangle(200, 100, 100, 50), ColorConstants.red);
		// The 400x200 source shrinks into 100x50, a scale of 1/4. The red box at 200..299 by
		// 100..149 maps to about 50..75 by 25..37, so (62,31) reads red.
		BToolsThumbnail thumb = new BToolsThumbnail(source);
		thumb.setBounds(new Rectangle(0, 0, 100, 50));
		// The black background shows that the white pixels come from the source's own background.
		ImageData d = paint(thumb, 100, 50, new RGB(0, 0, 0));
		assertEquals(new RGB(255, 0, 0), rgb(d, 62, 31));
		assertEquals(new RGB(255, 255, 255), rgb(d, 20, 10));
		assertEquals(new RGB(255, 255, 255), rgb(d, 90, 45));
		thumb.deactivate();
	}

	// On the border, or one pixel outside its top or left side as draw2d's chopbox puts it.
	private static void assertOnBorder(Rectangle r, Point p) {
		// The point counts as on a vertical side when x is the left edge, one pixel left of it, or
		// right(), and y runs from one above the top to bottom(). Horizontal sides follow the same
		// rule with x and y swapped.
		boolean vertical = (p.x == r.x || p.x == r.x - 1 || p.x == r.right()) && p.y >= r.y - 1 && p.y <= r.bottom();
		boolean horizontal = (p.y == r.y || p.y == r.y - 1 || p.y == r.bottom()) && p.x >= r.x - 1 && p.x <= r.right();
		assertTrue(p + " not on " + r, vertical || horizontal);
	}

	/** Layout anchors put the link ends on the nodes' borders in each of their modes. */
	@Test
	public void layoutAnchorsPlaceLinkEndsOnBorders() {
		IFigure parent = new Figure();
		parent.setBounds(new Rectangle(0, 0, 500, 300));
		IFigure a = box(parent, new Rectangle(0, 0, 100, 50), ColorConstants.red);
		IFigure b = box(parent, new Rectangle(300, 100, 100, 50), ColorConstants.blue);
		LayoutConnectionAnchor source = new LayoutConnectionAnchor(a), target = new LayoutConnectionAnchor(b);
		PolylineConnection link = new PolylineConnection();
		link.setSourceAnchor(source);
		link.setTargetAnchor(target);
		parent.add(link);
		// layout asks both anchors for the link's end points.
		link.layout();
		assertOnBorder(a.getBounds(), link.getStart()); // as a chopbox, facing the other node
		// Node a ends at x 100, and b starts at 300, so its chopbox end falls one pixel outside at
		// x 299.
		assertEquals(a.getBounds().right(), link.getStart().x);
		assertOnBorder(b.getBounds(), link.getEnd());
		assertEquals(b.getBounds().x - 1, link.getEnd().x);

		source.setWorkAsChopboxAnchor(false);
		// With chopbox mode off, the offset alone places the start on a's border.
		source.setOffsetY(-1); // towards the top middle
		link.layout();
		assertOnBorder(a.getBounds(), link.getStart());

		source.setUseDirectionPreference(true);
		// Each row lists a direction value and the start point expected on a's 100x50 bounds.
		// Direction 0 gives top middle (50,0), 2 right middle (100,25), 3 left middle (0,25) and 1
		// bottom middle (50,50).
		int[][] expected = { { 0, 50, 0 }, { 2, 100, 25 }, { 3, 0, 25 }, { 1, 50, 50 } };
		for (int[] e : expected) {
			source.setDirection(e[0]);
			link.layout();
			assertEquals(new Point(e[1], e[2]), link.getStart());
		}

		target.setWorkAsChopboxAnchor(false);
		target.setUseAutoLayoutAnchor(true);
		// With auto layout on, the given point is used as the link's end exactly.
		target.setAutoLayoutAnchorPoint(new Point(350, 100));
		link.layout();
		assertEquals(new Point(350, 100), link.getEnd());
	}
}
