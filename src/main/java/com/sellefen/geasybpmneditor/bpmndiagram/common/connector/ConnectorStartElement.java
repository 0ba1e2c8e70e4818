/*
 * Start point of a connector: a ConnectorPointElement that keeps the default red circle.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.common.connector;

import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorStart;

public class ConnectorStartElement extends ConnectorPointElement implements
		IConnectorStart {

	public ConnectorStartElement(IConnector connector, float x, float y) {
		super(connector, x, y);
	}

}
