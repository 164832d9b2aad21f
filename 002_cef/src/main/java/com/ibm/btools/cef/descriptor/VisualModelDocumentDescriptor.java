package com.ibm.btools.cef.descriptor;

/**
 * Describes a visual model document.
 */
public interface VisualModelDocumentDescriptor extends CommonDescriptor {
}
