/*
 * Gives the model package's EObject class a concrete Java type: it extends EMF's base EObjectImpl,
 * adds no features, and only overrides eStaticClass to return that class.
 */
package com.ibm.btools.cef.model.impl;

import com.ibm.btools.cef.model.CefModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '<em><b>EObject</b></em>'.
 */
public class EObjectImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements EObject
{
  static final String COPYRIGHT =
    "© Copyright Example Ltd 2003, 2010."; //$NON-NLS-1$

	protected EObjectImpl()
	{
		super();
	}

  protected EClass eStaticClass()
  {
		return CefModelPackage.eINSTANCE.getEObject();
	}

} //EObjectImpl
