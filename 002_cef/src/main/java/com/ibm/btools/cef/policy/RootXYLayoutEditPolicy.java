/*
 * Builds the GEF commands and drop feedback for a diagram container whose children are laid out by
 * absolute rectangles. New and added nodes go into a content object chosen from the host model:
 * the VisualModelDocument's current content when the host is a CommonRootEditPart, otherwise the
 * CommonVisualModel's own content. Moves and resizes of existing children become
 * SetConstraintCommands. The targetFeedback field links getRectangleFeedback, which creates and
 * adds the outline figure on first use, to eraseLayoutTargetFeedback, which removes it and clears
 * the field. Each child gets a resizable or non-resizable selection policy according to its node
 * descriptor.
 */
package com.ibm.btools.cef.policy;

import com.ibm.btools.cef.command.AddCommonNodeToContentCommand;
import com.ibm.btools.cef.command.AssociateDomainModelCommand;
import com.ibm.btools.cef.command.InstantiateAndApplyCommand;
import com.ibm.btools.cef.command.SetConstraintCommand;
import com.ibm.btools.cef.descriptor.CommonNodeDescriptor;
import com.ibm.btools.cef.edit.CommonNodeEditPart;
import com.ibm.btools.cef.edit.CommonRootEditPart;
import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.cef.model.CommonNodeModel;
import com.ibm.btools.cef.model.CommonVisualModel;
import com.ibm.btools.cef.model.VisualModelDocument;
import com.ibm.btools.cef.request.CommonCreateRequest;
import com.ibm.btools.util.logging.LogHelper;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

/**
 * RootXYLayoutEditPolicy is the edit policy for the root part of a model.  It
 * defines the add and create commands for nodes.
 */
public class RootXYLayoutEditPolicy extends XYLayoutEditPolicy {
   
   static final String copyright =
      "\u00a9 Copyright Example Vendor 2003, 2010.";  //$NON-NLS-1$
   
   /**
    * Outline figure shown around the host while something is dragged over it, or null when none is
    * shown. Keeping it here lets repeated show calls during one drag reuse one figure, and lets
    * erase remove exactly the figure that was added.
    */
   protected IFigure targetFeedback;
   
   /* (non-Javadoc)
    * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getAddCommand(org.eclipse.gef.Request)
    */
   protected Command getAddCommand(Request request) {
      if (LogHelper.isTraceEnabled()) {
         LogHelper.traceEntry(CommonPlugin.getDefault(),
            this,
            "getAddCommand",
            "generic -->, " + request,
            "com.ibm.btools.cef");
      }
      // GEF's implementation calls createAddCommand below once per edit part in the request,
      // passing each part's translated rectangle constraint.
      return super.getAddCommand(request);
   }
   
   /* (non-Javadoc)
   * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#showLayoutTargetFeedback(org.eclipse.gef.Request)
   */
   protected void showLayoutTargetFeedback(Request request) {
      // Size-on-drop feedback is drawn only when the create request carries a size; a request with
      // a null size gets only the host outline.
      if (REQ_CREATE.equals(request.getType())) {
         CreateRequest cReq = (CreateRequest)request;
         
         if (cReq.getSize() != null) 
            showSizeOnDropFeedback(cReq);
      }
      // The returned figure is ignored here because getRectangleFeedback stores it in
      // targetFeedback for the later erase.
      getRectangleFeedback(request);
   }

   /* (non-Javadoc)
    * @see org.eclipse.gef.editpolicies.ConstrainedLayoutEditPolicy#createChangeConstraintCommand(org.eclipse.gef.EditPart, java.lang.Object)
    */
   protected Command createChangeConstraintCommand(EditPart child,
                                                   Object constraint)
   {
      if (LogHelper.isTraceEnabled()) {
         LogHelper.traceEntry(CommonPlugin.getDefault(),
            this,
            "createChangeConstraintCommand",
            "child -->, " + child + "constraint -->, " + constraint,
            "com.ibm.btools.cef");
      }
      // The child's model must be both a CommonNodeModel and a CommonVisualModel, and the
      // constraint must be a Rectangle; otherwise the casts throw ClassCastException.
      SetConstraintCommand scCmd = new SetConstraintCommand();
      scCmd.setNode((CommonNodeModel)child.getModel());
      scCmd.setLocation((Rectangle)constraint);
     
      // The child's layout id is passed so the new bounds are recorded against the layout the
      // child currently belongs to.
      scCmd.setLayoutId(((CommonVisualModel)child.getModel()).getLayoutId());
      
      return scCmd;
   }
   
