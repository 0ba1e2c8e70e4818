/*
 * Contract of a palette entry: a widget that takes mouse down, move and out events, keeps its
 * proxy and its panel, and records the element created for it.
 */
package com.sellefen.geasytools.geasyui.api.draggable;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.google.gwt.event.dom.client.HasMouseDownHandlers;
import com.google.gwt.event.dom.client.HasMouseMoveHandlers;
import com.google.gwt.event.dom.client.HasMouseOutHandlers;
import com.google.gwt.event.shared.HasHandlers;
import com.google.gwt.user.client.ui.IsWidget;

import java.util.HashSet;

/**
 * A palette entry: pressing it starts the drag of a proxy; dropped on a container, the
 * container's element factory creates an element of getIUIElementType.
 */
public interface IHasDragProxy extends IsWidget, HasMouseDownHandlers, HasMouseMoveHandlers,
		HasMouseOutHandlers, HasHandlers {
	void addDragProxyHandler(IDragProxyHandler handler);
	IUIElement getCreatedElement();
	void setCreatedElement(IUIElement createdElement);
	IHasDragProxyData getData();
	/**
	 * The draggable that stands in for this entry during a drag. setDraggableProxy replaces it.
	 */
	IDraggableElement getDraggableProxy();
	void setDraggableProxy(IDraggableElement draggableElement);
	IDraggableProxyDefaultHandlers getDraggableProxyDefaultHandlers();
	/**
	 * Types a drop target must accept, matching what IDraggableElement.getDraggedTypes gives for a
	 * drag.
	 */
	HashSet<Class<? extends IUIElement>> getDraggedTypes();
	Class<? extends IUIElement> getIUIElementType();
	String getProxyImgUrl();
	IUIPanel getUIPanel();
	void setUIPanel(IUIPanel panel);
}
