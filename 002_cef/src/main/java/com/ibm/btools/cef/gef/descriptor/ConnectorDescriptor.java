package com.ibm.btools.cef.gef.descriptor;

import com.ibm.btools.cef.descriptor.CommonNodeDescriptor;

/**
 * Describes a connector kind.
 */
public interface ConnectorDescriptor extends CommonNodeDescriptor {
}
