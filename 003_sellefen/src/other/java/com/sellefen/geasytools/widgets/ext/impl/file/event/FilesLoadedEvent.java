/*
 * Event fired when files have finished loading. It carries no data, and dispatch simply calls
 * onFilesLoaded on each handler registered under TYPE.
 */
package com.sellefen.geasytools.widgets.ext.impl.file.event;

import com.sellefen.geasytools.widgets.ext.api.file.events.IFilePanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFilesLoadedEvent;
import com.google.gwt.event.shared.GwtEvent;

public class FilesLoadedEvent extends GwtEvent<IFilePanelHandler> implements IFilesLoadedEvent{

	/**
	 * Shared by every instance, so handlers must register under this one object to receive the
	 * event.
	 */
	public static Type<IFilePanelHandler> TYPE = new Type<IFilePanelHandler>();
	
	@Override
	protected void dispatch(IFilePanelHandler handler) {
		handler.onFilesLoaded(this);
	}

	@Override
	public Type<IFilePanelHandler> getAssociatedType() {
		return TYPE;
	}

}
