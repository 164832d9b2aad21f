// Stand-in for the product's utility plug-in (com.ibm.btools.util), which can't be had: string helpers.
package com.ibm.btools.util;

import java.util.ArrayList;
import java.util.List;

public class StringHelper {

	/** Splits at each literal occurrence of sep, keeping empty tokens; a null or empty sep gives the whole string. */
	public static String[] split(String s, String sep) {
		if (s == null)
			return new String[0];
		if (sep == null || sep.length() == 0)
			return new String[] { s };
		List<String> parts = new ArrayList<String>();
		int from = 0, at;
		while ((at = s.indexOf(sep, from)) >= 0) {
			parts.add(s.substring(from, at));
			from = at + sep.length();
		}
		parts.add(s.substring(from));
		return parts.toArray(new String[parts.size()]);
	}
}
