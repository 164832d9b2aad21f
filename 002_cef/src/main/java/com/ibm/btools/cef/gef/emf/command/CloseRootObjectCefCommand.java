package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.emf.cf.BtCompoundCommand;
import com.ibm.btools.model.modelmanager.CloseWorkingSetCmd;
import com.ibm.btools.util.logging.LogHelper;

/**
 * this command closes the working set of a copied RootObject
 */
public class CloseRootObjectCefCommand extends BtCompoundCommand {
	/**
	 * Project name
	 */
	private String projectName;

	/**
	 * ID of the working set to close
	 */
	private String copyID;

	static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2003, 2010.";

	/**
	 * @param projectName
	 */
	public void setProjectName(String projectName) {
		// In the code shown, the project name is only used in the trace output of execute.
		this.projectName = projectName;
	}

	/**
	 * prepare the command
	 * 
	 * @return true
	 */
	protected boolean prepare() {

		// Always returns true. The real check is made in canExecute.
		return true;
	}

	/**
	 * @see com.ibm.btools.emf.cf.BtCompoundCommand#canExecute()
	 * @return if the command can be executed
	 */
	public boolean canExecute() {
		LogHelper.traceEntry(CommonPlugin.getDefault(), this, "canExecute",
				"no entry info", "com.ibm.btools.cef");

		boolean canExecute = false;

		// A null or empty copyID means there is no working set to close. The superclass is then
		// not asked at all.
		if (copyID != null && !copyID.equalsIgnoreCase("")) { //$NON-NLS-1$
            canExecute = super.canExecute();
        }

		return canExecute;
	}

	/**
	 * execute the command
	 */
	public void execute() {
		if (LogHelper.isTraceEnabled()) {
			LogHelper.traceEntry(CommonPlugin.getDefault(), this, "execute", //$NON-NLS-1$
					"projectName --> " + projectName + "copyID --> " + copyID, //$NON-NLS-1$ //$NON-NLS-2$
					"com.ibm.btools.cef"); 
		}

		// Appended child commands run first. The working set is closed after them.
		super.execute();

		CloseWorkingSetCmd closeCmd = new CloseWorkingSetCmd();
	
		closeCmd.setWorkingSetID(copyID);
		// If the close command refuses, the step is skipped without an error.
		if (closeCmd.canExecute()) {
            closeCmd.execute();
        }
		
		LogHelper.traceExit(CommonPlugin.getDefault(), this, "execute", //$NON-NLS-1$
				"void", "com.ibm.btools.cef"); //$NON-NLS-1$
	}

	/**
	 * @param string
	 */
	public void setCopyID(String string) {
		copyID = string;
	}

}
