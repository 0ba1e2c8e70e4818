/*
 * Acts as a palette entry labelled box that drags out a proxy and stands for a Box once it is
 * dropped. The constructor attaches the draggable proxy default handlers. The proxy widget and the
 * element created on drop are held through setDraggableProxy and setCreatedElement, and the panel
 * test reads both back after a drop. getUIPanel stays null until setUIPanel is called.
 */
package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableProxyDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxyData;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.draggable.DraggableProxyDefaultHandlers;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyAcceptedAfterDropEvent;
import com.google.gwt.user.client.ui.Label;

import java.util.HashSet;

/**
 * Test palette entry for Box elements.
 */
public class Entry extends Label implements IHasDragProxy {

	/**
	 * Null until setUIPanel is called, and returned as is by getUIPanel.
	 */
	private IUIPanel panel;
	/**
	 * Null until setCreatedElement is called. The panel test expects it to hold the new Box after
	 * a drop on the panel.
	 */
	private IUIElement createdElement;
	private IDraggableElement draggableProxy;
	private DraggableProxyDefaultHandlers defaultHandlers;

	public Entry() {
		super("box");
		defaultHandlers = new DraggableProxyDefaultHandlers(this);
		defaultHandlers.attachDefaultHandlers();
	}

	public void addDragProxyHandler(IDragProxyHandler handler) {
		// Registers the handler for ProxyAcceptedAfterDropEvent only. Through this method the
		// handler hears no other event type.
		addHandler(handler, ProxyAcceptedAfterDropEvent.TYPE);
	}

	public IUIElement getCreatedElement() {
		return createdElement;
	}

	public void setCreatedElement(IUIElement createdElement) {
		this.createdElement = createdElement;
	}

	public IHasDragProxyData getData() {
		return null;
	}

	public IDraggableElement getDraggableProxy() {
		return draggableProxy;
	}

	public void setDraggableProxy(IDraggableElement draggableElement) {
		this.draggableProxy = draggableElement;
	}

	public IDraggableProxyDefaultHandlers getDraggableProxyDefaultHandlers() {
		return defaultHandlers;
	}

	/**
	 * Builds a new set on each call, holding Box.class alone. This is the same type that
	 * getIUIElementType reports.
	 */
	public HashSet<Class<? extends IUIElement>> getDraggedTypes() {
		HashSet<Class<? extends IUIElement>> types = new HashSet<Class<? extends IUIElement>>();
		types.add(Box.class);
		return types;
	}

	public Class<? extends IUIElement> getIUIElementType() {
		return Box.class;
	}

	public String getProxyImgUrl() {
		return "images/uipanel/up_increase.png";
	}

	public IUIPanel getUIPanel() {
		return panel;
	}

	public void setUIPanel(IUIPanel panel) {
		this.panel = panel;
	}
}
