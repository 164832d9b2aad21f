// Stand-in for the product's infrastructure plug-in (com.ibm.btools.infrastructure), which can't be had:
// shares one instance of each equal string kept in the model.
package com.ibm.btools.infrastructure.util;

public class StringCache {
	// Returns the shared instance equal to the given string; null stays null.
	public static String get(String string) {
		return string == null ? null : string.intern();
	}
}
