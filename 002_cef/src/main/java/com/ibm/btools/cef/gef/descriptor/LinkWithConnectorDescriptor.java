package com.ibm.btools.cef.gef.descriptor;

import com.ibm.btools.cef.descriptor.CommonLinkDescriptor;

/**
 * Describes a link between connectors.
 */
public interface LinkWithConnectorDescriptor extends CommonLinkDescriptor {
}
