/*
 * Holds a created domain object; getNewInstance returns the protected newInstance field, which
 * stays null until a subclass sets it.
 */
package com.ibm.btools.cef.command;

import org.eclipse.gef.commands.Command;

/**
 * Creates a domain object; getNewInstance returns it. No caller creates one yet.
 */
public class InstantiateAndApplyCommand extends Command {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	protected Object newInstance;

	public Object getNewInstance() {
		return newInstance;
	}
}
