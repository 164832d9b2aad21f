// Stand-in for the product's utility plug-in (com.ibm.btools.util.logging), which can't be had:
// trace goes to stderr when the system property "btools.trace" is "true"; log goes to the plug-in's log, else stderr.
package com.ibm.btools.util.logging;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

public class LogHelper {

	/** True when tracing was switched on with -Dbtools.trace=true. */
	public static boolean isTraceEnabled() {
		return Boolean.getBoolean("btools.trace"); //$NON-NLS-1$
	}

	public static void traceEntry(Plugin plugin, Object source, String method, String info, String pluginId) {
		trace(0, plugin, source, method, "entry: " + info, null, pluginId); //$NON-NLS-1$
	}

	public static void traceExit(Plugin plugin, Object source, String method, String result, String pluginId) {
		trace(0, plugin, source, method, "exit: " + result, null, pluginId); //$NON-NLS-1$
	}

	public static void trace(int level, Plugin plugin, Object source, String method, String msg, Object data, String pluginId) {
		if (!isTraceEnabled())
			return;
		String cls = source instanceof Class ? ((Class) source).getName() : source == null ? "" : source.getClass().getName(); //$NON-NLS-1$
		System.err.println("[" + pluginId + "] " + cls + "." + method + " " + msg + (data == null ? "" : " " + data)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}

	/** Logs with severity 7 (error) by default. */
	public static void log(Plugin plugin, Object source, String msgKey, Object[] args, Throwable t, String msg) {
		log(7, plugin, source, msgKey, args, t, msg);
	}

	/** severity: bit 4 = error, bit 2 = warning, else info (7 counts as error). */
	public static void log(int severity, Plugin plugin, Object source, String msgKey, Object[] args, Throwable t, String msg) {
		String text = msg != null ? msg : msgKey != null ? msgKey : t != null ? String.valueOf(t) : ""; //$NON-NLS-1$
		if (args != null && args.length > 0)
			text = text + " " + java.util.Arrays.asList(args); //$NON-NLS-1$
		int sev = (severity & 4) != 0 ? IStatus.ERROR : (severity & 2) != 0 ? IStatus.WARNING : IStatus.INFO;
		if (plugin != null && plugin.getBundle() != null) {
			plugin.getLog().log(new Status(sev, plugin.getBundle().getSymbolicName(), 0, text, t));
			return;
		}
		System.err.println((sev == IStatus.ERROR ? "ERROR " : sev == IStatus.WARNING ? "WARNING " : "INFO ") + text); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (t != null)
			t.printStackTrace();
	}
}