   /* (non-Javadoc)
    * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#eraseLayoutTargetFeedback(org.eclipse.gef.Request)
    */
   protected void eraseLayoutTargetFeedback(Request request) {
      if (LogHelper.isTraceEnabled()) {
         LogHelper.traceEntry(CommonPlugin.getDefault(),
            this,
            "eraseLayoutTargetFeedback",
            "request -->, " + request,
            "com.ibm.btools.cef");
      }
      // After the field is cleared, a second erase without a show in between removes nothing.
      if (targetFeedback != null) {
         removeFeedback(targetFeedback);
         targetFeedback = null;
      }
      LogHelper.traceExit(CommonPlugin.getDefault(),
         this,
         "eraseLayoutTargetFeedback",
         "void",
         "com.ibm.btools.cef");
   }

   /* (non-Javadoc)
    * @see org.eclipse.gef.editpolicies.ConstrainedLayoutEditPolicy#createAddCommand(org.eclipse.gef.EditPart, java.lang.Object)
    */
   protected Command createAddCommand(EditPart childEditPart,
                                      Object constraint)
   {
      if (LogHelper.isTraceEnabled()) {
         LogHelper.traceEntry(CommonPlugin.getDefault(),
            this,
            "createAddCommand",
            "childEditPart -->, " + childEditPart + "constraint -->, " + constraint,
            "com.ibm.btools.cef");
      }

      CommonNodeModel child = (CommonNodeModel)childEditPart.getModel();
   
      Rectangle newLocation = (Rectangle)constraint;
   
      AddCommonNodeToContentCommand addCmd = new AddCommonNodeToContentCommand();
      
      // The content receiving the child depends on the host type, so one policy class serves both
      // the diagram root and nested containers.
      if (getHost() instanceof CommonRootEditPart) {
        addCmd.setCurrentContent(((VisualModelDocument)getHost().getModel()).getCurrentContent());
      }
      else {
        addCmd.setCurrentContent(((CommonVisualModel)getHost().getModel()).getContent());
      }
      addCmd.setChild(child);
      addCmd.setLabel(CommonPlugin.getDefault().getString(
                         "CommonXYLayoutEditPolicy.AddCommandLabelText"));
                      
      // Placement is a separate command from insertion, so adding and positioning can each be
      // executed and undone as distinct steps.
      SetConstraintCommand setCon = new SetConstraintCommand();
      setCon.setLocation(newLocation);
      setCon.setNode(child);
      setCon.setLabel(CommonPlugin.getDefault().getString(
                         "CommonXYLayoutEditPolicy.AddCommandLabelText"));

      // chain yields a compound command that runs the add first and then the constraint, and
      // undoes them in reverse order.
      return addCmd.chain(setCon);
   }

