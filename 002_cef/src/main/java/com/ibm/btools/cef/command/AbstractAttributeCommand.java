/*
 * Base of the commands that change one EMF feature of a target object. Callers set target,
 * attribute and the setting values; a subclass's execute calls saveState before touching the
 * feature. undo then puts back either the unset state or the saved value, and redo reruns execute,
 * which takes a fresh snapshot.
 */
package com.ibm.btools.cef.command;

import java.util.List;
import java.util.Vector;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.commands.Command;

/**
 * Changes one feature of a target object. The feature's state before execute is kept, and undo
 * restores it; redo executes again.
 */
public abstract class AbstractAttributeCommand extends Command {

	protected EObject target;

	protected EStructuralFeature attribute;

	/** The value of a single-valued feature. */
	protected Object attributeSettingValue;

	/** The values of a many-valued feature. */
	protected Vector attributeSettingValues;

	/**
	 * Filled by saveState; if undo runs before any execute, oldSet is still false and undo unsets
	 * the feature.
	 */
	private Object oldValue;

	private boolean oldSet;

	public AbstractAttributeCommand() {
		super();
	}

	public AbstractAttributeCommand(String label) {
		super(label);
	}

	public void setTarget(EObject target) {
		this.target = target;
	}

	public void setAttribute(EStructuralFeature attribute) {
		this.attribute = attribute;
	}

	public void setAttributeSettingValue(Object value) {
		this.attributeSettingValue = value;
	}

	public void setAttributeSettingValues(Vector values) {
		this.attributeSettingValues = values;
	}

	public boolean canExecute() {
		return target != null && attribute != null;
	}

	/**
	 * Keeps the feature's current state for undo; subclasses call it first in execute.
	 */
	protected void saveState() {
		oldSet = target.eIsSet(attribute);
		Object value = target.eGet(attribute);
		// A many-valued feature is copied into a new BasicEList because execute changes the live
		// list in place, which would otherwise change the snapshot too.
		oldValue = attribute.isMany() ? new BasicEList((List) value) : value;
	}

	public void undo() {
		// A feature that was unset is unset again rather than set to its default, so eIsSet
		// reports false as before; a list gets its old elements back in place through
		// ECollections.setEList.
		if (!oldSet)
			target.eUnset(attribute);
		else if (attribute.isMany())
			ECollections.setEList((EList) target.eGet(attribute), (List) oldValue);
		else
			target.eSet(attribute, oldValue);
	}

	public void redo() {
		execute();
	}
}
