package com.ibm.btools.cef.gef.layouts;

import B.C.d;
import B.C.n;
import B.D.Y;
import B.D.Z;

import com.ibm.btools.cef.main.CefStyleSheet;
import com.ibm.btools.cef.model.CommonLabelModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Determines page breaks for the auto layout. The key functionality is
 * contained in the functions:
 * 
 * calculateDeltaX(node, side) - calculates how to move the specified X edge of
 * the node; calculateDeltaY(node, side) - calculates how to move the specified
 * Y edge of the node; getXPageBreak(node); getYPageBreak(node);
 * getPageBreakType(node)
 */
public class PageBreakHelper {
    public static final String copyright = "Licensed Material - Property of Example Vendor  5724-I74, 5724-I75 (C) Copyright Example Vendor 2008, 2010. All Rights Reserved. U.S. Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Example Vendor.".intern(); //$NON-NLS-1$

    /**
     * The minimum dimension represent the width and height of a single connection
     * label value box
     */
    protected static final Dimension minimumDimension = FigureUtilities.getTextExtents("8", CefStyleSheet.instance().getLinkLabelFont());

    /**
     * Approximate length of the split of a connection that spans a page break.
     */
    protected static int SPLIT_WIDTH = 10 * minimumDimension.width;

    /**
     * Height of a split, twice the height of a connection label value box.
     */
    protected static int SPLIT_HEIGHT = 2 * minimumDimension.height;

    protected String pageOrientation; // the page orientation
    protected int xOrigin; // the x page origin from which we measure the page break offset

    protected int yOrigin; // the y page origin from which we measure the page break offset

    /**
     * The page grid starts at xOrigin - xOffset, so a larger offset moves every x boundary towards
     * lower x.
     */
    protected int xOffset; // x-pageBreak offset

    protected int yOffset; // y-pageBreak offset

    protected int pageHeight; // height of the page

    protected int pageWidth; // width of the page

    /**
     * The height and width of the canvas, taken from the bounds of the given
     * figure
     */
    protected int canvasHeight;

    protected int canvasWidth;

    /** Reference to the layout manager */
    protected LayoutManager layoutManager;

    /** Graph containing all nodes and edges */
    protected AutoLayoutGraph graph;

    /** Map of edges */
    protected Map edges;

    /** Map of label models to their edge labels */
    protected Map<CommonLabelModel, d> edgeLabels;

    /**
     * Set of nodes that are anchored in place.
     */
    protected Set<Y> anchoredNodes = null;

    /**
     * Constructor for a PageBreakHelper with all size info supplied by the
     * IPageSizeInfoProvider
     */
    public PageBreakHelper(LayoutManager layoutMgr, AutoLayoutGraph g, Map edges, Map<CommonLabelModel, d> edgeLabels, IPageSizeInfoProvider sizeProvider, int xOffset, int yOffset, IFigure canvasContainerFigure, int totalColumns,
            int totalRows) {
        this.layoutManager = layoutMgr;
        this.graph = g;
        this.edges = edges;
        this.edgeLabels = edgeLabels;

        this.pageHeight = sizeProvider.getPrintPageHeight(totalRows);
        this.pageWidth = sizeProvider.getPrintPageWidth(totalColumns);
        this.xOrigin = sizeProvider.getPageOriginX();
        this.yOrigin = sizeProvider.getPageOriginY();

        this.xOffset = xOffset;
        this.yOffset = yOffset;

        // The canvas size is read once. Later changes to the figure's bounds are not seen by
        // getTotalRows or getTotalColumns.
        Rectangle rc = canvasContainerFigure.getBounds();
        this.canvasHeight = rc.height;
        this.canvasWidth = rc.width;
    }

    public PageBreakHelper(LayoutManager layoutMgr, AutoLayoutGraph g, Map edges, Map<CommonLabelModel, d> edgeLabels, IPageSizeInfoProvider sizeProvider, int xOffset, int yOffset, IFigure canvasContainerFigure) {
        this(layoutMgr, g, edges, edgeLabels, sizeProvider, xOffset, yOffset, canvasContainerFigure, 0, 0);
    }

