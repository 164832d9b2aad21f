/*
 * A link model whose bendpoints and anchor points are kept per layout id. The three lists hold one
 * record per layout, and the layoutId-keyed methods read, set or remove the record for one layout.
 */
package com.ibm.btools.cef.model;

import java.util.List;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.EList;

/**
 * A link from a source node to a target node, with bendpoints and anchor points per layout id.
 */
public interface CommonLinkModel extends CommonVisualModel {
	CommonNodeModel getTarget();
	void setTarget(CommonNodeModel value);
	CommonNodeModel getSource();
	void setSource(CommonNodeModel value);
	/**
	 * These int anchor points form one attribute per end and are not tied to a layout; the Point
	 * forms further down are per layout.
	 */
	int getSourceAnchorPoint();
	void setSourceAnchorPoint(int value);
	int getTargetAnchorPoint();
	void setTargetAnchorPoint(int value);
	EList getBendpointLists();
	EList getSourceAnchorPoints();
	EList getTargetAnchorPoints();
	void setBendpoints(String layoutId, List bendpoints);
	EList getBendpoints(String layoutId);
	void removeBendpoints(String layoutId);
	void setSourceAnchorPoint(String layoutId, Point point);
	void setTargetAnchorPoint(String layoutId, Point point);
	Point getSourceAnchorPoint(String layoutId);
	Point getTargetAnchorPoint(String layoutId);
	void removeSourceAnchorPoint(String layoutId);
	void removeTargetAnchorPoint(String layoutId);
}
