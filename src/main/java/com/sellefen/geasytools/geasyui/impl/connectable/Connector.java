package com.sellefen.geasytools.geasyui.impl.connectable;

import com.sellefen.geasytools.geasygraph.api.IGraph;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;
import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.IMagnet;
import com.sellefen.geasytools.geasyui.api.connectable.events.IAddIntermediateConnectorPointEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectorHandler;
import com.sellefen.geasytools.geasyui.api.connectable.events.IRefreshEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IRemoveIntermediateConnectorPointEvent;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.connectable.events.AddIntermediateConnectorPointEvent;
import com.sellefen.geasytools.geasyui.impl.connectable.events.AddWayPointEvent;
import com.sellefen.geasytools.geasyui.impl.connectable.events.ConnectionEvent;
import com.sellefen.geasytools.geasyui.impl.connectable.events.ConnectorHandler;
import com.sellefen.geasytools.geasyui.impl.connectable.events.DisconnectionEvent;
import com.sellefen.geasytools.geasyui.impl.connectable.events.RefreshEvent;
import com.sellefen.geasytools.geasyui.impl.connectable.events.RemoveIntermediateConnectorPointEvent;
import com.sellefen.geasytools.geasyui.impl.connectable.events.RemoveWayPointEvent;
import com.sellefen.geasytools.geasyui.impl.core.Helper;
import com.sellefen.geasytools.geasyui.impl.core.Point;
import com.sellefen.geasytools.geasyui.impl.core.UIElement;
import com.sellefen.geasytools.geasyui.impl.core.Util;
import com.google.gwt.event.dom.client.DoubleClickEvent;
import com.google.gwt.event.dom.client.DoubleClickHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Widget;

import java.util.LinkedHashSet;

/**
 * A line of connector points, from its start point through the intermediate points to its end
 * point, joining a source element to a target element.
 *
 * A connected end sits on the border of its element (grown by the Helper adjustments), on the
 * line from the element's centre to its neighbour point, or to the centre of the other element
 * when the neighbour is the other connected end. Each end is kept on a magnet of its element, so
 * the element's refreshMagnets refreshes the connector. A double click on the connector asks its
 * handlers for a way point there (AddWayPointEvent).
 *
 * The widget is drawn by the subclass (getMainWidget), which also creates the start and end
 * points; the connector attaches its widget itself, as it is drawn in the panel's canvas.
 */
public abstract class Connector extends UIElement implements IConnector, ISelectable {

	private IConnectableElement source;

	private IConnectableElement target;

	public Connector(IUIPanel uipanel, String id) {
		super(uipanel, id);
		getConnectorStartPoint().setNextPoint(getConnectorEndPoint());
		getConnectorEndPoint().setPreviousPoint(getConnectorStartPoint());
		onAttach();
		addDomHandler(new DoubleClickHandler() {
			public void onDoubleClick(DoubleClickEvent event) {
				requestWayPoint(event.getClientX() + Window.getScrollLeft(), event.getClientY() + Window.getScrollTop());
			}
		}, DoubleClickEvent.getType());
	}

	public Connector(IUIPanel uipanel, String id, IConnectableElement source, IConnectableElement target) {
		this(uipanel, id);
		plug(getConnectorStartPoint(), firstMagnet(source), source);
		plug(getConnectorEndPoint(), firstMagnet(target), target);
	}

	/**
	 * Asks for a way point at the page position (x, y), between the two points of the segment it
	 * is nearest to (the one it lengthens least). The position given is in the panel's content.
	 */
	private void requestWayPoint(int x, int y) {
		Util util = Util.getInstance();
		IConnectorPoint previous = getConnectorStartPoint();
		double detour = Double.MAX_VALUE;
		for (IConnectorPoint p = getConnectorStartPoint(); p.getNextPoint() != null; p = p.getNextPoint()) {
			IConnectorPoint n = p.getNextPoint();
			double d = util.getDistance(p.getAbsoluteLeft(), p.getAbsoluteTop(), x, y)
					+ util.getDistance(x, y, n.getAbsoluteLeft(), n.getAbsoluteTop())
					- util.getDistance(p.getAbsoluteLeft(), p.getAbsoluteTop(), n.getAbsoluteLeft(), n.getAbsoluteTop());
			if (d < detour) {
				detour = d;
				previous = p;
			}
		}
		fireEvent(new AddWayPointEvent(new Point(x - getUIPanel().getAbsoluteLeft() + getUIPanel().getScrollLeft(),
				y - getUIPanel().getAbsoluteTop() + getUIPanel().getScrollTop()), previous, previous.getNextPoint()));
	}

