/*
 * Event raised when a file explorer is cancelled. It holds no state, and when dispatched it calls
 * onCancel on each handler registered under the shared TYPE.
 */
package com.sellefen.geasytools.widgets.ext.impl.file.explorer.event;

import com.sellefen.geasytools.widgets.ext.api.file.explorer.events.IFileExplorerCancelEvent;
import com.sellefen.geasytools.widgets.ext.api.file.explorer.events.IFileExplorerPanelHandler;
import com.google.gwt.event.shared.GwtEvent;

public class FileExplorerCancelEvent extends GwtEvent<IFileExplorerPanelHandler> implements IFileExplorerCancelEvent{

	/**
	 * Static, so every cancel event routes to the same set of handlers.
	 */
	public static Type<IFileExplorerPanelHandler> TYPE = new Type<IFileExplorerPanelHandler>();
	
	@Override
	protected void dispatch(IFileExplorerPanelHandler handler) {
		handler.onCancel(this);
	}

	@Override
	public Type<IFileExplorerPanelHandler> getAssociatedType() {
		return TYPE;
	}

}
