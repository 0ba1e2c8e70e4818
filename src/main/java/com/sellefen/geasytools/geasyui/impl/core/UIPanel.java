/*
 * Keeps a panel-wide model of the drawing and turns each change to it into events: the element
 * registry keyed by id, the current selection, the graph nodes, and the selector and
 * selection-marker widgets. Every event goes out twice, through the widget's own handlers and
 * through handlerManager, where the add*Handler methods register drop, panel and container
 * listeners. Each mouse move over the panel goes either to the drag engine, while an element is
 * held, or to the resize strips. The resize buttons never change the size themselves: they fire a
 * ResizeRequestEvent and rely on the owner to update getResizeConfiguration.
 */
package com.sellefen.geasytools.geasyui.impl.core;

import com.sellefen.geasytools.geasygraph.api.INode;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IMouseState;
import com.sellefen.geasytools.geasyui.api.core.IPoint;
import com.sellefen.geasytools.geasyui.api.core.IRegion;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.core.events.IContainerHandler;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.IDDManager;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropHandler;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.uipanel.IHasUIPanelResizeUIHandlers;
import com.sellefen.geasytools.geasyui.api.uipanel.ISelectionMarker;
import com.sellefen.geasytools.geasyui.api.uipanel.ISelector;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanelResizeConfiguration;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanelResizeUIHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.sellefen.geasytools.geasyui.impl.core.events.AddUIElementEvent;
import com.sellefen.geasytools.geasyui.impl.core.events.RemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragMoveEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragStartEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragStopEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.GlobalDragData;
import com.sellefen.geasytools.geasyui.impl.droppable.DDManager;
import com.sellefen.geasytools.geasyui.impl.droppable.DropAcceptedEvent;
import com.sellefen.geasytools.geasyui.impl.droppable.DropHandler;
import com.sellefen.geasytools.geasyui.impl.droppable.DropRefusedEvent;
import com.sellefen.geasytools.geasyui.impl.droppable.OutEvent;
import com.sellefen.geasytools.geasyui.impl.droppable.OverEvent;
import com.sellefen.geasytools.geasyui.impl.selectable.events.SelectEvent;
import com.sellefen.geasytools.geasyui.impl.selectable.events.UnselectEvent;
import com.sellefen.geasytools.geasyui.impl.uipanel.DefaultBottomResizeUIHandler;
import com.sellefen.geasytools.geasyui.impl.uipanel.DefaultLeftResizeUIHandler;
import com.sellefen.geasytools.geasyui.impl.uipanel.DefaultRightResizeUIHandler;
import com.sellefen.geasytools.geasyui.impl.uipanel.DefaultTopResizeUIHandler;
import com.sellefen.geasytools.geasyui.impl.uipanel.UIPanelResizeUIHandler;
import com.sellefen.geasytools.geasyui.impl.uipanel.UIPanelSelectorDefaultHandlers;
import com.sellefen.geasytools.geasyui.impl.uipanel.events.NewUIElementsEvent;
import com.sellefen.geasytools.geasyui.impl.uipanel.events.RemoveUIElementsEvent;
import com.sellefen.geasytools.geasyui.impl.uipanel.events.ResizeRequestEvent;
import com.sellefen.geasytools.geasyui.impl.uipanel.events.SelectedElementsEvent;
import com.sellefen.geasytools.geasyui.impl.uipanel.events.UnselectedElementsEvent;
import com.google.gwt.dom.client.Style.Overflow;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseMoveEvent;
import com.google.gwt.event.dom.client.MouseMoveHandler;
import com.google.gwt.event.dom.client.MouseUpEvent;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * The drawing surface: a scrolling AbsolutePanel (getMainPanel) that keeps the registry of its UI
 * elements, is their top level container and drop target, keeps the selection and runs the drag
 * engine.
 *
 * Drag engine: a mouse down on a draggable stores it in GlobalDragData (see
 * DraggableElementDefaultHandlers). While the button is held, each mouse move over the panel
 * places that element under the pointer, relative to its container, and fires DragStartEvent (on
 * the first move) and DragMoveEvent on it; the DDManager tells the drop targets. The mouse up
 * fires DragStopEvent and hands the drop to the DDManager.
 *
 * Four resize strips show while the pointer is near a side; their buttons ask, through a
 * ResizeRequestEvent, for a bigger or smaller drawing area within the limits of
 * getResizeConfiguration.
 */
