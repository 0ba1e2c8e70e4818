/*
 * Declares a draggable graphic connection line between a source and a target connectable element.
 * It is built from a start point, an end point and intermediate way points, each linked to its
 * neighbours through previous and next references. Handlers added through addConnectorHandler are
 * the listeners for connection, way point and refresh events.
 */
package com.sellefen.geasytools.geasyui.api.connectable;

import com.sellefen.geasytools.geasygraph.api.IGraph;
import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectorHandler;
import com.sellefen.geasytools.geasyui.api.core.IGraphicElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggable;
import com.google.gwt.event.shared.HasHandlers;

import java.util.LinkedHashSet;

public interface IConnector extends IDraggable, HasHandlers, IGraphicElement{

	String getId();
	public void connect(IConnectableElement source, IConnectableElement target) ;
	public IConnectorStart getConnectorStartPoint();
	public IConnectorEnd getConnectorEndPoint();
	/**
	 * The new point (first argument, as every caller passes it) is placed between previousP and
	 * nextP, the previous and next links IConnectorPoint keeps.
	 */
	public void addIntermediateConnectorPoint(IConnectorPoint newPoint, IConnectorPoint previousP, IConnectorPoint nextP);
	public void removeIntermediateConnectorPoint(IConnectorPoint p);
	public void addConnectorHandler(IConnectorHandler handler);
	public IConnectableElement getSource();
	public IConnectableElement getTarget();
	public void setSource(IConnectableElement source);
	public void setTarget(IConnectableElement target);
	public IGraph getGraph();
	
	public void refresh();
	/**
	 * Returns a LinkedHashSet, so iteration follows insertion order and holds each point at most
	 * once.
	 */
	public LinkedHashSet<IConnectorPoint> getAllConnectorPoints();
	
	/**
	 * Takes integer coordinates, while IPoint reports positions as floats.
	 */
	public IConnectorPoint createConnectorPoint(int x, int y);
}
