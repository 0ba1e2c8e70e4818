/*
 * A GWT event with no payload that the bus hands to handlers registered under TYPE through
 * onDisableLoadingState.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.events;

import com.sellefen.geasytools.webeditor.api.core.events.IDisableLoadingStateEvent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorHandler;
import com.google.gwt.event.shared.GwtEvent;

public class DisableLoadingStateEvent extends GwtEvent<IEditorHandler> implements IDisableLoadingStateEvent {

	/**
	 * Each event class has its own TYPE, so handlers registered here receive neither enable nor
	 * load events, even though all of them use IEditorHandler.
	 */
	public static Type<IEditorHandler> TYPE=new Type<IEditorHandler>();
	
	@Override
	protected void dispatch(IEditorHandler handler) {
		handler.onDisableLoadingState(this);
	}

	@Override
	public Type<IEditorHandler> getAssociatedType() {
		return TYPE;
	}
}
