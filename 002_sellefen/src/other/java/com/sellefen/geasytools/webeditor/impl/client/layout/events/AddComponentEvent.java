/*
 * GWT event reporting that a component was placed into a place holder. It carries that component,
 * and when fired it calls onAddComponent on each handler registered under the shared static TYPE.
 */
package com.sellefen.geasytools.webeditor.impl.client.layout.events;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.layout.events.IAddComponentEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IPlaceHolderHandler;
import com.google.gwt.event.shared.GwtEvent;

public class AddComponentEvent extends GwtEvent<IPlaceHolderHandler> implements
		IAddComponentEvent {

	private IComponent component;

	/**
	 * One key shared by all instances; a handler gets this event only if it was registered under
	 * it.
	 */
	public static Type<IPlaceHolderHandler> TYPE = new Type<IPlaceHolderHandler>();

	public AddComponentEvent(IComponent component) {
		super();
		this.component = component;
	}

	@Override
	protected void dispatch(IPlaceHolderHandler handler) {
		handler.onAddComponent(this);
	}

	@Override
	public Type<IPlaceHolderHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IComponent getComponent() {
		return component;
	}

	

}
