package com.sellefen.geasytools.geasyui.api.uipanel;

import com.sellefen.geasytools.geasygraph.api.IGraph;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IMouseState;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.HasMouseDownHandlers;
import com.google.gwt.event.dom.client.HasMouseMoveHandlers;
import com.google.gwt.event.shared.HasHandlers;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The drawing surface: it registers every UI element shown on it, is the top level container
 * and drop target, keeps the selection, and is the graph the connectors are routed on.
 */
public interface IUIPanel extends IContainer, IDroppableElement, IGraph, HasClickHandlers,
		HasMouseDownHandlers, HasMouseMoveHandlers, HasHandlers {
	String getId();
	String getName();
	/**
	 * Every element of the panel, nested ones included, keyed by id.
	 */
	LinkedHashMap<String, IUIElement> getUIElements();
	IUIElement getUIElementById(String id);
	/**
	 * Removes the element from the panel and from its container.
	 */
	void removeElement(IUIElement uiElement);
	void addUIPanelHandler(IUIPanelHandler handler);
	IMouseState getMouseState();
	HashMap<String, ISelectable> getSelectedElements();
	/**
	 * Replaces the selection: the previous elements are unselected, the given ones selected.
	 */
	void setSelectedElements(HashMap<String, ISelectable> selectedElements);
	void unSelectAllEments();
	/**
	 * Selector and selection marker are placed in panel content coordinates.
	 */
	void setSelector(ISelector selector, int x, int y);
	void removeSelector();
	void setSelectionMarker(ISelectionMarker selectionMarker, int x, int y);
	ISelectionMarker getSelectionMarker();
	void removeSelectionMarker();
}
