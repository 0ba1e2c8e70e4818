/*
 * Gives every element drawn on a panel the same plumbing, with interface checks deciding whether
 * default drag or selection handling is wired in. The typed add*Handler methods register listeners
 * for drag, drop, selection, resize, bounds and container events on handlerManager. The mouse
 * methods instead bind DOM handlers to the widget, and fireEvent forwards each event to both. The
 * position setters store relative coordinates and move the widget only inside an AbsolutePanel,
 * while the corner getters report page coordinates taken from the rendered element.
 */
package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IMouseState;
import com.sellefen.geasytools.geasyui.api.core.IPoint;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.core.events.IBoundsUpdateHandler;
import com.sellefen.geasytools.geasyui.api.core.events.IContainerHandler;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragHandler;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropHandler;
import com.sellefen.geasytools.geasyui.api.resizable.events.IResizeHandler;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectableDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.selectable.events.ISelectionHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.core.events.AddUIElementEvent;
import com.sellefen.geasytools.geasyui.impl.core.events.PositionChangeEvent;
import com.sellefen.geasytools.geasyui.impl.core.events.RemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.impl.core.events.SizeChangeEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.sellefen.geasytools.geasyui.impl.draggable.DragMoveEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragStartEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragStopEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DraggableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.impl.draggable.events.AcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.AcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.RefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.RefusedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.droppable.DropAcceptedEvent;
import com.sellefen.geasytools.geasyui.impl.droppable.DropHandler;
import com.sellefen.geasytools.geasyui.impl.droppable.DropRefusedEvent;
import com.sellefen.geasytools.geasyui.impl.droppable.OutEvent;
import com.sellefen.geasytools.geasyui.impl.droppable.OverEvent;
import com.sellefen.geasytools.geasyui.impl.resizable.events.ResizeEvent;
import com.sellefen.geasytools.geasyui.impl.resizable.events.ResizeHandler;
import com.sellefen.geasytools.geasyui.impl.resizable.events.ResizeStartEvent;
import com.sellefen.geasytools.geasyui.impl.resizable.events.ResizeStopEvent;
import com.sellefen.geasytools.geasyui.impl.selectable.SelectableDefaultHandlers;
import com.sellefen.geasytools.geasyui.impl.selectable.events.SelectEvent;
import com.sellefen.geasytools.geasyui.impl.selectable.events.SelectionHandler;
import com.sellefen.geasytools.geasyui.impl.selectable.events.UnselectEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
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
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashSet;

/**
 * Base of the elements drawn on a UIPanel: a Composite around the widget given by
 * getMainWidget, with an id, its panel and container, a mouse state and a handler manager that
 * receives every event fired on the element.
 *
 * Relative coordinates are kept here, in the container's space; when the element's widget sits in
 * an AbsolutePanel it is placed there too. An element that is an IDraggableElement or an
 * ISelectable gets the default drag or selection handlers at construction.
 */
public abstract class UIElement extends Composite implements IUIElement {

	/**
	 * Created in the constructor before getMainWidget runs, so it is never null once construction
	 * returns.
	 */
	protected HandlerManager handlerManager;

	private String id;

	private IUIPanel uiPanel;

	/**
	 * Null until setContainer is called; the constructor never sets it.
	 */
	private IContainer container;

	private IMouseState mouseState;

	/**
	 * Stored as floats and truncated only when placing the widget; setting 10.7 places the widget
	 * at 10, but getRelativeX still returns 10.7.
	 */
	private float relativeX;

	private float relativeY;

	/**
	 * Non-null only when this object is an IDraggableElement; otherwise its getter returns null.
	 */
	private IDraggableElementDefaultHandlers draggableElementDefaultHandlers;

	/**
	 * Non-null only when this object is an ISelectable, and attached right after creation.
	 */
	private ISelectableDefaultHandlers selectableDefaultHandlers;

