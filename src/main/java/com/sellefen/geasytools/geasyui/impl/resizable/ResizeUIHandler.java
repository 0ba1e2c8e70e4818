/*
 * Turns drag events into resize steps. The handle registers itself as its own DragHandler. onStart
 * takes a snapshot of the element's bounds, each onMove computes new bounds from that snapshot and
 * the handle's offset, and onStop fires the resize, size and position change events and puts the
 * handles back on their corners. setRelativeX and setRelativeY move the handle by writing its
 * position into the panel's main panel. Events fired on the handle reach both the widget's own
 * handlers and the private HandlerManager.
 */
package com.sellefen.geasytools.geasyui.impl.resizable;

import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IMouseState;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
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
import com.sellefen.geasytools.geasyui.api.resizable.IResizableElement;
import com.sellefen.geasytools.geasyui.api.resizable.IResizeUIHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.core.MouseState;
import com.sellefen.geasytools.geasyui.impl.core.UIPanel;
import com.sellefen.geasytools.geasyui.impl.core.events.PositionChangeEvent;
import com.sellefen.geasytools.geasyui.impl.core.events.SizeChangeEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.sellefen.geasytools.geasyui.impl.draggable.DragMoveEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragStartEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragStopEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DraggableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.impl.resizable.events.ResizeEvent;
import com.sellefen.geasytools.geasyui.impl.resizable.events.ResizeStartEvent;
import com.sellefen.geasytools.geasyui.impl.resizable.events.ResizeStopEvent;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseUpEvent;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.SimplePanel;

import java.util.HashSet;

/**
 * A small square on one corner of a resizable element, placed on the panel. The panel's drag
 * engine moves it; each move gives the element the bounds that put this corner under the handle
 * while the opposite corner stays.
 */
public class ResizeUIHandler extends SimplePanel implements IResizeUIHandler, DragHandler {

	/**
	 * Half the side of the square: the handle's centre is on the corner.
	 */
	static final int HALF = 3;

	private IResizable resizable;

	private Direction corner;

	private String id = DOM.createUniqueId();

	private IMouseState mouseState = new MouseState();

	/**
	 * Holds the drag handlers; ordinary widget handlers stay with the SimplePanel.
	 */
	private HandlerManager handlerManager = new HandlerManager(this);

	private IDraggableElementDefaultHandlers draggableElementDefaultHandlers;

	/**
	 * Position in the panel's content coordinates, kept as float; the widget is placed at the
	 * values truncated to int.
	 */
	private float relativeX, relativeY;

	/**
	 * Bounds of the element when the drag started.
	 */
	private float startX, startY, startWidth, startHeight;

	public ResizeUIHandler(IResizable resizable, Direction corner) {
		this.resizable = resizable;
		this.corner = corner;
		setStyleName("ui-resizeHandler");
		// Six pixels each way, so subtracting HALF puts the square's centre on the corner.
		setPixelSize(2 * HALF, 2 * HALF);
		draggableElementDefaultHandlers = new DraggableElementDefaultHandlers(this);
		// Registers this handle's own onStart, onMove and onStop, so the drag engine's events
		// drive the resize.
		addDragHandler(this);
	}

	public IResizableElement getResizableElement() {
		return resizable;
	}

	public Direction getCorner() {
		return corner;
	}

	public void onStart(IDragStartEvent event) {
		// onMove always works from these values, not from the current bounds, so clamping on one
		// move does not carry into the next.
		startX = resizable.getRelativeX();
		startY = resizable.getRelativeY();
		startWidth = resizable.getWidth();
		startHeight = resizable.getHeight();
		resizable.fireEvent(new ResizeStartEvent());
	}

	public void onMove(IDragMoveEvent event) {
		// Offset of the handle since the drag began. As it grows, a west or north edge shrinks the
		// element and an east or south edge grows it.
		float dx = getRelativeX() - event.getDragStartX();
		float dy = getRelativeY() - event.getDragStartY();
		boolean west = corner == Direction.NW || corner == Direction.SW;
		boolean north = corner == Direction.NW || corner == Direction.NE;
		// Example: an NW handle on an element with start x 100 and width 50, moved 10 to the left
		// (dx = -10), gives width 60 and x = 100 + 50 - 60 = 90, so the right edge stays at 150.
		// Dragged past the opposite edge, the size stops at 1 and the moving edge stays one pixel
		// short of the fixed one.
		float width = Math.max(1, west ? startWidth - dx : startWidth + dx);
		float height = Math.max(1, north ? startHeight - dy : startHeight + dy);
		if (west) {
			resizable.setRelativeX(startX + startWidth - width);
		}
		if (north) {
			resizable.setRelativeY(startY + startHeight - height);
		}
		// The size is set after the position, and ResizeEvent fires once both are in place.
		resizable.setWidth(width);
		resizable.setHeight(height);
		resizable.fireEvent(new ResizeEvent());
	}

