/*
 * A link model that also records the connector at each end, beside the source and target nodes it
 * inherits from CommonLinkModel.
 */
package com.ibm.btools.cef.gef.model;

import com.ibm.btools.cef.model.CommonLinkModel;

/**
 * A link between connectors.
 */
public interface LinkWithConnectorModel extends CommonLinkModel {
	ConnectorModel getTargetConnector();
	void setTargetConnector(ConnectorModel value);
	ConnectorModel getSourceConnector();
	void setSourceConnector(ConnectorModel value);
}
