// Stand-in for the product's infrastructure plug-in (com.ibm.btools.infrastructure.util), which can't be had:
// unique ids usable as XMI ids.
package com.ibm.btools.infrastructure.util;

import java.util.UUID;

public class UIDGenerator {

	/** A fresh id: the prefix, then a random UUID without dashes (starts with a letter when the prefix is empty). */
	public static String getUID(String prefix) {
		String p = prefix == null || prefix.length() == 0 ? "_" : prefix; //$NON-NLS-1$
		return p + UUID.randomUUID().toString().replace("-", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