	public void addConnectorHandler(IConnectorHandler handler) {
		ConnectorHandler h = (ConnectorHandler) handler;
		handlerManager.addHandler(ConnectionEvent.TYPE, h);
		handlerManager.addHandler(DisconnectionEvent.TYPE, h);
		handlerManager.addHandler(AddWayPointEvent.TYPE, h);
		handlerManager.addHandler(RemoveWayPointEvent.TYPE, h);
		handlerManager.addHandler(RefreshEvent.TYPE, h);
		handlerManager.addHandler(AddIntermediateConnectorPointEvent.TYPE, h);
		handlerManager.addHandler(RemoveIntermediateConnectorPointEvent.TYPE, h);
	}

	/**
	 * Joins the start to the source and the end to the target (null leaves that end free), each
	 * on a magnet of its element.
	 */
	public void connect(IConnectableElement source, IConnectableElement target) {
		plug(getConnectorStartPoint(), firstMagnet(source), source);
		plug(getConnectorEndPoint(), firstMagnet(target), target);
		refresh();
		fireEvent(new ConnectionEvent(source, target));
	}

	/**
	 * Puts an end on the magnet, which connects it to the magnet's element, or on none, which
	 * disconnects it.
	 */
	public void reconnect(IConnectorPoint end, IMagnet magnet) {
		IConnectableElement element = magnet == null ? null : magnet.getConnectableElement();
		plug(end, magnet, element);
		refresh();
		if (element != null) {
			fireEvent(new ConnectionEvent(source, target));
		}
	}

	private IMagnet firstMagnet(IConnectableElement element) {
		return element == null || element.getMagnets().isEmpty() ? null : element.getMagnets().iterator().next();
	}

	private void plug(IConnectorPoint end, IMagnet magnet, IConnectableElement element) {
		boolean start = end == getConnectorStartPoint();
		IConnectableElement old = start ? source : target;
		if (old != null && old != element) {
			(start ? old.getOutgoingConnectors() : old.getIncommingConnectors()).remove(this);
			fireEvent(start ? new DisconnectionEvent(old, null) : new DisconnectionEvent(null, old));
		}
		if (start) {
			source = element;
			if (element != null) {
				element.addOutgoingConnector(this);
			}
		} else {
			target = element;
			if (element != null) {
				element.addIncommingConnector(this);
			}
		}
		end.setConnectedToMagnet(magnet);
	}

	public void addIntermediateConnectorPoint(IConnectorPoint newPoint, IConnectorPoint previousP, IConnectorPoint nextP) {
		previousP.setNextPoint(newPoint);
		newPoint.setPreviousPoint(previousP);
		newPoint.setNextPoint(nextP);
		nextP.setPreviousPoint(newPoint);
		refresh();
		fireEvent(new AddIntermediateConnectorPointEvent(newPoint, previousP, nextP));
	}

	public void removeIntermediateConnectorPoint(IConnectorPoint p) {
		p.getPreviousPoint().setNextPoint(p.getNextPoint());
		p.getNextPoint().setPreviousPoint(p.getPreviousPoint());
		refresh();
		fireEvent(new RemoveIntermediateConnectorPointEvent(p));
		fireEvent(new RemoveWayPointEvent(p));
	}

	/**
	 * The points from the start point to the end point, following the next links.
	 */
	public LinkedHashSet<IConnectorPoint> getAllConnectorPoints() {
		LinkedHashSet<IConnectorPoint> points = new LinkedHashSet<IConnectorPoint>();
		for (IConnectorPoint p = getConnectorStartPoint(); p != null; p = p.getNextPoint()) {
			points.add(p);
		}
		return points;
	}

	/**
	 * Puts the connected ends on the borders of their elements and tells the handlers.
	 */
	public void refresh() {
		IConnectorPoint start = getConnectorStartPoint();
		IConnectorPoint end = getConnectorEndPoint();
		clip(start, source, start.getNextPoint(), start.getNextPoint() == end ? target : null);
		clip(end, target, end.getPreviousPoint(), end.getPreviousPoint() == start ? source : null);
		fireEvent(new RefreshEvent());
	}

