package com.sellefen.geasytools.geasyui.impl.connectable;

import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.IMagnet;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IMouseState;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStartEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStopEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.core.MouseState;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;
import com.sellefen.geasytools.geasyui.impl.draggable.DragMoveEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragStartEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragStopEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DraggableElementDefaultHandlers;
import com.sellefen.geasytools.geasyui.impl.draggable.events.AcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.AcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.RefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.events.RefusedBeforeDropEvent;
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
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Composite;

import java.util.HashSet;

/**
 * A draggable point of a connector, linked to its previous and next points. The subclass gives
 * the widget (initWidget) and the drop callbacks.
 *
 * While dragged, the connector is redrawn at each move. When an end of the connector is dropped,
 * it leaves the element it was connected to; dropped on a magnet, the magnet connects it to its
 * element again (see Magnet).
 */
public abstract class ConnectorPoint extends Composite implements IConnectorPoint, DragHandler {

	private IConnector connector;

	private IConnectorPoint previousPoint;

	private IConnectorPoint nextPoint;

	private IMagnet magnet;

	private IContainer container;

	private IMouseState mouseState = new MouseState();

	private HandlerManager handlerManager = new HandlerManager(this);

	private IDraggableElementDefaultHandlers draggableElementDefaultHandlers;

	private float relativeX;

	private float relativeY;

	public ConnectorPoint(IConnector connector) {
		this.connector = connector;
		container = connector.getUIPanel();
		draggableElementDefaultHandlers = new DraggableElementDefaultHandlers(this);
		addDragHandler(this);
	}

	public IConnector getConnector() {
		return connector;
	}

	/**
	 * The id of the point's DOM element, which the subclass sets.
	 */
	public String getId() {
		return getElement().getId();
	}

	public IUIPanel getUIPanel() {
		return connector.getUIPanel();
	}

	public IConnectorPoint getPreviousPoint() {
		return previousPoint;
	}

	public IConnectorPoint getNextPoint() {
		return nextPoint;
	}

	public void setPreviousPoint(IConnectorPoint p) {
		previousPoint = p;
	}

	public void setNextPoint(IConnectorPoint p) {
		nextPoint = p;
	}

	public IMagnet getConnectedToMagnet() {
		return magnet;
	}

	/**
	 * Leaves the former magnet's points and joins the new one's.
	 */
	public void setConnectedToMagnet(IMagnet m) {
		if (magnet != null) {
			magnet.removeConnectorPoint(this);
		}
		magnet = m;
		if (m != null) {
			m.addConnectorPoint(this);
		}
	}

	/**
	 * True for the start and the end point, which can connect to elements.
	 */
	boolean isEnd() {
		return this == connector.getConnectorStartPoint() || this == connector.getConnectorEndPoint();
	}

	public void onStart(IDragStartEvent event) {
	}

	public void onMove(IDragMoveEvent event) {
		connector.refresh();
	}

	/**
	 * A dropped end leaves its element.
	 */
	public void onStop(IDragStopEvent event) {
		if (isEnd() && connector instanceof Connector) {
			((Connector) connector).reconnect(this, null);
		}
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
		if (getParent() instanceof AbsolutePanel) {
			((AbsolutePanel) getParent()).setWidgetPosition(this, (int) relativeX, (int) relativeY);
		}
	}

	public void setContainer(IContainer container) {
		this.container = container;
	}

	public IContainer getContainer() {
		return container;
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
	 * A point brings no type of its own, so every drop target takes it.
	 */
	public HashSet<Class<? extends IUIElement>> getDraggedTypes() {
		return new HashSet<Class<? extends IUIElement>>();
	}

	/**
	 * The handler must be an impl DragHandler.
	 */
	public void addDragHandler(IDragHandler dragHandler) {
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
	 * Events reach the DOM handlers of the widget and the handlers registered on handlerManager.
	 */
	@Override
	public void fireEvent(GwtEvent<?> event) {
		super.fireEvent(event);
		handlerManager.fireEvent(event);
	}

	public HandlerRegistration addClickHandler(ClickHandler handler) {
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
}