	public void onStop(IDragStopEvent event) {
		resizable.fireEvent(new ResizeStopEvent());
		// Both change events carry the bounds taken in onStart and the bounds after the last move,
		// even when the handle never moved.
		resizable.fireEvent(new SizeChangeEvent(startWidth, startHeight, resizable.getWidth(), resizable.getHeight()));
		// The element's other handles still sit at the old corners, so all of them are placed
		// again next. That cast requires the element's default handlers to be
		// ResizableElementDefaultHandlers.
		resizable.fireEvent(new PositionChangeEvent(startX, startY, resizable.getRelativeX(), resizable.getRelativeY()));
		((ResizableElementDefaultHandlers) resizable.getResizableDefaultHandlers()).refreshUIHandlersPositions();
	}

	/**
	 * Drop outcomes mean nothing to a handle; the resize ends in onStop.
	 */
	public void onAcceptedBeforeDrop(IAcceptedBeforeDropEvent event) {
	}

	public void onAcceptedAfterDrop(IAcceptedAfterDropEvent event) {
	}

	public void onRefusedBeforeDrop(IRefusedBeforeDropEvent event) {
	}

	public void onRefusedAfterDrop(IRefusedAfterDropEvent event) {
	}

	public String getId() {
		return id;
	}

	public IUIPanel getUIPanel() {
		return resizable.getUIPanel();
	}

	public IMouseState getMouseState() {
		return mouseState;
	}

	public IDraggableElementDefaultHandlers getDraggableElementDefaultHandlers() {
		return draggableElementDefaultHandlers;
	}

	public HandlerManager getHandlerManager() {
		return handlerManager;
	}

	/**
	 * A handle drags nothing a drop target should care for.
	 */
	public HashSet<Class<? extends IUIElement>> getDraggedTypes() {
		// A new empty set on each call.
		return new HashSet<Class<? extends IUIElement>>();
	}

	/**
	 * Handles lie on the panel, in its content coordinates.
	 */
	public IContainer getContainer() {
		return getUIPanel();
	}

	public void setContainer(IContainer container) {
	}

	public float getRelativeX() {
		return relativeX;
	}

	public float getRelativeY() {
		return relativeY;
	}

	public void setRelativeX(float x) {
		// Each setter writes both coordinates, so the handle must already be a child of the
		// UIPanel's main panel.
		relativeX = x;
		((UIPanel) getUIPanel()).getMainPanel().setWidgetPosition(this, (int) relativeX, (int) relativeY);
	}

	public void setRelativeY(float y) {
		relativeY = y;
		((UIPanel) getUIPanel()).getMainPanel().setWidgetPosition(this, (int) relativeX, (int) relativeY);
	}

	@Override
	public void fireEvent(GwtEvent<?> event) {
		// The widget's own handlers get the event first, then those in handlerManager.
		super.fireEvent(event);
		handlerManager.fireEvent(event);
	}

	/**
	 * The handler must be an impl DragHandler.
	 */
	public void addDragHandler(IDragHandler dragHandler) {
		// Each drag event has its own TYPE, so the handler is registered under all three.
		handlerManager.addHandler(DragStartEvent.TYPE, (DragHandler) dragHandler);
		handlerManager.addHandler(DragMoveEvent.TYPE, (DragHandler) dragHandler);
		handlerManager.addHandler(DragStopEvent.TYPE, (DragHandler) dragHandler);
	}

	public HandlerRegistration addMouseDownHandler(MouseDownHandler handler) {
		return addDomHandler(handler, MouseDownEvent.getType());
	}

	public HandlerRegistration addMouseUpHandler(MouseUpHandler handler) {
		return addDomHandler(handler, MouseUpEvent.getType());
	}
}
