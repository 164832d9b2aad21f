/*
 * Fixed EMF enumeration of four sides, each pairing an int value with its name. With the
 * constructor private these are the only instances, so literals may be compared with ==, and the
 * int constants are the switch labels of get(int).
 */
package com.ibm.btools.cef.gef.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The side of a node a connector sits on.
 */
public final class ConnectorOrientation extends AbstractEnumerator {
	public static final int NORTH = 0;
	public static final int SOUTH = 1;
	public static final int EAST = 2;
	public static final int WEST = 3;

	public static final ConnectorOrientation NORTH_LITERAL = new ConnectorOrientation(NORTH, "NORTH");
	public static final ConnectorOrientation SOUTH_LITERAL = new ConnectorOrientation(SOUTH, "SOUTH");
	public static final ConnectorOrientation EAST_LITERAL = new ConnectorOrientation(EAST, "EAST");
	public static final ConnectorOrientation WEST_LITERAL = new ConnectorOrientation(WEST, "WEST");

	/**
	 * Keep this order equal to the int values, since VALUES promises value order.
	 */
	private static final ConnectorOrientation[] VALUES_ARRAY = new ConnectorOrientation[] {NORTH_LITERAL, SOUTH_LITERAL, EAST_LITERAL, WEST_LITERAL};

	/** The literals in value order. */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/** Returns the literal with the given name, or null. */
	public static ConnectorOrientation get(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			// Matches the name exactly, case included, against what AbstractEnumerator's toString
			// returns; "north" gives null.
			if (VALUES_ARRAY[i].toString().equals(name)) return VALUES_ARRAY[i];
		}
		return null;
	}

	/** Returns the literal with the given value, or null. */
	public static ConnectorOrientation get(int value) {
		// Values outside 0 to 3 give null rather than an exception.
		switch (value) {
			case NORTH: return NORTH_LITERAL;
			case SOUTH: return SOUTH_LITERAL;
			case EAST: return EAST_LITERAL;
			case WEST: return WEST_LITERAL;
		}
		return null;
	}

	private ConnectorOrientation(int value, String name) {
		super(value, name);
	}
}
