/*
 * Starts CommonPlugin outside OSGi. start() puts a TestPlugin into the plug-in's private static
 * default field by reflection, then runs the normal start with a proxy context whose bundle maps
 * entries to files under the resource folder. Later calls find the instance already installed and
 * return it.
 */
package com.ibm.btools.cef.main;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Test fixture: the plug-in as the workbench would start it, here outside OSGi with a proxy bundle
 * whose root is the folder of the shipped resources (plugin.properties, locale_fonts_svg.xml, icons).
 * The shell that dialogs open on is a test shell, since there is no workbench window.
 */
public class TestPlugin extends CommonPlugin {

	private Shell shell;

	public Shell getShell() {
		// A disposed shell is replaced, so a dialog can still open after a test has disposed the
		// earlier one.
		if (shell == null || shell.isDisposed())
			shell = new Shell(Display.getDefault());
		return shell;
	}

	/** Starts the test plug-in once and makes it the default one. */
	public static synchronized CommonPlugin start() throws Exception {
		// Only the first call installs and starts a plug-in; calls from other test classes return
		// the same one.
		if (!(getDefault() instanceof TestPlugin)) {
			TestPlugin plugin = new TestPlugin();
			// The field is set before start runs, so getDefault() already answers this instance
			// during start.
			Field f = CommonPlugin.class.getDeclaredField("defaultPlugin");
			f.setAccessible(true);
			f.set(null, plugin);
			// The resource folder is the directory of locale_fonts_svg.xml on the class path;
			// File(URI) needs a file URI, so the resources cannot sit inside a jar.
			File root = new File(TestPlugin.class.getResource("/locale_fonts_svg.xml").toURI()).getParentFile();
			plugin.start(context(bundle(root)));
		}
		return getDefault();
	}

	private static Bundle bundle(final File root) {
		return (Bundle) Proxy.newProxyInstance(TestPlugin.class.getClassLoader(), new Class[] { Bundle.class }, (p, m, a) -> {
			switch (m.getName()) {
			// Entry paths resolve against the folder whether or not the file exists.
			case "getEntry": return new File(root, (String) a[0]).toURI().toURL();
			case "getSymbolicName": return "com.ibm.btools.cef";
			case "getState": return Bundle.ACTIVE;
			case "getHeaders": // legacy bundles read plugin.properties with a class loader on the bundle root
				Hashtable<String, String> h = new Hashtable<String, String>();
				h.put("Require-Bundle", "org.eclipse.core.runtime;bundle-version=\"2.1\"");
				return h;
			// hashCode and equals go by identity, so the proxy can serve as a map key and equals
			// only itself; every other Bundle method answers null.
			case "hashCode": return System.identityHashCode(p);
			case "equals": return p == a[0];
			case "toString": return "bundle " + root;
			default: return null;
			}
		});
	}

	private static BundleContext context(final Bundle bundle) {
		return (BundleContext) Proxy.newProxyInstance(TestPlugin.class.getClassLoader(), new Class[] { BundleContext.class }, (p, m, a) -> {
			switch (m.getName()) {
			// The context answers only getBundle; everything else is null.
			case "getBundle": return bundle;
			case "hashCode": return System.identityHashCode(p);
			case "equals": return p == a[0];
			default: return null;
			}
		});
	}
}
