// Stand-in for the product's UI plug-in (com.ibm.btools.ui.framework), which can't be had:
// the editor's action registry as handed to other views, backed by the editor's GEF ActionRegistry.
package com.ibm.btools.ui.framework;

import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.IAction;

public class BToolsActionRegistry {

	private ActionRegistry actionRegistry;

	public void setActionRegistry(ActionRegistry actionRegistry) {
		this.actionRegistry = actionRegistry;
	}

	/** The action registered under id, or null. */
	public IAction getAction(Object id) {
		return actionRegistry == null ? null : actionRegistry.getAction(id);
	}
}