public abstract class UIPanel extends Composite implements IUIPanel, IHasUIPanelResizeUIHandlers {

	/**
	 * Width of the side bands where a resize strip shows.
	 */
	private static final int RESIZE_BAND = 30;

	/**
	 * Second event bus, next to the widget's own; fireEvent feeds both. The drop, panel and
	 * container handlers are registered only here.
	 */
	protected HandlerManager handlerManager;

	private String id;

	private AbsolutePanel mainPanel;

	/**
	 * Registry of every element on the panel, nested ones included, keyed by element id. Insertion
	 * order is kept, so getChildrenUIElements lists elements in the order they were first added;
	 * re-adding an id replaces the element but keeps its place.
	 */
	private LinkedHashMap<String, IUIElement> uiElements = new LinkedHashMap<String, IUIElement>();

	/**
	 * Replaced as a whole by setSelectedElements, which keeps the caller's map itself as the new
	 * selection.
	 */
	private HashMap<String, ISelectable> selectedElements = new HashMap<String, ISelectable>();

	/**
	 * Only grows through addNode; a node already present is not added twice.
	 */
	private HashSet<INode> nodes = new HashSet<INode>();

	/**
	 * The panel's own button state, cleared to "up" by the mouse-up handler of the drag engine.
	 */
	private IMouseState mouseState = new MouseState();

	private DDManager ddManager;

	/**
	 * At most one selector is referenced at a time; removeSelector detaches it and clears the
	 * reference.
	 */
	private ISelector selector;

	/**
	 * Dropped whenever the selection is replaced, so a marker only ever belongs to the current
	 * selection.
	 */
	private ISelectionMarker selectionMarker;

	/**
	 * One strip per side, created in the constructor and kept as children of mainPanel;
	 * refreshUIHandlers repositions them on the visible area.
	 */
	private UIPanelResizeUIHandler topResizeHandler;
	private UIPanelResizeUIHandler bottomResizeHandler;
	private UIPanelResizeUIHandler leftResizeHandler;
	private UIPanelResizeUIHandler rightResizeHandler;

	/**
	 * True once the dragged element has moved, so a plain click starts no drag.
	 */
	private boolean dragging;

	public UIPanel(String id) {
		this.id = id;
		mainPanel = new AbsolutePanel();
		// initWidget must come first: from here on getElement() is mainPanel's element, so the id
		// set below and every scroll or client size read apply to the scrolling panel.
		initWidget(mainPanel);
		// Auto overflow lets the content scroll, which is why the scroll offsets enter the drag
		// and strip coordinates below.
		mainPanel.getElement().getStyle().setOverflow(Overflow.AUTO);
		getElement().setId(id);
		// Must exist before anything can call fireEvent, which forwards every event to it.
		handlerManager = new HandlerManager(this);
		ddManager = new DDManager(this);
		new UIPanelSelectorDefaultHandlers(this);
		attachDragEngine();
		// The strips must be created before they are attached. The boolean passed to
		// attachResizeHandler is true for the left and right strips, so their buttons change the
		// width, and false for top and bottom, which change the height.
		topResizeHandler = new DefaultTopResizeUIHandler(this);
		bottomResizeHandler = new DefaultBottomResizeUIHandler(this);
		leftResizeHandler = new DefaultLeftResizeUIHandler(this);
		rightResizeHandler = new DefaultRightResizeUIHandler(this);
		attachResizeHandler(topResizeHandler, false);
		attachResizeHandler(bottomResizeHandler, false);
		attachResizeHandler(leftResizeHandler, true);
		attachResizeHandler(rightResizeHandler, true);
	}

	public AbsolutePanel getMainPanel() {
		return mainPanel;
	}

