/*
 * Aligns the selected edit parts to the primary selection, the last one selected, in one direction
 * fixed at construction. Enablement and run both build the same compound command. Each selected
 * part is asked for a command for an align request that holds the primary's absolute bounds, and
 * its parent's layout policy answers. The selection must hold at least two parts that share a
 * parent and include the primary, or nothing is done. initUI gives the action the standard GEF id,
 * label, tooltip and image for that direction.
 */
package com.ibm.btools.cef.gef.actions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.PrecisionRectangle;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.internal.GEFMessages;
import org.eclipse.gef.internal.InternalImages;
import org.eclipse.gef.requests.AlignmentRequest;
import org.eclipse.gef.tools.ToolUtilities;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Aligns the selected edit parts, which must share a parent, to the primary selection (the
 * last one selected). Each part gets an align request; its parent's layout policy makes the
 * command.
 */
public class BToolsAlignmentAction extends SelectionAction {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	/**
	 * One of the PositionConstants direction values; it selects both the UI in initUI and the
	 * request alignment.
	 */
	private int alignment;

	/**
	 * When non-null, getOperationSet returns it as is; calculateEnabled and run reset it to null,
	 * and dispose sets it to an empty list.
	 */
	private List operationSet;

	/**
	 * @param part the editor
	 * @param align one of PositionConstants LEFT, RIGHT, CENTER, TOP, BOTTOM, MIDDLE
	 */
	public BToolsAlignmentAction(IWorkbenchPart part, int align) {
		super(part);
		alignment = align;
		initUI();
	}

	protected Rectangle calculateAlignmentRectangle(Request request) {
		List editparts = getOperationSet(request);
		if (editparts.isEmpty()) {
			return null;
		}
		// The last element is the primary, which getOperationSet guarantees is present.
		GraphicalEditPart part = (GraphicalEditPart) editparts.get(editparts.size() - 1);
		Rectangle rect = new PrecisionRectangle(part.getFigure().getBounds());
		// Converted to absolute coordinates so parts in differently scaled or scrolled figures
		// align to the same target.
		part.getFigure().translateToAbsolute(rect);
		return rect;
	}

	protected boolean calculateEnabled() {
		operationSet = null;
		// Enablement means the full command can be built and executed, so one part that refuses
		// disables the action.
		Command cmd = createAlignmentCommand();
		return cmd != null && cmd.canExecute();
	}

	private Command createAlignmentCommand() {
		AlignmentRequest request = new AlignmentRequest(RequestConstants.REQ_ALIGN);
		request.setAlignmentRectangle(calculateAlignmentRectangle(request));
		request.setAlignment(alignment);
		List editparts = getOperationSet(request);
		// Fewer than two parts means there is nothing to align to, so there is no command and the
		// action is disabled.
		if (editparts.size() < 2) {
			return null;
		}
		CompoundCommand command = new CompoundCommand();
		command.setDebugLabel(getText());
		for (int i = 0; i < editparts.size(); i++) {
			// CompoundCommand ignores null commands, and an empty compound cannot execute.
			command.add(((EditPart) editparts.get(i)).getCommand(request));
		}
		return command;
	}

	public void dispose() {
		// Not nulled, so selection events after disposal find an empty set instead of reading the
		// selection.
		operationSet = Collections.EMPTY_LIST;
		super.dispose();
	}

	/**
	 * The selected parts that understand the request, without dependants, all with the same
	 * parent and including the primary selection; otherwise empty.
	 */
	protected List getOperationSet(Request request) {
		if (operationSet != null) {
			return operationSet;
		}
		List editparts = new ArrayList(getSelectedObjects());
		// Only the first element is type-checked; a non-graphical first selection disables the
		// action.
		if (editparts.isEmpty() || !(editparts.get(0) instanceof GraphicalEditPart)) {
			return Collections.EMPTY_LIST;
		}
		// The primary is taken before filtering, so if filtering drops it the set is empty rather
		// than aligned to a different part.
		Object primary = editparts.get(editparts.size() - 1);
		editparts = ToolUtilities.getSelectionWithoutDependants(editparts);
		ToolUtilities.filterEditPartsUnderstanding(editparts, request);
		// Example: selecting A, B, C where C is a child of B leaves A and B after dependants are
		// removed; C was the primary, so nothing is aligned.
		if (editparts.size() < 2 || !editparts.contains(primary)) {
			return Collections.EMPTY_LIST;
		}
		EditPart parent = ((EditPart) editparts.get(0)).getParent();
		for (int i = 1; i < editparts.size(); i++) {
			if (((EditPart) editparts.get(i)).getParent() != parent) {
				return Collections.EMPTY_LIST;
			}
		}
		return editparts;
	}

	protected void initUI() {
		// A value other than the six listed leaves the action without id, text or image.
		switch (alignment) {
		case PositionConstants.LEFT:
			setUI(GEFActionConstants.ALIGN_LEFT, GEFMessages.AlignLeftAction_Label,
					GEFMessages.AlignLeftAction_Tooltip);
			setImageDescriptor(InternalImages.DESC_HORZ_ALIGN_LEFT);
			break;
		case PositionConstants.RIGHT:
			setUI(GEFActionConstants.ALIGN_RIGHT, GEFMessages.AlignRightAction_Label,
					GEFMessages.AlignRightAction_Tooltip);
			setImageDescriptor(InternalImages.DESC_HORZ_ALIGN_RIGHT);
			break;
		case PositionConstants.TOP:
			setUI(GEFActionConstants.ALIGN_TOP, GEFMessages.AlignTopAction_Label,
					GEFMessages.AlignTopAction_Tooltip);
			setImageDescriptor(InternalImages.DESC_VERT_ALIGN_TOP);
			break;
		case PositionConstants.BOTTOM:
			setUI(GEFActionConstants.ALIGN_BOTTOM, GEFMessages.AlignBottomAction_Label,
					GEFMessages.AlignBottomAction_Tooltip);
			setImageDescriptor(InternalImages.DESC_VERT_ALIGN_BOTTOM);
			break;
		case PositionConstants.CENTER:
			setUI(GEFActionConstants.ALIGN_CENTER, GEFMessages.AlignCenterAction_Label,
					GEFMessages.AlignCenterAction_Tooltip);
			setImageDescriptor(InternalImages.DESC_HORZ_ALIGN_CENTER);
			break;
		case PositionConstants.MIDDLE:
			setUI(GEFActionConstants.ALIGN_MIDDLE, GEFMessages.AlignMiddleAction_Label,
					GEFMessages.AlignMiddleAction_Tooltip);
			setImageDescriptor(InternalImages.DESC_VERT_ALIGN_MIDDLE);
			break;
		}
	}

	private void setUI(String id, String text, String toolTip) {
		setId(id);
		setText(text);
		setToolTipText(toolTip);
	}

	public void run() {
		// Rebuilt at run time so the command reflects the selection and bounds as they are now.
		operationSet = null;
		execute(createAlignmentCommand());
	}
}
