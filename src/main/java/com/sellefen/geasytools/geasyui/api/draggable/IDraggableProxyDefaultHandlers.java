package com.sellefen.geasytools.geasyui.api.draggable;

/**
 * Default behaviour of a palette entry: a mouse down on it starts the drag of a proxy.
 */
public interface IDraggableProxyDefaultHandlers {
	void attachDefaultHandlers();
	IHasDragProxy getHasDragProxy();
}