	private void attachDragEngine() {
		addMouseMoveHandler(new MouseMoveHandler() {
			public void onMouseMove(MouseMoveEvent event) {
				// The dragged element is shared through GlobalDragData's static fields rather than
				// kept on the panel, so it can be set by the element's own mouse-down handling.
				IDraggableElement element = GlobalDragData.currentDraggedElement;
				if (element != null && element.getMouseState().isMouseDown()) {
					// The start events go out only on the first move after the press, so a press
					// and release without moving fires neither DragStartEvent nor DragStopEvent.
					if (!dragging) {
						dragging = true;
						element.fireEvent(new DragStartEvent());
						ddManager.dragStartElement(element);
					}
					IContainer container = element.getContainer();
					// The pointer is turned into coordinates inside the container's scrolled
					// content: client position, minus the grab offset within the element, minus
					// the container's page offset, plus its scroll. For example clientX 300,
					// dragXdelta 20, container left 100 and scrollLeft 50 give 300 - 20 - 100 + 50
					// = 230.
					element.setRelativeX(event.getClientX() - GlobalDragData.dragXdelta
							- container.getAbsoluteLeft() + container.getScrollLeft());
					element.setRelativeY(event.getClientY() - GlobalDragData.dragYdelta
							- container.getAbsoluteTop() + container.getScrollTop());
					element.fireEvent(new DragMoveEvent(GlobalDragData.dragStartInitialX,
							GlobalDragData.dragStartInitialY));
					// The DDManager gets the raw client coordinates, not the container-relative
					// ones set above.
					ddManager.draggingElement(element, event.getClientX(), event.getClientY());
				} else {
					// With no drag under way the pointer is moved into page coordinates, which the
					// side regions use. For example clientY 40 with the window scrolled by 500
					// tests the point y = 540.
					showResizeHandlers(new Point(event.getClientX() + Window.getScrollLeft(),
							event.getClientY() + Window.getScrollTop()));
				}
			}
		});
		// Registered straight on the DOM, because the panel offers no addMouseUpHandler.
		addDomHandler(new MouseUpHandler() {
			public void onMouseUp(MouseUpEvent event) {
				mouseState.setMouseDown(false);
				mouseState.setMouseUp(true);
				IDraggableElement element = GlobalDragData.currentDraggedElement;
				if (element != null) {
					// The element's own button state is cleared as well, so later moves fail the
					// isMouseDown test even before the shared drag data is reset.
					element.getMouseState().setMouseDown(false);
					if (dragging) {
						element.fireEvent(new DragStopEvent(GlobalDragData.dragStartInitialX,
								GlobalDragData.dragStartInitialY));
						ddManager.releasingDragElement(element, event.getClientX(), event.getClientY());
					}
					// The shared drag data is reset whether or not the element moved.
					GlobalDragData.initialize();
				}
				// Cleared even when no element was held, so each press starts with dragging false.
				dragging = false;
			}
		}, MouseUpEvent.getType());
	}

