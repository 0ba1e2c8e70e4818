/*
 * Pairs a palette proxy with its drag stop event, which holds the drag's start position.
 */
package com.sellefen.geasytools.geasyui.api.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;

public interface IProxyDragStopEvent {
	IDragProxy getDragProxy();
	IDragStopEvent getDragStartEvent();
}
