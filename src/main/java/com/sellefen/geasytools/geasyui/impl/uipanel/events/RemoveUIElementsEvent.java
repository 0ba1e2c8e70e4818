/*
 * Event announcing that one UI element was removed. Dispatch hands it to onRemoveUIElement of each
 * IUIPanelHandler, which reads the element back through getRemovedElement.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IRemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.google.gwt.event.shared.GwtEvent;

public class RemoveUIElementsEvent 
extends GwtEvent<IUIPanelHandler> 
implements IRemoveUIElementEvent {

	
	/**
	 * One key shared by every instance; handlers must register under it to receive removals.
	 */
	public static Type<IUIPanelHandler> TYPE = new Type<IUIPanelHandler>();
	private IUIElement removedElement;


	public RemoveUIElementsEvent(IUIElement removedElement) {
		super();
		this.removedElement = removedElement;
	}

	@Override
	protected void dispatch(IUIPanelHandler handler) {
		handler.onRemoveUIElement(this);
	}

	@Override
	public Type<IUIPanelHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IUIElement getRemovedElement() {
		return removedElement;
	}
	
}
