/*
 * Stands in for a palette entry during a drag: it carries the drag and drop identity (unique id,
 * mouse state, dragged type, container) that the drag engine and DDManager work with. It registers
 * itself as its own drag handler at construction, so every drag or drop event fired on it is also
 * forwarded to the entry, wrapped together with the proxy. Its position setters move it on
 * RootPanel straight away.
 */
package com.sellefen.geasytools.geasyui.impl.draggable;

import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IMouseState;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStartEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStopEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.core.MouseState;
import com.sellefen.geasytools.geasyui.impl.draggable.events.AcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.AcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyDragMoveEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyDragStartEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyDragStopEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.ProxyRefusedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.RefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.RefusedBeforeDropEvent;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseUpEvent;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.HashSet;

/**
 * The image that follows the pointer while a palette entry (IHasDragProxy) is dragged. It sits on
 * the page (RootPanel), its relative coordinates being page coordinates. It drags the type of
 * element its entry creates, and passes its drag events on to the entry as Proxy*Events.
 */
public class DraggableProxy extends Composite implements IDragProxy, DragHandler {

	/**
	 * The palette entry this proxy stands for; it supplies the image, the panel and the dragged
	 * type, and receives every forwarded event.
	 */
	private IHasDragProxy hasDragProxy;

	/**
	 * A fresh DOM id per proxy, so two proxies of the same entry never share an id.
	 */
	private String id = DOM.createUniqueId();

	private IMouseState mouseState = new MouseState();

	/**
	 * Separate bus for the drag handlers; fireEvent feeds it after the widget's own handlers.
	 */
	private HandlerManager handlerManager = new HandlerManager(this);

	/**
	 * Read by UIPanel's drag engine for the container offset and scroll, so it must be set before
	 * the first move of a drag.
	 */
	private IContainer container;

	/**
	 * Kept as floats but truncated to whole pixels when the widget is positioned, so 12.7 places
	 * it at 12.
	 */
	private float relativeX;

	private float relativeY;

	public DraggableProxy(IHasDragProxy hasDragProxy) {
		this.hasDragProxy = hasDragProxy;
		initWidget(new Image(hasDragProxy.getProxyImgUrl()));
		// Registered for all seven drag event types, which is what makes the forwarding in the on*
		// methods run.
		addDragHandler(this);
	}

	public IHasDragProxy getHasDraggableElementProxy() {
		return hasDragProxy;
	}

	public String getId() {
		return id;
	}

	public IUIPanel getUIPanel() {
		return hasDragProxy.getUIPanel();
	}

	public IMouseState getMouseState() {
		return mouseState;
	}

	public IDraggableElementDefaultHandlers getDraggableElementDefaultHandlers() {
		return null;
	}

	public HandlerManager getHandlerManager() {
		return handlerManager;
	}

	public HashSet<Class<? extends IUIElement>> getDraggedTypes() {
		// A new one-element set on each call, so changing it has no effect on the proxy.
		HashSet<Class<? extends IUIElement>> draggedTypes = new HashSet<Class<? extends IUIElement>>();
		draggedTypes.add(hasDragProxy.getIUIElementType());
		return draggedTypes;
	}

	public float getRelativeX() {
		return relativeX;
	}

	public float getRelativeY() {
		return relativeY;
	}

	public void setRelativeX(float x) {
		relativeX = x;
		// Each setter repositions at once with the other coordinate as currently stored, so
		// setting X then Y moves the widget twice. The proxy must already be a child of RootPanel,
		// since GWT's AbsolutePanel refuses to position a widget it does not hold.
		RootPanel.get().setWidgetPosition(this, (int) relativeX, (int) relativeY);
	}

	public void setRelativeY(float y) {
		relativeY = y;
		RootPanel.get().setWidgetPosition(this, (int) relativeX, (int) relativeY);
	}

	public IContainer getContainer() {
		return container;
	}

	public void setContainer(IContainer container) {
		this.container = container;
	}

	@Override
	public void fireEvent(GwtEvent<?> event) {
		super.fireEvent(event);
		// Because the proxy listens on handlerManager itself, an event fired here first reaches
		// the DOM handlers and then the matching on* method below.
		handlerManager.fireEvent(event);
	}

	/**
	 * The handler must be an impl DragHandler.
	 */
	public void addDragHandler(IDragHandler dragHandler) {
		// A different IDragHandler implementation fails this cast with a ClassCastException.
		DragHandler h = (DragHandler) dragHandler;
		handlerManager.addHandler(DragStartEvent.TYPE, h);
		handlerManager.addHandler(DragMoveEvent.TYPE, h);
		handlerManager.addHandler(DragStopEvent.TYPE, h);
		handlerManager.addHandler(AcceptedBeforeDropEvent.TYPE, h);
		handlerManager.addHandler(AcceptedAfterDropEvent.TYPE, h);
		handlerManager.addHandler(RefusedBeforeDropEvent.TYPE, h);
		handlerManager.addHandler(RefusedAfterDropEvent.TYPE, h);
	}

	public HandlerRegistration addMouseDownHandler(MouseDownHandler handler) {
		return addDomHandler(handler, MouseDownEvent.getType());
	}

	public HandlerRegistration addMouseUpHandler(MouseUpHandler handler) {
		return addDomHandler(handler, MouseUpEvent.getType());
	}

	public void onStart(IDragStartEvent event) {
		// Each handler wraps the original event together with this proxy, so the entry can tell
		// which proxy is being dragged and still see the event data.
		hasDragProxy.fireEvent(new ProxyDragStartEvent(this, event));
	}

	public void onMove(IDragMoveEvent event) {
		hasDragProxy.fireEvent(new ProxyDragMoveEvent(this, event));
	}

	public void onStop(IDragStopEvent event) {
		hasDragProxy.fireEvent(new ProxyDragStopEvent(this, event));
	}

	public void onAcceptedBeforeDrop(IAcceptedBeforeDropEvent event) {
		hasDragProxy.fireEvent(new ProxyAcceptedBeforeDropEvent(this, event));
	}

	public void onAcceptedAfterDrop(IAcceptedAfterDropEvent event) {
		hasDragProxy.fireEvent(new ProxyAcceptedAfterDropEvent(this, event));
	}

	public void onRefusedBeforeDrop(IRefusedBeforeDropEvent event) {
		hasDragProxy.fireEvent(new ProxyRefusedBeforeDropEvent(this, event));
	}

	public void onRefusedAfterDrop(IRefusedAfterDropEvent event) {
		hasDragProxy.fireEvent(new ProxyRefusedAfterDropEvent(this, event));
	}
}
