package com.sellefen.geasytools.geasyui.api.draggable.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * The drag events of a palette proxy, passed on to its palette entry.
 */
public interface IDragProxyHandler extends EventHandler {
	void onProxyDragStart(IProxyDragStartEvent event);
	void onProxyDragMove(IProxyDragMoveEvent event);
	void onProxyDragStop(IProxyDragStopEvent event);
	void onProxyAcceptedBeforeDrop(IProxyAcceptedBeforeDropEvent event);
	void onProxyAcceptedAfterDrop(IProxyAcceptedAfterDropEvent event);
	void onProxyRefusedBeforeDrop(IProxyRefusedBeforeDropEvent event);
	void onProxyRefusedAfterDrop(IProxyRefusedAfterDropEvent event);
}
