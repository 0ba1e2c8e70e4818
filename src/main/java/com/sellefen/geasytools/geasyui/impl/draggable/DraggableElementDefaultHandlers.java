/*
 * Attaches mouse-down and mouse-up listeners to one draggable element as soon as it is
 * constructed, so no later setup call is needed. On mouse down it records the element's relative
 * start position and the pointer's offset from the element's top-left corner, then marks the
 * element's mouse state as down. It also copies these values into the static fields of
 * GlobalDragData, so other code can follow the current drag. Mouse up only flips the mouse state
 * back.
 */
package com.sellefen.geasytools.geasyui.impl.draggable;

import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElementDefaultHandlers;
import com.google.gwt.event.dom.client.MouseDownEvent;
import com.google.gwt.event.dom.client.MouseDownHandler;
import com.google.gwt.event.dom.client.MouseUpEvent;
import com.google.gwt.event.dom.client.MouseUpHandler;

public class DraggableElementDefaultHandlers implements IDraggableElementDefaultHandlers{
	
	private IDraggableElement draggable;
	
	private int draggableInitRelativeX;
	private int draggableInitRelativeY;
	
	private DefaultHandlersConfig config;
	
	private int dx;
	private int dy;

	private boolean added = false;

	public DraggableElementDefaultHandlers(IDraggableElement draggable){
		this.draggable = draggable;
		config = new DefaultHandlersConfig();
		attachListeners();
	}
	
	public DefaultHandlersConfig getConfig(){
		return config;
	}
	
	private void attachListeners(){
		draggable.addMouseDownHandler(new MouseDownHandler() {
			@Override
			public void onMouseDown(MouseDownEvent event) {
				// Keeps the press from reaching handlers on enclosing elements.
				event.stopPropagation();
				
				draggableInitRelativeX = new Integer((int)draggable.getRelativeX());
		    	draggableInitRelativeY = new Integer((int)draggable.getRelativeY());
		    	int actualMouseAbsoluteX = (int)event.getClientX();
		    	int actualMouseAbsoluteY = (int)event.getClientY();
		    	
		    	// This is the pointer's offset inside the element plus the configured adjustment.
		    	// For example, a press at clientX 150 on an element whose absolute left is 100,
		    	// with an adjustment of 5, gives dx = 150 - 100 + 5 = 55.
		    	dx = actualMouseAbsoluteX - (int)draggable.getAbsoluteLeft() + config.getDXajustment();
		    	dy = actualMouseAbsoluteY - (int)draggable.getAbsoluteTop() + config.getDYadjustment();
		    	
		    	draggable.getMouseState().setMouseDown(true);
		    	draggable.getMouseState().setMouseUp(false);
		    	
		    	GlobalDragData.currentDraggedElement = draggable;
		    	GlobalDragData.dragXdelta = dx;
		    	GlobalDragData.dragYdelta = dy;
		    	GlobalDragData.dragStartInitialX = draggableInitRelativeX;
		    	GlobalDragData.dragStartInitialY = draggableInitRelativeY;
			}
		});
		draggable.addMouseUpHandler(new MouseUpHandler() {
			@Override
			public void onMouseUp(MouseUpEvent event) {
				draggable.getMouseState().setMouseDown(false);
				draggable.getMouseState().setMouseUp(true);
			}
		});
	}
	
	@Override
	public void attachDefaultHandlers() {
	}
	
	@Override
	public IDraggableElement getDraggableElement() {
		return draggable;
	}

	@Override
	public int getDragStartX() {
		return draggableInitRelativeX;
	}

	@Override
	public int getDragStartY() {
		return draggableInitRelativeY;
	}

}
