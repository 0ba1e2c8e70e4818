/*
 * Announces that a UI element was removed: a handler registered under TYPE is reached through
 * dispatch, which passes this event to onRemoveUIElement, and it can read the element back through
 * getRemovedElement.
 */
package com.sellefen.geasytools.geasyui.impl.uipanel.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IRemoveUIElementEvent;
import com.sellefen.geasytools.geasyui.api.uipanel.events.IUIPanelHandler;
import com.google.gwt.event.shared.GwtEvent;

public class RemoveUIElementsEvent extends GwtEvent<IUIPanelHandler> implements IRemoveUIElementEvent {

	/**
	 * A separate key from the other panel events, so a handler must register under this one to be
	 * told of removals.
	 */
	public static Type<IUIPanelHandler> TYPE = new Type<IUIPanelHandler>();
	private IUIElement removedElement;

	/**
	 * Stored as given with no null check, so a null element reaches handlers unchanged.
	 */
	public RemoveUIElementsEvent(IUIElement removedElement) {
		this.removedElement = removedElement;
	}
	
	@Override
	protected void dispatch(IUIPanelHandler handler) {
		handler.onRemoveUIElement(this);
	}

	@Override
	public com.google.gwt.event.shared.GwtEvent.Type<IUIPanelHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IUIElement getRemovedElement() {
		return this.removedElement;
	}

}