	/**
	 * getMainWidget is called here, before the subclass fields are initialised; panel and id are
	 * already set.
	 */
	public UIElement(IUIPanel uiPanel, String id) {
		this.uiPanel = uiPanel;
		this.id = id;
		// The mouse state and the handler manager are built before getMainWidget is called, so an
		// override can already use them.
		mouseState = new MouseState();
		handlerManager = new HandlerManager(this);
		// Composite accepts initWidget once; a second call throws IllegalStateException, so the
		// main widget cannot be swapped later through this path.
		initWidget(getMainWidget());
		// Unlike the selection defaults below, the drag defaults are only created here;
		// attachDefaultHandlers is not called on them.
		if (this instanceof IDraggableElement) {
			draggableElementDefaultHandlers = new DraggableElementDefaultHandlers((IDraggableElement) this);
		}
		if (this instanceof ISelectable) {
			selectableDefaultHandlers = new SelectableDefaultHandlers((ISelectable) this);
			// Selection handling is live before the subclass constructor body runs.
			selectableDefaultHandlers.attachDefaultHandlers();
		}
	}

	/**
	 * The widget drawing this element.
	 */
	public abstract Widget getMainWidget();

	public String getId() {
		return id;
	}

	public IUIPanel getUIPanel() {
		return uiPanel;
	}

	/**
	 * Only the stored reference changes; the widget is not moved to the other panel.
	 */
	public void setUIPanel(IUIPanel panel) {
		this.uiPanel = panel;
	}

	public IContainer getContainer() {
		return container;
	}

	public void setContainer(IContainer container) {
		this.container = container;
	}

	public IMouseState getMouseState() {
		return mouseState;
	}

	public HandlerManager getHandlerManager() {
		return handlerManager;
	}

	public float getRelativeX() {
		return relativeX;
	}

	public float getRelativeY() {
		return relativeY;
	}

	public void setRelativeX(float x) {
		relativeX = x;
		place();
	}

	public void setRelativeY(float y) {
		relativeY = y;
		place();
	}

	private void place() {
		// Outside an AbsolutePanel, whether unattached or under another panel type, only the
		// stored value changes and nothing moves on screen.
		if (getParent() instanceof AbsolutePanel) {
			((AbsolutePanel) getParent()).setWidgetPosition(this, (int) relativeX, (int) relativeY);
		}
	}

	/**
	 * Corners in page coordinates, from the absolute position and the size.
	 */
	public IPoint getNorthWestPoint() {
		return new Point(getAbsoluteLeft(), getAbsoluteTop());
	}

	public IPoint getNorthEastPoint() {
		// Width and height are added to the page offsets; with left 40, top 20 and width 100, the
		// north-east corner is (140, 20).
		return new Point(getAbsoluteLeft() + getWidth(), getAbsoluteTop());
	}

	public IPoint getSouthWestPoint() {
		return new Point(getAbsoluteLeft(), getAbsoluteTop() + getHeight());
	}

	public IPoint getSouthEastPoint() {
		return new Point(getAbsoluteLeft() + getWidth(), getAbsoluteTop() + getHeight());
	}

	/**
	 * A dragged element brings its own class for the drop targets to accept.
	 */
	public HashSet<Class<? extends IUIElement>> getDraggedTypes() {
		// getClass yields the runtime subclass, not UIElement. A new set is built on each call, so
		// a caller changing it affects no later call.
		HashSet<Class<? extends IUIElement>> draggedTypes = new HashSet<Class<? extends IUIElement>>();
		draggedTypes.add(getClass());
		return draggedTypes;
	}

	public IDraggableElementDefaultHandlers getDraggableElementDefaultHandlers() {
		return draggableElementDefaultHandlers;
	}

	public ISelectableDefaultHandlers getSelectableDefaultHandlers() {
		return selectableDefaultHandlers;
	}

	/**
	 * Events reach the DOM handlers of the widget and the handlers registered on handlerManager.
	 */
	@Override
	public void fireEvent(GwtEvent<?> event) {
		// Composite's own dispatch comes first, then the handler manager; a listener added on both
		// paths for the same type is called twice.
		super.fireEvent(event);
		handlerManager.fireEvent(event);
	}

