/*
 * Shows drag-and-drop feedback on a BPMN element by drawing four small 3x3 rectangles on its
 * definition panel's canvas, one at each corner of the element. While a draggable is over the
 * element, the corners turn green if its class is accepted and red if not. Leaving the element or
 * ending the drop hides them. Corner positions are recomputed on every over event, so they follow
 * an element that moved since the last drag.
 */
package com.sellefen.petalsbpm.bpmndiagram.ui.common;

import com.sellefen.geasytools.geasysvg.core.impl.Rectangle;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.sellefen.geasytools.geasyui.impl.droppable.DropHandler;

public class DropIndicatorHandler implements DropHandler {

	private CoreBPMNElement bpmnElement;
	private Rectangle topLeft;
	private Rectangle topRight;
	private Rectangle bottomLeft;
	private Rectangle bottomRight;

	/**
	 * All four rectangles are created at the origin on the same canvas and hidden at once, so
	 * nothing shows until the first over event places and colours them.
	 */
	public DropIndicatorHandler(CoreBPMNElement bpmnElement) {
		this.bpmnElement = bpmnElement;
		topLeft = bpmnElement.getDefinitionPanel().getCanvas().createRectangle(0, 0, 3, 3);
		topRight = bpmnElement.getDefinitionPanel().getCanvas().createRectangle(0, 0, 3, 3);
		bottomLeft = bpmnElement.getDefinitionPanel().getCanvas().createRectangle(0, 0, 3, 3);
		bottomRight = bpmnElement.getDefinitionPanel().getCanvas().createRectangle(0, 0, 3, 3);
		hideIndicator();
	}

	/**
	 * Accepted drops, refused drops and leaving the element all end in hideIndicator, so the
	 * corners are visible only between an over event and the next of these events.
	 */
	@Override
	public void onDropAccepted(IDropAcceptedEvent event) {
		hideIndicator();
	}

	@Override
	public void onDropRefused(IDropRefusedEvent event) {
		hideIndicator();
	}

	@Override
	public void onOut(IOutEvent event) {
		hideIndicator();
		System.out.println("DROP INDICATOR OUT:" + bpmnElement.getName());
	}

	@Override
	public void onOver(IOverEvent event) {

		// Matching is on the exact runtime class of the dragged element, so a subclass of an
		// accepted type is shown red unless it is listed itself.
		if (bpmnElement.getAcceptedTypes().contains(event.getDraggableElement().getClass())) {
		showCanDropIndicator();
		} else {
		showCannotDropIndicator();
		}
	}

	/**
	 * Converts the element's page position into canvas coordinates by subtracting the panel's page
	 * position, then adds width and height for the right and bottom corners. Example: an element
	 * at left 250, top 120, size 80x40, on a panel at 200, 100, gives corners at (50, 20), (130,
	 * 20), (50, 60) and (130, 60).
	 */
	private void refreshIndicatorPosition() {

		// TOP LEFT
		topLeft.setX((float) (bpmnElement.getAbsoluteLeft() - bpmnElement.getDefinitionPanel().getAbsoluteLeft()));
		topLeft.setY((float) (bpmnElement.getAbsoluteTop() - bpmnElement.getDefinitionPanel().getAbsoluteTop()));
		// TOP RIGHT
		topRight.setX((float) (bpmnElement.getAbsoluteLeft() + bpmnElement.getWidth() - bpmnElement.getDefinitionPanel()
				.getAbsoluteLeft()));
		topRight.setY((float) (bpmnElement.getAbsoluteTop() - bpmnElement.getDefinitionPanel().getAbsoluteTop()));
		// BOTTOM LEFT
		bottomLeft.setX((float) (bpmnElement.getAbsoluteLeft() - bpmnElement.getDefinitionPanel().getAbsoluteLeft()));
		bottomLeft
				.setY((float) (bpmnElement.getAbsoluteTop()
						+ bpmnElement.getHeight() - bpmnElement.getDefinitionPanel().getAbsoluteTop()));
		// BOTTOM RIGHT
		bottomRight
				.setX((float) (bpmnElement.getAbsoluteLeft()
						+ bpmnElement.getWidth() - bpmnElement.getDefinitionPanel().getAbsoluteLeft()));
		bottomRight
				.setY((float) (bpmnElement.getAbsoluteTop() + bpmnElement.getHeight() -
				bpmnElement.getDefinitionPanel().getAbsoluteTop()));
	}

	private void showCannotDropIndicator() {

		refreshIndicatorPosition();

		topLeft.setStokeColour("red");
		topRight.setStokeColour("red");
		bottomLeft.setStokeColour("red");
		bottomRight.setStokeColour("red");

		topLeft.setVisible(true);
		topRight.setVisible(true);
		bottomLeft.setVisible(true);
		bottomRight.setVisible(true);

	}

	private void showCanDropIndicator() {

		refreshIndicatorPosition();

		topLeft.setStokeColour("green");
		topRight.setStokeColour("green");
		bottomLeft.setStokeColour("green");
		bottomRight.setStokeColour("green");

		topLeft.setVisible(true);
		topRight.setVisible(true);
		bottomLeft.setVisible(true);
		bottomRight.setVisible(true);
	}

	private void hideIndicator() {

		topLeft.setVisible(false);
		topRight.setVisible(false);
		bottomLeft.setVisible(false);
		bottomRight.setVisible(false);
	}

}
