/*
 * Registers with EMF's adapter lookup for the IPROPERTYDESCRIPTOR_TYPE key only; any other type is
 * refused.
 */
package com.ibm.btools.cef.gef.emf.adapters.propertysource;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;

/**
 * Adapts a structural feature to an IPropertyDescriptor. A resource set holds it in its adapter
 * factories so property sources find it.
 */
public class PropertyDescriptorAdapterFactory extends AdapterFactoryImpl {

	public boolean isFactoryForType(Object type) {
		return PropertyDescriptorAdapter.IPROPERTYDESCRIPTOR_TYPE.equals(type);
	}

	protected Adapter createAdapter(Notifier target) {
		// The adapter takes nothing from the target; each call builds a new instance.
		return new PropertyDescriptorAdapter();
	}
}
