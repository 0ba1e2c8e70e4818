/*
 * Listener for folder panels, called when a folder is selected and when folders are loaded.
 */
package com.sellefen.geasytools.widgets.ext.api.file.events;

import com.google.gwt.event.shared.EventHandler;

public interface IFolderPanelHandler extends EventHandler {

	void onFolderSelected (IFolderSelectedEvent event);
	
	void onFoldersLoaded( IFoldersLoadedEvent event);
}
