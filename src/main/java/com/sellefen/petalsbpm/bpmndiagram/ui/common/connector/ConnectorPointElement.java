/*
 * A draggable connector point drawn as a small red circle inside its own SVG group at the given
 * position. It starts hidden and reappears on hover, on drag stop and when its connector shows all
 * points. After the pointer leaves, a one-second timer hides it again unless the pointer moves
 * back over it. Hover also records it on the owning ConnectorElement, so that connector's hide
 * timer spares it, and a click removes it from the connector and the canvas.
 */
package com.sellefen.petalsbpm.bpmndiagram.ui.common.connector;

import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout.IPoint;
import com.sellefen.geasytools.geasysvg.core.impl.Circle;
import com.sellefen.geasytools.geasysvg.core.impl.Group;
import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStartEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStopEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.connectable.ConnectorPoint;
import com.sellefen.petalsbpm.bpmndiagram.ui.diagram.ProcessPanel;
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
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Timer;

public class ConnectorPointElement extends ConnectorPoint {

	protected Circle circle;
	protected Group group;
	private IPoint point;

	public ConnectorPointElement(final IConnector connector, float x, float y) {
		super(connector);

		circle = ((ProcessPanel) getUIPanel()).getCanvas().createCircle(0, 0, 3);
		circle.setFillColour("red");

		group = ((ProcessPanel) getUIPanel()).getCanvas().createGroup(x, y);
		group.appendChild(circle);

		// The group becomes this widget's element, and onAttach marks the widget as attached so
		// its DOM event handlers are active; the group itself already sits on the canvas.
		initWidget(group);
		onAttach();

		hide();

		final Timer timer = new Timer() {

			@Override
			public void run() {
				hide();
			}
		};

		getElement().setId(DOM.createUniqueId());

		addMouseOverHandler(new MouseOverHandler() {
			public void onMouseOver(MouseOverEvent event) {
				show();
				// The connector passed in must be a ConnectorElement, since it is cast here and
				// again on mouse out.
				ConnectorElement c = (ConnectorElement) connector;
				c.setHasMouseOverConnectorPoint(ConnectorPointElement.this);
			}
		});

		addMouseMoveHandler(new MouseMoveHandler() {

			@Override
			public void onMouseMove(MouseMoveEvent event) {
				// Moving over the point keeps it visible and cancels a pending one-second hide.
				event.preventDefault();
				show();
				timer.cancel();
			}
		});

		addMouseOutHandler(new MouseOutHandler() {
			public void onMouseOut(MouseOutEvent event) {
				timer.schedule(1000);

				ConnectorElement c = (ConnectorElement) connector;
				c.setHasMouseOverConnectorPoint(ConnectorPointElement.this);

			}
		});

		addMouseDownHandler(new MouseDownHandler() {

			@Override
			public void onMouseDown(MouseDownEvent event) {
				// Blocks the browser's default mouse-down action, such as starting a text
				// selection, so only the drag logic reacts.
				event.preventDefault();
			}
		});

		addMouseUpHandler(new MouseUpHandler() {
			public void onMouseUp(MouseUpEvent event) {
				event.preventDefault();
				group.toFront();
				circle.toFront();
			}
		});

		// clicking a point removes it from the connector
		addClickHandler(new ClickHandler() {

			@Override
			public void onClick(ClickEvent event) {
				// The point is first unlinked from the connector's chain, then its widget and SVG
				// group are removed from the canvas.
				connector.removeIntermediateConnectorPoint(ConnectorPointElement.this);
				removeFromParent();
			}
		});

	}

	@Override
	public void removeFromParent() {
		super.removeFromParent();
		group.remove();
	}

	@Override
	public float getRelativeX() {
		// The position relative to the container is the group's page offset minus the container's.
		// A group at page x 320 in a container at 300 gives 20.
		return getAbsoluteLeft() - getContainer().getAbsoluteLeft();
	}

	@Override
	public float getRelativeY() {
		return getAbsoluteTop() - getContainer().getAbsoluteTop();
	}

	@Override
	public int getAbsoluteLeft() {
		return group.getAbsoluteLeft();
	}

	@Override
	public int getAbsoluteTop() {
		return group.getAbsoluteTop();
	}

	/**
	 * Moves the group, not the circle, since the circle sits at the group's origin.
	 */
	@Override
	public void setRelativeX(float x) {
		group.setX(x);
	}

	@Override
	public void setRelativeY(float y) {
		group.setY(y);
	}

	public void hide() {
		group.setVisible(false);
	}

	public void show() {
		group.toFront();
		group.setVisible(true);
	}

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

	@Override
	public void onStart(IDragStartEvent event) {
		super.onStart(event);
		group.toFront();
	}

	@Override
	public void onMove(IDragMoveEvent event) {
		// The point is hidden while being dragged and shown again by onStop.
		super.onMove(event);
		hide();
	}

	@Override
	public void onStop(IDragStopEvent event) {
		super.onStop(event);
		show();
	}
}
