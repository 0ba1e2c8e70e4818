/*
 * One listener for all four drop events, where each event class's dispatch calls exactly one of
 * these methods, and extending EventHandler lets GWT use it as the handler type.
 */
package com.sellefen.geasytools.geasyui.impl.droppable;

import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropHandler;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.google.gwt.event.shared.EventHandler;

public interface DropHandler extends IDropHandler  ,EventHandler {

	@Override
	void onDropAccepted(IDropAcceptedEvent event);

	@Override
	void onDropRefused(IDropRefusedEvent event);

	@Override
	void onOut(IOutEvent event);

	@Override
	void onOver(IOverEvent event);
}