	/**
	 * The handler must be an impl DragHandler.
	 */
	public void addDragHandler(IDragHandler dragHandler) {
		// The one handler is added under seven types: the start, move and stop events, plus the
		// accepted and refused events before and after a drop.
		DragHandler h = (DragHandler) dragHandler;
		handlerManager.addHandler(DragStartEvent.TYPE, h);
		handlerManager.addHandler(DragMoveEvent.TYPE, h);
		handlerManager.addHandler(DragStopEvent.TYPE, h);
		handlerManager.addHandler(AcceptedBeforeDropEvent.TYPE, h);
		handlerManager.addHandler(AcceptedAfterDropEvent.TYPE, h);
		handlerManager.addHandler(RefusedBeforeDropEvent.TYPE, h);
		handlerManager.addHandler(RefusedAfterDropEvent.TYPE, h);
	}

	/**
	 * The handler must be an impl DropHandler.
	 */
	public void addDropHandler(IDropHandler dropHandler) {
		DropHandler h = (DropHandler) dropHandler;
		// Drop, over and out events reach this handler only when something calls fireEvent on this
		// element with those types.
		handlerManager.addHandler(DropAcceptedEvent.TYPE, h);
		handlerManager.addHandler(DropRefusedEvent.TYPE, h);
		handlerManager.addHandler(OverEvent.TYPE, h);
		handlerManager.addHandler(OutEvent.TYPE, h);
	}

	/**
	 * The handler must be an impl SelectionHandler.
	 */
	public void addSelectionHandler(ISelectionHandler selectionHandler) {
		// The same handler is bound to both the select and unselect types, so one object receives
		// both transitions.
		handlerManager.addHandler(SelectEvent.TYPE, (SelectionHandler) selectionHandler);
		handlerManager.addHandler(UnselectEvent.TYPE, (SelectionHandler) selectionHandler);
	}

	/**
	 * The handler must be an impl ResizeHandler.
	 */
	public void addResizeHandler(IResizeHandler resizeHandler) {
		// The handler is registered for the start, ongoing and stop phases of a resize.
		handlerManager.addHandler(ResizeStartEvent.TYPE, (ResizeHandler) resizeHandler);
		handlerManager.addHandler(ResizeEvent.TYPE, (ResizeHandler) resizeHandler);
		handlerManager.addHandler(ResizeStopEvent.TYPE, (ResizeHandler) resizeHandler);
	}

	public void addBoundUpdateHandler(IBoundsUpdateHandler handler) {
		// The handler is passed without a cast, so both size and position change events reach the
		// same handler.
		handlerManager.addHandler(SizeChangeEvent.TYPE, handler);
		handlerManager.addHandler(PositionChangeEvent.TYPE, handler);
	}

	public void addContainerHandler(IContainerHandler containerHandler) {
		// Both additions and removals of children fire to the same container handler.
		handlerManager.addHandler(AddUIElementEvent.TYPE, containerHandler);
		handlerManager.addHandler(RemoveUIElementEvent.TYPE, containerHandler);
	}

	public HandlerRegistration addClickHandler(ClickHandler handler) {
		// These go through Composite.addDomHandler, which sinks the browser event on the widget's
		// element; they do not use handlerManager like the typed handlers above.
		return addDomHandler(handler, ClickEvent.getType());
	}

	public HandlerRegistration addMouseDownHandler(MouseDownHandler handler) {
		return addDomHandler(handler, MouseDownEvent.getType());
	}

	public HandlerRegistration addMouseUpHandler(MouseUpHandler handler) {
		return addDomHandler(handler, MouseUpEvent.getType());
	}

	public HandlerRegistration addMouseMoveHandler(MouseMoveHandler handler) {
		return addDomHandler(handler, MouseMoveEvent.getType());
	}

	public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
		return addDomHandler(handler, MouseOverEvent.getType());
	}

	public HandlerRegistration addMouseOutHandler(MouseOutHandler handler) {
		return addDomHandler(handler, MouseOutEvent.getType());
	}

	public HandlerRegistration addMouseWheelHandler(MouseWheelHandler handler) {
		return addDomHandler(handler, MouseWheelEvent.getType());
	}
}
