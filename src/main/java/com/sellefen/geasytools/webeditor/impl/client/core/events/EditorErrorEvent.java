/*
 * GWT event that carries an error title and message to IEditorHandler.onError. The project
 * configuration handler fires it on the event bus whenever a project service call fails.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.events;

import com.sellefen.geasytools.webeditor.api.core.events.IEditorErrorEvent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorHandler;
import com.google.gwt.event.shared.GwtEvent;

public class EditorErrorEvent extends GwtEvent<IEditorHandler> implements IEditorErrorEvent {

	/**
	 * All instances share this single key, so a handler registered under it receives every editor
	 * error fired on that bus.
	 */
	public static Type<IEditorHandler> TYPE = new Type<IEditorHandler>();
	
	private String message;
	private String title;
	
	/**
	 * Title comes first and message second, matching calls such as ("Project Service Error",
	 * caught.getMessage()).
	 */
	public EditorErrorEvent(String title, String message) {
		this.title = title;
		this.message = message;
	}
	
	@Override
	protected void dispatch(IEditorHandler handler) {
		handler.onError(this);
	}

	@Override
	public Type<IEditorHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public String getMessage() {
		return this.message;
	}

	@Override
	public String getTitle() {
		return this.title;
	}

}
