/*
 * Hook through which a property source's set or reset of a feature can be changed. The extender is
 * handed the object and the new value, then asked which command to run instead.
 */
package com.ibm.btools.cef.gef.emf.adapters.propertysource;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

/**
 * Extends or replaces the commands a property source runs to set or reset a property. The source
 * object and the value are set before an extend call and cleared after it.
 */
public interface IPropertyUpdateExtender {

	/**
	 * The object whose property is changing.
	 */
	void setPropertySource(EObject source);

	/**
	 * The new value for a set.
	 */
	void setAttributeValue(Object value);

	/** Returns the command to run for a set (a CompoundCommand), or null to keep the given one. */
	Command extendSetCommand(CompoundCommand command);

	/** Returns the command to run for a reset (a CompoundCommand), or null to keep the given one. */
	Command extendUnsetCommand(CompoundCommand command);
}
