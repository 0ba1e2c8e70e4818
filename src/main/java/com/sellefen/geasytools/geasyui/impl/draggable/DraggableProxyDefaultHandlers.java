package com.sellefen.geasytools.geasyui.impl.draggable;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableProxyDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;
import com.sellefen.geasytools.geasyui.api.droppable.IDDManager;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.Event.NativePreviewEvent;
import com.google.gwt.user.client.Event.NativePreviewHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.RootPanel;

/**
 * Drag of a palette entry: a mouse down on the entry puts a DraggableProxy under the pointer;
 * the proxy follows the pointer over the whole page, the DDManager of the entry's panel tells the
 * drop targets, and the mouse up hands the drop to it and takes the proxy away. A drop accepted
 * by a container creates the element there (DefaultContainerChildHandler).
 */
public class DraggableProxyDefaultHandlers implements IDraggableProxyDefaultHandlers {

	private IHasDragProxy hasDragProxy;

	private DraggableProxy proxy;

	private HandlerRegistration previewRegistration;

	/**
	 * Pointer offset inside the proxy.
	 */
	private int dx, dy;

	private boolean moved;

	public DraggableProxyDefaultHandlers(IHasDragProxy hasDragProxy) {
		this.hasDragProxy = hasDragProxy;
	}

	public IHasDragProxy getHasDragProxy() {
		return hasDragProxy;
	}

	public void attachDefaultHandlers() {
		hasDragProxy.addMouseDownHandler(new MouseDownHandler() {
			public void onMouseDown(MouseDownEvent event) {
				// no native image drag or text selection while the proxy is dragged
				event.preventDefault();
				start(event.getClientX(), event.getClientY(), event.getRelativeX(hasDragProxy.asWidget().getElement()),
						event.getRelativeY(hasDragProxy.asWidget().getElement()));
			}
		});
	}

	private void start(int clientX, int clientY, int offsetX, int offsetY) {
		stop();
		dx = offsetX;
		dy = offsetY;
		moved = false;
		proxy = new DraggableProxy(hasDragProxy);
		hasDragProxy.setDraggableProxy(proxy);
		RootPanel.get().add(proxy, clientX + Window.getScrollLeft() - dx, clientY + Window.getScrollTop() - dy);
		proxy.setRelativeX(clientX + Window.getScrollLeft() - dx);
		proxy.setRelativeY(clientY + Window.getScrollTop() - dy);
		previewRegistration = Event.addNativePreviewHandler(new NativePreviewHandler() {
			public void onPreviewNativeEvent(NativePreviewEvent event) {
				NativeEvent e = event.getNativeEvent();
				if (event.getTypeInt() == Event.ONMOUSEMOVE) {
					e.preventDefault();
					move(e.getClientX(), e.getClientY());
				} else if (event.getTypeInt() == Event.ONMOUSEUP) {
					drop(e.getClientX(), e.getClientY());
				}
			}
		});
	}

	private void move(int clientX, int clientY) {
		IDDManager ddManager = proxy.getUIPanel().getDDManager();
		if (!moved) {
			moved = true;
			proxy.fireEvent(new DragStartEvent());
			ddManager.dragStartElement(proxy);
		}
		proxy.setRelativeX(clientX + Window.getScrollLeft() - dx);
		proxy.setRelativeY(clientY + Window.getScrollTop() - dy);
		proxy.fireEvent(new DragMoveEvent(0, 0));
		ddManager.draggingElement(proxy, clientX, clientY);
	}

	/**
	 * The drop is handed over while the proxy is still on the page, so the drop position is taken
	 * from it.
	 */
	private void drop(int clientX, int clientY) {
		if (moved) {
			proxy.fireEvent(new DragStopEvent(0, 0));
			proxy.getUIPanel().getDDManager().releasingDragElement(proxy, clientX, clientY);
		}
		stop();
	}

	/**
	 * Ends the drag: no more preview, the proxy leaves the page.
	 */
	private void stop() {
		if (previewRegistration != null) {
			previewRegistration.removeHandler();
			previewRegistration = null;
		}
		if (proxy != null) {
			proxy.removeFromParent();
			proxy = null;
		}
	}
}
