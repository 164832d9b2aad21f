package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.emf.cf.BtCompoundCommand;
import com.ibm.btools.model.filemanager.FileMGR;
import com.ibm.btools.model.modelmanager.CreateWorkingSetCmd;
import com.ibm.btools.model.modelmanager.ICopyAdapter;
import com.ibm.btools.model.modelmanager.copyregistry.AddCopyAdapterCmd;
import com.ibm.btools.model.resourcemanager.ResourceMGR;
import com.ibm.btools.util.logging.LogHelper;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 *
 *         This class is used to open an Objects for Update
 */
public class OpenRootObjectForUpdateCefCommand extends BtCompoundCommand
{
	static final String COPYRIGHT = //
	"© Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

    private EObject roCopy;

    private ICopyAdapter copyAdapter;

    private String copyID;

    private String projectName;
    
    private String roURI;

    /**
     * Defaults to true and is passed to the working set command.
     */
    private boolean collectDependencies = true;

    public OpenRootObjectForUpdateCefCommand()
    {
        super();
    }

    /**
     * Sets the project name to be used to open the RO.
     * @param aProjectName
     */
    public void setProjectName(String aProjectName)
    {
        this.projectName = aProjectName;
    }

    /**
     * Gets the RO opened for update
     * @return RO to update
     */
    public EObject getROCopy()
    {
        return roCopy;
    }

    /**
    This method performs the task of checking whether any of the commands nested within could not execute.
    **/
    protected boolean prepare()
    {
        LogHelper.traceEntry(CommonPlugin.getDefault(), this, "prepare", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ 

        // No nested commands means preparation succeeds.
        if (commandList.isEmpty())
        {
            return true;
        }

        Iterator commands = commandList.listIterator();
        while (commands.hasNext())
        {
            if (!((Command) commands.next()).canExecute())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Determines whether the project name and the RO URI are set and the
     * command can be executed.
     */
    @Override
    public boolean canExecute()
    {
        LogHelper.traceEntry(CommonPlugin.getDefault(), this, "canExecute", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ 
        // Both the project name and the root object URI must be non-empty before nested commands
        // are checked.
        if (projectName == null || "".equals(projectName)) return false; //$NON-NLS-1$

        if (roURI == null || roURI.equalsIgnoreCase("")) //$NON-NLS-1$
        {
            return false;
        }

        return super.canExecute();
    }

    /**
     * Sets a copy adapter for this copy-open session.
     * @param copyAdapter
     */
    public void setCopyAdapter(ICopyAdapter copyAdapter)
    {
        this.copyAdapter = copyAdapter;
    }

    /**
     * Sets the URI of the RO to be opened.
     * @param uri
     */
    public void setRO_URI(String uri)
    {
        roURI = uri;
    }

    /**
     * Executes the command. Creates a working set copy of the root object
     * and registers the copy adapter, if one is set.
     */
    @Override
    public void execute()
    {
        // The guard skips building the trace string when tracing is off.
        if(LogHelper.isTraceEnabled())
        {
        LogHelper.traceEntry(CommonPlugin.getDefault(), this,
				"execute", "roCopy --> " + roCopy + "copyAdapter --> " + copyAdapter +  "copyID --> " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
						+ copyID + "projectName --> " +  projectName + "ro_URI --> " +  roURI, "com.ibm.btools.cef"); //$NON-NLS-1$
        }
        
        // Appended commands run before the copy is made.
        super.execute();
		
		EObject rootObject = null;

		String projectPath = FileMGR.getProjectPath(projectName);

		EList objects = ResourceMGR.getResourceManger().getRootObjects(projectName, projectPath, roURI);
		// Only the first root object returned for the URI is opened.
		rootObject = (EObject) objects.get(0);
		
		CreateWorkingSetCmd workingSetCmd = new CreateWorkingSetCmd();
		workingSetCmd.setProjectName(projectName);
        workingSetCmd.setProjectPath(projectPath);
		workingSetCmd.setRootObject(rootObject);
        workingSetCmd.setCollectDependencies(collectDependencies);        
		if (workingSetCmd.canExecute())
			workingSetCmd.execute();


        // The working set ID ties the copy adapter to this particular copy.
        copyID = workingSetCmd.getWorkingSetID();
        roCopy = workingSetCmd.getCopyObject();
        // The adapter is registered only if one was set before execute.
        if (copyAdapter != null)
        {
            AddCopyAdapterCmd addCopyAdapterCmd = new AddCopyAdapterCmd();
            addCopyAdapterCmd.setCopyAdapter(copyAdapter);
            addCopyAdapterCmd.setCopyID(copyID);
            addCopyAdapterCmd.execute();
        }
        
        LogHelper.traceExit(CommonPlugin.getDefault(), this,
				"execute", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * @return the working set ID of the copy
     */
    public String getCopyID()
    {
        return copyID;
    }
    
    /**
     * @param collectDependencies The collectDependencies to set.
     */
    public void setCollectDependencies(boolean collectDependencies)
    {
        this.collectDependencies = collectDependencies;
    }
}
