/*
 * Single GWT handler type used by every drag event here. The start, move and stop events call
 * onStart, onMove and onStop, while the drop events call the further callbacks this interface
 * inherits.
 */
package com.sellefen.geasytools.geasyui.impl.draggable;

import com.sellefen.geasytools.geasyui.api.draggable.events.IDragHandler;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStartEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStopEvent;
import com.google.gwt.event.shared.EventHandler;

public interface DragHandler extends IDragHandler, EventHandler{
	
	void onMove(IDragMoveEvent event);
	void onStart(IDragStartEvent event);
	void onStop(IDragStopEvent event);
	
}
