/*
 * Event with no data announcing that folders have loaded. Handlers registered under the shared
 * TYPE get onFoldersLoaded, and getAssociatedType returns that same TYPE so the manager can find
 * them.
 */
package com.sellefen.geasytools.widgets.ext.impl.file.event;

import com.sellefen.geasytools.widgets.ext.api.file.events.IFolderPanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFoldersLoadedEvent;
import com.google.gwt.event.shared.GwtEvent;

public class FoldersLoadedEvent extends GwtEvent<IFolderPanelHandler> implements IFoldersLoadedEvent{

	public static Type<IFolderPanelHandler> TYPE = new Type<IFolderPanelHandler>();
	
	@Override
	protected void dispatch(IFolderPanelHandler handler) {
		handler.onFoldersLoaded(this);
	}

	@Override
	public Type<IFolderPanelHandler> getAssociatedType() {
		return TYPE;
	}

}
