/*
 * End point of a connector: a ConnectorPointElement whose circle is filled green instead of red.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.common.connector;

import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorEnd;

public class ConnectorEndElement extends ConnectorPointElement implements IConnectorEnd {

	public ConnectorEndElement(IConnector connector, float x, float y) {
		super(connector, x, y);
		// Overrides the red fill set by the parent constructor.
		circle.setFillColour("green");
	}

}
