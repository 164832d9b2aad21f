// Stand-in for the product's model plug-in (com.ibm.btools.model.modelmanager.util), which can't be had:
// the editing domain the model commands run their EMF edit commands in.
package com.ibm.btools.model.modelmanager.util;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

public class BasicCommandConstants {

	/** A real domain without item providers; commands are built with their constructors, not through it. */
	public static EditingDomain dummyEditingDomain = new AdapterFactoryEditingDomain(new ComposedAdapterFactory(),
			new BasicCommandStack());
}