	/**
	 * An end being dragged is left where the pointer puts it.
	 */
	private void clip(IConnectorPoint end, IConnectableElement element, IConnectorPoint neighbour, IConnectableElement other) {
		if (element == null || end.getMouseState().isMouseDown()) {
			return;
		}
		int xAdjust = Helper.CONNECTOR_INTERSECTIONPOINT_X_ADJUST;
		int yAdjust = Helper.CONNECTOR_INTERSECTIONPOINT_Y_ADJUST;
		Point towards = other != null ? centre(other) : new Point(neighbour.getAbsoluteLeft(), neighbour.getAbsoluteTop());
		Point border = Util.getInstance().getClosestIntersectionPointForRectangle(centre(element), towards,
				element.getAbsoluteLeft() - xAdjust, element.getAbsoluteTop() - yAdjust,
				(int) element.getWidth() + 2 * xAdjust, (int) element.getHeight() + 2 * yAdjust);
		end.setRelativeX(border.getX() - getUIPanel().getAbsoluteLeft() + getUIPanel().getScrollLeft());
		end.setRelativeY(border.getY() - getUIPanel().getAbsoluteTop() + getUIPanel().getScrollTop());
	}

	private Point centre(IConnectableElement element) {
		return new Point(element.getAbsoluteLeft() + element.getWidth() / 2, element.getAbsoluteTop() + element.getHeight() / 2);
	}

	/**
	 * The connector leaves its elements and its points leave the page with it.
	 */
	@Override
	public void removeFromParent() {
		plug(getConnectorStartPoint(), null, null);
		plug(getConnectorEndPoint(), null, null);
		for (IConnectorPoint p : getAllConnectorPoints()) {
			if (p instanceof Widget) {
				((Widget) p).removeFromParent();
			}
		}
		super.removeFromParent();
	}

	/**
	 * Page coordinates of the north-west corner of the points' bounds.
	 */
	public Point getNWPoint() {
		float x = Float.MAX_VALUE, y = Float.MAX_VALUE;
		for (IConnectorPoint p : getAllConnectorPoints()) {
			x = Math.min(x, p.getAbsoluteLeft());
			y = Math.min(y, p.getAbsoluteTop());
		}
		return new Point(x, y);
	}

	private Point getSEPoint() {
		float x = -Float.MAX_VALUE, y = -Float.MAX_VALUE;
		for (IConnectorPoint p : getAllConnectorPoints()) {
			x = Math.max(x, p.getAbsoluteLeft());
			y = Math.max(y, p.getAbsoluteTop());
		}
		return new Point(x, y);
	}

	/**
	 * Position of the points' bounds in the panel's content.
	 */
	@Override
	public float getRelativeX() {
		return getNWPoint().getX() - getUIPanel().getAbsoluteLeft() + getUIPanel().getScrollLeft();
	}

	@Override
	public float getRelativeY() {
		return getNWPoint().getY() - getUIPanel().getAbsoluteTop() + getUIPanel().getScrollTop();
	}

	public float getWidth() {
		return getSEPoint().getX() - getNWPoint().getX();
	}

	public float getHeight() {
		return getSEPoint().getY() - getNWPoint().getY();
	}

	/**
	 * A connector's size follows its points.
	 */
	public void setWidth(float w) {
	}

	public void setHeight(float h) {
	}

	public IConnectableElement getSource() {
		return source;
	}

	public IConnectableElement getTarget() {
		return target;
	}

	public void setSource(IConnectableElement source) {
		this.source = source;
	}

	public void setTarget(IConnectableElement target) {
		this.target = target;
	}

	public IGraph getGraph() {
		return getUIPanel();
	}

	/**
	 * Default bodies of the connector handler callbacks a connector subclass need not write.
	 */
	public void onRefresh(IRefreshEvent event) {
	}

	public void onAddIntermediateConnectorPoint(IAddIntermediateConnectorPointEvent event) {
	}

	public void onRemoveIntermediateConnectorPoint(IRemoveIntermediateConnectorPointEvent event) {
	}
}
