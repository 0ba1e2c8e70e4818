/*
 * One listener for the whole explorer: it inherits the file and folder callbacks and adds validate
 * and cancel, so an implementation must handle all six.
 */
package com.sellefen.geasytools.widgets.ext.api.file.explorer.events;

import com.sellefen.geasytools.widgets.ext.api.file.events.IFilePanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFolderPanelHandler;

public interface IFileExplorerPanelHandler extends IFilePanelHandler, IFolderPanelHandler {

	void onValidate( IFileExplorerValidateEvent event );
	
	void onCancel( IFileExplorerCancelEvent event );
}
