/*
 * Draggable connector point drawn as a radius 3 circle inside an SVG group placed at the given
 * coordinates. The group is the widget, so position, visibility and absolute bounds are all read
 * from or written to the group. Relative coordinates are the group's absolute position minus its
 * container's. Mouse handlers block the browser's default handling, and the drag callbacks hide
 * the point while it moves and show it again when the drag stops.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.common.connector;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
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
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseMoveEvent;
import com.google.gwt.event.dom.client.MouseMoveHandler;
import com.google.gwt.event.dom.client.MouseUpEvent;
import com.google.gwt.event.dom.client.MouseUpHandler;
import com.google.gwt.user.client.DOM;

public class ConnectorPointElement extends ConnectorPoint {

	protected Circle circle;
	
	protected Group group; 
	
	public ConnectorPointElement(IConnector connector, float x, float y) {
		super(connector);
		
		// Circle at the group origin, so it is centred on the group's (x, y).
		circle  = ((DescriptiveProcessPanel) getUIPanel()).getCanvas().createCircle(0, 0, 3);
		
		circle.setFillColour("red");
		
		group = ((DescriptiveProcessPanel) getUIPanel()).getCanvas().createGroup(x, y);
        group.appendChild(circle);
        // The group becomes this widget's element before the handlers below are attached.
        initWidget(group);
        // Marks the widget attached; GWT only dispatches DOM events to attached widgets.
        onAttach();

        // Gives every point a distinct DOM id.
        getElement().setId(DOM.createUniqueId());
		
		addMouseMoveHandler(new MouseMoveHandler() {
			
			@Override
			public void onMouseMove(MouseMoveEvent event) {
				event.preventDefault();
			}
		});
		
		addMouseDownHandler(new MouseDownHandler() {
			
			@Override
			public void onMouseDown(MouseDownEvent event) {
				event.preventDefault();
			}
		});
		
		addMouseUpHandler(new MouseUpHandler() {
			
			@Override
			public void onMouseUp(MouseUpEvent event) {
				
				event.preventDefault();
				
				// Raises the group and then the circle within it, so a released point is drawn
				// above the connector path.
				group.toFront();
				circle.toFront();
			}
		});
		
	}
	
	
	@Override
	public void removeFromParent() {
		super.removeFromParent();
		// Also removes the SVG group, which holds the circle, from the canvas.
		group.remove();
	}
	
	/**
	 * Relative panel position
	 */
	@Override
	public float getRelativeX() {
		// For example, a group at absolute left 350 in a container at 100 gives 250.
		return (float) (getAbsoluteLeft() - getContainer().getAbsoluteLeft());
	}

	
	/**
	 * Relative panel position
	 */
	@Override
	public float getRelativeY() {
		return (float) (getAbsoluteTop() - getContainer().getAbsoluteTop());
	}
	
	
	public int getAbsoluteLeft() {
		return (int) group.getAbsoluteLeft();
	}
	
	
	public int getAbsoluteTop() {
		return (int) group.getAbsoluteTop();
	}

	public void setRelativeX(float x) {
		// Sets the group's x directly; callers pass panel-relative values, as
		// ConnectorElement.setRelativeX does.
		group.setX(x);
	}
	
	public void setRelativeY(float y) {
		group.setY(y);
	}
	
	public void hide() {
		group.setVisible(false);
	}

	public void show() {
		group.setVisible(true);
	}
	
	
	@Override
	public void onStart(IDragStartEvent event) {
		super.onStart(event);
		// Raises the point above the other shapes while it is dragged.
		group.toFront();
	
	}
	

	@Override
	public void onMove(IDragMoveEvent event) {
		super.onMove(event);
		// Hides the point on each move event, so it stays invisible until onStop shows it.
		hide();
		
	}

	@Override
	public void onStop(IDragStopEvent event) {
		super.onStop(event);
		show();
		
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

}
