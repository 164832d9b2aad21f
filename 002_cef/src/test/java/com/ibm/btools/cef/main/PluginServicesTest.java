/*
 * Checks the services of the plug-in that TestPlugin starts: translated strings, cached bundle
 * images and preference defaults, the shared style sheet's fonts and colours, the image manager,
 * the plug-in exceptions and the argument checks of ClipboardData. The plug-in is started once for
 * the class and shared by all three tests.
 */
package com.ibm.btools.cef.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.btools.cef.gef.draw.BToolsImageManager;
import com.ibm.btools.cef.gef.draw.ClipboardData;
import com.ibm.btools.cef.gef.draw.LocaleFontReader;
import com.ibm.btools.cef.gef.preferences.DataLabelPreferencesManager;
import com.ibm.btools.cef.gef.preferences.pagelayout.PageLayoutPreferencesManager;

import java.io.IOException;
import java.util.Locale;

import org.eclipse.core.runtime.Preferences;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.junit.BeforeClass;
import org.junit.Test;

public class PluginServicesTest {

	private static CommonPlugin plugin;

	@BeforeClass
	public static void startPlugin() throws Exception {
		// Creates the default SWT display, if there is none yet, before the plug-in starts, since
		// fonts, colours and images need a device.
		Display.getDefault();
		plugin = TestPlugin.start();
	}

	/** The plug-in serves its strings, bundle images and preference defaults. */
	@Test
	public void pluginServesStringsImagesAndDefaults() throws Exception {
		assertEquals("Diagram Editor Framework", plugin.getString("pluginName"));
		// A key with a leading % gives the same string as the bare key.
		assertEquals("Diagram Editor Framework", plugin.getString("%pluginName"));
		// getStrings answers each key in the order given.
		assertArrayEquals(new String[] { "Add", "Create" }, plugin.getStrings(new String[] {
			"CommonXYLayoutEditPolicy.AddCommandLabelText", "CEFXYLayoutEditPolicy.CreateCommandLabelText" }));

		Image minus = plugin.getImage("icons/minus.gif");
		assertTrue(minus.getBounds().width > 0);
		// A second request returns the same Image object, so images are cached.
		assertSame(minus, plugin.getImage("icons/minus.gif"));
		try {
			// A missing bundle image fails with an IOException rather than returning null.
			plugin.getImage("icons/none.gif");
			fail();
		} catch (IOException expected) {
		}

		// As CommonPlugin.initializeDefaultPluginPreferences sets them.
		Preferences prefs = new Preferences();
		// A fresh Preferences object is filled by both managers, so the checks see only their
		// defaults.
		DataLabelPreferencesManager.initializePreferencesWithDefaultValues(prefs);
		PageLayoutPreferencesManager.initializePreferencesWithDefaultValues(prefs);
		assertTrue(prefs.getBoolean(DataLabelPreferencesManager.SHOW_DATA_LABELS));
		assertEquals(CefLiterals.DIAGRAM_PAGEFORMAT, prefs.getString(PageLayoutPreferencesManager.PAGE_FORMAT));
		// The default page is taller than it is wide.
		assertTrue(prefs.getInt(PageLayoutPreferencesManager.PAGE_HEIGHT) > prefs.getInt(PageLayoutPreferencesManager.PAGE_WIDTH));
	}

	/** Style sheet fonts and colours, the locale font from the shipped data file, and the image library. */
	@Test
	public void styleSheetFontsAndImages() {
		assertEquals("MS UI Gothic", LocaleFontReader.getLocaleFont(Locale.JAPAN));
		assertEquals("Gulim", LocaleFontReader.getLocaleFont(Locale.KOREAN));
		assertEquals("SimSun", LocaleFontReader.getLocaleFont(Locale.TRADITIONAL_CHINESE)); // language only
		// A locale without an entry gives an empty string, not null.
		assertEquals("", LocaleFontReader.getLocaleFont(Locale.ENGLISH));

		CefStyleSheet css = CefStyleSheet.instance();
		// instance() always returns one shared style sheet.
		assertSame(css, CefStyleSheet.instance());
		FontData font = css.getDefaultFont().getFontData()[0];
		assertEquals("Tahoma", font.getName());
		assertEquals(8, font.getHeight());
		assertEquals(7, css.getLinkLabelFont().getFontData()[0].getHeight());
		String localeFont = LocaleFontReader.getLocaleFont(Locale.getDefault());
		// An empty locale font name makes the locale-based font fall back to the default font's
		// name.
		assertEquals(localeFont.isEmpty() ? "Tahoma" : localeFont, css.getLocaleBasedFont().getFontData()[0].getName());
		assertEquals(new RGB(237, 237, 237), css.getGridColor().getRGB());
		assertEquals(new RGB(160, 160, 160), css.getColor160160160().getRGB());

		Image outline = BToolsImageManager.instance().getImage("Outline");
		assertEquals(16, outline.getBounds().width);
		// The image manager caches as well: the same key returns the same Image.
		assertSame(outline, BToolsImageManager.instance().getImage("Outline"));
		assertNotNull(BToolsImageManager.instance().getImageDescriptor("Overview"));
		// An unknown key gives null instead of an exception.
		assertNull(BToolsImageManager.instance().getImage("NoSuchIcon"));
	}

	/** Exception messages and codes, and clipboard data that must not be empty. */
	@Test
	public void exceptionsAndClipboardData() {
		Exception cause = new IOException("disk");
		CefException e = new CefException("copy failed", cause);
		assertEquals("copy failed", e.getMessage());
		assertSame(cause, e.getCause());
		// Without a message key the code is CEF.
		assertEquals("CEF", e.getCode());
		// This constructor looks the key up in the named message bundle and puts the key in front
		// of the text.
		CefException keyed = new CefException(cause, "CEF0001E", null, null, null, null, null,
			"com.ibm.btools.cef.resource.messages");
		assertEquals("CEF0001E: No root object was found to copy.", keyed.getMessage());
		CefRuntimeException r = new CefRuntimeException("bad state");
		assertEquals("bad state", r.getMessage());
		assertEquals("CEF", r.getCode());

		byte[] bytes = { 1, 2 };
		ClipboardData data = new ClipboardData("cef/xmi", bytes);
		assertEquals("cef/xmi", data.getFormatType());
		// The data array is kept as passed, not copied.
		assertSame(bytes, data.getData());
		// A null format, null data or an empty array are each rejected with
		// IllegalArgumentException.
		for (Object[] bad : new Object[][] { { null, bytes }, { "cef/xmi", null }, { "cef/xmi", new byte[0] } })
			try {
				new ClipboardData((String) bad[0], (byte[]) bad[1]);
				fail();
			} catch (IllegalArgumentException expected) {
			}
	}
}
