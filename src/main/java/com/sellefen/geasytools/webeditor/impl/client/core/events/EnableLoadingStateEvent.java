/*
 * A GWT event carrying one message string, delivered to handlers under TYPE through
 * onEnableLoadingState. DisableLoadingStateEvent is its counterpart, with a separate TYPE and no
 * message.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.events;

import com.sellefen.geasytools.webeditor.api.core.events.IEditorHandler;
import com.sellefen.geasytools.webeditor.api.core.events.IEnableLoadingStateEvent;
import com.google.gwt.event.shared.GwtEvent;

public class EnableLoadingStateEvent extends GwtEvent<IEditorHandler> implements IEnableLoadingStateEvent {

	public static Type<IEditorHandler> TYPE=new Type<IEditorHandler>();
	
	private String message;
	
	/**
	 * The message is stored exactly as passed, null included, and getMessage returns it unchanged.
	 */
	public EnableLoadingStateEvent(String message){
		this.message=message;
	}
	
	@Override
	protected void dispatch(IEditorHandler handler) {
		handler.onEnableLoadingState(this);
	}

	@Override
	public Type<IEditorHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public String getMessage() {
		return message;
	}
}
