/*
 * Fixed EMF enumeration of four connector kinds, each an int value with a name. With the
 * constructor private these are the only instances, so == compares literals, and the int constants
 * are the switch labels of get(int).
 */
package com.ibm.btools.cef.gef.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The direction of a connector.
 */
public final class ConnectorType extends AbstractEnumerator {
	public static final int SOURCE = 0;
	public static final int SOURCE_TARGET = 1;
	public static final int TARGET = 2;
	public static final int TARGET_SOURCE = 3;

	public static final ConnectorType SOURCE_LITERAL = new ConnectorType(SOURCE, "SOURCE");
	public static final ConnectorType SOURCE_TARGET_LITERAL = new ConnectorType(SOURCE_TARGET, "SOURCE_TARGET");
	public static final ConnectorType TARGET_LITERAL = new ConnectorType(TARGET, "TARGET");
	public static final ConnectorType TARGET_SOURCE_LITERAL = new ConnectorType(TARGET_SOURCE, "TARGET_SOURCE");

	/**
	 * This order must follow the int values, because VALUES is documented as value order.
	 */
	private static final ConnectorType[] VALUES_ARRAY = new ConnectorType[] {SOURCE_LITERAL, SOURCE_TARGET_LITERAL, TARGET_LITERAL, TARGET_SOURCE_LITERAL};

	/** The literals in value order. */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** Returns the literal with the given name, or null. */
	public static ConnectorType get(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			// The name must match exactly, case included, the toString of AbstractEnumerator;
			// "source" gives null.
			if (VALUES_ARRAY[i].toString().equals(name)) return VALUES_ARRAY[i];
		}
		return null;
	}

	/** Returns the literal with the given value, or null. */
	public static ConnectorType get(int value) {
		// Any value outside 0 to 3 falls through to null instead of throwing.
		switch (value) {
			case SOURCE: return SOURCE_LITERAL;
			case SOURCE_TARGET: return SOURCE_TARGET_LITERAL;
			case TARGET: return TARGET_LITERAL;
			case TARGET_SOURCE: return TARGET_SOURCE_LITERAL;
		}
		return null;
	}

	private ConnectorType(int value, String name) {
		super(value, name);
	}
}
