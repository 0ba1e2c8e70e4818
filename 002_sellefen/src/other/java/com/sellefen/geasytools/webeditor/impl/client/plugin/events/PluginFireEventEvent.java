/*
 * Wraps another GWT event so it can travel to plugin handlers. Dispatch calls onFireEvent with
 * this wrapper, and the handler gets the inner event back through getEvent.
 */
package com.sellefen.geasytools.webeditor.impl.client.plugin.events;

import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginFireEventEvent;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginHandler;
import com.google.gwt.event.shared.GwtEvent;

public class PluginFireEventEvent extends GwtEvent<IPluginHandler> implements IPluginFireEventEvent {

	/**
	 * Stored as given, and may be an event of any type.
	 */
	private GwtEvent<?> event;
	
	public static Type<IPluginHandler> TYPE = new Type<IPluginHandler>();

	public PluginFireEventEvent(GwtEvent<?> event) {
		super();
		this.event = event;
	}

	@Override
	protected void dispatch(IPluginHandler handler) {
		handler.onFireEvent(this);
	}

	@Override
	public Type<IPluginHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public GwtEvent<?> getEvent() {
		return event;
	}

	

}
