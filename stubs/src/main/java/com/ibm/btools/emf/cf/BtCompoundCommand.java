// Stand-in for the product's EMF command plug-in (com.ibm.btools.emf.cf), which can't be had:
// the base compound command of the model layer, with plain EMF CompoundCommand behaviour.
package com.ibm.btools.emf.cf;

import org.eclipse.emf.common.command.CompoundCommand;

public class BtCompoundCommand extends CompoundCommand {

	public BtCompoundCommand() {
		super();
	}

	public BtCompoundCommand(String label) {
		super(label);
	}
}
