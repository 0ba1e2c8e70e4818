/*
 * Listener for file panels, called on file selection and when files are loaded.
 */
package com.sellefen.geasytools.widgets.ext.api.file.events;

import com.google.gwt.event.shared.EventHandler;

public interface IFilePanelHandler extends EventHandler {

	void onFilesSelected (IFileSelectedEvent event);
	
	void onFilesLoaded( IFilesLoadedEvent event);
}
