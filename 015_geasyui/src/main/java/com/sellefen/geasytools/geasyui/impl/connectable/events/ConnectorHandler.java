package com.sellefen.geasytools.geasyui.impl.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectorHandler;
import com.google.gwt.event.shared.EventHandler;

/**
 * Handler of a connector's events, the type under which the connector events are registered.
 */
public interface ConnectorHandler extends IConnectorHandler, EventHandler {

}
