/*
 * EMF object for a rule with an id, a ConstraintSeverity and a description; its subtypes add what
 * is checked.
 */
package com.ibm.btools.cef.descriptor;

import org.eclipse.emf.ecore.EObject;

/**
 * A constraint with a severity and a description.
 */
public interface CommonConstraint extends EObject {
	String getId();
	void setId(String value);
	ConstraintSeverity getSeverity();
	void setSeverity(ConstraintSeverity value);
	String getDescription();
	void setDescription(String value);
}
