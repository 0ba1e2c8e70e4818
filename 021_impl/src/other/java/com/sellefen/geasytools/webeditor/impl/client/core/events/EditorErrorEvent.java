/*
 * Carries an editor error made of a title, a message and a severity level as a GWT event. Firing
 * it on a bus hands it to handlers registered under TYPE through onError, and they read the three
 * values back through the getters.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.events;

import com.sellefen.geasytools.webeditor.api.core.IEditorErrorLevel;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorErrorEvent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorHandler;
import com.google.gwt.event.shared.GwtEvent;

public class EditorErrorEvent extends GwtEvent<IEditorHandler> implements IEditorErrorEvent {

	/**
	 * This is the key used both when handlers register and in getAssociatedType. It is not final,
	 * so assigning a new value would separate future events from handlers already added under the
	 * old one.
	 */
	public static Type<IEditorHandler> TYPE=new Type<IEditorHandler>();
	
	private String message;
	private String title;
	private IEditorErrorLevel level;
	
	public EditorErrorEvent(String title,String message,IEditorErrorLevel level){
		this.title=title;
		this.message=message;
		this.level=level;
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
		return message;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public IEditorErrorLevel getLevel() {
		return level;
	}

}
