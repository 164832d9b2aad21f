package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.cef.model.filemanager.CefFileMGR;
import com.ibm.btools.cef.model.filemanager.MoveObjectCmd;
import com.ibm.btools.cef.model.filemanager.RefreshProjectCmd;
import com.ibm.btools.emf.cf.BtCompoundCommand;
import com.ibm.btools.model.modelmanager.DependencyAdapter;
import com.ibm.btools.model.modelmanager.ModelMGR;
import com.ibm.btools.model.modelmanager.dependencymanager.DependencyManager;
import com.ibm.btools.model.modelmanager.dependencymanager.DependencyModel;
import com.ibm.btools.model.resourcemanager.AttachAndSaveCmd;
import com.ibm.btools.model.resourcemanager.DetachAndSaveCmd;
import com.ibm.btools.model.resourcemanager.MoveResourceCmd;
import com.ibm.btools.model.resourcemanager.ResourceMGR;
import com.ibm.btools.util.exception.BTRuntimeException;
import com.ibm.btools.util.logging.LogHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 *
 *         Command to move a ROot Object
 */
public class MoveRootObjectCefCommand extends BtCompoundCommand
{
	static final String COPYRIGHT = //
	"© Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$


	/** Current Project Name   */
	private String projectName = null;

    /** New Project Name  */
    private String newProjectName = null;

	/** RootObject BLM_URI  */
	private String rootObjectURI = null;

	/** new Parent Model BLM_URI  */
	private String newParentModelURI = null;

	/** old Parent Model BLM_URI  */
	private String oldParentModelURI = null;

	/** Vector of file URIs to move  */
	private Vector<String> fileURIsToMove = new Vector<String>();


	/**
	 * Constructor.
	 */
	public MoveRootObjectCefCommand()
	{
		super();
	}

    /**	
     * Sets the new project name
     * @param newProjectName
     */
    public void setNewProjectName(String newProjectName) {
        this.newProjectName = newProjectName;
    }
	
	/**
	 * Sets root object.
	 * @param object
	 */
	public void setRootObject(EObject object)
	{
	}

	/**
	 * Sets project name.
	 * @param string
	 */
	public void setProjectName(String string)
	{
		projectName = string;
	}

	/**
	 * Sets new root object BLM_URI.
	 * @param string
	 */
	public void setRootObjectBLM_URI(String string)
	{
		rootObjectURI = string;
	}

	/**
	 * Sets new parent model BLM_URI.
	 * @param string
	 */
	public void setNewParentModelBLM_URI(String string)
	{
		newParentModelURI = string;
	}

	/**
	 * Sets old parent model BLM_URI.
	 * @param string
	 */
	public void setOldParentModelBLM_URI(String string)
	{
		oldParentModelURI = string;
	}

