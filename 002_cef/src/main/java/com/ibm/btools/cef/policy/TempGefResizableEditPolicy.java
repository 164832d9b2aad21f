package com.ibm.btools.cef.policy;

import com.ibm.btools.cef.main.CommonPlugin;
import com.ibm.btools.util.logging.LogHelper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.handles.ResizableHandleKit;
import org.eclipse.gef.requests.ChangeBoundsRequest;

/**
 * TempGefResizableEditPolicy is used to provide resize feedback and resize functionality on an EditPart.
 */
public class TempGefResizableEditPolicy extends TempGefNonResizableEditPolicy {

   static final String copyright = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

   /**
    * @see org.eclipse.gef.EditPolicy#understandsRequest(org.eclipse.gef.Request)
    */
   public boolean understandsRequest(Request request) {
      // Resize is added to the request types accepted by the superclass.
      if (REQ_RESIZE.equals(request.getType())) {
         return true;
      }
      return super.understandsRequest(request);
   }

   /**
    * Returns a <code>Command</code> to resize the host for resize requests.
    * @return the <code>Command</code>
    */
   public Command getCommand(Request request) {
      if (LogHelper.isTraceEnabled())
         LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getCommand", "request -->, " + request, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      // Resize requests are answered here. All other requests go to the superclass.
      if (REQ_RESIZE.equals(request.getType()))
         return getResizeCommand((ChangeBoundsRequest)request);
      return super.getCommand(request);
   }

   /** 
    * @see org.eclipse.gef.editpolicies.SelectionHandlesEditPolicy#createSelectionHandles()
    */
   protected List createSelectionHandles() {
      List list = new ArrayList();
      // The handles are built around the host figure, so the host must be a GraphicalEditPart.
      ResizableHandleKit.addHandles((GraphicalEditPart)getHost(), list);
      return list;
   }

   /**
    * @see org.eclipse.gef.EditPolicy#eraseSourceFeedback(org.eclipse.gef.Request)
    */
   public void eraseSourceFeedback(Request request) {
      if (LogHelper.isTraceEnabled())
         LogHelper.traceEntry(CommonPlugin.getDefault(), this, "eraseSourceFeedback", "request -->, " + request, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      if (REQ_RESIZE.equals(request.getType()))
         eraseChangeBoundsFeedback((ChangeBoundsRequest)request);
      else
         super.eraseSourceFeedback(request);

      LogHelper.traceExit(CommonPlugin.getDefault(), this, "eraseSourceFeedback", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
   }

   /**
    * This method changes the way in which children are resized.
    * 
    * @param   request The ChangeBoundsRequest meant to resize children.
    * @return  The Command to perform the request.
    */
   protected Command getResizeCommand(ChangeBoundsRequest request) {
      if (LogHelper.isTraceEnabled())
         LogHelper.traceEntry(CommonPlugin.getDefault(), this, "getResizeCommand", "request -->, " + request, "com.ibm.btools.cef");

      // The resize is passed to the parent as a resize-children request for this host alone, so
      // the parent's layout policy builds the actual command. The move delta is copied because
      // dragging a top or left edge also moves the origin. For example, dragging the left edge 10
      // pixels left gives a move delta of (-10, 0) and a size delta of (10, 0). The host must have
      // a parent.
      ChangeBoundsRequest req = new ChangeBoundsRequest(REQ_RESIZE_CHILDREN);

      req.setEditParts(getHost());
      req.setMoveDelta(request.getMoveDelta());
      req.setSizeDelta(request.getSizeDelta());
      req.setLocation(request.getLocation());
      req.setResizeDirection(request.getResizeDirection());
      return getHost().getParent().getCommand(req);
   }

   /**
    * @see org.eclipse.gef.EditPolicy#showSourceFeedback(org.eclipse.gef.Request)
    */
   public void showSourceFeedback(Request request) {
      if (LogHelper.isTraceEnabled())
         LogHelper.traceEntry(CommonPlugin.getDefault(), this, "showSourceFeedback", "request -->, " + request, "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

      // Resize shows change-bounds feedback here. Other request types keep the superclass
      // feedback, and eraseSourceFeedback mirrors this split.
      if (REQ_RESIZE.equals(request.getType()))
         showChangeBoundsFeedback((ChangeBoundsRequest)request);
      else
         super.showSourceFeedback(request);

      LogHelper.traceExit(CommonPlugin.getDefault(), this, "showSourceFeedback", "void", "com.ibm.btools.cef"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
   }

}
