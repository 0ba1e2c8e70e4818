/*
 * Handles drops onto one container. An accepted drop either moves an existing element out of its
 * old container into this one, or, when a drag proxy was dropped, builds a new element through the
 * container's element factory and inserts it. Both paths then place the element at the drop
 * coordinates, fire a position event, and refresh magnets, the container and resize handles in
 * that order. The first accepted drop also registers a panel listener that refreshes the container
 * when one of its children is removed. A refused drop only refreshes the dragged element's current
 * container, and over and out events do nothing.
 */
package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IGraphicElement;
import com.sellefen.geasytools.geasyui.api.core.IHasBoundsUpdateHandler;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.sellefen.geasytools.geasyui.api.resizable.IResizableElement;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.api.uipanel.events.INewUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IRemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IResizeRequestEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.ISelectedElementsEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUnselectedElementsEvent;
import com.sellefen.geasytools.geasyui.impl.core.events.PositionChangeEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DraggableProxy;
import com.sellefen.geasytools.geasyui.impl.droppable.DropHandler;
import com.sellefen.geasytools.geasyui.impl.resizable.ResizableElementDefaultHandlers;

/**
 * Provides default behavior for a droppable which should contain {@link IUIElement}'s
 * When this droppable container fires an IDropAccepted Event, it adds the dropped element into its child node
 * When this droppable container fires an IDropRefused Event, it "refreshes" the parent node, if any
 *
 */
public class DefaultContainerChildHandler implements DropHandler {

	/**
	 * The container that receives dropped or created elements and that is refreshed after each
	 * change.
	 */
	private IContainer container;

	/**
	 * Panel used to register newly created elements and to listen for element removals.
	 */
	private IUIPanel uiPanel;

	/**
	 * Makes sure the panel listener is registered once per handler, lazily on the first accepted
	 * drop; without it every drop would add another listener and a single removal would refresh
	 * the container several times.
	 */
	private boolean panelHandlerAdded = false;

	public DefaultContainerChildHandler(IContainer container, IUIPanel uipanel) {
		this.container = container;
		this.uiPanel = uipanel;
	}

