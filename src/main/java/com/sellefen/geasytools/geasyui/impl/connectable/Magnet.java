package com.sellefen.geasytools.geasyui.impl.connectable;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.IMagnet;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IPoint;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.IDDManager;
import com.sellefen.geasytools.geasyui.api.droppable.IDroppableDefaultHandlers;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropHandler;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.core.Point;
import com.sellefen.geasytools.geasyui.impl.droppable.DropAcceptedEvent;
import com.sellefen.geasytools.geasyui.impl.droppable.DropHandler;
import com.sellefen.geasytools.geasyui.impl.droppable.DropRefusedEvent;
import com.sellefen.geasytools.geasyui.impl.droppable.OutEvent;
import com.sellefen.geasytools.geasyui.impl.droppable.OverEvent;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.SimplePanel;

import java.util.HashSet;

/**
 * A point of a connectable element where connector ends snap: a drop target of the panel's
 * DDManager, a square of 2 * REACH around its position (panel content coordinates, set by the
 * element's refreshMagnets). A connector end dropped on it is connected to its element. The magnet
 * draws nothing; its widget is an empty, unattached element that only carries the DOM id.
 */
public class Magnet extends Composite implements IMagnet {

	private static final int REACH = 6;

	private IConnectableElement connectableElement;

	private HashSet<IConnectorPoint> connectorPoints = new HashSet<IConnectorPoint>();

	private float relativeX;

	private float relativeY;

	public Magnet(IConnectableElement connectableElement) {
		this.connectableElement = connectableElement;
		initWidget(new SimplePanel());
		getElement().setId(DOM.createUniqueId());
		getDDManager().addDroppable(this);
		addDropHandler(new DropHandler() {
			public void onDropAccepted(IDropAcceptedEvent event) {
				if (event.getDraggableElement() instanceof ConnectorPoint) {
					ConnectorPoint end = (ConnectorPoint) event.getDraggableElement();
					if (end.isEnd() && end.getConnector() instanceof Connector) {
						((Connector) end.getConnector()).reconnect(end, Magnet.this);
					}
				}
			}

			public void onDropRefused(IDropRefusedEvent event) {
			}

			public void onOut(IOutEvent event) {
			}

			public void onOver(IOverEvent event) {
			}
		});
	}

	public IConnectableElement getConnectableElement() {
		return connectableElement;
	}

	public HashSet<IConnectorPoint> getConnectorPoints() {
		return connectorPoints;
	}

	public void addConnectorPoint(IConnectorPoint p) {
		connectorPoints.add(p);
	}

	public void removeConnectorPoint(IConnectorPoint p) {
		connectorPoints.remove(p);
	}

	public void setRelativeX(float x) {
		relativeX = x;
	}

	public void setRelativeY(float y) {
		relativeY = y;
	}

	public String getId() {
		return getElement().getId();
	}

	private IUIPanel getUIPanel() {
		return connectableElement.getUIPanel();
	}

	@Override
	public int getAbsoluteLeft() {
		return (int) (getUIPanel().getAbsoluteLeft() + relativeX - getUIPanel().getScrollLeft());
	}

	@Override
	public int getAbsoluteTop() {
		return (int) (getUIPanel().getAbsoluteTop() + relativeY - getUIPanel().getScrollTop());
	}

	public IPoint getNorthWestPoint() {
		return new Point(getAbsoluteLeft() - REACH, getAbsoluteTop() - REACH);
	}

	public IPoint getSouthEastPoint() {
		return new Point(getAbsoluteLeft() + REACH, getAbsoluteTop() + REACH);
	}

	/**
	 * Connector points bring no type (an empty set), so they are accepted; any other element is
	 * refused.
	 */
	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		return new HashSet<Class<? extends IDraggableElement>>();
	}

	public IContainer getContainer() {
		return getUIPanel();
	}

	public IDDManager getDDManager() {
		return getUIPanel().getDDManager();
	}

	public IDroppableDefaultHandlers getDroppableDefaultHandlers() {
		return null;
	}

	/**
	 * The handler must be an impl DropHandler.
	 */
	public void addDropHandler(IDropHandler dropHandler) {
		DropHandler h = (DropHandler) dropHandler;
		addHandler(h, DropAcceptedEvent.TYPE);
		addHandler(h, DropRefusedEvent.TYPE);
		addHandler(h, OverEvent.TYPE);
		addHandler(h, OutEvent.TYPE);
	}

	/**
	 * The magnet is no drop target any more.
	 */
	@Override
	public void removeFromParent() {
		super.removeFromParent();
		getDDManager().removeDroppable(this);
	}
}
