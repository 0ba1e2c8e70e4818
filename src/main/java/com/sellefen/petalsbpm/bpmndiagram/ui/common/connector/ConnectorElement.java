/*
 * Base for BPMN connectors drawn in SVG: a lazily built group holds a visible path and a hidden,
 * wider copy used for mouse hit testing. refresh walks the connector points from the start point
 * through getNextPoint, builds the hidden path from them and copies its path data to the visible
 * one. Mouse handlers move a yellow docker circle with the pointer and reveal all connector points
 * on hover. One second after the pointer leaves, they hide every point except the one the
 * ConnectorPointElement handlers last recorded. getMainWidget must have run before refresh,
 * toFront, show or hide, because those use the group and paths it creates.
 */
package com.sellefen.petalsbpm.bpmndiagram.ui.common.connector;

import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.geasysvg.core.impl.Circle;
import com.sellefen.geasytools.geasysvg.core.impl.Group;
import com.sellefen.geasytools.geasysvg.core.impl.Text;
import com.sellefen.geasytools.geasysvg.ext.impl.LinearPath;
import com.sellefen.geasytools.geasysvg.ext.impl.Point;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorEnd;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorStart;
import com.sellefen.geasytools.geasyui.api.connectable.events.IAddIntermediateConnectorPointEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IAddWayPointEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectionEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IDisconnectionEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IRefreshEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IRemoveIntermediateConnectorPointEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IRemoveWayPointEvent;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.core.events.IBoundsUpdateHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.connectable.Connector;
import com.sellefen.geasytools.geasyui.impl.connectable.events.ConnectorHandler;
import com.sellefen.petalsbpm.bpmndiagram.ui.common.IBPMNElement;
import com.sellefen.petalsbpm.bpmndiagram.ui.connectors.DescriptiveProcessConnectorRules;
import com.sellefen.petalsbpm.bpmndiagram.ui.connectors.ExecutableProcessConnectorRules;
import com.sellefen.petalsbpm.bpmndiagram.ui.diagram.ProcessPanel;
import com.sellefen.petalsbpm.business.domain.di.impl.BPMNEdge;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.MouseMoveEvent;
import com.google.gwt.event.dom.client.MouseMoveHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashMap;
import java.util.HashSet;

public abstract class ConnectorElement extends Connector implements IBPMNElement, ConnectorHandler {

	protected LinearPath invisibleLinearPath;
	protected LinearPath visibleLinearPath;
	protected Group group;

	private IConnectorEnd connectorEnd;
	private IConnectorStart connectorStart;
	private Circle docker;

	protected Text label;
	private IDiagramElement diagramElement;
	/**
	 * Set by the ConnectorPointElement mouse handlers; the hide timer below leaves this point
	 * visible.
	 */
	private ConnectorPointElement hasMouseOverConnectorPoint;

	public ConnectorElement(IUIPanel uipanel, String id) {
		super(uipanel, id);

		// DOCKER
		docker = ((ProcessPanel) getUIPanel()).getCanvas().createCircle(0, 0, 3);
		docker.setFillColour("yellow");
		docker.setVisible(false);

		// LABEL
		label = ((ProcessPanel) getUIPanel()).getCanvas().createText(0, 0, "");
		refresh();

		// hides every connector point except the one under the mouse
		final Timer timer = new Timer() {

			@Override
			public void run() {
				// Every point is cast to ConnectorPointElement, so the connector's points must all
				// be of that type; createConnectorPoint supplies that type for new points.
				for (IConnectorPoint p : getAllConnectorPoints()) {
					ConnectorPointElement cp = (ConnectorPointElement) p;
					if (cp != hasMouseOverConnectorPoint) {
						cp.hide();
					}
				}
			}
		};

		addMouseOverHandler(new MouseOverHandler() {
			public void onMouseOver(MouseOverEvent event) {
				for (IConnectorPoint p : getAllConnectorPoints()) {
					ConnectorPointElement cp = (ConnectorPointElement) p;
					cp.show();
				}
			}
		});

		addMouseMoveHandler(new MouseMoveHandler() {

			@Override
			public void onMouseMove(MouseMoveEvent event) {
				docker.setVisible(true);
				// Converts the pointer's viewport position to panel content coordinates: the
				// client position, minus the panel's page offset, plus the panel scroll and the
				// window scroll. Example: clientX 300, panel left 100, panel scrolled 40 and
				// window scrolled 0 gives x 240.
				docker.setX(event.getClientX() - getUIPanel().getAbsoluteLeft() + getUIPanel().getScrollLeft()
				        + Window.getScrollLeft());
				docker.setY(event.getClientY() - getUIPanel().getAbsoluteTop() + getUIPanel().getScrollTop()
				        + Window.getScrollTop());
				// Sending the docker to the back keeps it from covering the path under the
				// pointer.
				docker.toBack();
				// Moving over the connector cancels any pending hide started by a previous mouse
				// out.
				timer.cancel();
			}
		});

		addMouseOutHandler(new MouseOutHandler() {

			@Override
			public void onMouseOut(MouseOutEvent event) {
				docker.setVisible(false);
				// Connector points stay visible for one second after the pointer leaves the line,
				// long enough to move onto one of them. A move back over the line cancels this.
				timer.schedule(1000);
			}
		});

		// REQUIRED FOR EVENT TREATMENT
		addConnectorHandler(this);
	}

