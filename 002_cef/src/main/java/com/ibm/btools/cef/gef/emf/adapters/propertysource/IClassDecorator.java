package com.ibm.btools.cef.gef.emf.adapters.propertysource;

/**
 * Implemented by annotations on model classes: names the property source adapter class for
 * objects of the class and its subclasses.
 */
public interface IClassDecorator {

	/**
	 * Returns the adapter class, or null to leave the choice to others.
	 */
	Class getPropertySourceAdapterClass();
}