	/**
   * Checks that all appended commands can execute.
   * @return <code>true</code> if the preparation is successful;
   *         <code>false</code> otherwise.
   */
  protected boolean prepare() 
  {
    LogHelper.traceEntry(CommonPlugin.getDefault(), this, "prepare", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$
    
    boolean preparationOk = true;
    // No appended commands means preparation succeeds.
    if (commandList.isEmpty())
    {
      return preparationOk;
    }  
    
    // Make sure that all appended commands can execute; if not, abort.
    for (Iterator commands = commandList.listIterator(); commands.hasNext();) 
    {
      if (!((Command)commands.next()).canExecute())
      {
        preparationOk = false;
        break;
      }    
    }
    
    return preparationOk;
  }

	/**
	 * Returns whether to command is well-formed and can be executed
	 * @return
	 */
	@Override
	public boolean canExecute()
	{
		// All four values must be non-empty. The new project name is optional.
		if (projectName == null || "".equals(projectName)) //$NON-NLS-1$
		{
			return false;
		}

		if (rootObjectURI == null || "".equals(rootObjectURI)) //$NON-NLS-1$
		{
			return false;
		}

		if (oldParentModelURI == null || "".equals(oldParentModelURI)) //$NON-NLS-1$
		{
			return false;
		}

		if (newParentModelURI == null || "".equals(newParentModelURI)) //$NON-NLS-1$
		{
			return false;
		}

		return super.canExecute();
	}

	/**
	 * Executes the command.  
	 * Moves the root object and its files to the new parent model,
	 * which may be in another project.
	 */
	@Override
	public void execute()
	{
		// Appended commands run before the move.
		super.execute();

        // An empty or unset new project name means the move stays within the current project.
        if (newProjectName == null || "".equals(newProjectName))
        {
            newProjectName = projectName;
        }
		
		EObject rootObject = null;
		String projectURI = null;
		String newProjectURI = null;
        
		boolean isSameProject = false;
        
		// Within one project, the detach, adapter removal and attach steps are skipped and only
		// the files move.
		isSameProject = projectName.equals(newProjectName);
		projectURI = CefFileMGR.getProjectPath(projectName);
        if (isSameProject)
        {
            newProjectURI = projectURI;
        }
        else
        {
            newProjectURI = CefFileMGR.getProjectPath(newProjectName);
        }

		// step 1: get the rootobject from resource manager
		EList list = ResourceMGR.getResourceManger().getRootObjects(projectName, projectURI, rootObjectURI);
		// Only the first root object is moved. An empty result aborts before anything changes.
		if (list.size() == 0)
		{
			throw new BTRuntimeException("MoveRootObjectCefCommand, error getting root object"); //$NON-NLS-1$
		}
		rootObject = (EObject)list.get(0);

		// step 2: create the list of file URIs associated with this object
		collectResourceURIs(rootObject, projectURI);

		// step 3: detach the object
		if (!isSameProject)
		{
			// This runs only across projects. It is paired with the AttachAndSaveCmd in step 8,
			// which attaches the object in the new project.
			DetachAndSaveCmd detachAndSaveCmd = new DetachAndSaveCmd();

			detachAndSaveCmd.setRootObject(rootObject);
			detachAndSaveCmd.setProjectName(projectName);
			detachAndSaveCmd.setBaseURI(projectURI);
			detachAndSaveCmd.setResourceID(rootObjectURI);

			if (detachAndSaveCmd.canExecute())
			{
				detachAndSaveCmd.execute();
			}
			else
			{
				throw new BTRuntimeException("MoveRootObjectCefCommand, Can't execute DetachAndSaveCmd command."); //$NON-NLS-1$
			}

			// step 4: remove the dependency adapter mapped to the project's
			// dependency model from the root object.
			DependencyModel dependencyModel = DependencyManager.instance().getDependencyModel(projectName, projectURI);
			// The adapter is looked up by the old project's dependency model. Removing it keeps
			// the old project's dependency adapter off the object once it moves to the new
			// project.
			DependencyAdapter adapter = (DependencyAdapter)ModelMGR.getMapAdapterModel().get(dependencyModel);
			if (adapter != null)
			{
				rootObject.eAdapters().remove(adapter);
			}
		}

		// step 5: convert the old parent model ID into old URI
		String oldParentURI = ResourceMGR.getResourceManger().getURI(projectName, projectURI, oldParentModelURI);

		// step 6: convert the new parent model ID int new URI
		String newParentURI = ResourceMGR.getResourceManger().getURI(newProjectName, newProjectURI, newParentModelURI);

		// step 7: move the files
		MoveObjectCmd moveObjectCmd = new MoveObjectCmd();

		moveObjectCmd.setProjectName(projectName);
        moveObjectCmd.setNewProjectName(newProjectName);
		moveObjectCmd.setOldParentURI(oldParentURI);
		moveObjectCmd.setNewParentURI(newParentURI);
		moveObjectCmd.setFileURIListToMove(fileURIsToMove);    
        
		if (moveObjectCmd.canExecute())
		{
			moveObjectCmd.execute();
		}
		else
		{
			throw new BTRuntimeException("MoveRootObjectCefCommand, unable to execute MoveObjectCmd"); //$NON-NLS-1$
		}


		// This maps each old file URI to its new URI. A file without an entry was not moved and
		// gets no resource update.
		HashMap urisToNewURIs = moveObjectCmd.getAffectedFilesURIMap();
		Iterator uris = fileURIsToMove.iterator();
		while (uris.hasNext())
		{
			String oldURI = (String)uris.next();
			String newURI = (String)urisToNewURIs.get(oldURI);
			if (newURI == null)
			{
				continue;
			}

			// Both the old and new base URIs are passed, so the resource manager can relocate each
			// file across projects.
			MoveResourceCmd moveResourceCmd = new MoveResourceCmd();
			moveResourceCmd.setProjectName(projectName);
            moveResourceCmd.setNewProjectName(newProjectName);
			moveResourceCmd.setBaseURI(projectURI);
			moveResourceCmd.setNewBaseURI(newProjectURI);
			moveResourceCmd.setOldURI(oldURI);
			moveResourceCmd.setNewURI(newURI);

			if (moveResourceCmd.canExecute())
			{
				moveResourceCmd.execute();
			}
			else
			{
				throw new BTRuntimeException("MoveRootObjectCefCommand, unable to execute MoveResCmd"); //$NON-NLS-1$
			}
		}

		// step 8: attach the object to the resouce set
		if (!isSameProject)
		{
			AttachAndSaveCmd attachAndSaveCmd = new AttachAndSaveCmd();
			attachAndSaveCmd.setProjectName(newProjectName);
			attachAndSaveCmd.setBaseURI(newProjectURI);
			attachAndSaveCmd.setResourceID(rootObjectURI);
			attachAndSaveCmd.setRootObject(rootObject);

			if (attachAndSaveCmd.canExecute())
			{
				attachAndSaveCmd.execute();
			}
			else
			{
				throw new BTRuntimeException("MoveRootObjectCefCommand. Can't execute AttachAndSaveCmd command."); //$NON-NLS-1$
			}
		}

		// Only the original project is refreshed.
		RefreshProjectCmd refreshCmd = new RefreshProjectCmd();
		refreshCmd.setProjectName(projectName);

		if (refreshCmd.canExecute())
		{
			refreshCmd.execute();
		}
		else
		{
			throw new BTRuntimeException("MoveRootObjectCefCommand, unable to execute RefreshProjectCmd"); //$NON-NLS-1$
		}
	}

	/**
	 * Gather up the list of URI's to move for the given root object
	 * @param rootObject
	 * @param projectRoot
	 */
	private void collectResourceURIs(EObject rootObject, String projectRoot)
	{
		// A root object without a resource ID cannot be moved.
		String rootObjectID = ResourceMGR.getResourceManger().getObjectResourceID(rootObject);
		if (rootObjectID == null)
		{
			throw new BTRuntimeException("MoveRootObjectCefCommand, rootObjectID is Null"); //$NON-NLS-1$
		}

		String rootObjectURI = ResourceMGR.getResourceManger().getURI(projectName, projectRoot, rootObjectID);
		String localDepURI = DependencyManager.instance().getLocalDepsURI(rootObjectURI);

		// The local dependency file is optional
		boolean fileExists = ResourceMGR.getResourceManger().isExistingResource(projectName, projectRoot, localDepURI);
		if (fileExists)
		{
			fileURIsToMove.add(localDepURI);
		}

		// The local dependency file, if present, is queued before the root object's file.
		fileURIsToMove.add(rootObjectURI);
	}
}
