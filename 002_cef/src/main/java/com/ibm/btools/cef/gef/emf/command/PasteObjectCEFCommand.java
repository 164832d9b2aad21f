/*
 * Pastes clipboard content under a given parent view model, working on the view (CEF) objects and,
 * when the copy-domain option is on, the domain (BOM) objects tied to them. execute first decides
 * between a copy-paste and a paste of a cut: a copy, or a cut moved into a different editor, goes
 * through deep copy commands; a cut pasted back into the same editor re-adds the detached
 * originals with EMF Add or Set commands. Every step runs through appendAndExecute, and a false
 * result throws a BTRuntimeException. The clipboard slots are read by the string keys of the
 * protected getters at the end. The results are kept in newViewObject, domainMap and viewMap for
 * callers to read after execute.
 */
package com.ibm.btools.cef.gef.emf.command;

import com.ibm.btools.cef.gef.model.LinkWithConnectorModel;
import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.cef.model.CommonModel;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.VisualModelDocument;
import com.ibm.btools.cef.resource.CefMessageKeys;
import com.ibm.btools.emf.cf.BtCompoundCommand;
import com.ibm.btools.model.modelmanager.clipboard.CleanCmd;
import com.ibm.btools.model.modelmanager.clipboard.CleanCopyTableCmd;
import com.ibm.btools.model.modelmanager.clipboard.Clipboard;
import com.ibm.btools.model.modelmanager.clipboard.CopyAndPasteCopyDeepCmd;
import com.ibm.btools.model.modelmanager.util.BasicCommandConstants;
import com.ibm.btools.util.exception.BTRuntimeException;
import com.ibm.btools.util.logging.LogHelper;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;

/**
 * 
 *
 * Command to paste Object
 */
public class PasteObjectCEFCommand extends BtCompoundCommand
{
          static final String COPYRIGHT =  //
                                            "© Copyright Example Vendor 2003, 2010.";  //$NON-NLS-1$

          /**
           * The pasted view result: a list of the updated nodes and links, a single node, or, for
           * a paste of cut, the original cut object or list; it stays null if execute has not
           * filled it.
           */
          private Object newViewObject = null;
          /**
           * Original-to-pasted map for domain objects: the copy map of the deep copy, or, for a
           * cut list, the result of each Add; it stays null when neither of those runs.
           */
          private Map domainMap = null;
          /**
           * Original-to-pasted map for view objects, filled the same way as domainMap but from the
           * view copy or the view Add commands.
           */
          private Map viewMap = null;
          /**
           * Package-visible and true by default, so the domain model is copied unless a caller
           * turns it off with setCopyDomainModel.
           */
          boolean copyDomainModel = true;
          /**
           * Target view container; both paste paths add into it, and getParentDomainModel derives
           * the domain target from its container.
           */
          private EObject parentViewModel = null;

               /**
                * Constructor.
                */
          public PasteObjectCEFCommand(EObject parent)
          {
                    super();
                    
                    // The parent is kept as given; a null parent is allowed here but makes
                    // canExecute return false.
                    this.parentViewModel = parent;

               }

          /**
           * Setter for copy domain model option
           * @param option Sets the copyDomainModel option to the given value
           */
          public void setCopyDomainModel(boolean option)
          {
               // Read through isCopyDomainModel on both copy-paste branches of execute; a paste of
               // cut into the same editor ignores it.
               copyDomainModel = option;
          }
          
          /**
           * Determines whether the command can be executed, which requires a
           * parent view model.
           */
          @Override
          public boolean canExecute()
          {
                    if (LogHelper.isTraceEnabled())
                         LogHelper.traceEntry(CommonPlugin.getDefault(), this, "canExecute", "no entry info", "com.ibm.btools.cef"); //$NON-NLS-1$ 
          
                                            // The only precondition checked: the clipboard content
                                            // and the domain parent are not checked here, so
                                            // problems there show up as exceptions during execute.
                                            if ( parentViewModel == null )
                    {
                         return false;
                    }
          
                    // Returns true without calling super.canExecute, so whatever is already in the
                    // compound's command list plays no part in this check.
                    return true;
               }

          /**
           * Getter for the <code>copyDomainModel</code> option.
           * @return If set to true, the model content (BOM) should be copied as well as the view content (CEF).
           */
          public boolean isCopyDomainModel()
          {
               return copyDomainModel;
          }
          
