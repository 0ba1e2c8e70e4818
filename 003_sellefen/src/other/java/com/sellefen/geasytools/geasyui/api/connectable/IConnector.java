package com.sellefen.geasytools.geasyui.api.connectable;

import com.sellefen.geasytools.geasygraph.api.IGraph;
import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectorHandler;
import com.sellefen.geasytools.geasyui.api.core.IGraphicElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggable;
import com.google.gwt.event.dom.client.HasDoubleClickHandlers;
import com.google.gwt.event.shared.HasHandlers;

import java.util.LinkedHashSet;

/**
 * A connector can be dragged, fires the events of IConnectorHandler and accepts double-click
 * handlers.
 */
public interface IConnector extends IDraggable, HasHandlers, IGraphicElement, HasDoubleClickHandlers {
	
	String getId();
	
	void connect(IConnectableElement source, IConnectableElement target);
	
	IConnectorStart getConnectorStartPoint();
	
	IConnectorEnd getConnectorEndPoint();
	
	/**
	 * Add a new ConnectorPoint between the source and the target of the given ConnectorPoint
	 */
	void addIntermediateConnectorPoint(IConnectorPoint source, IConnectorPoint connectorPoint, IConnectorPoint target);
	
	/**
	 * Remove the given intermediate ConnectorPoint from this connector
	 */
	void removeIntermediateConnectorPoint(IConnectorPoint connectorPoint);
	
	/**
	 * The handler receives the connection, disconnection, way-point, intermediate-point and
	 * refresh events.
	 */
	void addConnectorHandler(IConnectorHandler handler);
	
	IConnectableElement getSource();
	
	IConnectableElement getTarget();
	
	void setSource(IConnectableElement source);
	
	void setTarget(IConnectableElement target);
	
	IGraph getGraph();
	
	void refresh();
	
	/**
	 * Returns all connector points - the start ConnectorPoint (index 0), the intermediate points and the end ConnectorPoint (last index) 
	 */
	LinkedHashSet<IConnectorPoint> getAllConnectorPoints();
	
	/**
	 * Create a new IConnectorPoint instance for this IConnector type.
	 * 
	 * @param x
	 * @param y
	 * 
	 * @return the newly created IConnectorPoint instance.
	 */
	IConnectorPoint createConnectorPoint(int x, int y);
		
}
