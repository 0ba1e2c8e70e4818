/*
 * Overlay drawn around a UI panel's current selection and dragged in its place. The constructor
 * captures the selected elements; load computes their bounding box and hands the marker to the
 * panel at that spot. The marker registers itself as its own drag handler, so when a drag ends
 * onStop shifts each selected element, connector point and dependent helper by the distance the
 * marker travelled. Drag events reach that handler through a private HandlerManager that fireEvent
 * feeds alongside the widget's own handlers.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectable;
import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IMouseState;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggable;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStartEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStopEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.resizable.IResizable;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.uipanel.ISelectionMarker;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.core.MouseState;
import com.sellefen.geasytools.geasyui.impl.core.Point;
import com.sellefen.geasytools.geasyui.impl.core.Util;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.sellefen.geasytools.geasyui.impl.draggable.DragMoveEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragStartEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragStopEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DraggableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.impl.draggable.events.AcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.AcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.RefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.RefusedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.resizable.ResizableElementDefaultHandlers;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseMoveEvent;
import com.google.gwt.event.dom.client.MouseMoveHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.dom.client.MouseUpEvent;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.event.dom.client.MouseWheelEvent;
import com.google.gwt.event.dom.client.MouseWheelHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.AbsolutePanel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The default selection marker used by a ui panel.
 * 
 */