	@Override
	public void setDiagramElement(IDiagramElement model) {
		this.diagramElement = model;

	}

	@Override
	public void addBoundUpdateHandler(IBoundsUpdateHandler handler) {

	}

	/**
	 * The docker and label are created directly on the canvas, outside the group, so they are
	 * removed separately along with both paths.
	 */
	@Override
	public void removeFromParent() {
		super.removeFromParent();
		visibleLinearPath.remove();
		invisibleLinearPath.remove();
		docker.remove();
		label.remove();
	}

	protected void setHasMouseOverConnectorPoint(ConnectorPointElement hasMouseOverConnectorPoint) {
		this.hasMouseOverConnectorPoint = hasMouseOverConnectorPoint;
	}

	/**
	 * This constructor adds no mouse handlers and does not register this as connector handler.
	 */
	public ConnectorElement(IUIPanel uipanel, String id, IConnectableElement source, IConnectableElement target) {
		super(uipanel, id, source, target);

		docker = ((ProcessPanel) getUIPanel()).getCanvas().createCircle(0, 0, 3);
		docker.setFillColour("yellow");
		docker.setVisible(false);
		label = ((ProcessPanel) getUIPanel()).getCanvas().createText(0, 0, "");
	}

	@Override
	public void onRemoveIntermediateConnectorPoint(IRemoveIntermediateConnectorPointEvent event) {

	}

	@Override
	public IConnectorEnd getConnectorEndPoint() {
		// Created lazily at (0, 0) and cached, so every caller gets the same end point instance.
		if (connectorEnd == null) {
			connectorEnd = new ConnectorEndElement(this, 0, 0);
		}
		return connectorEnd;
	}

	@Override
	public void toFront() {
		group.toFront();
	}

	/**
	 * Hides every connector point as well as the group. show restores only the group, and the
	 * points come back on the next mouse over.
	 */
	@Override
	public void hide() {
		group.setVisible(false);
		for (IConnectorPoint el : getAllConnectorPoints()) {
			ConnectorPointElement cpe = (ConnectorPointElement) el;
			cpe.hide();
		}
	}

	@Override
	public void show() {
		group.setVisible(true);
	}

	@Override
	public IConnectorStart getConnectorStartPoint() {
		if (connectorStart == null) {
			connectorStart = new ConnectorStartElement(this, 0, 0);
		}
		return connectorStart;
	}

	public void setLabel(String text) {
		label.setText(text);
	}

	public String getLabel() {
		return label.getText();
	}

	@Override
	public void refresh() {
		super.refresh();

		// The hidden path is rebuilt from scratch on each refresh, so a point that was unlinked
		// from the chain drops out of the drawing.
		invisibleLinearPath.getPoints().clear();

		IConnectorPoint previousConnectorPoint = connectorStart;
		Point previousPoint = null;
		while (previousConnectorPoint != null) {

			// Each point's panel-relative position is shifted by the panel scroll to give canvas
			// coordinates. A point at relative x 50 with the panel scrolled 20 is drawn at x 70.
			Point point = new Point(previousConnectorPoint.getRelativeX() + getUIPanel().getScrollLeft(),
			        previousConnectorPoint.getRelativeY() + getUIPanel().getScrollTop());
			if (previousPoint != null) {
				previousPoint.setNextPoint(point);
			}

			invisibleLinearPath.addPoint(point);

			previousConnectorPoint = previousConnectorPoint.getNextPoint();
			previousPoint = point;
		}
		invisibleLinearPath.connectAllPoints();
		refreshLabelPosition();

		// The hidden path gets a 7-pixel stroke and pointer-events painted, which in SVG lets its
		// stroke receive mouse events even though it is not visible. This gives the thin visible
		// line a wider hover area.
		invisibleLinearPath.getElement().setAttribute("stroke-width", "7");

		invisibleLinearPath.getElement().setAttribute("pointer-events", "painted");
		invisibleLinearPath.getElement().setAttribute("visibility", "hidden");

		// The visible path is not rebuilt point by point. It copies the d attribute the hidden
		// path just produced, so after refresh both trace the same line.
		visibleLinearPath.getElement().setAttribute("d", invisibleLinearPath.getElement().getAttribute("d"));

		group.toFront();
	}

