package com.ibm.btools.cef.descriptor;

/**
 * Describes a label kind.
 */
public interface CommonLabelDescriptor extends CommonNodeDescriptor {
}
