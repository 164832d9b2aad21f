/*
 * A node whose geometry is stored as NodeBound records, one per layout id. getLocation, getSize
 * and their setters work on the bound of the given layout.
 */
package com.ibm.btools.cef.model;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.EList;

/**
 * A node with incoming and outgoing links and one bound per layout id.
 */
public interface CommonNodeModel extends CommonVisualModel {
	EList getInputs();
	EList getOutputs();
	EList getBounds();
	Point getLocation(String layoutId);
	void setLocation(String layoutId, Point point);
	Dimension getSize(String layoutId);
	void setSize(String layoutId, Dimension size);
	NodeBound getBound(String layoutId);
	void setBound(NodeBound nodeBound);
	void removeBound(String layoutId);
}
