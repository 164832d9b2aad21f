/*
 * EMF enumeration with exactly two literals, ERROR with value 0 and WARNING with value 1. The
 * private constructor makes these the only instances, so literals may be compared with ==, and
 * VALUES.get(1) is WARNING.
 */
package com.ibm.btools.cef.descriptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The severity of a constraint.
 */
public final class ConstraintSeverity extends AbstractEnumerator {
	public static final int ERROR = 0;
	public static final int WARNING = 1;

	public static final ConstraintSeverity ERROR_LITERAL = new ConstraintSeverity(ERROR, "ERROR");
	public static final ConstraintSeverity WARNING_LITERAL = new ConstraintSeverity(WARNING, "WARNING");

	private static final ConstraintSeverity[] VALUES_ARRAY = new ConstraintSeverity[] {ERROR_LITERAL, WARNING_LITERAL};

	/** The literals in value order. */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** Returns the literal with the given name, or null. */
	public static ConstraintSeverity get(String name) {
		// Exact, case-sensitive match on the literal's name, which AbstractEnumerator's toString
		// returns; a lowercase error or a null name gives null.
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			if (VALUES_ARRAY[i].toString().equals(name)) return VALUES_ARRAY[i];
		}
		return null;
	}

	/** Returns the literal with the given value, or null. */
	public static ConstraintSeverity get(int value) {
		// Any value besides 0 and 1, for example 2, gives null.
		switch (value) {
			case ERROR: return ERROR_LITERAL;
			case WARNING: return WARNING_LITERAL;
		}
		return null;
	}

	private ConstraintSeverity(int value, String name) {
		super(value, name);
	}
}
