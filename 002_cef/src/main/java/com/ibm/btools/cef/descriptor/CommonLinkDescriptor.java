/*
 * Link descriptor adding prohibition and permission constraint lists and a split icon, given both
 * as a file name and as an Image.
 */
package com.ibm.btools.cef.descriptor;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Image;

/**
 * Describes a link kind with its permission and prohibition constraints.
 */
public interface CommonLinkDescriptor extends CommonDescriptor {
	EList getProhibitionConstraints();
	EList getPermissionConstraints();
	String getSplitIconFile();
	void setSplitIconFile(String value);
	Image getSplitIcon();
	void setSplitIcon(Image value);
}