   /* (non-Javadoc)
    * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getCreateCommand(org.eclipse.gef.requests.CreateRequest)
    */
   protected Command getCreateCommand(CreateRequest request) {
      if (LogHelper.isTraceEnabled()) {
         LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getCreateCommand", "request -->, " + request, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      }
      
      // Structural create
      Command structCmd = null;
      AddCommonNodeToContentCommand addCmd = new AddCommonNodeToContentCommand();
      
      if (getHost() instanceof CommonRootEditPart) {
        addCmd.setCurrentContent(((VisualModelDocument)getHost().getModel()).getCurrentContent());
      }
      else {
        addCmd.setCurrentContent(((CommonVisualModel)getHost().getModel()).getContent());
      }
      // The request's factory must produce a CommonNodeModel, because the new object is cast to
      // one.
      addCmd.setChild((CommonNodeModel)request.getNewObject());
      // GEF converts the request's location and optional size into a Rectangle relative to the
      // host figure; the add command carries this location itself, so no separate constraint
      // command is chained here.
      addCmd.setLocation((Rectangle)getConstraintFor(request));
      addCmd.setLayoutId(addCmd.getLayoutId());
      addCmd.setLabel(CommonPlugin.getDefault().getString(
                         "CEFXYLayoutEditPolicy.CreateCommandLabelText"));

      // No domain content command is created here
      Command domCmd = null;
      boolean isCommonCreateRequest = request instanceof CommonCreateRequest;
      
      CompoundCommand cc;
      
      if (domCmd == null) {
         cc = null;
         structCmd = addCmd;
      }
      else {
         cc = new CompoundCommand();
         cc.add(addCmd);
         cc.add(domCmd);
         structCmd = cc;
         
         if (!(domCmd instanceof UnexecutableCommand)) {
            AssociateDomainModelCommand adm = new AssociateDomainModelCommand();
            adm.setCommonModel(addCmd.getChild());
            adm.setDomainModel(((InstantiateAndApplyCommand)domCmd).getNewInstance());
            cc.add(adm);   
         }
      }
      
      return structCmd;
   }
   
   /* (non-Javadoc)
    * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getOrphanChildrenCommand(org.eclipse.gef.Request)
    */
   protected Command getOrphanChildrenCommand(Request request) {
      // Returning null contributes no command when children are removed from this container.
      return null;
   }

   /* (non-Javadoc)
    * @see org.eclipse.gef.editpolicies.LayoutEditPolicy#getDeleteDependantCommand(org.eclipse.gef.Request)
    */
   protected Command getDeleteDependantCommand(Request request) {
      // Returning null contributes no command for deleting dependants of this container.
      return null;
   }
   
   /**
    * Creates a domain command for this request.
    * @param request request for which the command needs to be created
    * @return command to create domain content
    * 
    * This method is not used currently.
    */
   protected Command createDomainContentCommand(CommonCreateRequest request) {
      return null;
   }

   protected EditPolicy createChildEditPolicy(EditPart child) {
      if (LogHelper.isTraceEnabled()) {
         LogHelper.traceEntry(CommonPlugin.getDefault(),
            this,
            "createChildEditPolicy",
            "child -->, " + child,
            "com.ibm.btools.cef");
      }
      // Children that are not common nodes can only be moved, using GEF's standard non-resizable
      // policy.
      if (!(child instanceof CommonNodeEditPart)) {
         return new NonResizableEditPolicy();
      }
      
      // The node's descriptor must be a CommonNodeDescriptor; its resizable flag decides whether
      // resize handles and resize requests are offered.
      if (((CommonNodeDescriptor)((CommonNodeEditPart)child).getNode().getDescriptor()).isResizable()) {
         return new TempGefResizableEditPolicy();
      }
      else {
         return new TempGefNonResizableEditPolicy();
      }
   }

   
   private boolean isInsetFeedbackEnabled() {
      return false;
   }

   protected IFigure getRectangleFeedback(Request request) {
      if (LogHelper.isTraceEnabled()) {
         LogHelper.traceEntry(CommonPlugin.getDefault(),
            this,
            "getRectangleFeedback",
            "request -->, " + request,
            "com.ibm.btools.cef");
      }
      if (targetFeedback == null) {
         // A copy is taken because shrink and scale modify the rectangle in place and would
         // otherwise change the host figure's own bounds.
         Rectangle feedbackBounds = getHostFigure().getBounds().getCopy();
   
         RectangleFigure r = new RectangleFigure();
         r.setFill(false);
   
         if (isInsetFeedbackEnabled()) {
            feedbackBounds.shrink(5, 5);
            r.setLineStyle(Graphics.LINE_SOLID);
         }
         else {
            // Since isInsetFeedbackEnabled returns false, the outline is a dotted rectangle on the
            // host's full bounds.
            r.setLineStyle(Graphics.LINE_DOT);
         }
         
         // Bounds are multiplied by the zoom factor, position included, so the outline matches the
         // host on screen. For example, bounds (10,20,100,50) at zoom 1.5 become (15,30,150,75).
         // The root edit part must be one of the two scalable root types, or the cast throws.
         feedbackBounds = feedbackBounds.scale(getHost().getViewer().getRootEditPart() instanceof ScalableRootEditPart ?
               ((ScalableRootEditPart) getHost().getViewer().getRootEditPart()).getZoomManager().getZoom() :
               ((ScalableFreeformRootEditPart) getHost().getViewer().getRootEditPart()).getZoomManager().getZoom());
         
         r.setBounds(feedbackBounds);
         targetFeedback = r;
         // The figure is added only when first created, so later calls during the same drag return
         // it unchanged, without recomputing bounds.
         addFeedback(targetFeedback);
      }
      return targetFeedback;
   }

   public IFigure getTargetFeedback() {
      // Returns the outline currently shown, or null if there is none.
      return targetFeedback;
   }

   /**
    * @param figure
    */
   public void setTargetFeedback(IFigure figure) {
      // Replacing the figure here does not add it to the feedback layer; a later erase removes
      // whatever figure is stored at that time.
      targetFeedback = figure;
   }
}
