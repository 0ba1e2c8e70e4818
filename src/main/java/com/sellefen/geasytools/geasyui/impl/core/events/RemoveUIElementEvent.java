/*
 * Announces that a UI element was removed from a container and hands it to
 * IContainerHandler.onRemoveUIElement when dispatched.
 */
package com.sellefen.geasytools.geasyui.impl.core.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.core.events.IContainerHandler;
import com.sellefen.geasytools.geasyui.api.core.events.IRemoveUIElementEvent;
import com.google.gwt.event.shared.GwtEvent;

public class RemoveUIElementEvent extends GwtEvent<IContainerHandler> implements IRemoveUIElementEvent {

	/**
	 * Static key for registering removal handlers and returned by getAssociatedType; distinct from
	 * AddUIElementEvent.TYPE, so add and remove are routed separately.
	 */
	public static Type<IContainerHandler> TYPE = new Type<IContainerHandler>();
	
	private IUIElement element;

	public RemoveUIElementEvent(IUIElement element) {
		this.element = element;
	}

	@Override
	protected void dispatch(IContainerHandler handler) {
		handler.onRemoveUIElement(this);
	}

	@Override
	public com.google.gwt.event.shared.GwtEvent.Type<IContainerHandler> getAssociatedType() {
		return TYPE;
	}

	public IUIElement getUIElement() {
		return element;
	}
	
}
