/*
 * Extends the workbench editor contract with access to the diagram's visual model document, the
 * descriptor registry and the action registry. It also adds flags for read-only and off-screen
 * editors.
 */
package com.ibm.btools.cef.gef.workbench;

import com.ibm.btools.cef.model.VisualModelDocument;
import com.ibm.btools.cef.registry.ICommonRegistry;
import com.ibm.btools.ui.framework.BToolsActionRegistry;

import org.eclipse.ui.IEditorPart;

/**
 * The graphical editors of the framework.
 */
public interface IBToolsEditorPart extends IEditorPart {

	static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2003, 2010."; //$NON-NLS-1$

	VisualModelDocument getVisualModelDocument();

	ICommonRegistry getDescriptorRegistry();

	BToolsActionRegistry getBToolsActionRegistry();

	boolean isReadOnly();

	boolean isOffScreenDiagram();
}