	private void attachResizeHandler(final UIPanelResizeUIHandler handler, final boolean width) {
		// Added at 0,0 only to make the strip a child of mainPanel; refreshUIHandlers sets its
		// real place.
		mainPanel.add(handler, 0, 0);
		handler.getIncreaseBtn().addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				// Stops the click from bubbling on to the panel's own click handlers.
				event.stopPropagation();
				requestResize(width, true);
			}
		});
		handler.getDecreaseBtn().addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				event.stopPropagation();
				requestResize(width, false);
			}
		});
	}

	/**
	 * Asks the owner of the drawing area for one resize step, unless the step would leave the
	 * limits of the resize configuration.
	 */
	private void requestResize(boolean width, boolean increase) {
		IUIPanelResizeConfiguration config = getResizeConfiguration();
		int size = increase ? config.getIncreaseSize() : config.getDecreaseSize();
		int actual = width ? config.getActualWidth() : config.getActualHeight();
		// For example actual width 800 with an increase step of 100 gives 900. If max is 1000 this
		// passes and fires ResizeRequestEvent(100, 0, 0, 0). A decrease of 100 with min 750 gives
		// 700, so nothing is fired.
		int next = increase ? actual + size : actual - size;
		int max = width ? config.getMaxWidth() : config.getMaxHeight();
		int min = width ? config.getMinWidth() : config.getMinHeight();
		if (next <= max && next >= min) {
			// Exactly one of the four values carries the step: the first when widening, the second
			// when heightening, the third when narrowing and the fourth when shortening.
			fireEvent(new ResizeRequestEvent(width && increase ? size : 0, !width && increase ? size : 0,
					width && !increase ? size : 0, !width && !increase ? size : 0));
		}
		// Runs even when nothing was fired, so the buttons always match the configuration as it
		// stands now.
		refreshUIHandlers();
	}

	private void showResizeHandlers(IPoint pointer) {
		// Each side is tested on its own, so near a corner two strips show at once.
		showResizeHandler(topResizeHandler, getTopRegion(), pointer);
		showResizeHandler(bottomResizeHandler, getBottomRegion(), pointer);
		showResizeHandler(leftResizeHandler, getLeftRegion(), pointer);
		showResizeHandler(rightResizeHandler, getRightRegion(), pointer);
	}

	private void showResizeHandler(UIPanelResizeUIHandler handler, IRegion region, IPoint pointer) {
		if (region.contains(pointer)) {
			if (!handler.isVisible()) {
				handler.show();
				// Repositions only when a strip becomes visible, so a strip that is already
				// showing stays put while the pointer moves inside its band.
				refreshUIHandlers();
			}
		} else if (handler.isVisible()) {
			handler.hide();
		}
	}

	/**
	 * Places the strips on the visible sides of the panel and shows only the buttons whose step
	 * stays within the limits.
	 */
	public void refreshUIHandlers() {
		// The strips live inside the scrolled content, so the scroll offsets are added to pin them
		// to the visible edges. For example scrollTop 200 and clientHeight 600 put the bottom
		// strip at y = 200 + 600 - 30 = 770.
		int left = getScrollLeft();
		int top = getScrollTop();
		placeResizeHandler(topResizeHandler, left, top, false);
		placeResizeHandler(bottomResizeHandler, left, top + getClientHeight() - RESIZE_BAND, false);
		placeResizeHandler(leftResizeHandler, left, top, true);
		placeResizeHandler(rightResizeHandler, left + getClientWidth() - RESIZE_BAND, top, true);
	}

	private void placeResizeHandler(UIPanelResizeUIHandler handler, int x, int y, boolean width) {
		mainPanel.setWidgetPosition(handler, x, y);
		handler.refresh();
		IUIPanelResizeConfiguration config = getResizeConfiguration();
		int actual = width ? config.getActualWidth() : config.getActualHeight();
		// Uses the same bounds as requestResize, so a button is shown only when its click would
		// fire a request. For example actual 1000, step 100 and max 1000 give 1100, which is over
		// the limit, so the increase button hides.
		if (actual + config.getIncreaseSize() <= (width ? config.getMaxWidth() : config.getMaxHeight())) {
			handler.showIncreaseBtn();
		} else {
			handler.hideIncreaseBtn();
		}
		if (actual - config.getDecreaseSize() >= (width ? config.getMinWidth() : config.getMinHeight())) {
			handler.showDecreaseBtn();
		} else {
			handler.hideDecreaseBtn();
		}
	}

	public IRegion getTopRegion() {
		// Each region is a RESIZE_BAND-wide band along one edge of the visible client area, given
		// in page coordinates. The pointer tested against it is in page coordinates as well.
		return new Region<IUIPanel>(new Point(getAbsoluteLeft(), getAbsoluteTop()),
				new Point(getAbsoluteLeft() + getClientWidth(), getAbsoluteTop() + RESIZE_BAND), this);
	}

	public IRegion getBottomRegion() {
		return new Region<IUIPanel>(new Point(getAbsoluteLeft(), getAbsoluteTop() + getClientHeight() - RESIZE_BAND),
				getSouthEastPoint(), this);
	}

	public IRegion getLeftRegion() {
		return new Region<IUIPanel>(getNorthWestPoint(),
				new Point(getAbsoluteLeft() + RESIZE_BAND, getAbsoluteTop() + getClientHeight()), this);
	}

	public IRegion getRightRegion() {
		return new Region<IUIPanel>(new Point(getAbsoluteLeft() + getClientWidth() - RESIZE_BAND, getAbsoluteTop()),
				getSouthEastPoint(), this);
	}

	public IUIPanelResizeUIHandler getTopResizeHandler() {
		return topResizeHandler;
	}

	public IUIPanelResizeUIHandler getBottomResizeHandler() {
		return bottomResizeHandler;
	}

	public IUIPanelResizeUIHandler getLeftResizeHandler() {
		return leftResizeHandler;
	}

	public IUIPanelResizeUIHandler getRightResizeHandler() {
		return rightResizeHandler;
	}

	public String getId() {
		return id;
	}

	public IMouseState getMouseState() {
		return mouseState;
	}

	public IDDManager getDDManager() {
		return ddManager;
	}

	public IDroppableDefaultHandlers getDroppableDefaultHandlers() {
		return null;
	}

	/**
	 * The panel is its own container: drops on it are placed in its content coordinates.
	 */
	public IContainer getContainer() {
		return this;
	}

	/**
	 * Corners of the visible area, in page coordinates.
	 */
	public IPoint getNorthWestPoint() {
		return new Point(getAbsoluteLeft(), getAbsoluteTop());
	}

	public IPoint getSouthEastPoint() {
		return new Point(getAbsoluteLeft() + getClientWidth(), getAbsoluteTop() + getClientHeight());
	}

	public int getScrollLeft() {
		// Scroll and client sizes are read from mainPanel's element, which is also this widget's
		// element.
		return mainPanel.getElement().getScrollLeft();
	}

	public int getScrollTop() {
		return mainPanel.getElement().getScrollTop();
	}

	public int getClientWidth() {
		return mainPanel.getElement().getClientWidth();
	}

	public int getClientHeight() {
		return mainPanel.getElement().getClientHeight();
	}

	// Elements

	public LinkedHashMap<String, IUIElement> getUIElements() {
		return uiElements;
	}

	public IUIElement getUIElementById(String id) {
		return uiElements.get(id);
	}

	/**
	 * Registers the element (a NewUIElementsEvent tells the panel handlers of a new one) and, if
	 * it has no container yet, makes the panel its container.
	 */
	public void addUIElement(IUIElement uiElement) {
		// Checked before the put, because the put itself makes the id present.
		boolean isNew = !uiElements.containsKey(uiElement.getId());
		uiElements.put(uiElement.getId(), uiElement);
		// An element that already has a container keeps it, so elements nested in other containers
		// are registered here without becoming children of the panel.
		if (uiElement.getContainer() == null) {
			uiElement.setContainer(this);
		}
		// AddUIElementEvent is fired on every call, including repeats; NewUIElementsEvent only the
		// first time an id is seen.
		fireEvent(new AddUIElementEvent(uiElement));
		if (isNew) {
			fireEvent(new NewUIElementsEvent(uiElement));
		}
	}

	/**
	 * The registered elements whose container is the panel itself.
	 */
	public LinkedHashMap<String, IUIElement> getChildrenUIElements() {
		// Built fresh on each call, and compared by identity, so elements held by nested
		// containers are left out.
		LinkedHashMap<String, IUIElement> children = new LinkedHashMap<String, IUIElement>();
		for (IUIElement el : uiElements.values()) {
			if (el.getContainer() == this) {
				children.put(el.getId(), el);
			}
		}
		return children;
	}

	/**
	 * The element leaves the panel as a container only; it stays registered.
	 */
	public void removeChildElement(IUIElement uiElement) {
		// Only the event is fired; neither uiElements nor the element's container reference
		// changes.
		fireEvent(new RemoveUIElementEvent(uiElement));
	}

	public void removeAllChildren() {
		// Iterates over the copy from getChildrenUIElements, so removeElement can delete from
		// uiElements during the loop. Elements inside nested containers are not removed.
		for (IUIElement el : getChildrenUIElements().values()) {
			removeElement(el);
		}
	}

	/**
	 * Unregisters the element, takes it out of the selection (it gets an UnselectEvent), its
	 * container, the drop targets and the page, and tells the panel handlers.
	 */
	public void removeElement(IUIElement uiElement) {
		uiElements.remove(uiElement.getId());
		// UnselectEvent goes out only when the element was actually selected. No
		// UnselectedElementsEvent is fired here.
		if (selectedElements.remove(uiElement.getId()) != null) {
			uiElement.fireEvent(new UnselectEvent());
		}
		// Only a different container is asked to let go; for an element held by the panel itself
		// no RemoveUIElementEvent is fired.
		if (uiElement.getContainer() != null && uiElement.getContainer() != this) {
			uiElement.getContainer().removeChildElement(uiElement);
		}
		if (uiElement instanceof IDroppableElement) {
			ddManager.removeDroppable((IDroppableElement) uiElement);
		}
		if (uiElement instanceof Widget) {
			((Widget) uiElement).removeFromParent();
		}
		// Fired even if the id was not registered.
		fireEvent(new RemoveUIElementsEvent(uiElement));
	}

	// Selection

	public HashMap<String, ISelectable> getSelectedElements() {
		return selectedElements;
	}

	/**
	 * Elements that leave the selection get an UnselectEvent, the new ones a SelectEvent; the
	 * panel handlers are told of both. A selection marker of the former selection is removed.
	 */
	public void setSelectedElements(HashMap<String, ISelectable> selectedElements) {
		// The marker belongs to the old selection, so it is removed before any event is fired.
		removeSelectionMarker();
		HashMap<String, ISelectable> unselected = new HashMap<String, ISelectable>(this.selectedElements);
		// The difference is by key. For example, old {a, b} and new {b, c} leave only a
		// unselected, while both b and c get a SelectEvent, b again.
		unselected.keySet().removeAll(selectedElements.keySet());
		// Set before the events so that their handlers already see the new selection.
		this.selectedElements = selectedElements;
		for (ISelectable s : unselected.values()) {
			s.fireEvent(new UnselectEvent());
		}
		if (!unselected.isEmpty()) {
			fireEvent(new UnselectedElementsEvent(unselected));
		}
		// A copy is iterated so that SelectEvent handlers may change the map during the loop.
		for (ISelectable s : new ArrayList<ISelectable>(selectedElements.values())) {
			s.fireEvent(new SelectEvent());
		}
		// Fired even for an empty selection, as unSelectAllEments produces.
		fireEvent(new SelectedElementsEvent(selectedElements));
	}

	public void unSelectAllEments() {
		setSelectedElements(new HashMap<String, ISelectable>());
	}

	public void setSelector(ISelector selector, int x, int y) {
		this.selector = selector;
		placeWidget((Widget) selector, x, y);
	}

	public void removeSelector() {
		if (selector != null) {
			((Widget) selector).removeFromParent();
			selector = null;
		}
	}

	public void setSelectionMarker(ISelectionMarker selectionMarker, int x, int y) {
		this.selectionMarker = selectionMarker;
		placeWidget((Widget) selectionMarker, x, y);
	}

	public ISelectionMarker getSelectionMarker() {
		return selectionMarker;
	}

	public void removeSelectionMarker() {
		if (selectionMarker != null) {
			((Widget) selectionMarker).removeFromParent();
			selectionMarker = null;
		}
	}

	private void placeWidget(Widget widget, int x, int y) {
		// A widget already in mainPanel is only moved; any other widget is added at that position.
		if (widget.getParent() == mainPanel) {
			mainPanel.setWidgetPosition(widget, x, y);
		} else {
			mainPanel.add(widget, x, y);
		}
	}

	// Graph

	public HashSet<INode> getNodes() {
		return nodes;
	}

	public void addNode(INode node) {
		nodes.add(node);
	}

	// Events

	/**
	 * Events reach the DOM handlers of the widget and the handlers registered on handlerManager.
	 */
	@Override
	public void fireEvent(GwtEvent<?> event) {
		// The widget's own handlers (the DOM handlers added below, for example) run first, then
		// those on handlerManager.
		super.fireEvent(event);
		handlerManager.fireEvent(event);
	}

	/**
	 * The handler must be an impl DropHandler.
	 */
	public void addDropHandler(IDropHandler dropHandler) {
		// Any other IDropHandler implementation fails this cast with a ClassCastException. One
		// handler object is registered for all four drop event types.
		DropHandler h = (DropHandler) dropHandler;
		handlerManager.addHandler(DropAcceptedEvent.TYPE, h);
		handlerManager.addHandler(DropRefusedEvent.TYPE, h);
		handlerManager.addHandler(OverEvent.TYPE, h);
		handlerManager.addHandler(OutEvent.TYPE, h);
	}

	public void addUIPanelHandler(IUIPanelHandler handler) {
		handlerManager.addHandler(NewUIElementsEvent.TYPE, handler);
		handlerManager.addHandler(RemoveUIElementsEvent.TYPE, handler);
		handlerManager.addHandler(SelectedElementsEvent.TYPE, handler);
		handlerManager.addHandler(UnselectedElementsEvent.TYPE, handler);
		handlerManager.addHandler(ResizeRequestEvent.TYPE, handler);
	}

	public void addContainerHandler(IContainerHandler containerHandler) {
		handlerManager.addHandler(AddUIElementEvent.TYPE, containerHandler);
		handlerManager.addHandler(RemoveUIElementEvent.TYPE, containerHandler);
	}

	public HandlerRegistration addClickHandler(ClickHandler handler) {
		// DOM handlers are attached to mainPanel's element, so they receive events from the whole
		// scrolling area, strips included.
		return addDomHandler(handler, ClickEvent.getType());
	}

	public HandlerRegistration addMouseDownHandler(MouseDownHandler handler) {
		return addDomHandler(handler, MouseDownEvent.getType());
	}

	public HandlerRegistration addMouseMoveHandler(MouseMoveHandler handler) {
		return addDomHandler(handler, MouseMoveEvent.getType());
	}
}
