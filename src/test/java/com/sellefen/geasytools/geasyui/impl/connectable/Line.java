/*
 * Each constructor registers the line as its own connector handler right after the superclass
 * constructor. The counters are package-visible, so the connector tests in this package read them
 * directly. Both ends are made on first request and kept, so every call returns the same start and
 * end Dot, which tests cast to Widget to drag.
 */
package com.sellefen.geasytools.geasyui.impl.connectable;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorEnd;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorStart;
import com.sellefen.geasytools.geasyui.api.connectable.events.IAddWayPointEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectionEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IDisconnectionEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IRemoveWayPointEvent;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.connectable.events.ConnectorHandler;
import com.sellefen.geasytools.geasyui.impl.core.Point;
import com.sellefen.geasytools.geasyui.impl.core.UIPanel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashMap;

/**
 * Test connector, its own connector handler as the diagram connectors are: it draws nothing, its
 * element sits in the panel's page area, its points are Dots; it counts connections,
 * disconnections and removed way points, and adds the way points asked for.
 */
public class Line extends Connector implements ConnectorHandler {

	/**
	 * Made on first request at (0, 0) and reused after that.
	 */
	private Dot start;

	private Dot end;

	/**
	 * For example, connecting a line and then dropping its end on another element's magnet leaves
	 * connections at 2 and disconnections at 1.
	 */
	int connections, disconnections, removedWayPoints;

	public Line(IUIPanel panel, String id) {
		super(panel, id);
		addConnectorHandler(this);
	}

	public Line(IUIPanel panel, String id, IConnectableElement source, IConnectableElement target) {
		super(panel, id, source, target);
		addConnectorHandler(this);
	}

	public Widget getMainWidget() {
		// A new empty element on each call; its DOM element is appended straight into the main
		// panel's element instead of being added through the panel as a child widget.
		SimplePanel line = new SimplePanel();
		((UIPanel) getUIPanel()).getMainPanel().getElement().appendChild(line.getElement());
		return line;
	}

	public IConnectorStart getConnectorStartPoint() {
		if (start == null) {
			start = new Dot(this, 0, 0);
		}
		return start;
	}

	public IConnectorEnd getConnectorEndPoint() {
		if (end == null) {
			end = new Dot(this, 0, 0);
		}
		return end;
	}

	public IConnectorPoint createConnectorPoint(int x, int y) {
		return new Dot(this, x, y);
	}

	public void onAddWayPoint(IAddWayPointEvent event) {
		// Truncates the event position to whole pixels and places a new Dot there, between the
		// event's previous and next points; a double click at (220, 35) thus gives a way point at
		// (220, 35).
		addIntermediateConnectorPoint(createConnectorPoint((int) event.getWayPointPosition().getX(),
				(int) event.getWayPointPosition().getY()), event.getPreviousPoint(), event.getNextPoint());
	}

	public void onConnection(IConnectionEvent event) {
		connections++;
	}

	public void onDisconnection(IDisconnectionEvent event) {
		disconnections++;
	}

	public void onRemoveWayPoint(IRemoveWayPointEvent event) {
		removedWayPoints++;
	}

	public String getName() {
		return getId();
	}

	public HashMap<Direction, Point> getIntersectionPoints() {
		// A new, empty map on each call.
		return new HashMap<Direction, Point>();
	}

	public void hide() {
	}

	public void show() {
	}

	public void toFront() {
	}

	public void toBack() {
	}
}
