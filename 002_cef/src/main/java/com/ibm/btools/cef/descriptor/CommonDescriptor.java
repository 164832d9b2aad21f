/*
 * EMF interface for the data shared by every descriptor kind: an id, a parent container
 * descriptor, customization properties, property-sheet rules, icons, and pairs of class name
 * strings with Class values for edit parts, tree edit parts and figures. CefEditPartFactory
 * instantiates getEditpartClass and CefTreeEditPartFactory instantiates getTreeEditpartClass with
 * newInstance, so a class stored there needs a public no-argument constructor.
 */
package com.ibm.btools.cef.descriptor;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;

/**
 * Describes a kind of model object: classes, icons, properties and property-sheet rules.
 */
public interface CommonDescriptor extends EObject {
	CommonContainerDescriptor getParent();
	void setParent(CommonContainerDescriptor value);
	EList getProperties();
	EList getPropertySheetRules();
	String getId();
	void setId(String value);
	String getDescription();
	void setDescription(String value);
	String getIconFile();
	void setIconFile(String value);
	String getEditpartClassName();
	void setEditpartClassName(String value);
	String getFigureClassName();
	void setFigureClassName(String value);
	String getDomainModelClassName();
	void setDomainModelClassName(String value);
	String getDomainModelLocation();
	void setDomainModelLocation(String value);
	Image getIcon();
	void setIcon(Image value);
	Class getEditpartClass();
	void setEditpartClass(Class value);
	Class getFigureClass();
	void setFigureClass(Class value);
	String getTreeEditpartClassName();
	void setTreeEditpartClassName(String value);
	Class getTreeEditpartClass();
	void setTreeEditpartClass(Class value);
	String getTreeIconFile();
	void setTreeIconFile(String value);
	Image getTreeIcon();
	void setTreeIcon(Image value);
	boolean isHasContent();
	void setHasContent(boolean value);
}