    /**
     * Page size, origin and offset fields stay 0. getRowNumber, getColumnNumber, getTotalRows and
     * getTotalColumns then all return 1.
     */
    public PageBreakHelper(LayoutManager layoutMgr, AutoLayoutGraph g, Map edges, Map<CommonLabelModel, d> edgeLabels) {
        this.layoutManager = layoutMgr;
        this.graph = g;
        this.edges = edges;
        this.edgeLabels = edgeLabels;
    }

    /**
     * Constructor for a PageBreakHelper where size info is gotten from the
     * IPageSizeInfoProvider and the bounds of the given figure
     */
    public PageBreakHelper(IPageSizeInfoProvider sizeProvider, int xOffset, int yOffset, IFigure canvasContainerFigure) {
        // layoutManager and graph stay null here, so only the coordinate-based methods (row,
        // column, totals, getXPageBreak(int, int), getYPageBreak(int, int)) can be called on an
        // instance built this way.
        this.pageHeight = sizeProvider.getPrintPageHeight();
        this.pageWidth = sizeProvider.getPrintPageWidth();
        this.xOrigin = sizeProvider.getPageOriginX();
        this.yOrigin = sizeProvider.getPageOriginY();

        this.xOffset = xOffset;
        this.yOffset = yOffset;

        Rectangle rc = canvasContainerFigure.getBounds();
        this.canvasHeight = rc.height;
        this.canvasWidth = rc.width;
    }

    /**
     * This function determines whether a given node lies on a horizontal page
     * break, a vertical page break, both, or none
     * 
     * @param node
     *           - the node of interest
     * @return - AutoLayoutConstants.PAGEBREAK_HORIZONTAL,
     *         AutoLayoutConstants.PAGEBREAK_VERTICAL,
     *         AutoLayoutConstants.PAGEBREAK_VERTICAL_AND_HORIZONTAL or
     *         AutoLayoutConstants.PAGEBREAK_NONE
     */
    public int getPageBreakType(Y node) {
        int xRelative = getXPageBreak(node);
        int yRelative = getYPageBreak(node);

        // Each break value is -1 when there is no break and otherwise an offset from the node's
        // start. The tests are strict, so an offset of exactly 0 on either axis falls through to
        // PAGEBREAK_NONE. HORIZONTAL means only a y break was found, and VERTICAL means only an x
        // break.
        if (xRelative < 0 && yRelative > 0)
            return AutoLayoutConstants.PAGEBREAK_HORIZONTAL;
        else if (xRelative > 0 && yRelative < 0)
            return AutoLayoutConstants.PAGEBREAK_VERTICAL;
        else if (xRelative > 0 && yRelative > 0)
            return AutoLayoutConstants.PAGEBREAK_VERTICAL_AND_HORIZONTAL;

        return AutoLayoutConstants.PAGEBREAK_NONE;
    }

    /**
     * This function returns the page number that a specific X, Y location is on.
     * 
     * @param x
     * @param y
     * @return intPageNo
     */
    public int getPageNumber(int x, int y) {
        // gets the row and column number of the page
        int nColumnNo = getColumnNumber(x);
        int nRowNo = getRowNumber(y);
        // Pages are numbered row by row from 1. With 3 columns, column 2 of row 2 is page 2 + 1*3
        // = 5.
        int intPageNo = nColumnNo + ((nRowNo - 1) * getTotalColumns());

        return intPageNo;
    }

    /**
     * This function returns the row number that a y-location is on on the page.
     * Pages are numbered from 1
     * 
     * @param y
     * @return
     */
    public int getRowNumber(int y) {
        // Integer division truncates towards zero. With yOrigin 50, yOffset 10 and pageHeight 100,
        // y = 240 gives 1 + 200/100 = row 3, and y = -80 gives 1 + (-120/100) = row 0.
        y = y - (this.yOrigin - this.yOffset);

        if (pageHeight != 0)
            return 1 + y / pageHeight;
        else
            return 1;
    }

