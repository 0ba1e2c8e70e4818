/*
 * Builds a palette widget from four abstract getters and hands mouse dragging to
 * DraggableProxyDefaultHandlers, which is attached in the constructor. Subclasses supply only
 * strings and an element type. getDraggedTypes wraps that type in a one-element set, and
 * getProxyImgUrl follows the smallIcon flag. createdElement and draggableProxy are plain slots
 * that other code fills and reads during a drag. One handler can be registered for all seven proxy
 * events through addDragProxyHandler.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.common;

import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableProxyDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragProxyHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.draggable.DraggableProxyDefaultHandlers;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyDragMoveEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyDragStartEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyDragStopEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyRefusedBeforeDropEvent;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseMoveEvent;
import com.google.gwt.event.dom.client.MouseMoveHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Label;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * A palette entry of a BPMN element: its icon and label, the description as tooltip. Pressing
 * it drags a proxy showing the icon; dropped on a container, the container's factory creates an
 * element of getIUIElementType. The menu variants (IHasMenuDragProxy) show the small icon alone,
 * 17x17, and have no sub-menu.
 */
public abstract class AbstractBPMNDragProxy extends Composite implements IHasDragProxy {

	/**
	 * Holds the icon first and the label second, in the order they are added.
	 */
	private FlowPanel panel = new FlowPanel();

	private Image icon;

	private Label label;

	private IUIPanel uipanel;

	private IUIElement createdElement;

	private IDraggableElement draggableProxy;

	/**
	 * setSmallIcon changes this flag and the image URL together, so getProxyImgUrl returns the URL
	 * of the image shown.
	 */
	private boolean smallIcon;

	private DraggableProxyDefaultHandlers defaultHandlers;

	public AbstractBPMNDragProxy(IUIPanel uipanel) {
		this.uipanel = uipanel;
		// The abstract getters run inside the super constructor, before a subclass's own field
		// initializers. Overrides must therefore not read subclass fields; the shown subclasses
		// return literals.
		icon = new Image(getBigIcon());
		label = new Label(getLabel());
		panel.add(icon);
		panel.add(label);
		initWidget(panel);
		setStyleName("bpmn-palette-entry");
		setTitle(getDescription());
		// Tests the runtime class. A menu variant first loads the big icon, then has it replaced
		// by the small one.
		if (this instanceof IHasMenuDragProxy) {
			setLabelVisible(false);
			setSmallIcon(true);
			setPixelSize(17, 17);
		}
		// Made after initWidget, once the widget is built. getDraggableProxyDefaultHandlers
		// returns this same instance.
		defaultHandlers = new DraggableProxyDefaultHandlers(this);
		defaultHandlers.attachDefaultHandlers();
	}

	protected abstract String getDescription();

	protected abstract String getBigIcon();

	protected abstract String getSmallIcon();

	protected abstract String getLabel();

	public abstract Class<? extends IUIElement> getIUIElementType();

	public void setSmallIcon(boolean small) {
		smallIcon = small;
		// Changes the image source straight away and leaves the label as it is.
		icon.setUrl(small ? getSmallIcon() : getBigIcon());
	}

	public void setLabelVisible(boolean visible) {
		label.setVisible(visible);
	}

	public String getProxyImgUrl() {
		return smallIcon ? getSmallIcon() : getBigIcon();
	}

	public void addDragProxyHandler(IDragProxyHandler handler) {
		// The same handler is added for each event type, so it must handle all seven. The
		// registrations are discarded, so this method gives no way to remove them, and calling it
		// twice adds the handler twice.
		addHandler(handler, ProxyDragStartEvent.TYPE);
		addHandler(handler, ProxyDragMoveEvent.TYPE);
		addHandler(handler, ProxyDragStopEvent.TYPE);
		addHandler(handler, ProxyAcceptedBeforeDropEvent.TYPE);
		addHandler(handler, ProxyAcceptedAfterDropEvent.TYPE);
		addHandler(handler, ProxyRefusedBeforeDropEvent.TYPE);
		addHandler(handler, ProxyRefusedAfterDropEvent.TYPE);
	}

	public IUIElement getCreatedElement() {
		return createdElement;
	}

	/**
	 * Nothing here clears this, so it keeps the last element until it is set again.
	 */
	public void setCreatedElement(IUIElement createdElement) {
		this.createdElement = createdElement;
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

	public HashSet<Class<? extends IUIElement>> getDraggedTypes() {
		HashSet<Class<? extends IUIElement>> types = new HashSet<Class<? extends IUIElement>>();
		// Returns a new set on each call, holding only the subclass's element type.
		types.add(getIUIElementType());
		return types;
	}

	public IUIPanel getUIPanel() {
		return uipanel;
	}

	public void setUIPanel(IUIPanel panel) {
		this.uipanel = panel;
	}

	public HandlerRegistration addMouseDownHandler(MouseDownHandler handler) {
		// Listens on the widget's DOM element, while the proxy events in addDragProxyHandler are
		// fired through addHandler.
		return addDomHandler(handler, MouseDownEvent.getType());
	}

	public HandlerRegistration addMouseMoveHandler(MouseMoveHandler handler) {
		return addDomHandler(handler, MouseMoveEvent.getType());
	}

	public HandlerRegistration addMouseOutHandler(MouseOutHandler handler) {
		return addDomHandler(handler, MouseOutEvent.getType());
	}

	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return addDomHandler(handler, MouseOverEvent.getType());
	}

	// Members of the menu variants (IHasMenuDragProxy): no sub-menu.

	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		// A new empty set on each call, so a menu variant offers no sub-entries.
		return new LinkedHashSet<IHasMenuDragProxy>();
	}

	public void addContextualMenuHandler(IDragProxyContextualMenuHandler handler) {
	}

	public Direction getMenuDirection() {
		// No menu direction; callers must check for null.
		return null;
	}

	public float getWidth() {
		// The rendered width in whole pixels, which is 0 while the widget is not attached or not
		// displayed.
		return getOffsetWidth();
	}

	public float getHeight() {
		return getOffsetHeight();
	}
}
