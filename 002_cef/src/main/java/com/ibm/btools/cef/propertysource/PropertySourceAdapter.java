/*
 * Exposes every structural feature of the adapted EMF object as a property that the Properties
 * view can show and edit, with the feature name as the property id. getPropertyDescriptors walks
 * getEAllStructuralFeatures, so inherited features are included, and labels each feature from the
 * first decorator annotation on it. The value methods (get, isSet, reset, set) look the id back up
 * by name on the object's class and call the matching reflective EObject method. The adapted
 * object is the adapter's target, which must be an EObject.
 */
package com.ibm.btools.cef.propertysource;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;

/**
 * Property source over all features of the target object; the property id is the feature name.
 */
public class PropertySourceAdapter extends AdapterImpl implements IPropertySource {

	public PropertySourceAdapter() {
		super();
	}

	/**
	 * Returns the feature of the object's class with the given name, or null.
	 */
	protected EObject getAttribute(EObject object, String featureName) {
		// getEStructuralFeature also finds inherited features; the feature comes back typed as
		// EObject, so every caller casts it.
		return object.eClass().getEStructuralFeature(featureName);
	}

	/**
	 * Returns the descriptor of one feature, labelled by the feature's decorator if it has one.
	 */
	protected IPropertyDescriptor getPropertyDescriptor(EStructuralFeature feature) {
		IPropertyDescriptorDecorator decorator = getFeatureDecorator(feature);
		// A decorator whose display name is null falls back to the feature name, so every
		// descriptor gets a non-null label.
		String label = decorator != null && decorator.getDisplayName() != null ? decorator.getDisplayName() : feature.getName();
		return new PropertyDescriptor(feature.getName(), label);
	}

	/**
	 * Returns the first annotation of the feature that is a decorator, or null.
	 */
	protected IPropertyDescriptorDecorator getFeatureDecorator(EStructuralFeature feature) {
		// Every Ecore structural feature is an EModelElement, so the cast holds; the first
		// matching annotation wins and any later ones are ignored.
		for (Iterator it = ((EModelElement) feature).getEAnnotations().iterator(); it.hasNext();) {
			Object annotation = it.next();
			if (annotation instanceof IPropertyDescriptorDecorator)
				return (IPropertyDescriptorDecorator) annotation;
		}
		return null;
	}

	protected EObject getEObject() {
		// AdapterImpl leaves target null until the adapter is added to a notifier, so the property
		// methods need an attached adapter.
		return (EObject) target;
	}

	public Object getEditableValue() {
		return target;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		List features = getEObject().eClass().getEAllStructuralFeatures();
		// One slot per feature, filled in the class's feature order, so descriptor order follows
		// getEAllStructuralFeatures.
		IPropertyDescriptor[] result = new IPropertyDescriptor[features.size()];
		for (int i = 0; i < result.length; i++)
			result[i] = getPropertyDescriptor((EStructuralFeature) features.get(i));
		return result;
	}

	public Object getPropertyValue(Object id) {
		EStructuralFeature feature = (EStructuralFeature) getAttribute(getEObject(), (String) id);
		// An id that names no feature gives null instead of an exception; an id that is not a
		// String fails the cast.
		return feature != null ? getEObject().eGet(feature) : null;
	}

	public boolean isPropertySet(Object id) {
		EStructuralFeature feature = (EStructuralFeature) getAttribute(getEObject(), (String) id);
		// Unknown ids count as not set.
		return feature != null && getEObject().eIsSet(feature);
	}

	public void resetPropertyValue(Object id) {
		EStructuralFeature feature = (EStructuralFeature) getAttribute(getEObject(), (String) id);
		// Unknown ids are ignored, as in setPropertyValue.
		if (feature != null)
			getEObject().eUnset(feature);
	}

	public void setPropertyValue(Object id, Object value) {
		EStructuralFeature feature = (EStructuralFeature) getAttribute(getEObject(), (String) id);
		if (feature != null)
			getEObject().eSet(feature, value);
	}
}
