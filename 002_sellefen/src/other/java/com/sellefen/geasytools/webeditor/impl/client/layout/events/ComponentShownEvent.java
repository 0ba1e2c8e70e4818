/*
 * GWT event carrying a component that was shown in a multi-component place holder. Dispatching
 * calls onComponentShown on each handler registered under the static TYPE.
 */
package com.sellefen.geasytools.webeditor.impl.client.layout.events;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.layout.events.IComponentShowEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IMultipleComponentPlaceHolderHandler;
import com.google.gwt.event.shared.GwtEvent;

public class ComponentShownEvent extends GwtEvent<IMultipleComponentPlaceHolderHandler> implements IComponentShowEvent {

	private IComponent component;
	
	/**
	 * This key is separate from AddComponentEvent.TYPE, so a handler registered for additions does
	 * not get shown events, and the reverse holds too. It is static and not final, so reassigning
	 * it would change the key for every instance.
	 */
	public static Type<IMultipleComponentPlaceHolderHandler> TYPE = new Type<IMultipleComponentPlaceHolderHandler>();
	
	
	
	
	public ComponentShownEvent(IComponent component) {
		super();
		this.component = component;
	}

	@Override
	protected void dispatch(IMultipleComponentPlaceHolderHandler handler) {
		handler.onComponentShown(this);
	}

	@Override
	public Type<IMultipleComponentPlaceHolderHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IComponent getComponent() {
		return component;
	}

}
