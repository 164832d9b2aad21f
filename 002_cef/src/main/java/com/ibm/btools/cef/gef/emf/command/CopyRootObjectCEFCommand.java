/*
 * Registers a visual model document, as a root object, through an AddRootObjectCmd under the key
 * CEF_COPY_KEY. Callers set the project name and either the document itself or a URI, and
 * canExecute requires the project name plus one of those two. execute first runs any commands
 * already in the compound. It then resolves the object, preferring a document set directly over a
 * lookup by URI. Finally it executes the add command and appends it to the compound.
 */
package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.cef.model.VisualModelDocument;
import com.ibm.btools.cef.model.filemanager.CefFileMGR;
import com.ibm.btools.cef.resource.CefMessageKeys;
import com.ibm.btools.emf.cf.BtCompoundCommand;
import com.ibm.btools.model.modelmanager.clipboard.AddRootObjectCmd;
import com.ibm.btools.model.resourcemanager.ResourceMGR;
import com.ibm.btools.util.exception.BTRuntimeException;
import com.ibm.btools.util.logging.LogHelper;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A command to copy a root object.
 */
public class CopyRootObjectCEFCommand extends BtCompoundCommand {

    private String projectName = null;

    static final String COPYRIGHT = "\u00a9 Copyright Sample Vendor 2003, 2010.";

    private VisualModelDocument objectToBeCopied = null;

    /**
     * Used only when objectToBeCopied is null, to look up the root object in the project.
     */
    private String roBlmUri = null;
    
    
    /**
     * Of these keys, execute uses only CEF_COPY_KEY, as the key for the added root object.
     */
    public final static String BOM_COPY_KEY = "BOM";
    public final static String CEF_COPY_KEY = "CEF";
    public final static String CEF_COPY_CONTAINMENT_KEY = "CEF containment";
    public final static String BOM_COPY_CONTAINMENT_KEY = "BOM containment";
    
    public final static String CEF_COPY_ORIGINAL_VIEW_PARENT = "CEF original view parent";
    public final static String ACTION_TYPE ="Action type";
    public final static String COPY_LAYOUT_ID="Copy layoutID";
	
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * canExecute method.
     * @see com.ibm.btools.emf.cf.BtCompoundCommand#canExecute()
     */
    public boolean canExecute() {
        if (LogHelper.isTraceEnabled())
            LogHelper.traceEntry(
                CommonPlugin.getDefault(),
                this,
                "canExecute",
                "no entry info",
                "com.ibm.btools.cef");

        if ((projectName == null) || "".equals(projectName))
            return false;
        // Either source is enough: an empty URI with a document set passes, while an empty URI
        // with no document fails.
        if (((roBlmUri == null) || "".equals(roBlmUri)) && (objectToBeCopied == null))
            return false;

        return true;

    }

    /**
     * Set the object to be copied.
     * 
     * @param object  the object to be copied
     */

    public void setObjectToBeCopied(VisualModelDocument object) {
        objectToBeCopied = object;
    }

    /**
     * execute method.
     * @see com.ibm.btools.emf.cf.BtCompoundCommand#execute()
     */
    public void execute() {
        if (LogHelper.isTraceEnabled())
            LogHelper.traceEntry(
                CommonPlugin.getDefault(),
                this,
                "execute",
                "projectName --> " + projectName + "objectToBeCopied --> " + objectToBeCopied + "roBLM_URI --> " + roBlmUri + "BOM_COPY_KEY --> " + BOM_COPY_KEY + "CEF_COPY_KEY --> " + CEF_COPY_KEY,
                "com.ibm.btools.cef");

        // Runs only the commands appended before this point. The add command below is executed
        // directly and appended afterwards, so this call does not run it.
        super.execute();

        //get Model Element for RootObject:
        EObject copiedObject = null;
        // A document set directly always wins, even when a URI is also set.
        if (objectToBeCopied == null) {
            String projectPath = CefFileMGR.getProjectPath(projectName);
            EList roList = ResourceMGR.getResourceManger().getRootObjects(projectName, projectPath, roBlmUri);
            // An empty lookup aborts with BTRuntimeException rather than copying nothing. When
            // several root objects match, only the first is used.
            if (roList.size() == 0)
                throw new BTRuntimeException(CefMessageKeys.INVALID_ROOTOBJECT_IN_COPYROOTOBJECTCEFCMD);
            copiedObject = (EObject) roList.get(0);
        } else {
            copiedObject = objectToBeCopied;
        }

        // add the RootObject under the CEF copy key
        AddRootObjectCmd addRootObjectCmd =
            new AddRootObjectCmd();
        addRootObjectCmd.setRootObject(copiedObject);
        addRootObjectCmd.setRootObjectKey(CEF_COPY_KEY);
        
        // If the add command refuses to run, the whole copy fails with an exception instead of
        // skipping silently.
        if (addRootObjectCmd.canExecute()) {
            addRootObjectCmd.execute();
        } else {
            throw new BTRuntimeException(CefMessageKeys.INVALID_ADDROOTOBJECTCMD_IN_COPYROOTOBJECTCEFCMD);
        }
        append(addRootObjectCmd);
    

        if (LogHelper.isTraceEnabled())
            LogHelper.traceExit(
                CommonPlugin.getDefault(),
                this,
                "execute",
                "void",
                "com.ibm.btools.cef");

    }
	
	/**
	 * Set the roBlmUri to be copied
	 * @param roBlmUri
	 */
	public void setROBLM_URI(String roBlmUri) {
		this.roBlmUri = roBlmUri;
	}

}
