package com.sellefen.geasytools.geasyui.api.draggable;

import com.sellefen.geasytools.geasyui.api.core.IMouseState;
import com.sellefen.geasytools.geasyui.api.core.IPositionable;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.HasMouseDownHandlers;
import com.google.gwt.event.dom.client.HasMouseUpHandlers;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HasHandlers;

import java.util.HashSet;

/**
 * Anything the panel's drag engine can move: an element, the selection marker, a resize handle,
 * a palette proxy. getDraggedTypes are the types a drop target must accept.
 */
public interface IDraggableElement extends IPositionable, HasMouseDownHandlers, HasMouseUpHandlers, HasHandlers {
	String getId();
	IUIPanel getUIPanel();
	IMouseState getMouseState();
	IDraggableElementDefaultHandlers getDraggableElementDefaultHandlers();
	void addDragHandler(IDragHandler dragHandler);
	HandlerManager getHandlerManager();
	HashSet<Class<? extends IUIElement>> getDraggedTypes();
}
