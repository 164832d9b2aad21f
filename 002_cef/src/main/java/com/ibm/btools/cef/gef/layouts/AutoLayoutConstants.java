package com.ibm.btools.cef.gef.layouts;

/**
 * Constants of the compaction and page break layouts.
 */
public interface AutoLayoutConstants
{
	/** compact the separate groups of nodes towards each other */
	boolean COMPACT_SUBDIAGRAMS = true;

	/** compact along the x axis */
	boolean COMPACT_X_AXIS = true;

	/** compact along the y axis */
	boolean COMPACT_Y_AXIS = true;

	/** leave the y axis as it is */
	boolean DO_NOT_COMPACT_Y_AXIS = false;

	/** the first group keeps its place and the others move to the left (or up) */
	boolean MOVE_TO_LEFT = true;

	/** axis flag of PageBreakHelper.sortNodes and projectionOverlap: x */
	boolean X_AXIS = true;

	/** axis flag of PageBreakHelper.sortNodes and projectionOverlap: y */
	boolean Y_AXIS = false;

	/** factor applied to the empty space between groups of nodes */
	double UNUSED_SPACE_SCALE = 0.25;

	/** factor applied to the offsets of the nodes inside a group */
	double USED_SPACE_SCALE = 1.0;

	/** side of a node: left */
	String PAGEBREAK_LEFT = "LEFT"; //$NON-NLS-1$

	/** side of a node: right */
	String PAGEBREAK_RIGHT = "RIGHT"; //$NON-NLS-1$

	/** side of a node: above */
	String PAGEBREAK_ABOVE = "ABOVE"; //$NON-NLS-1$

	/** side of a node: below */
	String PAGEBREAK_BELOW = "BELOW"; //$NON-NLS-1$

	/** the node lies on no page break */
	int PAGEBREAK_NONE = 0;

	/** the node lies on a horizontal page break only */
	int PAGEBREAK_HORIZONTAL = 1;

	/** the node lies on a vertical page break only */
	int PAGEBREAK_VERTICAL = 2;

	/** the node lies on a vertical and a horizontal page break */
	int PAGEBREAK_VERTICAL_AND_HORIZONTAL = 3;

	/** space kept free left of a node */
	int NODE_LEFT_EDGE_PADDING = 5;

	/** space kept between a node and a vertical page break, and between compacted groups along x */
	int X_PADDING = 20;

	/** space kept between a node and a horizontal page break, and between compacted groups along y */
	int Y_PADDING = 20;
}
