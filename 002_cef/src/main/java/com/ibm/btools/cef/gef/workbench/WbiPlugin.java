/*
 * Abstract base of the editor plug-ins. It adds a lookup of the property sheet view on the active
 * page and a logging method that falls back to standard error when the plug-in has no OSGi bundle.
 */
package com.ibm.btools.cef.gef.workbench;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.views.properties.PropertySheet;

/**
 * Base of the editor plug-ins: finds the property sheet and logs.
 */
public abstract class WbiPlugin extends AbstractUIPlugin {

	public WbiPlugin() {
		super();
	}

	/**
	 * Returns the property sheet view of the active page, or null when there is none or no
	 * workbench runs.
	 */
	public PropertySheet getPropertySheet() {
		// Checked first, because PlatformUI.getWorkbench throws when no workbench has been
		// created.
		if (!PlatformUI.isWorkbenchRunning())
			return null;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// When no window or page is active, each step yields null and the chain ends in null
		// instead of failing.
		IWorkbenchPage page = window != null ? window.getActivePage() : null;
		IViewPart view = page != null ? page.findView(IPageLayout.ID_PROP_SHEET) : null;
		// A view registered under the property sheet id but of another class also yields null.
		return view instanceof PropertySheet ? (PropertySheet) view : null;
	}

	/**
	 * Logs a message with an IStatus severity and a plug-in specific code; without a bundle
	 * (outside OSGi) to standard error.
	 */
	public void log(int severity, int code, String message, Throwable exception) {
		if (getBundle() != null) {
			// The bundle's symbolic name becomes the plug-in id of the status.
			getLog().log(new Status(severity, getBundle().getSymbolicName(), code, message, exception));
			return;
		}
		// For example, severity 4 with code 12 prints "[4/12] " followed by the message; the stack
		// trace follows when there is an exception.
		System.err.println("[" + severity + "/" + code + "] " + message); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (exception != null)
			exception.printStackTrace();
	}
}
