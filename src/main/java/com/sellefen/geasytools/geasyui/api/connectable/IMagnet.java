/*
 * Declares a drop target owned by one connectable element that gathers the connector points
 * attached to it. getConnectorPoints returns a HashSet, so each point is held once and in no set
 * order.
 */
package com.sellefen.geasytools.geasyui.api.connectable;

import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;

import java.util.HashSet;

public interface IMagnet extends IDroppableElement{
	public IConnectableElement getConnectableElement();
	public HashSet<IConnectorPoint> getConnectorPoints();
	public void addConnectorPoint(IConnectorPoint p);
	public void removeConnectorPoint(IConnectorPoint p);

}
