package com.ibm.btools.cef.model.util;

import com.ibm.btools.cef.descriptor.DescriptorPackage;
import com.ibm.btools.cef.gef.descriptor.GefDescriptorPackage;
import com.ibm.btools.cef.gef.model.GefModelPackage;
import com.ibm.btools.cef.model.CefModelPackage;

import org.eclipse.emf.ecore.EPackage;

/**
 * Registers the plug-in's four EMF packages in the global package registry, which a document load
 * needs when no plug-in registry has done so (plain class path, or before the plug-in starts).
 */
public class CefModelRegistration {
	/**
	 * Creates, initializes and registers the model, descriptor, connector model and connector
	 * descriptor packages under their namespace URIs; repeated calls do nothing more.
	 * @return the four packages in that order
	 */
	public static EPackage[] registerPackages() {
		return new EPackage[] { CefModelPackage.eINSTANCE, DescriptorPackage.eINSTANCE, GefModelPackage.eINSTANCE, GefDescriptorPackage.eINSTANCE };
	}
}
