/*
 * Marks a BPMN element during a drag by drawing four 3x3 squares at its corners. The squares are
 * green when the dragged element's class is among the element's accepted types and red otherwise.
 * They hide again on out, accepted-drop and refused-drop events. All four squares are created on
 * the definition panel's canvas when the handler is constructed, and they start hidden.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.common;

import com.sellefen.geasytools.geasysvg.core.impl.Rectangle;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.sellefen.geasytools.geasyui.impl.droppable.DropHandler;

public class DropIndicatorHandler implements DropHandler
{
	private CoreBPMNElement bpmnElement;
	/**
	 * Corner squares: r1 top-left, r2 top-right, r3 bottom-left and r4 bottom-right.
	 */
	private Rectangle r1,r2,r3,r4;

	public DropIndicatorHandler(CoreBPMNElement bpmnElement)
	{
		this.bpmnElement=bpmnElement;
		r1=bpmnElement.getDefinitionPanel().getCanvas().createRectangle(0, 0, 3, 3);
		r2=bpmnElement.getDefinitionPanel().getCanvas().createRectangle(0, 0, 3, 3);
		r3=bpmnElement.getDefinitionPanel().getCanvas().createRectangle(0, 0, 3, 3);
		r4=bpmnElement.getDefinitionPanel().getCanvas().createRectangle(0, 0, 3, 3);
		// Hidden at once, so nothing shows until the first over event.
		hideIndicator();
	}

	@Override
	public void onDropAccepted(IDropAcceptedEvent event)
	{
		hideIndicator();

	}

	@Override
	public void onDropRefused(IDropRefusedEvent event)
	{
		hideIndicator();

	}

	@Override
	public void onOut(IOutEvent event)
	{
		hideIndicator();
		System.out.println("DROP INDICATOR OUT:"+bpmnElement.getName());
	}

	@Override
	public void onOver(IOverEvent event)
	{
		// The match uses the exact runtime class, so a subclass of an accepted type counts as
		// accepted only if it is listed itself.
		if(bpmnElement.getAcceptedTypes().contains(event.getDraggableElement().getClass()))
		{
			showCanDropIndicator();
		}
		else
		{
			showCannotDropIndicator();
		}
	}

	private void refreshIndicatorPosition()
	{
		// Positions are relative to the definition panel. Example: element at absolute (300,200),
		// size 120x80, panel at (100,50) gives r1 (200,150), r2 (320,150), r3 (200,230) and r4
		// (320,230).
		r1.setX(bpmnElement.getAbsoluteLeft()-bpmnElement.getDefinitionPanel().getAbsoluteLeft());
		r1.setY(bpmnElement.getAbsoluteTop()-bpmnElement.getDefinitionPanel().getAbsoluteTop());

		r2.setX(bpmnElement.getAbsoluteLeft()+bpmnElement.getWidth()-bpmnElement.getDefinitionPanel().getAbsoluteLeft());
		r2.setY(bpmnElement.getAbsoluteTop()-bpmnElement.getDefinitionPanel().getAbsoluteTop());

		r3.setX(bpmnElement.getAbsoluteLeft()-bpmnElement.getDefinitionPanel().getAbsoluteLeft());
		r3.setY(bpmnElement.getAbsoluteTop()+bpmnElement.getHeight()-bpmnElement.getDefinitionPanel().getAbsoluteTop());

		r4.setX(bpmnElement.getAbsoluteLeft()+bpmnElement.getWidth()-bpmnElement.getDefinitionPanel().getAbsoluteLeft());
		r4.setY(bpmnElement.getAbsoluteTop()+bpmnElement.getHeight()-bpmnElement.getDefinitionPanel().getAbsoluteTop());

	}

	private void showCannotDropIndicator()
	{
		// Positions are recalculated on every over event, so the squares follow the element's
		// current bounds.
		refreshIndicatorPosition();
		r1.setStokeColour("red");
		r2.setStokeColour("red");
		r3.setStokeColour("red");
		r4.setStokeColour("red");
		r1.setVisible(true);
		r2.setVisible(true);
		r3.setVisible(true);
		r4.setVisible(true);
	}

	private void showCanDropIndicator()
	{
		refreshIndicatorPosition();
		r1.setStokeColour("green");
		r2.setStokeColour("green");
		r3.setStokeColour("green");
		r4.setStokeColour("green");
		r1.setVisible(true);
		r2.setVisible(true);
		r3.setVisible(true);
		r4.setVisible(true);
	}

	private void hideIndicator()
	{
		r1.setVisible(false);
		r2.setVisible(false);
		r3.setVisible(false);
		r4.setVisible(false);
	}
}
