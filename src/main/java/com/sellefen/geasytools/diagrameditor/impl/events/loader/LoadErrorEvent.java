/*
 * GWT event fired when loading a diagram view fails; it carries an error string and is dispatched
 * to IDiagramViewLoaderHandler.onError.
 */
package com.sellefen.geasytools.diagrameditor.impl.events.loader;

import com.sellefen.geasytools.diagrameditor.api.events.loader.IDiagramViewLoaderHandler;
import com.sellefen.geasytools.diagrameditor.api.events.loader.ILoadErrorEvent;
import com.google.gwt.event.shared.GwtEvent;

public class LoadErrorEvent extends GwtEvent<IDiagramViewLoaderHandler> implements ILoadErrorEvent{
	/**
	 * One static key shared by all instances, which GWT uses to route the event to handlers
	 * registered under it.
	 */
	public static Type<IDiagramViewLoaderHandler> TYPE = new Type<IDiagramViewLoaderHandler>();
	
	private String error;
	
	/**
	 * The error string is stored as given, null included, and getError returns it unchanged.
	 */
	public LoadErrorEvent(String error){
		this.error = error;
	}
	
	@Override
	public Type<IDiagramViewLoaderHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(IDiagramViewLoaderHandler handler) {
		handler.onError(this);
	}

	@Override
	public String getError() {
		return error;
	}

}
