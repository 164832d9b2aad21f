/*
 * Builds the two-phase command that creates a link between two nodes. The source node's policy
 * creates the command and stores it in the request; later the target node's policy reads it back
 * and sets the target. The feedback overrides only delegate to GraphicalNodeEditPolicy.
 */
package com.ibm.btools.cef.policy;

import com.ibm.btools.cef.command.AddCommonLinkToContentCommand;
import com.ibm.btools.cef.gef.commands.AddDataLinkToContentCommand;
import com.ibm.btools.cef.gef.model.LinkWithConnectorModel;
import com.ibm.btools.cef.model.CommonLinkModel;
import com.ibm.btools.cef.model.CommonNodeModel;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.DropRequest;
import org.eclipse.gef.requests.ReconnectRequest;

/**
 * The node edit policy MultiConnectionNodeEditPolicy delegates to for one connection type; its
 * connection methods are public for that reason. It links the request's new CommonLinkModel from
 * the first node clicked to the second; a LinkWithConnectorModel gets an
 * AddDataLinkToContentCommand. Reconnecting is not offered (null commands).
 */
public class CommonNodeEditPolicy extends GraphicalNodeEditPolicy {

   static final String copyright = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

   public Command getConnectionCreateCommand(CreateConnectionRequest request) {
      // Returning null offers no command when the new object is not a CommonLinkModel or the
      // host's model is not a CommonNodeModel.
      if (!(request.getNewObject() instanceof CommonLinkModel) || !(getHost().getModel() instanceof CommonNodeModel))
         return null;
      // The instanceof picks the command class: a LinkWithConnectorModel gets the data-link
      // subclass, every other CommonLinkModel the plain command.
      AddCommonLinkToContentCommand cmd = request.getNewObject() instanceof LinkWithConnectorModel
            ? new AddDataLinkToContentCommand() : new AddCommonLinkToContentCommand();
      cmd.setHost(getHost());
      cmd.setLink((CommonLinkModel)request.getNewObject());
      cmd.setSource((CommonNodeModel)getHost().getModel());
      // Storing the command as the request's start command is what lets
      // getConnectionCompleteCommand on the target find and finish it.
      request.setStartCommand(cmd);
      return cmd;
   }

   public Command getConnectionCompleteCommand(CreateConnectionRequest request) {
      // A missing start command, or one of another type, yields no command.
      if (!(request.getStartCommand() instanceof AddCommonLinkToContentCommand) || !(getHost().getModel() instanceof CommonNodeModel))
         return null;
      AddCommonLinkToContentCommand cmd = (AddCommonLinkToContentCommand)request.getStartCommand();
      // The same command object started on the source is completed and returned, so each target
      // checked during the drag overwrites the previous target.
      cmd.setTarget((CommonNodeModel)getHost().getModel());
      return cmd;
   }

   public Command getReconnectTargetCommand(ReconnectRequest request) {
      return null;
   }

   public Command getReconnectSourceCommand(ReconnectRequest request) {
      return null;
   }

   public void showCreationFeedback(CreateConnectionRequest request) {
      super.showCreationFeedback(request);
   }

   public void eraseCreationFeedback(CreateConnectionRequest request) {
      super.eraseCreationFeedback(request);
   }

   public void showTargetConnectionFeedback(DropRequest request) {
      super.showTargetConnectionFeedback(request);
   }

   public void eraseTargetConnectionFeedback(DropRequest request) {
      super.eraseTargetConnectionFeedback(request);
   }
}