          /**
           * Executes the command.
           */
          @Override
          public void execute()
          {
                    if (LogHelper.isTraceEnabled())
                         LogHelper.traceEntry(CommonPlugin.getDefault(), this, "execute", "newViewObject --> " + newViewObject + "isCopyDomainModel --> " + copyDomainModel + "parentViewModel --> " + parentViewModel, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                                                                                                                                                                                                                                                                                                                                                                                    "com.ibm.btools.cef");

                                            // The compound's own execute runs first, before any
                                            // paste command is appended.
                                            super.execute();

                    // A cut leaves the clipboard view objects without a container, and
                    // isPasteOfCut tests just that; any other clipboard state is treated as a
                    // copy.
                    if (!isPasteOfCut())
                    {
                                                      // Copy and Paste 
                              if(isCopyDomainModel())
                                   executeCopyAndPasteDomain();

                              // The view copy always runs on this branch, after the domain copy
                              // when that is enabled, so domainMap is filled before the view
                              // descriptors are updated.
                              executeCopyAndPasteView();
                    }
                    else
                    {
                                                      // Paste of Cut, depending on where you are pasting.
                              Object source = Clipboard.getClipboardInstance().getObject(getViewModelCopyOriginalViewParent());

                              // The object stored under the original-view-parent key is where the
                              // cut came from; only when it lies in the same VisualModelDocument
                              // as the target are the detached originals re-added, and otherwise
                              // they are deep copied like a normal paste. Example: cut from a
                              // diagram in document D and pasted into another container of D goes
                              // to executePasteOfCut; pasted into document E, it is copied.
                              if ( !isSameEditor((EObject)source, parentViewModel) )
                              {
                                   if(isCopyDomainModel())
                                        executeCopyAndPasteDomain();                    
                                   executeCopyAndPasteView();
                              }
                              else
                                   executePasteOfCut();                    
                                             
                                                      // Make sure we clear out the clipboard after a paste of cut opertation.
                              if (!appendAndExecute(new CleanCmd()))
                              {
                                   // The clipboard is cleared only after a paste of cut, and this
                                   // happens whichever of the two cut branches ran, so a cut can
                                   // be pasted only once.
                                   throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                              }
                    }
                    
                    // Clear pasted items from copy table
                    if (!appendAndExecute(new CleanCopyTableCmd()))
                    {
                         // The copy table is cleaned after every paste, copy or cut; if the clean
                         // command fails, the whole execute throws.
                         throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                    }
                    
                    if (LogHelper.isTraceEnabled())
                         LogHelper.traceExit(CommonPlugin.getDefault(), this, "execute", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$
          
               }
          
          /**
           * Executes the Copy And Paste of the domain model objects.
           */
          protected void executeCopyAndPasteDomain()
          {
                    // Copy/Paste the domain model.
                    CopyAndPasteCopyDeepCmd domainCopyAndPasteCmd = new CopyAndPasteCopyDeepCmd();
                    // The domain content is read from the clipboard slot named by
                    // getDomainModelCopyKey, which subclasses may override.
                    domainCopyAndPasteCmd.setRootObjectKey(getDomainModelCopyKey());
                    // The new container is the first domain content of the CommonNodeModel that
                    // contains the parent view model.
                    domainCopyAndPasteCmd.setNewContainer(getParentDomainModel());
                    if (appendAndExecute(domainCopyAndPasteCmd))
                                                {
                                                     // The copy map is taken only after a successful run,
                                                     // so domainMap links each original domain object to
                                                     // its copy.
                                                     domainMap = domainCopyAndPasteCmd.getCopyMap();
                                                }
                    else
                              {
                                   throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                              }
          }

          /**
           * Executes the Copy and Paste of the view objects.
           */
          protected void executeCopyAndPasteView()
          {
                              Object originalViewModel = null;
            
                              // The originals are read before the copy so their descriptors can be
                              // given to the copies below; the value is a List when several
                              // objects were copied and a single object otherwise.
                              originalViewModel = Clipboard.getClipboardInstance().getObject(getViewModelCopyKey());

                    CopyAndPasteCopyDeepCmd copyCmd = new CopyAndPasteCopyDeepCmd();
                    copyCmd.setRootObjectKey(getViewModelCopyKey());
                    copyCmd.setNewContainer(parentViewModel);
                    // When this succeeds, the view copies sit inside parentViewModel and the copy
                    // command holds both the copy map and the copied object or list.
                    if (appendAndExecute(copyCmd))
                    {
                                                                      // Map of Old View -> New View
                                                                      viewMap = copyCmd.getCopyMap();
                                  
                                                                      // Update with new descriptors so there is the same linkage between the domain content
                                                                      // and the view content.
                                                                      // This is also used to reset the newViewObject.
                                                                      Object firstObject = copyCmd.getCopiedObject();
                                  
                                                                      // A list result is matched with the original list by
                                                                      // index, so the copy at position i receives the
                                                                      // descriptor of the original at position i.
                                                                      if (firstObject instanceof List)
                                                                      {
                                                                                        List copiedObjects = (List) firstObject;
                            
                                                                                        BasicEList newCopiedObjects = new BasicEList();
                                                                                        // Only nodes and links get a descriptor and end up
                                                                                        // in the result. Example: copies [node, link, other]
                                                                                        // give node the descriptor of original 0 and link
                                                                                        // that of original 1, skip other, and produce a
                                                                                        // two-element newViewObject.
                                                                                        int count = copiedObjects.size();
                            
                                                                                        for (int i = 0; i < count; i++)
                                                                                        {
                                                                                                          Object currentObject = copiedObjects.get(i);
                                
                                                                                                          if (currentObject instanceof CommonNodeModel)
                                                                                                          {
                                                                                                                            CommonNodeModel node = (CommonNodeModel) currentObject;
                                  
                                                                                                                            UpdateCommonNodeModelCommand updateCommand = new UpdateCommonNodeModelCommand(node);
                                                                                                                            // The original at the same index is cast to
                                                                                                                            // CommonModel to read its descriptor; the update
                                                                                                                            // command applies it to the new node.
                                                                                                                            updateCommand.setDescriptor(((CommonModel)((List) originalViewModel).get(i)).getDescriptor());
                                  
                                                                                                                            if (appendAndExecute(updateCommand))
                                                                                                                            {
                                                                                                                                              //return a list of any nodes or links pasted.
                                                                                                                                              newCopiedObjects.add(node);
                                                                                                                            }
                                                                                                                            else
                                                                                                                            {
                                                                                                                                              throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                                                                                                                            }
                                                                                                          }
                                                                                                          else if (currentObject instanceof LinkWithConnectorModel)
                                                                                                          {
                                                                                                                            LinkWithConnectorModel link = (LinkWithConnectorModel) currentObject;
                                  
                                                                                                                            UpdateLinkWithConnectorModelCommand updateCommand = new UpdateLinkWithConnectorModelCommand(link);
                                                                                                                            updateCommand.setDescriptor(((CommonModel)((List) originalViewModel).get(i)).getDescriptor());
                                  
                                                                                                                            if (appendAndExecute(updateCommand))
                                                                                                                            {
                                                                                                                                              //return a list of any nodes or links pasted.
                                                                                                                                              newCopiedObjects.add(link);
                                                                                                                            }
                                                                                                                            else
                                                                                                                            {
                                                                                                                                              throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                                                                                                                            }
                                                                                                          }
                                                                                        }
                            
                                                                                        // newViewObject becomes the filtered list, not the
                                                                                        // raw copy result, so callers see only the updated
                                                                                        // nodes and links.
                                                                                        newViewObject = newCopiedObjects;
                                                                      }
                                                                      else if (firstObject instanceof CommonNodeModel)
                                                                      {
                                                                                        // A single pasted node gets the original's
                                                                                        // descriptor in the same way; a single object that
                                                                                        // is not a CommonNodeModel gets no update, and
                                                                                        // newViewObject is left as it was.
                                                                                        CommonNodeModel node = (CommonNodeModel) firstObject;
                                  
                                                                                        UpdateCommonNodeModelCommand updateCommand = new UpdateCommonNodeModelCommand(node);
                                                                                        updateCommand.setDescriptor(((CommonModel)originalViewModel).getDescriptor());
                                  
                                                                                        if (appendAndExecute(updateCommand))
                                                                                        {
                                                                                                          //return the pasted node.
                                                                                                          newViewObject = firstObject;
                                                                                        }
                                                                                        else
                                                                                        {
                                                                                                          throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                                                                                        }
                                                                      }
                              }
                              else
                              {
                                                      // Reached when the view deep copy itself fails; no
                                                      // descriptor update or map assignment has happened
                                                      // yet.
                                                      throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                              }
               }

          /**
           * Executes the Paste of Cut: the cut domain and view objects are added
           * or set back into the parent domain model and the parent view model.
           */
          protected void executePasteOfCut()
          {
                    // For a cut, the clipboard holds the detached domain objects themselves
                    // together with the containment reference each was taken from.
                    Object domainObject = Clipboard.getClipboardInstance().getObject(getDomainModelCopyKey());
                    Object domainContainment = Clipboard.getClipboardInstance().getObject(getDomainModelContainmentCopyKey());

                    // With a list, the containment slot is a Map from each cut object to its own
                    // EReference; with a single object it is the EReference itself.
                    if (domainObject instanceof List)
                    {
                         List domainObjects = (List) domainObject;
                         int count = domainObjects.size();

                         for (int i = 0; i < count; i++)
                         {
                              Object currentObject = domainObjects.get(i);
                              EReference reference = (EReference) ((Map) domainContainment).get(currentObject);

                              // A many-valued reference is restored with AddCommand, and any other
                              // reference, including a missing one, goes through SetCommand on the
                              // parent domain model.
                              if (reference != null && reference.isMany())
                              {
                                   Command addCommand = new AddCommand(BasicCommandConstants.dummyEditingDomain, getParentDomainModel(), reference, currentObject);
                                   if (!appendAndExecute(addCommand))
                                   {
                                        throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                                   }

                                   Collection result = addCommand.getResult();
                                   // domainMap is created lazily here, so it is null after a cut
                                   // paste in which no list item used a many-valued reference.
                                   if (domainMap == null)
                                        domainMap = new HashMap();
                                   // The map gets the first element of the Add result for the cut
                                   // object; single-valued Set pastes add no entry.
                                   domainMap.put(currentObject, result.toArray()[0]);
                              }
                              else if (!appendAndExecute(new SetCommand(BasicCommandConstants.dummyEditingDomain, getParentDomainModel(), reference, currentObject)))
                              {
                                   throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                              }
                         }
                    }
                    else
                    {
                         // Reads the containment slot again, this time as a single EReference,
                         // since one cut object was stored with one reference.
                         EReference reference = (EReference) Clipboard.getClipboardInstance().getObject(getDomainModelContainmentCopyKey());

                         // Same Add-or-Set choice as for list items, but no domainMap entry is
                         // made for a single object.
                         if (reference != null && reference.isMany())
                         {
                              if (!appendAndExecute(new AddCommand(BasicCommandConstants.dummyEditingDomain, getParentDomainModel(), reference, domainObject)))
                              {
                                   throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                              }
                         }
                         else if (!appendAndExecute(new SetCommand(BasicCommandConstants.dummyEditingDomain, getParentDomainModel(), reference, domainObject)))
                         {
                              throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                         }
                    }

                    // The view objects are re-attached to parentViewModel in the same way, after
                    // the domain objects.
                    Object viewObject = Clipboard.getClipboardInstance().getObject(getViewModelCopyKey());
                    Object viewContainment = Clipboard.getClipboardInstance().getObject(getViewModelContainmentCopyKey());

                    if (viewObject instanceof List)
                    {
                         List viewObjects = (List) viewObject;
                         int count = viewObjects.size();

                         for (int i = 0; i < count; i++)
                         {
                              Object currentObject = viewObjects.get(i);
                              // Each cut view object is looked up in the containment map to find
                              // the reference of parentViewModel it goes back into.
                              EReference reference = (EReference) ((Map) viewContainment).get(currentObject);

                              // Many-valued references are added to and single-valued ones set,
                              // and only the Add results go into viewMap.
                              if (reference.isMany())
                              {
                                   Command addCommand = new AddCommand(BasicCommandConstants.dummyEditingDomain, parentViewModel, reference, currentObject);
                                   if (!appendAndExecute(addCommand))
                                   {
                                        throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                                   }

                                   Collection result = addCommand.getResult();
                                   if (viewMap == null)
                                        viewMap = new HashMap();
                                   viewMap.put(currentObject, result.toArray()[0]);
                              }
                              else if (!appendAndExecute(new SetCommand(BasicCommandConstants.dummyEditingDomain, parentViewModel, reference, currentObject)))
                              {
                                   throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                              }
                         }
                    }
                    else
                    {
                         // For a single cut view object, the containment slot holds its EReference
                         // directly.
                         EReference reference = (EReference) viewContainment;

                         if (reference.isMany())
                         {
                              if (!appendAndExecute(new AddCommand(BasicCommandConstants.dummyEditingDomain, parentViewModel, reference, viewObject)))
                              {
                                   throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                              }
                         }
                         else if (!appendAndExecute(new SetCommand(BasicCommandConstants.dummyEditingDomain, parentViewModel, reference, viewObject)))
                         {
                              throw new BTRuntimeException(CefMessageKeys.INVALID_COPYANDPASTEDEEPCMD_IN_PASTEROOTOBJECTCEFCMD);
                         }
                    }

                    // The result is the original cut object or list as read from the clipboard,
                    // since a paste of cut re-attaches the originals.
                    newViewObject = viewObject;
          }

          /**
           * Determines whether this is a Paste of Cut operation
           * @return Whether this command is doing a paste of cut operation.
           */
          protected boolean isPasteOfCut()
          {
                                            // The view slot holds the content that was copied or
                                            // cut; an empty slot means a plain copy-paste.
                                            Object aView = Clipboard.getClipboardInstance().getObject(getViewModelCopyKey());

                    if(aView == null)
                         return false;
          
                    if( aView instanceof List)
                    {
                         // For a list, the container of the first element decides for the whole
                         // list.
                         if( ((EObject)((List) aView).get(0)).eContainer() == null)
                              return true;
                         else
                              return false;
                    }
                    else if( aView instanceof EObject )
                    {
                         // A single EObject without a container is taken as cut; one that is still
                         // contained is taken as copied.
                         if ( ((EObject)aView).eContainer() == null )
                              return true;
                         else
                              return false;                         
                    }
                    
                                      // A clipboard value that is neither a List nor an EObject is
                                      // treated as a copy-paste.
                                      return false;
          }

          /**
           * Two objects are in the same editor when they resolve to the same VisualModelDocument,
           * compared with equals.
           */
          protected boolean isSameEditor(EObject source, EObject target)
          {
                                      // Each side is resolved by walking up its containers; a null
                                      // source gives null.
                                      VisualModelDocument srcVisModDoc = findVisualModelDocument(source);
                    VisualModelDocument tgtVisModDoc = findVisualModelDocument(target);
                    // The non-null check on the source means two objects with no document are
                    // never counted as the same editor.
                    if ( srcVisModDoc != null && srcVisModDoc.equals(tgtVisModDoc) )
                              return true;
          
                    return false;
          }
          
          /**
           * Walks up the containers of the given object until a VisualModelDocument
           * or the top is reached; returns null if there is none.
           */
          private VisualModelDocument findVisualModelDocument(EObject source)
          {
               // Set to true as soon as the walk ends, either at a document or past the top of the
               // container chain.
               boolean foundVisModDoc = false;
               EObject nextEObj = source;
               
               // A null source or a source that is itself a VisualModelDocument ends the walk at
               // once, returning the source as is.
               if ( source == null || source instanceof VisualModelDocument )
                              foundVisModDoc = true;
               
               while( !foundVisModDoc )
               {
                         // Steps one container up per pass; the loop stops on a null container or
                         // the first VisualModelDocument reached.
                         nextEObj = nextEObj.eContainer();
                              
                    if ( nextEObj == null || nextEObj instanceof VisualModelDocument )
                              foundVisModDoc = true;
               }
             
               // The cast holds because the loop exits only on a VisualModelDocument or null; a
               // chain with no document yields null.
               return (VisualModelDocument)nextEObj;
          }
          
          /**
           * @return Returns the newViewObject.
           */
          public Object getNewViewObject()
          {
               // Only meaningful after execute; its form, list or single object, depends on which
               // paste path ran.
               return newViewObject;
          }

          /**
           * Gives the original-to-pasted domain map; null when no domain copy ran and no cut item
           * was added through a many-valued reference.
           */
          public Map getDomainMap()
          {
               return domainMap;
          }

          /**
           * Gives the original-to-pasted view map, filled by the view deep copy or by the Adds in
           * a cut list paste.
           */
          public Map getViewMap()
          {
               return viewMap;
          }

          /**
           * Clipboard key for the domain objects; protected so a subclass can paste from a
           * different slot.
           */
          protected String getDomainModelCopyKey()
          {
               return "BOM"; //$NON-NLS-1$
          }

          /**
           * Clipboard key for the domain containment data, read only by a paste of cut.
           */
          protected String getDomainModelContainmentCopyKey()
          {
               return "BOM containment"; //$NON-NLS-1$
          }

          /**
           * Clipboard key for the view objects; isPasteOfCut and both paste paths read it.
           */
          protected String getViewModelCopyKey()
          {
               return "CEF"; //$NON-NLS-1$
          }

          protected String getViewModelContainmentCopyKey()
          {
               return "CEF containment"; //$NON-NLS-1$
          }

          /**
           * Clipboard key for the view parent the content was taken from, used by execute to tell
           * whether a cut is pasted into the same editor.
           */
          protected String getViewModelCopyOriginalViewParent()
          {
               return "CEF original view parent"; //$NON-NLS-1$
          }

          protected EObject getParentDomainModel()
          {
               // The domain target is the first domain content of the parent view's container, so
               // that container must be a CommonNodeModel with at least one domain content.
               return (EObject) ((CommonNodeModel)parentViewModel.eContainer()).getDomainContent().get(0);
          }

          /**
           * Gives the view container passed to the constructor, unchanged by execute.
           */
          protected EObject getParentViewModel()
          {
               return parentViewModel;
          }
}
