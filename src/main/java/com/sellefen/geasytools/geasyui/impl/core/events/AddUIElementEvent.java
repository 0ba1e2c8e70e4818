/*
 * Announces that a UI element was added to a container and hands that element to
 * IContainerHandler.onAddUIElement when dispatched.
 */
package com.sellefen.geasytools.geasyui.impl.core.events;

import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.core.events.IAddUIElementEvent;
import com.sellefen.geasytools.geasyui.api.core.events.IContainerHandler;
import com.google.gwt.event.shared.GwtEvent;

public class AddUIElementEvent extends GwtEvent<IContainerHandler> implements IAddUIElementEvent {

	/**
	 * Static key used to register handlers for this event; getAssociatedType returns it. It is a
	 * separate key from the remove event's, even though both use the same handler interface.
	 */
	public static Type<IContainerHandler> TYPE = new Type<IContainerHandler>();
	
	private IUIElement element;

	public AddUIElementEvent(IUIElement element) {
		this.element = element;
	}

	@Override
	protected void dispatch(IContainerHandler handler) {
		handler.onAddUIElement(this);
	}

	@Override
	public com.google.gwt.event.shared.GwtEvent.Type<IContainerHandler> getAssociatedType() {
		return TYPE;
	}

	public IUIElement getUIElement() {
		return element;
	}
	
}
