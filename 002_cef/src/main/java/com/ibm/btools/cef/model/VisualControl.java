/*
 * Defines a fixed set of four enumerator literals, each pairing an int code with a name, and looks
 * a literal up by either key. The int constants, the literal objects and VALUES_ARRAY must stay in
 * step, since get(int) switches on the codes and get(String) scans the array.
 */
package com.ibm.btools.cef.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The visual state of a model object.
 */
public final class VisualControl extends AbstractEnumerator {
	/**
	 * These codes are the literal values and the case labels in get(int), so each must stay
	 * unique.
	 */
	public static final int NORMAL = 0;
	public static final int ERROR = 1;
	public static final int WARNING = 2;
	public static final int INFORMATION = 3;

	public static final VisualControl NORMAL_LITERAL = new VisualControl(NORMAL, "NORMAL");
	public static final VisualControl ERROR_LITERAL = new VisualControl(ERROR, "ERROR");
	public static final VisualControl WARNING_LITERAL = new VisualControl(WARNING, "WARNING");
	public static final VisualControl INFORMATION_LITERAL = new VisualControl(INFORMATION, "INFORMATION");

	/**
	 * The array order matches the codes 0 to 3, so a literal's index equals its value.
	 */
	private static final VisualControl[] VALUES_ARRAY = new VisualControl[] {NORMAL_LITERAL, ERROR_LITERAL, WARNING_LITERAL, INFORMATION_LITERAL};

	/** The literals in value order. */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** Returns the literal with the given name, or null. */
	public static VisualControl get(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			// Matches on toString(), which AbstractEnumerator returns as the literal's name:
			// get("WARNING") yields WARNING_LITERAL, and a null or unknown name matches nothing
			// and gives null.
			if (VALUES_ARRAY[i].toString().equals(name)) return VALUES_ARRAY[i];
		}
		return null;
	}

	/** Returns the literal with the given value, or null. */
	public static VisualControl get(int value) {
		switch (value) {
			case NORMAL: return NORMAL_LITERAL;
			case ERROR: return ERROR_LITERAL;
			case WARNING: return WARNING_LITERAL;
			case INFORMATION: return INFORMATION_LITERAL;
		}
		// Any code outside 0 to 3, such as -1 or 4, falls through to here.
		return null;
	}

	/**
	 * Private, so the four constants above are the only instances.
	 */
	private VisualControl(int value, String name) {
		super(value, name);
	}
}
