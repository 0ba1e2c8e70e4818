package com.sellefen.geasytools.geasyui.impl.connectable.events;

import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectorHandler;
import com.google.gwt.event.shared.EventHandler;

/**
 * The connector handler type the connector events are dispatched to.
 */
public interface ConnectorHandler extends IConnectorHandler, EventHandler {
}
