// Stand-in for the product's UI plug-in (com.ibm.btools.ui.widgets), which can't be had:
// the error dialog that reports a failure to the user.
package com.ibm.btools.ui.widgets;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class CriticalProblemDialog extends MessageDialog {

	/** code: a message number shown in the title, or -1 for none; message: the text (null shows an empty text). */
	public CriticalProblemDialog(Shell parent, int code, String message) {
		super(parent, code < 0 ? "Critical Problem" : "Critical Problem " + code, null, //$NON-NLS-1$ //$NON-NLS-2$
				message == null ? "" : message, ERROR, new String[] { IDialogConstants.OK_LABEL }, 0); //$NON-NLS-1$
	}
}
