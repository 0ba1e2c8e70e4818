/*
 * Declares one draggable, clickable point of a connector. Its previous and next links chain the
 * points of a connector from start to end, and it may be attached to a magnet.
 */
package com.sellefen.geasytools.geasyui.api.connectable;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.google.gwt.event.dom.client.HasClickHandlers;

public interface IConnectorPoint extends IDraggableElement, HasClickHandlers{
	/**
	 * To get the connector of which this connectorPoint belong to
	 * @return
	 */
	public IConnector getConnector();
	
	public IConnectorPoint getPreviousPoint();
	public IConnectorPoint getNextPoint();
	public void setPreviousPoint(IConnectorPoint p);
	public void setNextPoint(IConnectorPoint p);
	/**
	 * The magnet this point sticks to, whose own getConnectorPoints set lists such points.
	 */
	public IMagnet getConnectedToMagnet();
	public void setConnectedToMagnet(IMagnet m);
}