	@Override
	public HashMap<Direction, com.sellefen.geasytools.geasyui.impl.core.Point> getIntersectionPoints() {
		HashMap<Direction, com.sellefen.geasytools.geasyui.impl.core.Point> ip = new HashMap<Direction, com.sellefen.geasytools.geasyui.impl.core.Point>();
		// NE carries the start point's page position and SE the end point's. Both fields must
		// already be set, since they are read directly rather than through the lazy getters.
		ip.put(Direction.NE,
		        new com.sellefen.geasytools.geasyui.impl.core.Point(connectorStart.getAbsoluteLeft(),
		                connectorStart.getAbsoluteTop()));
		ip.put(Direction.SE,
		        new com.sellefen.geasytools.geasyui.impl.core.Point(connectorEnd.getAbsoluteLeft(), connectorEnd
		                .getAbsoluteTop()));
		return ip;
	}

	@Override
	public void setHeight(float width) {
		// NOOP
	}

	@Override
	public void setRelativeX(float x) {
		invisibleLinearPath.setX(x);
		connectorStart.setRelativeX(x);
		connectorEnd.setRelativeX(x + 100);
		refresh();
	}

	@Override
	public void setRelativeY(float y) {
		invisibleLinearPath.setY(y);
		connectorStart.setRelativeY(y);
		connectorEnd.setRelativeY(y);
		refresh();
	}

	protected void refreshLabelPosition() {
		// The label is centred horizontally and lifted 10 pixels above the vertical middle.
		// Example: x 100, width 60, y 40 and height 20 place the label at (130, 40).
		label.setX(getRelativeX() + (getWidth() / 2));
		label.setY((getRelativeY() + (getHeight() / 2)) - 10f);
	}

	@Override
	public int getAbsoluteLeft() {
		return (int) getNWPoint().getX();
	}

	@Override
	public int getAbsoluteTop() {
		return (int) getNWPoint().getY();
	}

	@Override
	public void onAddIntermediateConnectorPoint(IAddIntermediateConnectorPointEvent event) {

	}

	@Override
	public void onAddWayPointRequest(IAddWayPointEvent event) {
		// A new point is built at the requested position and linked between the event's previous
		// and next points; refresh then redraws the path through it.
		ConnectorPointElement cpel = new ConnectorPointElement(this, event.getWayPointPosition().getX(), event
		        .getWayPointPosition().getY());
		addIntermediateConnectorPoint(cpel, event.getPreviousPoint(), event.getNextPoint());
		refresh();
	}

	@Override
	public void onConnection(IConnectionEvent event) {
		String sourceId = "null";
		String targetId = "null";
		if (event.getConnectionSource() != null) {
			sourceId = event.getConnectionSource().getId();
		}
		if (event.getConnectionTarget() != null) {
			targetId = event.getConnectionTarget().getId();
		}

	}

	@Override
	public void onRefresh(IRefreshEvent event) {

	}

	@Override
	public void onRemoveWayPoint(IRemoveWayPointEvent event) {

	}

	@Override
	public Widget getMainWidget() {
		// The group and both paths are created once, on the first call. The visible path is
		// appended before the hidden one.
		if (group == null) {
			group = ((ProcessPanel) getUIPanel()).getCanvas().createGroup();
			visibleLinearPath = ((ProcessPanel) getUIPanel()).getCanvas().createLinearPath(0, 0);
			invisibleLinearPath = ((ProcessPanel) getUIPanel()).getCanvas().createLinearPath(0, 0);
			group.appendChild(visibleLinearPath);
			group.appendChild(invisibleLinearPath);

		}
		return group;
	}

	@Override
	public IDiagramElement getDiagramElement() {
		// When no model was set through setDiagramElement, a BPMNEdge is created with GWT.create
		// and kept.
		if (diagramElement == null) {
			diagramElement = GWT.create(BPMNEdge.class);
		}
		return diagramElement;
	}

	@Override
	public void toBack() {
		invisibleLinearPath.toBack();
	}

	@Override
	public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
		// Descriptive rules always apply, and executable rules are added when the panel is an
		// executable process. The rule objects are built anew on every call.
		HashSet<IDiagramElementViewConformityRule> rules = new HashSet<IDiagramElementViewConformityRule>();

		DescriptiveProcessConnectorRules descRules = new DescriptiveProcessConnectorRules(this);
		rules.addAll(descRules.getRules());

		if (((ProcessPanel) getUIPanel()).isExecutableProcess()) {
			ExecutableProcessConnectorRules execRules = new ExecutableProcessConnectorRules(this);
			rules.addAll(execRules.getRules());
		}

		return rules;
	}

	@Override
	public void onDisconnection(IDisconnectionEvent event) {
		event.getDisconnectedSource();
		event.getDisconnectedTarget();

	}

	@Override
	public IConnectorPoint createConnectorPoint(int x, int y) {
		return new ConnectorPointElement(this, x, y);
	}
}
