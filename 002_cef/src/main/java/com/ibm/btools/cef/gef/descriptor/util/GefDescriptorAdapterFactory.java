/*
 * Creates EMF adapters for objects of GefDescriptorPackage by handing each target to a
 * GefDescriptorSwitch whose case methods forward to per-type create…Adapter hooks. The switch
 * tries the most specific type's hook first and falls back to more general ones while each returns
 * null. Every hook returns null here, so createAdapter yields null for every target unless a
 * subclass overrides the hooks. The package reference is a static field shared by all instances,
 * filled by the first constructor call.
 */
package com.ibm.btools.cef.gef.descriptor.util;

import com.ibm.btools.cef.descriptor.CommonDescriptor;
import com.ibm.btools.cef.descriptor.CommonLinkDescriptor;
import com.ibm.btools.cef.descriptor.CommonNodeDescriptor;
import com.ibm.btools.cef.gef.descriptor.ConnectorDescriptor;
import com.ibm.btools.cef.gef.descriptor.GefDescriptorPackage;
import com.ibm.btools.cef.gef.descriptor.LinkWithConnectorDescriptor;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class GefDescriptorAdapterFactory extends AdapterFactoryImpl {
	static final String copyright = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$
	/**
	 * The cached model package
	 */
	protected static GefDescriptorPackage modelPackage;
	/**
	 * Each case forwards to its matching create hook; a null result lets the switch move on to the
	 * next more general case.
	 */
	protected GefDescriptorSwitch modelSwitch =
		new GefDescriptorSwitch() {
			public Object caseCommonDescriptor(CommonDescriptor object) {
				return createCommonDescriptorAdapter();
			}
			public Object caseCommonLinkDescriptor(CommonLinkDescriptor object) {
				return createCommonLinkDescriptorAdapter();
			}
			public Object caseCommonNodeDescriptor(CommonNodeDescriptor object) {
				return createCommonNodeDescriptorAdapter();
			}
			public Object caseConnectorDescriptor(ConnectorDescriptor object) {
				return createConnectorDescriptorAdapter();
			}
			public Object caseLinkWithConnectorDescriptor(LinkWithConnectorDescriptor object) {
				return createLinkWithConnectorDescriptorAdapter();
			}
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};
	public GefDescriptorAdapterFactory() {
		super();
		// Filled only once; later instances reuse the same static package.
		if (modelPackage == null) {
			modelPackage = GefDescriptorPackage.eINSTANCE;
		}
	}
	public boolean isFactoryForType(Object object) {
		// The package object itself counts as a supported type.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// An EObject qualifies only if its EClass belongs to this same package instance,
			// compared by identity.
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;		
	}
	public Adapter createAdapter(Notifier target) {
		// The cast requires the target to be an EObject; any other notifier throws
		// ClassCastException.
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}
	public Adapter createCommonDescriptorAdapter() {
		return null;
	}
	public Adapter createCommonLinkDescriptorAdapter() {
		return null;
	}
	public Adapter createCommonNodeDescriptorAdapter() {
		return null;
	}
	public Adapter createConnectorDescriptorAdapter() {
		return null;
	}
	public Adapter createLinkWithConnectorDescriptorAdapter() {
		return null;
	}
	/**
	 * Reached through defaultCase when no type-specific hook returns non-null.
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}
}
