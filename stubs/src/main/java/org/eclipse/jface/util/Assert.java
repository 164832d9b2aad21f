// Stand-in for org.eclipse.jface.util.Assert of older JFace, which GEF 3.2 calls and current JFace no longer has:
// delegates to org.eclipse.core.runtime.Assert. The launch script also puts it into a fragment of org.eclipse.jface.
package org.eclipse.jface.util;

public final class Assert {

	public static void isNotNull(Object object) {
		org.eclipse.core.runtime.Assert.isNotNull(object);
	}

	public static void isNotNull(Object object, String message) {
		org.eclipse.core.runtime.Assert.isNotNull(object, message);
	}

	public static boolean isTrue(boolean expression) {
		return org.eclipse.core.runtime.Assert.isTrue(expression);
	}

	public static boolean isTrue(boolean expression, String message) {
		return org.eclipse.core.runtime.Assert.isTrue(expression, message);
	}
}