    /**
     * This function returns the column number that a x-location is on on the page.
     * Pages are numbered from 1
     * 
     * @param x
     * @return
     */
    public int getColumnNumber(int x) {
        x = x - (this.xOrigin - this.xOffset);

        if (pageWidth != 0)
            return 1 + x / pageWidth;
        else
            return 1;
    }

    /**
     * This function returns the total number of columns on the printable pages
     * 
     * @return intPages
     */
    public int getTotalColumns() {
        if (pageWidth != 0) {
            // This is a ceiling division. With canvasWidth 1050, xOrigin 50 and pageWidth 300,
            // 1000/300 = 3 with remainder 100, giving 4 columns. A canvas no wider than the origin
            // gives 0 or fewer.
            int intPages = (this.canvasWidth - this.xOrigin) / pageWidth;

            if ((this.canvasWidth - this.xOrigin) % pageWidth == 0) {
                return intPages;
            } else {
                return intPages + 1;
            }
        }
        return 1;
    }

    /**
     * This function returns the total number of rows on the printable pages
     * 
     * @return intPages
     */
    public int getTotalRows() {
        if (pageHeight != 0) {
            int intPages = (this.canvasHeight - this.yOrigin) / pageHeight;

            if ((this.canvasHeight - this.yOrigin) % pageHeight == 0) {
                return intPages;
            } else {
                return intPages + 1;
            }
        }

        return 1;
    }

    /**
     * This function returns the total number of pages on the printable object.
     * 
     * @return
     */
    public int getTotalPages() {
        return getTotalRows() * getTotalColumns();
    }

    protected int getExtendedWidth(Y node) {
        return getExtendedWidth(node, AutoLayoutConstants.PAGEBREAK_LEFT) + getExtendedWidth(node, AutoLayoutConstants.PAGEBREAK_RIGHT);
    }

    /**
     * The left extension is always the fixed edge padding. The right extension comes from the
     * layout manager, and any other side gives 0.
     */
    protected int getExtendedWidth(Y node, String side) {
        if (AutoLayoutConstants.PAGEBREAK_LEFT.equals(side))
            return AutoLayoutConstants.NODE_LEFT_EDGE_PADDING;
        else if (AutoLayoutConstants.PAGEBREAK_RIGHT.equals(side))
            return layoutManager.getExtendedWidth(node);
        return 0;
    }

    protected int getExtendedHeight(Y node) {
        return getExtendedHeight(node, AutoLayoutConstants.PAGEBREAK_ABOVE) +
                getExtendedHeight(node, AutoLayoutConstants.PAGEBREAK_BELOW);
    }

    /**
     * Always 0, so vertical spans and deltas use the node's own bounds with no extension.
     */
    protected int getExtendedHeight(Y node, String side) {
        return 0;
    }

