/*
 * Event carrying the component a place holder hid; dispatch hands it to onComponentHidden of each
 * handler registered under TYPE.
 */
package com.sellefen.geasytools.webeditor.impl.client.layout.events;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.layout.events.IComponentHideEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IMultipleComponentPlaceHolderHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Fired when a component of a place holder is hidden.
 */
public class ComponentHideEvent extends GwtEvent<IMultipleComponentPlaceHolderHandler> implements IComponentHideEvent {

	/**
	 * Shared key for registering and firing; the same object must be used for both, or handlers
	 * are not reached.
	 */
	public static GwtEvent.Type<IMultipleComponentPlaceHolderHandler> TYPE = new GwtEvent.Type<IMultipleComponentPlaceHolderHandler>();

	private IComponent component;

	/**
	 * Stored as given, without a null check.
	 */
	public ComponentHideEvent(IComponent component) {
		this.component = component;
	}

	@Override
	protected void dispatch(IMultipleComponentPlaceHolderHandler handler) {
		handler.onComponentHidden(this);
	}

	@Override
	public Type<IMultipleComponentPlaceHolderHandler> getAssociatedType() {
		return TYPE;
	}

	public IComponent getComponent() {
		return component;
	}
}
