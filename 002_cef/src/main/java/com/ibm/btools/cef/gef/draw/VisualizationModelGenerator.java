/*
 * One shared instance decides which SVG element names MonDocument tags with mm:id attributes in
 * NAMESPACE_URI, and hands out their numbers. The set and the counter are shared by every document
 * painted in the JVM.
 */
package com.ibm.btools.cef.gef.draw;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Says which SVG elements MonDocument tags with an mm:id attribute, and hands out the ids.
 */
public class VisualizationModelGenerator {

	/** Namespace of the mm:id attributes. */
	public static final String NAMESPACE_URI = "urn:cef:visualization-model"; //$NON-NLS-1$

	private static final VisualizationModelGenerator sharedInstance = new VisualizationModelGenerator();

	/** Element names that get an id: the shapes, text and images of a painted diagram. */
	private final Set svgElementsToCreateMonIdsFor = new HashSet();

	/**
	 * Final and true, so getEnable always returns true.
	 */
	private final boolean enable = true;

	/**
	 * Starts at zero, so the first id handed out is 1; the count never resets while the JVM runs.
	 */
	private int lastId = 0;

	private VisualizationModelGenerator() {
		String[] tags = { "rect", "circle", "ellipse", "line", "polyline", "polygon", "path", "text", "image" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
		for (int i = 0; i < tags.length; i++) {
			svgElementsToCreateMonIdsFor.add(tags[i]);
		}
	}

	/** The shared instance. */
	public static VisualizationModelGenerator instance() {
		return sharedInstance;
	}

	/** Whether ids are stamped at all. */
	public boolean getEnable() {
		return enable;
	}

	/** The live set of element names to tag; changes apply to the next element created. */
	public Collection getSvgElementsToCreateMonIdsFor() {
		return svgElementsToCreateMonIdsFor;
	}

	/** A new id, one higher than the last one handed out. */
	public synchronized int generateId() {
		// Synchronized, so threads painting at the same time get distinct ids.
		return ++lastId;
	}
}