    /**
     * The list is changed in place and returned. -1 marks an excluded bid that is left as is. 0
     * becomes 1, and any other bid b becomes 1 - b/max. With max 4, [2, 4, 0, -1] becomes [0.5, 0,
     * 1, -1].
     */
    public List<Double> normalizeBids(List<Double> list) {
        double max = findMaximum(list);

        // max is -1 for an empty list or one holding only -1 entries, and the list is returned
        // untouched.
        if (max == -1.0) {
            return list;
        } else if (max == 0.0) { // replace 0 bids with 1 because every bid is 0

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).doubleValue() != -1.0)
                    list.set(i, 1.0);
            }
            return list;
        }

        // normalize

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).doubleValue() == 0.0) { // a bid of 0 becomes 1
                list.set(i, 1.0);
            } else if (list.get(i).doubleValue() != -1.0) {
                double d = list.get(i).doubleValue() / max;
                double newbid = 1 - d;
                list.set(i, newbid);
            }
        }

        return list;
    }

    public double findMaximum(List<Double> list) {
        // Starting at -1 means nothing below -1 is ever reported as the maximum.
        double max = -1;
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).doubleValue() > max)
                max = list.get(i).doubleValue();
        return max;

    }

    /**
     * Calculates the dx (how much we must move the node in the X direction) so
     * that the given side of the node clears the x page break.
     */
    public int calculateDeltaX(Y node, String side) {
        n nodeLayout = graph.getNodeLayout(node);
        int xPageBreak = getXPageBreak(node);
        if (xPageBreak < 0)
            return 0; // no page split on this side
        xPageBreak = xPageBreak + (int) nodeLayout.C(); // relative to the node's x location

        // LEFT pushes the node back so that its far end, right extension and right padding finish
        // before the break, which usually gives a negative dx. With C() 100, B() 80, extension 20
        // and break offset 90 (absolute 190), dx = 190 - 200 - p.
        if (AutoLayoutConstants.PAGEBREAK_LEFT.equals(side)) {
            return xPageBreak - ((int) (nodeLayout.C() + nodeLayout.B()) + getExtendedWidth(node, AutoLayoutConstants.PAGEBREAK_RIGHT)) - getPadding(node, AutoLayoutConstants.PAGEBREAK_RIGHT);
        } else if (AutoLayoutConstants.PAGEBREAK_RIGHT.equals(side)) {
            // RIGHT pushes the near edge, less the left edge padding, past the break by the left
            // padding. With the same numbers, dx = 90 + edge padding + p.
            return xPageBreak - (int) (nodeLayout.C() - getExtendedWidth(node, AutoLayoutConstants.PAGEBREAK_LEFT)) + getPadding(node, AutoLayoutConstants.PAGEBREAK_LEFT);
        }
        return 0;
    }

    /**
     * Calculates the dy (how much we must move the node in the Y direction) so
     * that the given side of the node clears the y page break.
     */
    public int calculateDeltaY(Y node, String side) {
        n nodeLayout = graph.getNodeLayout(node);
        int yPageBreak = getYPageBreak(node);
        if (yPageBreak < 0)
            return 0; // no page split on this side
        yPageBreak = yPageBreak + (int) nodeLayout.A(); // relative to the node's y location
        // The vertical moves use the fixed Y_PADDING rather than getPadding, so connection splits
        // never widen them.
        if (AutoLayoutConstants.PAGEBREAK_BELOW.equals(side))
            return yPageBreak - (int) (nodeLayout.A() - getExtendedHeight(node, AutoLayoutConstants.PAGEBREAK_ABOVE)) + AutoLayoutConstants.Y_PADDING;
        else if (AutoLayoutConstants.PAGEBREAK_ABOVE.equals(side))
            return yPageBreak - ((int) (nodeLayout.A() + nodeLayout.D()) + getExtendedHeight(node, AutoLayoutConstants.PAGEBREAK_BELOW)) - AutoLayoutConstants.Y_PADDING;
        return 0;
    }

    /**
     * This will calculate which x page break coordinate a node is near.
     * 
     * @param node
     *           the node which will have a page break
     * @return -1 if not located on vertical page break else the x-offset value at
     *         which page break is
     */
    public int getXPageBreak(Y node) {
        n nodeLayout = graph.getNodeLayout(node);
        // The span checked runs from C() to C() + B() plus the right extension. The left extension
        // is not included.
        return PageBreakUtils.getXPageBreakBetween((int) nodeLayout.C(), (int) (nodeLayout.C() + nodeLayout.B() + getExtendedWidth(node, AutoLayoutConstants.PAGEBREAK_RIGHT)), pageWidth, xOrigin, xOffset);
    }

    /**
     * This will calculate which y page break coordinate a node is near.
     * 
     * @param node
     *           the node which will have a page break
     * @return -1 if not located on horizontal page break else the y-offset value at
     *         which page break is
     */
    public int getYPageBreak(Y node) {
        // we check both the top and the bottom of our rectangle
        n nodeLayout = graph.getNodeLayout(node);

        return PageBreakUtils.getYPageBreakBetween((int) (nodeLayout.A() - getExtendedHeight(node, AutoLayoutConstants.PAGEBREAK_ABOVE)), (int) (nodeLayout.A() + nodeLayout.D() + getExtendedHeight(node, AutoLayoutConstants.PAGEBREAK_BELOW)),
                pageHeight, yOrigin, yOffset);
    }

    /**
     * This will calculate which x page break possibility falls between two x
     * locations.
     * 
     * @param x1
     *            the left most location
     * @param x2
     *            the right most location
     * @return -1 if not located on vertical page break else the x location of the
     *         page break
     */
    public int getXPageBreak(int x1, int x2) {
        int xPageBreak = PageBreakUtils.getXPageBreakBetween(x1, x2, pageWidth, xOrigin, xOffset);
        // The offset from the utility is relative to x1, so it is turned back into an absolute x.
        // -1 passes through unchanged.
        if (xPageBreak == -1)
            return -1;
        else
            return x1 + xPageBreak;
    }

    /**
     * This will calculate which y page break possibility falls between two y
     * locations.
     * 
     * @param y1
     *            the upper most location
     * @param y2
     *            the lower most location
     * @return -1 if not located on horizontal page break else the y location of the
     *         page break
     */
    public int getYPageBreak(int y1, int y2) {
        int yPageBreak = PageBreakUtils.getYPageBreakBetween(y1, y2, pageHeight, yOrigin, yOffset);
        if (yPageBreak == -1)
            return -1;
        else
            return y1 + yPageBreak;
    }

    /**
     * @param nodes
     * @param sortOnX
     *           (true if want X ordering, false if wanting Y ordering)
     * @return the sorted nodes
     */
    public Y[] sortNodes(Y[] nodes, boolean sortOnX) {
        // The array is reordered in place and the same array is returned. Equal keys are never
        // swapped.
        for (int i = 0; i < nodes.length; i++) {
            n nodeLayout = graph.getNodeLayout(nodes[i]);
            for (int j = i + 1; j < nodes.length; j++) {
                n nodeLayout2 = graph.getNodeLayout(nodes[j]);
                if (sortOnX == AutoLayoutConstants.X_AXIS) {
                    if (nodeLayout2.C() < nodeLayout.C()) {
                        Y tmp = nodes[i];
                        nodes[i] = nodes[j];
                        nodes[j] = tmp;
                        nodeLayout = nodeLayout2;
                    }
                } else {
                    if (nodeLayout2.A() < nodeLayout.A()) {
                        Y tmp = nodes[i];
                        nodes[i] = nodes[j];
                        nodes[j] = tmp;
                        nodeLayout = nodeLayout2;
                    }
                }
            }
        }
        return nodes;
    }

    protected List<Y> findOverlap(Rectangle rectBounds, Y current) {
        return intersect(projectionOverlap(rectBounds, current, AutoLayoutConstants.X_AXIS), projectionOverlap(rectBounds, current, AutoLayoutConstants.Y_AXIS));
    }

    /**
     * Detection of collision 1 dimension at a time. direction = true -> X axis;
     * direction = false -> Y axis
     */
    protected List<Y> projectionOverlap(Rectangle rectBounds, Y current, boolean direction) {
        List overlap = new ArrayList();

        int ll_bound = ((direction) ? rectBounds.x + AutoLayoutConstants.NODE_LEFT_EDGE_PADDING : rectBounds.y);
        int ur_bound = ((direction) ? rectBounds.x + rectBounds.width : rectBounds.y + rectBounds.height);

        Y[] nodes = graph.getNodeArray();
        for (Y n : nodes) {
            // Only nodes with the same parent entry are compared. current and nodes on its
            // ancestor chain in either direction are excluded.
            if (n != current && !isAncestor(n, current) && !isAncestor(current, n) && layoutManager.nodeParentMap.get(n) == layoutManager.nodeParentMap.get(current)) {
                n n_bounds = graph.getNodeLayout(n);
                // For X, the left extension and the edge padding cancel, so n_a equals C(). The
                // edge padding is also added to the lower bound of the rectangle.
                int n_a = ((direction) ? (int) n_bounds.C() - getExtendedWidth(n, AutoLayoutConstants.PAGEBREAK_LEFT) + AutoLayoutConstants.NODE_LEFT_EDGE_PADDING : (int) n_bounds.A() - getExtendedHeight(n, AutoLayoutConstants.PAGEBREAK_ABOVE));
                int n_b = ((direction) ? (int) n_bounds.C() + (int) n_bounds.B() + getExtendedWidth(n) : (int) n_bounds.A() + (int) n_bounds.D() + getExtendedHeight(n));
                // For n_a <= n_b this is a closed interval overlap test, so touching edges count
                // as overlapping.
                if ((n_a >= ll_bound || n_b >= ll_bound) && (n_a <= ur_bound || n_b <= ur_bound)) {
                    overlap.add(n);
                }
            }
        }

        return overlap;
    }

    protected List<Y> intersect(List<Y> list1, List<Y> list2) {
        List intersection = new ArrayList();

        // The order of list1 is kept, as are duplicates in it. Each contains call scans list2.
        for (int i = 0; i < list1.size(); i++) {
            if (list2.contains(list1.get(i)))
                intersection.add(list1.get(i));
        }
        return intersection;
    }

    public int getPageWidth() {
        return this.pageWidth;
    }

    public int getPageHeight() {
        return this.pageHeight;
    }

    public boolean crossesEditorSpecificBoundary(Rectangle r, String direction) {
        return layoutManager.crossesEditorSpecificBoundary(r, direction);
    }

    /**
     * This function will detect if a rectangular boundary crosses the top or left
     * boundary of the node's parent container.
     * 
     * @param node
     *           the node whose parent is checked
     * @param r
     *           the rectangle to check
     * @param direction
     *           AutoLayoutConstants.PAGEBREAK_ABOVE or
     *           AutoLayoutConstants.PAGEBREAK_LEFT
     * @return boolean
     */
    public boolean crossesParentContainerBoundary(Y node, Rectangle r, String direction) {
        boolean bdrycross = false;
        Y node_parent = layoutManager.nodeParentMap.get(node);
        if (node_parent != null) { // the node has a parent... the boundary is important in this case
            n parentLayout = graph.getNodeLayout(node_parent);
            // Only the top and left edges are tested. A node with no parent, or any other
            // direction, never crosses.
            if (AutoLayoutConstants.PAGEBREAK_ABOVE.equals(direction) && r.y < parentLayout.A())
                bdrycross = true;

            else if (AutoLayoutConstants.PAGEBREAK_LEFT.equals(direction) && r.x < parentLayout.C())
                bdrycross = true;
        }
        return bdrycross;
    }

    /**
     * Check if n2 is an ancestor of n1
     * 
     * @param n1
     * @param n2
     * @return
     */
    protected boolean isAncestor(Y n1, Y n2) {
        // This walks nodeParentMap upward until it reaches null, so the map must have no cycles.
        // With n2 null it returns true for any node, because reaching the root matches null.
        if (n1 == null)
            return false;

        Y parent = layoutManager.nodeParentMap.get(n1);
        if (parent == n2)
            return true;
        else
            return isAncestor(parent, n2);
    }

    /**
     * Calculates the padding for the given side of the node which will be split.
     * 
     * @param node
     * @param side
     * @return
     */
    public int getPadding(Y node, String side) {
        // With splitting off, every side gets the plain X_PADDING.
        if (!layoutManager.shouldSplitConnections()) {
            return AutoLayoutConstants.X_PADDING;
        }

        if (AutoLayoutConstants.PAGEBREAK_RIGHT.equals(side)) {
            if (!hasConnections(node, AutoLayoutConstants.PAGEBREAK_RIGHT))
                return AutoLayoutConstants.X_PADDING;
            else
                return 2 * layoutManager.getConnectionLabelXOffset() + SPLIT_WIDTH;
        } else if (AutoLayoutConstants.PAGEBREAK_LEFT.equals(side)) {
            if (!hasConnections(node, AutoLayoutConstants.PAGEBREAK_LEFT)) {
                return AutoLayoutConstants.X_PADDING;
            } else {
                // The left side reserves room for two label offsets, the input extension (or one
                // more label offset when that extension is 0) and a split. With offset 6,
                // extension 0 and SPLIT_WIDTH 80, that is 12 + 6 + 80 = 98.
                int pad = (2 * layoutManager.getConnectionLabelXOffset());
                int in = layoutManager.getInputExtendedWidth(node);

                return pad +
                        ((in == 0) ? layoutManager.getConnectionLabelXOffset() : in) + SPLIT_WIDTH;
            }
        }

        return 0;
    }

    public void anchorNode(Y node) {
        // The set is created lazily. resetAnchorNodes drops it, so isAnchored is false for every
        // node until anchorNode is called again.
        if (anchoredNodes == null)
            anchoredNodes = new HashSet<Y>();
        anchoredNodes.add(node);
    }

    public boolean isAnchored(Y node) {
        if (anchoredNodes != null && anchoredNodes.contains(node)) {
            return true;
        }
        return false;
    }

    public void unAnchor(Y f) {
        if (anchoredNodes != null) {
            anchoredNodes.remove(f);
        }
    }

    public void resetAnchorNodes() {
        anchoredNodes = null;
    }

    /**
     * This will return true if the node has connections on the side specified.
     * 
     * @param node
     *           the node which might or might not be connected on the specified
     *           side.
     * @param side
     *           the side to check for connection. either
     *           AutoLayoutConstants.PAGEBREAK_LEFT or
     *           AutoLayoutConstants.PAGEBREAK_RIGHT
     * @return true if the node has connections on the side specified
     */
    protected boolean hasConnections(Y node, String side) {
        Z connInfo = null;
        // Only LEFT and RIGHT are recognised. Any other side reports no connections.
        if (!AutoLayoutConstants.PAGEBREAK_LEFT.equals(side) && !AutoLayoutConstants.PAGEBREAK_RIGHT.equals(side))
            return false;
        connInfo = ((AutoLayoutConstants.PAGEBREAK_LEFT.equals(side)) ? node.M() : node.H());
        if (connInfo != null && connInfo.C())
            return true;
        else
            return false;
    }

    /**
     * Moves the node so that its connections can be split at a page break.
     * 
     * @param node
     */
    public void forsightedSplitConnections(Y node) {
        if (!layoutManager.shouldSplitConnections())
            return;
        // SPLIT_WIDTH is fixed at class load as ten widths of "8" in the link label font. On the
        // left branch x_offset also takes in the input extension before the right side is checked.
        int x_offset = SPLIT_WIDTH;
        n nodeLayout = graph.getNodeLayout(node);

        if (hasConnections(node, AutoLayoutConstants.PAGEBREAK_LEFT)) {
            x_offset += layoutManager.getInputExtendedWidth(node);
            // get ready for a page split change (also accounts for node width)

            int xPB = getXPageBreak((int) nodeLayout.C() - x_offset, (int) (nodeLayout.C() + nodeLayout.B()));
            // When the node starts at or before x_offset, the widened span would begin at or below
            // 0, so no break is taken.
            xPB = ((nodeLayout.C() <= x_offset) ? -1 : xPB);
            if (xPB != -1) {
                // The node is placed one unit before the break. Returning here keeps the
                // right-side adjustment from also applying, so the stale layout values read below
                // are never used after a move.
                graph.setLocation(node, xPB - 1, nodeLayout.A());
                return;
            }

        }

        if (hasConnections(node, AutoLayoutConstants.PAGEBREAK_RIGHT)) {
            // If the widened right-side span meets a break, the node shifts right by the whole
            // x_offset.
            if (getXPageBreak((int) nodeLayout.C(), (int) (nodeLayout.C() + nodeLayout.B() + layoutManager.getExtendedWidth(node) + x_offset)) != -1)
                graph.setLocation(node, nodeLayout.C() + x_offset, nodeLayout.A());
        }
    }
}