public class SelectionMarker extends AbsolutePanel implements ISelectionMarker,
		DragHandler, HasClickHandlers {

	/**
	 * Filled once in the constructor by copying the panel's selected elements, so later selection
	 * changes in the panel do not show up in this list.
	 */
	private ArrayList<ISelectable> selectedElements = new ArrayList<ISelectable>();

	private IUIPanel uiPanel;

	private IMouseState mouseState;

	private IContainer container;

	/**
	 * Created only when every selected element is draggable, otherwise left null; onStop reads the
	 * drag start position from it.
	 */
	private IDraggableElementDefaultHandlers draggableElementDefaultHandlers;

	/**
	 * Separate from the widget's own handler manager; it holds the drag handlers added through
	 * addDragHandler.
	 */
	private HandlerManager handlerManager;

	/**
	 * The constructor.
	 * 
	 * @param uipanel
	 *            The UIPanel owing this marker.
	 */
	public SelectionMarker(IUIPanel uipanel) {
		selectedElements.addAll(uipanel.getSelectedElements().values());
		mouseState = new MouseState();
		this.uiPanel = uipanel;

		// style
		setStyleName("ui-selectionMarker");

		// An empty selection also counts as draggable, since the check fails only on an element
		// that is not IDraggable.
		if (selectedElementsAreDraggable()) {
			draggableElementDefaultHandlers = new DraggableElementDefaultHandlers(
					this);
		}
		container = uipanel;
		// The manager must exist before addDragHandler(this) runs, because that call registers the
		// marker's own callbacks on it.
		handlerManager = new HandlerManager(this);
		addDragHandler(this);

		// Stops each click at the marker so handlers on its parent widgets do not also receive it.
		addClickHandler(new ClickHandler() {

			@Override
			public void onClick(ClickEvent event) {
				event.stopPropagation();
			}
		});
	}

	/**
	 * Calculates the bounds of the marker and add it to the parent panel.
	 */
	private void computeAndaddToRootPanel() {

		// With no selected elements the marker is neither sized nor placed.
		if (selectedElements.size() > 0) {
			Point nwPoint = Util.getInstance().getNWPointFromElements(selectedElements);
			Point sePoint = Util.getInstance().getSEPointFromElements(selectedElements);

			// Example: NW (10, 20) and SE (110, 70) give a 100 by 50 marker placed at (10 +
			// scrollLeft, 20 + scrollTop) in the panel.
			int x = (int) nwPoint.getX();
			int y = (int) nwPoint.getY();
			// Cast is ok
			int width = (int) (sePoint.getX() - nwPoint.getX());
			// Cast is ok
			int height = (int) (sePoint.getY() - nwPoint.getY());

			setPixelSize(width, height);

			uiPanel.setSelectionMarker(this, x + uiPanel.getScrollLeft(), y
					+ uiPanel.getScrollTop());
		}

	}

	/**
	 * Load the marker.
	 */
	public void load() {
		// The constructor does not size or place the marker; this call does, from the selection
		// captured at construction.
		computeAndaddToRootPanel();
	}

	private boolean selectedElementsAreDraggable() {

		boolean result = true;
		for (ISelectable s : selectedElements) {
			if (s instanceof IDraggable) {
				result = result && true;
			} else {
				result = false;
				break;
			}
		}
		return result;
	}

	@Override
	public IUIPanel getUIPanel() {
		return uiPanel;
	}

	@Override
	public IMouseState getMouseState() {
		return mouseState;
	}

	@Override
	public IDraggableElementDefaultHandlers getDraggableElementDefaultHandlers() {
		return draggableElementDefaultHandlers;
	}

	@Override
	public HandlerRegistration addClickHandler(ClickHandler handler) {
		return addDomHandler(handler, ClickEvent.getType());
	}

	@Override
	public float getRelativeX() {
		// Position inside the container plus the panel scroll: absolute left 250, container left
		// 50 and scrollLeft 30 give 230.
		return getAbsoluteLeft() - getContainer().getAbsoluteLeft()
				+ uiPanel.getScrollLeft();
	}

	@Override
	public float getRelativeY() {
		return getAbsoluteTop() - getContainer().getAbsoluteTop()
				+ uiPanel.getScrollTop();
	}

	@Override
	public void setRelativeX(float x) {
		// Moves the marker by placing it again through the panel with the new x and the current y,
		// instead of storing x locally.
		uiPanel.setSelectionMarker(uiPanel.getSelectionMarker(), (int) x,
				(int) getRelativeY());
	}

	@Override
	public void setRelativeY(float y) {
		uiPanel.setSelectionMarker(uiPanel.getSelectionMarker(),
				(int) getRelativeX(), (int) y);
	}

	/**
	 * Each of these methods registers through addDomHandler, which sinks that browser event on the
	 * marker's own element and returns a registration that removes the handler.
	 */
	@Override
	public HandlerRegistration addMouseDownHandler(MouseDownHandler handler) {
		return addDomHandler(handler, MouseDownEvent.getType());
	}

	@Override
	public HandlerRegistration addMouseUpHandler(MouseUpHandler handler) {
		return addDomHandler(handler, MouseUpEvent.getType());
	}

	public HandlerRegistration addMouseOutHandler(MouseOutHandler handler) {
		return addDomHandler(handler, MouseOutEvent.getType());
	}

	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return addDomHandler(handler, MouseOverEvent.getType());
	}

	public HandlerRegistration addMouseMoveHandler(MouseMoveHandler handler) {
		return addDomHandler(handler, MouseMoveEvent.getType());
	}

	public HandlerRegistration addMouseWheelHandler(MouseWheelHandler handler) {
		return addDomHandler(handler, MouseWheelEvent.getType());
	}

	@Override
	public String getId() {
		// Fixed id, the same for every marker instance.
		return "ui-selection-marker";
	}

	@Override
	public IContainer getContainer() {
		return container;
	}

	@Override
	public void setContainer(IContainer container) {
		this.container = container;
	}

	@Override
	public void fireEvent(GwtEvent<?> event) {
		super.fireEvent(event);
		handlerManager.fireEvent(event);
	}

	@Override
	public void addDragHandler(IDragHandler dragHandler) {
		handlerManager.addHandler(DragStartEvent.TYPE,
				(com.sellefen.geasytools.geasyui.impl.draggable.DragHandler) dragHandler);
		handlerManager.addHandler(DragMoveEvent.TYPE,
				(com.sellefen.geasytools.geasyui.impl.draggable.DragHandler) dragHandler);
		handlerManager.addHandler(DragStopEvent.TYPE,
				(com.sellefen.geasytools.geasyui.impl.draggable.DragHandler) dragHandler);
		handlerManager
				.addHandler(
						AcceptedBeforeDropEvent.TYPE,
						(com.sellefen.geasytools.geasyui.impl.draggable.DragHandler) dragHandler);
		handlerManager
				.addHandler(
						AcceptedAfterDropEvent.TYPE,
						(com.sellefen.geasytools.geasyui.impl.draggable.DragHandler) dragHandler);
		handlerManager
				.addHandler(
						RefusedBeforeDropEvent.TYPE,
						(com.sellefen.geasytools.geasyui.impl.draggable.DragHandler) dragHandler);
		handlerManager
				.addHandler(
						RefusedAfterDropEvent.TYPE,
						(com.sellefen.geasytools.geasyui.impl.draggable.DragHandler) dragHandler);
	}

	@Override
	public HandlerManager getHandlerManager() {
		return handlerManager;
	}

	/**
	 * Nothing moves during the drag; the selected elements are shifted only in onStop.
	 */
	@Override
	public void onMove(IDragMoveEvent event) {

	}

	@Override
	public void onStart(IDragStartEvent event) {

	}

	@Override
	public void onStop(IDragStopEvent event) {

		// Distance the marker travelled: drag start x 50, current relative x 80 and scrollLeft 0
		// give dx 30, which is then added to each moved element and point.
		int dx = (int) (getRelativeX() - draggableElementDefaultHandlers
				.getDragStartX()) + getUIPanel().getScrollLeft();
		int dy = (int) (getRelativeY() - draggableElementDefaultHandlers
				.getDragStartY()) + getUIPanel().getScrollTop();

		for (ISelectable selectable : selectedElements) {
			// Connectors are never moved as a whole; other elements move only when their container
			// is the panel itself, so elements inside another container are skipped.
			if (!(selectable instanceof IConnector)
					&& selectable.getContainer() == selectable.getUIPanel()) {
				selectable.setRelativeX(selectable.getRelativeX() + dx);
				selectable.setRelativeY(selectable.getRelativeY() + dy);
			}
			if (selectable instanceof IConnector) {
				IConnector connector = (IConnector) selectable;

				// A connector moves by shifting each of its points, after which refresh redraws it
				// from them.
				for (IConnectorPoint p : connector.getAllConnectorPoints()) {
					p.setRelativeX(p.getRelativeX() + dx);
					p.setRelativeY(p.getRelativeY() + dy);
				}

				connector.refresh();
			}

			// Resize handles are repositioned to follow the element; the cast expects the default
			// resizable handlers implementation.
			if (selectable instanceof IResizable) {
				IResizable sr = (IResizable) selectable;
				((ResizableElementDefaultHandlers) sr
						.getResizableDefaultHandlers())
						.refreshUIHandlersPositions();
			}
			if (selectable instanceof IConnectable) {
				IConnectable connectable = (IConnectable) selectable;
				// Magnets are recomputed from the element's new position.
				connectable.refreshMagnets();

			}

		}

	}

	@Override
	public HashSet<Class<? extends IUIElement>> getDraggedTypes() {
		// Runtime classes of the selected elements; several elements of one class give a single
		// entry, and an empty selection gives an empty set.
		HashSet<Class<? extends IUIElement>> draggedTypes = new HashSet<Class<? extends IUIElement>>();
		Iterator iterator = selectedElements.iterator();
		while (iterator.hasNext()) {
			IUIElement el = (ISelectable) iterator.next();
			draggedTypes.add(el.getClass());
		}
		return draggedTypes;
	}

	/**
	 * Drop outcomes need no action from the marker, whether the drop is accepted or refused.
	 */
	@Override
	public void onAcceptedAfterDrop(IAcceptedAfterDropEvent event) {

	}

	@Override
	public void onAcceptedBeforeDrop(IAcceptedBeforeDropEvent event) {

	}

	@Override
	public void onRefusedAfterDrop(IRefusedAfterDropEvent event) {

	}

	@Override
	public void onRefusedBeforeDrop(IRefusedBeforeDropEvent event) {

	}

}
