package com.sellefen.geasytools.geasyui.api.connectable;

import com.sellefen.geasytools.geasygraph.api.IGraph;
import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectableHandler;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;

import java.util.HashSet;

/**
 * An element connectors can join: it keeps its incoming and outgoing connectors and the magnets
 * their ends snap to.
 */
public interface IConnectableElement extends IUIElement {
	HashSet<IConnector> getIncommingConnectors();
	HashSet<IConnector> getOutgoingConnectors();
	void addIncommingConnector(IConnector connector);
	void addOutgoingConnector(IConnector connector);
	void addConnectableHandler(IConnectableHandler connectableHandler);
	HashSet<IMagnet> getMagnets();
	/**
	 * Moves the magnets to the element's current bounds and refreshes the connectors on them.
	 */
	void refreshMagnets();
	IGraph getGraph();
	IConnectableElementDefaulHandlers getDefaultHandlers();
}
