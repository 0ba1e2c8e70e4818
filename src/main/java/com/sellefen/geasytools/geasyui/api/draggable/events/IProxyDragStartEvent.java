/*
 * Pairs a palette proxy with the drag start event passed on to its entry.
 */
package com.sellefen.geasytools.geasyui.api.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;

public interface IProxyDragStartEvent {
	IDragProxy getDragProxy();
	IDragStartEvent getDragStartEvent();
}
