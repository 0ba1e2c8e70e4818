/*
 * Pairs a palette proxy with its drag move event, which holds the start position.
 */
package com.sellefen.geasytools.geasyui.api.draggable.events;

import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;

public interface IProxyDragMoveEvent {
	IDragProxy getDragProxy();
	IDragMoveEvent getDragStartEvent();
}
