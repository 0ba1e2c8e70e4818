/*
 * Builds a connectable test element on top of Box, with four magnets at the midpoints of its top,
 * right, bottom and left sides. refreshMagnets moves those magnets to the node's current place in
 * panel coordinates and then redraws every connector attached to them. Incoming and outgoing
 * connectors are kept in two live sets that callers fill through the adders and read through the
 * getters. The constructor creates the magnets before it attaches the connectable default
 * handlers.
 */
package com.sellefen.geasytools.geasyui.impl.connectable;

import com.sellefen.geasytools.geasygraph.api.IGraph;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElementDefaulHandlers;
import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.IMagnet;
import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectableHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.core.Box;

import java.util.HashSet;

/**
 * Test element: a draggable 40 x 30 box with a magnet in the middle of each side.
 */
public class Node extends Box implements IConnectableElement {

	/**
	 * Connectors ending at this node. Being a HashSet, it holds one entry for connectors that are
	 * equal.
	 */
	private HashSet<IConnector> incomming = new HashSet<IConnector>();

	private HashSet<IConnector> outgoing = new HashSet<IConnector>();

	/**
	 * Fixed order: top, right, bottom, left. This matches the rows of the places table in
	 * refreshMagnets.
	 */
	private Magnet[] magnets;

	/**
	 * Created in the field initialiser with this, but attached only at the end of the constructor,
	 * after the magnets exist.
	 */
	private ConnectableElementDefaultHandlers defaultHandlers = new ConnectableElementDefaultHandlers(this);

	public Node(IUIPanel panel, String id) {
		super(panel, id, 40, 30);
		magnets = new Magnet[] { new Magnet(this), new Magnet(this), new Magnet(this), new Magnet(this) };
		defaultHandlers.attachDefaultHandlers();
	}

	public void refreshMagnets() {
		// Turns the page position into panel content coordinates by subtracting the panel's page
		// offset and adding its scroll. A node at page x 150 in a panel at page x 100, scrolled by
		// 30, gives x = 80.
		float x = getAbsoluteLeft() - getUIPanel().getAbsoluteLeft() + getUIPanel().getScrollLeft();
		float y = getAbsoluteTop() - getUIPanel().getAbsoluteTop() + getUIPanel().getScrollTop();
		// Side midpoints for the 40 x 30 size given in the constructor: (x+20, y), (x+40, y+15),
		// (x+20, y+30) and (x, y+15).
		float[][] places = { { x + 20, y }, { x + 40, y + 15 }, { x + 20, y + 30 }, { x, y + 15 } };
		for (int i = 0; i < 4; i++) {
			magnets[i].setRelativeX(places[i][0]);
			magnets[i].setRelativeY(places[i][1]);
		}
		// Each connector point on each magnet refreshes its connector, so a connector with points
		// on two magnets is refreshed twice.
		for (IMagnet m : getMagnets()) {
			for (IConnectorPoint p : m.getConnectorPoints()) {
				p.getConnector().refresh();
			}
		}
	}

	/**
	 * Builds a fresh set on each call, so changing the returned set leaves the node's magnets
	 * unchanged.
	 */
	public HashSet<IMagnet> getMagnets() {
		HashSet<IMagnet> set = new HashSet<IMagnet>();
		for (Magnet m : magnets) {
			set.add(m);
		}
		return set;
	}

	/**
	 * Returns the live set rather than a copy, and the same holds for getOutgoingConnectors.
	 */
	public HashSet<IConnector> getIncommingConnectors() {
		return incomming;
	}

	public HashSet<IConnector> getOutgoingConnectors() {
		return outgoing;
	}

	public void addIncommingConnector(IConnector connector) {
		incomming.add(connector);
	}

	public void addOutgoingConnector(IConnector connector) {
		outgoing.add(connector);
	}

	public void addConnectableHandler(IConnectableHandler connectableHandler) {
	}

	/**
	 * The graph of the node is the panel it was created on.
	 */
	public IGraph getGraph() {
		return getUIPanel();
	}

	public IConnectableElementDefaulHandlers getDefaultHandlers() {
		return defaultHandlers;
	}
}
