/*
 * Abstract BPMN connector drawn on the DescriptiveProcessPanel canvas as an SVG linear path, with
 * a text label and, when built unconnected, a yellow docker circle that follows the mouse. The
 * start and end points are created lazily by their getters, and waypoints are linked between them
 * through getNextPoint. refresh walks that chain from the start, rebuilds the path's points
 * shifted by the panel scroll, then re-centres the label. The element registers itself as its own
 * connector handler, so adding a waypoint inserts a ConnectorPointElement and redraws. The path is
 * only assigned in getMainWidget, so every method that uses linearPath relies on getMainWidget
 * having run first.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.common.connector;

import com.sellefen.bpmneditor.business.domain.di.impl.BPMNEdge;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.common.IBPMNElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.geasysvg.core.impl.Circle;
import com.sellefen.geasytools.geasysvg.core.impl.Text;
import com.sellefen.geasytools.geasysvg.ext.impl.LinearPath;
import com.sellefen.geasytools.geasysvg.ext.impl.Point;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorEnd;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorPoint;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectorStart;
import com.sellefen.geasytools.geasyui.api.connectable.events.IAddWayPointEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IConnectionEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IDisconnectionEvent;
import com.sellefen.geasytools.geasyui.api.connectable.events.IRemoveWayPointEvent;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.core.events.IBoundsUpdateHandler;
import com.sellefen.geasytools.geasyui.api.uipanel.IUIPanel;
import com.sellefen.geasytools.geasyui.impl.connectable.Connector;
import com.sellefen.geasytools.geasyui.impl.connectable.events.ConnectorHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.MouseMoveEvent;
import com.google.gwt.event.dom.client.MouseMoveHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashMap;

public abstract class ConnectorElement extends Connector implements
		IBPMNElement, ConnectorHandler {

	
	/**
	 * SVG polyline that refresh rebuilds from the connector point chain; it is created lazily by
	 * getMainWidget.
	 */
	protected LinearPath linearPath;
    
	/**
	 * Created on first call to getConnectorEndPoint; getIntersectionPoints and setRelativeX/Y
	 * dereference it without that guard.
	 */
	private IConnectorEnd connectorEnd;
	
	/**
	 * Connector Start point used by the BPMNDiagramElement for the drawing.
	 */
	private IConnectorStart connectorStart;
	
	
	/**
	 * Small marker tracking the cursor over the connector; it stays null when the connection
	 * constructor is used.
	 */
	private Circle docker;
	
	protected Text label;
	
	/**
	 * Cached BPMN interchange edge, created on first request.
	 */
	private IDiagramElement diagramElement;
	
	private AbstractUITemplate formTemplate;
	
	/**
	 * The constructor allows to create a not connected BPMNDiagram Element
	 * 
	 * @param uipanel
	 * @param id
	 */
	public ConnectorElement(
			final IUIPanel uipanel, String id) {
		super(uipanel, id);
		
		// Radius 3 circle at the origin; it stays hidden until the mouse moves over the connector.
		docker = ((DescriptiveProcessPanel) this.getUIPanel()).getCanvas().createCircle(0, 0, 3);
		docker.setFillColour("yellow");
		
		docker.setVisible(false);
		
		label = ((DescriptiveProcessPanel) this.getUIPanel()).getCanvas().createText(0, 0, "");
		
		// Draws the path from whatever start point exists; if none has been created yet, the path
		// ends up with no points.
		this.refresh();
		
		addMouseMoveHandler(new MouseMoveHandler() {
			
			@Override
			public void onMouseMove(MouseMoveEvent event) {
				docker.setVisible(true);
				// Converts viewport coordinates to canvas coordinates, e.g. clientX 300, panel
				// left 100, panel scroll 50, window scroll 0 gives x 250.
				docker.setX(event.getClientX() - getUIPanel().getAbsoluteLeft()
            			+ getUIPanel().getScrollLeft() + Window.getScrollLeft());
            	docker.setY(event.getClientY() - getUIPanel().getAbsoluteTop()
            			+ getUIPanel().getScrollTop() + Window.getScrollTop());
            	docker.toBack(); // The docker is the element which is moving after the mouse.
			}
		});
		
		addMouseOutHandler(new MouseOutHandler() {
			
			@Override
			public void onMouseOut(MouseOutEvent event) {
				docker.setVisible(false);
			}
		});
		
		
		addConnectorHandler(this);
	}
	
	
	@Override
	public void addBoundUpdateHandler(IBoundsUpdateHandler handler) {
		
	}

	
	@Override
	public void setFormTemplate(AbstractUITemplate formTemplate){
		this.formTemplate = formTemplate;
	}
	
	public AbstractUITemplate getFormTemplate(){
		return this.formTemplate;
	}
	
	/**
	 * Delete this connector
	 */
	@Override
	public void removeFromParent() {
		super.removeFromParent();
		linearPath.remove();
		// The connection constructor creates no docker, so the guard avoids a null dereference.
		if (docker != null) {
			docker.remove();
		}
		label.remove();
	}
	
	/**
	 * Connection constructor
	 * 
	 * @param uipanel
	 * @param id
	 * @param source
	 * @param target
	 */
	public ConnectorElement(
			final IUIPanel uipanel, String id, IConnectableElement source, IConnectableElement target) {
		// This constructor creates a label but no docker, and adds no mouse handlers.
		super(uipanel, id, source, target);
		// The label is still needed here, because removeFromParent and refreshLabelPosition use it
		// unconditionally.
		label = ((DescriptiveProcessPanel) this.getUIPanel()).getCanvas().createText(0, 0, "");
        
	}

	
	public IConnectorEnd getConnectorEndPoint() {
		if (connectorEnd == null) {
			connectorEnd = new ConnectorEndElement(this, 0, 0);
		}
		return connectorEnd;
	}

	@Override
	public IConnectorPoint createConnectorPoint(int x, int y) {
		return new ConnectorPointElement(this, x, y);
	}

	/**
	 * Re-appending the path to the canvas moves it last in document order, so SVG paints it above
	 * the other shapes.
	 */
	public void toFront() {

		((DescriptiveProcessPanel) this.getUIPanel()).getCanvas().appendChild(linearPath);
	}

	/**
	 * Hides the line and its connector points
	 */
	public void hide() {
		linearPath.setVisible(false);
		// The cast holds while points come from createConnectorPoint, the start and end getters or
		// onAddWayPoint, all of which build ConnectorPointElement subclasses.
		for (IConnectorPoint el : this.getAllConnectorPoints()) {
			ConnectorPointElement cpe = (ConnectorPointElement) el;
			cpe.hide();
		}
	}
	
	/**
	 * Shows the line and its connector points
	 */
	public void show() {
		linearPath.setVisible(true);
		for (IConnectorPoint el : this.getAllConnectorPoints()) {
			ConnectorPointElement cpe = (ConnectorPointElement) el;
			cpe.show();
		}
	}

	/**
	 * Allow to get the connectorStart Point for the edges.
	 * 
	 * @return connectorStart
	 */
	public IConnectorStart getConnectorStartPoint() {
		if (connectorStart == null) {
			connectorStart = new ConnectorStartElement(this, 0, 0);
		}
		return connectorStart;
	}

	
	/**
	 * Displays the text in the SVG
	 * 
	 * @param text
	 */
	public void setLabel(String text) {
		label.setText(text);
	}
	
	/**
	 * 
	 * @return a string of the text
	 */
	public String getLabel() {
		return label.getText();
	}

	
	/**
	 * Method used when a point is added to ConnectorElement. This will trigger
	 * the drawing of a new line.
	 * 
	 */
	@Override
	public void refresh() {
		super.refresh();
		linearPath.getPoints().clear();
		// Reads the field, not the getter, so when no start point was ever requested the loop body
		// never runs.
		IConnectorPoint connectorStart = this.connectorStart;
		Point previousPoint = null;
		while (connectorStart != null) {
			// Each point is taken relative to the container and shifted by the panel scroll,
			// matching the canvas coordinates used for the docker.
			Point point = new Point(
					((IConnectorPoint) connectorStart).getRelativeX()
							+ this.getUIPanel().getScrollLeft(),
					((IConnectorPoint) connectorStart).getRelativeY()
							+ this.getUIPanel().getScrollTop());
			// Links the path points in the same order as the connector chain, so connectAllPoints
			// draws the segments start to end.
			if (previousPoint != null) {
				previousPoint.setNextPoint(point);
			}
			
			linearPath.addPoint(point);
			
			connectorStart = ((IConnectorPoint) connectorStart).getNextPoint();
			previousPoint = point;
		}
		
		linearPath.connectAllPoints();

		// Runs last so the label uses the bounds after the points have changed.
		refreshLabelPosition();
	}
	
	
	public HashMap<Direction, com.sellefen.geasytools.geasyui.impl.core.Point> getIntersectionPoints() {
		HashMap<Direction, com.sellefen.geasytools.geasyui.impl.core.Point> ip = new HashMap<Direction, com.sellefen.geasytools.geasyui.impl.core.Point>();
		// NE holds the start point's absolute position and SE the end's; both points must already
		// exist, or this throws.
		ip.put(Direction.NE, new com.sellefen.geasytools.geasyui.impl.core.Point(this.connectorStart.getAbsoluteLeft(), this.connectorStart.getAbsoluteTop()));
		ip.put(Direction.SE,
				new com.sellefen.geasytools.geasyui.impl.core.Point(this.connectorEnd.getAbsoluteLeft(),
						this.connectorEnd.getAbsoluteTop()));
		return ip;
	}
	
	/**
	 * The height is not applied to connectors
	 * 
	 * @param width
	 */
	@Override
	public void setHeight(float width) {
		
	}
	
	
	@Override
	public void setRelativeX(float x) {
		// Places the start at x and the end 100 to the right, e.g. x 50 gives start 50 and end
		// 150.
		linearPath.setX(x);
		connectorStart.setRelativeX(x);
		connectorEnd.setRelativeX(x+100);
		
		this.refresh();
		
		
	}
	
	@Override
	public void setRelativeY(float y) {
		linearPath.setY(y);
		connectorStart.setRelativeY(y);
		// Start and end share the same y, so together with setRelativeX this lays out a horizontal
		// segment 100 wide.
		connectorEnd.setRelativeY(y);
		this.refresh();
	}

	/**
	 * Allow to refresh the position of the label
	 */
	protected void refreshLabelPosition() {
		// Centres the label horizontally and lifts it 10 above the vertical middle, e.g. x 20,
		// width 100, y 40, height 20 gives label (70, 40).
		label.setX(this.getRelativeX() + this.getWidth()/2);
		label.setY(this.getRelativeY() + this.getHeight()/2 - 10);
	}
	
	
	@Override
	public int getAbsoluteLeft() {
		// Truncates the north-west corner to whole pixels.
		return (int)this.getNWPoint().getX();
	}

	@Override
	public int getAbsoluteTop() {
		return (int)this.getNWPoint().getY();
	}

	@Override
	public void onAddWayPoint(IAddWayPointEvent event) {
		// The new waypoint is built at the event's position and spliced between the event's
		// previous and next points, so the chain walked by refresh includes it.
		ConnectorPointElement cpel = new ConnectorPointElement(this, event.getWayPointPosition().getX(), event.getWayPointPosition().getY());
        this.addIntermediateConnectorPoint(cpel, event.getPreviousPoint(), event.getNextPoint());
        
        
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
	public void onRemoveWayPoint(IRemoveWayPointEvent event) {
		
	}
 

	@Override
	public Widget getMainWidget() {
		// Lazy creation makes this the only place linearPath is assigned.
		if (linearPath == null){
			linearPath = ((DescriptiveProcessPanel) this.getUIPanel()).getCanvas().createLinearPath(0, 0);
		}
		return linearPath;
	}

	
	@Override
	public IDiagramElement getDiagramElement() {
		if (diagramElement == null){
			// GWT deferred binding picks the BPMNEdge implementation; the result is cached for
			// later calls.
			diagramElement = GWT.create(BPMNEdge.class);
		}
		return diagramElement;
	}

	@Override
	public void toBack() {
		linearPath.toBack();

	}


	@Override
	public void onDisconnection(IDisconnectionEvent event) {
		event.getDisconnectedSource();
		event.getDisconnectedTarget();

	}

}
