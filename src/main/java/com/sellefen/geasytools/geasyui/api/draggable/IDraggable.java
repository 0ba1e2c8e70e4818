package com.sellefen.geasytools.geasyui.api.draggable;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.google.gwt.event.dom.client.HasAllMouseHandlers;

/**
 * A UI element that can be dragged.
 */
public interface IDraggable extends IUIElement, IDraggableElement, HasAllMouseHandlers {
}
