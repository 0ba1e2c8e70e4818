package com.sellefen.geasytools.webeditor.impl.client.component.events;

import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;
import com.sellefen.geasytools.webeditor.api.components.events.IComponentUnloadEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Fired by a component taken off screen for good, such as a closed project tab.
 */
public class ComponentUnloadEvent extends GwtEvent<IComponentHandler> implements IComponentUnloadEvent {

	public static Type<IComponentHandler> TYPE = new Type<IComponentHandler>();

	@Override
	protected void dispatch(IComponentHandler handler) {
		handler.onUnload(this);
	}

	@Override
	public Type<IComponentHandler> getAssociatedType() {
		return TYPE;
	}
}