	public void onDropAccepted(IDropAcceptedEvent event) {
		IUIElement draggedElement = null;
		if (!panelHandlerAdded) {
		panelHandlerAdded = true;
		uiPanel.addUIPanelHandler(new IUIPanelHandler() {
			public void onUnSelectUIElement(
					IUnselectedElementsEvent unselectedElementsEvent) {
				
			}
			public void onSelectUIElement(ISelectedElementsEvent selectedElementsEvent) {
				
			}
			public void onResizeRequest(IResizeRequestEvent event) {
				
			}
			public void onRemoveUIElement(IRemoveUIElementEvent removeElementEvent) {
				// Only removals of this container's own children matter, and only a container that
				// is also a UI element can be refreshed.
				if(container instanceof IUIElement && removeElementEvent.getRemovedElement().getContainer().equals(container)) {
					IUIElement ec = (IUIElement)container;
					ec.refresh();
				}
			}
			public void onNewUIElement(INewUIElementEvent newElementEvent) {
				
			}
		});
		}
		if (event.getDraggableElement() instanceof IUIElement) {
			draggedElement = (IUIElement) event.getDraggableElement();
			// The element is detached from its previous container before it is added here, so it
			// is never a child of two containers at once; that previous container is refreshed if
			// it is a graphic element.
			if (draggedElement.getContainer() != null) {
				draggedElement.getContainer().removeChildElement(draggedElement);
				if (draggedElement.getContainer() instanceof IGraphicElement) {
					IGraphicElement g = (IGraphicElement) draggedElement
							.getContainer();
					g.refresh();
				}

			}
			// The element is added to the container and given a back-reference to it before its
			// relative position is set.
			container.addUIElement(draggedElement);
			draggedElement.setContainer(container);
			draggedElement.setRelativeX(event.getX());
			draggedElement.setRelativeY(event.getY());
			// The event always reports (0,0) as the old position, whatever the element's previous
			// location: a drop at (40,25) fires old (0,0) and new (40,25).
			if (draggedElement instanceof IHasBoundsUpdateHandler) {
				((IHasBoundsUpdateHandler)draggedElement).fireEvent(new PositionChangeEvent(0,
						0, event.getX(), event.getY()));
			}
			if (draggedElement instanceof IConnectableElement) {
				IConnectableElement c = (IConnectableElement) draggedElement;
				c.refreshMagnets();
			}
			if (container instanceof IGraphicElement) {
				IGraphicElement g = (IGraphicElement) container;
				g.refresh();
			}
			// Resize handles are repositioned last, after the container refresh, and only when the
			// element uses the concrete ResizableElementDefaultHandlers.
			if (draggedElement instanceof IResizableElement) {
				IResizableElement r = (IResizableElement) draggedElement;
				if(r.getResizableDefaultHandlers() instanceof ResizableElementDefaultHandlers) {
					((ResizableElementDefaultHandlers)r.getResizableDefaultHandlers()).refreshUIHandlersPositions();
				}
			}
		} else if (event.getDraggableElement() instanceof DraggableProxy) {
			// A dropped proxy stands for an element that does not exist yet, so one is built from
			// the proxy's source through the container's factory.
			DraggableProxy proxy = (DraggableProxy) event.getDraggableElement();
			IHasDragProxy hasdeproxy = proxy
					.getHasDraggableElementProxy();
			// A missing factory or a factory that returns null both fail with
			// IllegalStateException before anything is added.
			if(container.getElementFactory() == null) {
				throw new IllegalStateException("Actual container Factory is null, please ensure actual container has an associated element factory");
			}
			IUIElement createdElement = container.getElementFactory().getElement(
					hasdeproxy);
			if(createdElement == null) {
				throw new IllegalStateException("Couldn't create element from type:"+hasdeproxy.getIUIElementType()+" please ensure container factory has been implemented to create such an element");
			}
			// Elements placed in a nested container are also registered with the panel; when the
			// container is itself a panel, the add on the next step already covers it.
			if(!(container instanceof IUIPanel)) {
				uiPanel.addUIElement(createdElement);
			}
			container.addUIElement(createdElement);
			createdElement.setContainer(container);
			// The created element is handed back to the proxy's source.
			hasdeproxy.setCreatedElement(createdElement);
			createdElement.setRelativeX(event.getX());
			createdElement.setRelativeY(event.getY());
			if (createdElement instanceof IHasBoundsUpdateHandler) {
				((IHasBoundsUpdateHandler)createdElement).fireEvent(new PositionChangeEvent(0,
						0, event.getX(), event.getY()));
			}
			if (createdElement instanceof IConnectableElement) {
				IConnectableElement c = (IConnectableElement) createdElement;
				c.refreshMagnets();
			}
			if (container instanceof IGraphicElement) {
				IGraphicElement g = (IGraphicElement) container;
				g.refresh();
			}
			if (createdElement instanceof IResizableElement) {
				IResizableElement r = (IResizableElement) createdElement;
				if(r.getResizableDefaultHandlers() instanceof ResizableElementDefaultHandlers) {
					((ResizableElementDefaultHandlers)r.getResizableDefaultHandlers()).refreshUIHandlersPositions();
				}
			}
		}
	}

	/**
	 * Hovering triggers no behavior.
	 */
	public void onOver(IOverEvent event) {

	}

	/**
	 * The element stays where it was, so its container is refreshed to redraw it there; a refused
	 * proxy, which is not a UI element, does nothing.
	 */
	public void onDropRefused(IDropRefusedEvent event) {
		if (event.getDraggableElement() instanceof IUIElement) {
			IUIElement el = (IUIElement) event.getDraggableElement();
			if (el.getContainer() instanceof IUIElement) {
				IUIElement elContainer = (IUIElement) el.getContainer();
				elContainer.refresh();
			}
		}
	}

	/**
	 * Leaving the drop area triggers no behavior.
	 */
	public void onOut(IOutEvent event) {

	}

}
