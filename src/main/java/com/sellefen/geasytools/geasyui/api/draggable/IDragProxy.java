package com.sellefen.geasytools.geasyui.api.draggable;

/**
 * The element dragged in place of a palette entry (IHasDragProxy) until it is dropped.
 */
public interface IDragProxy extends IDraggableElement {
}
