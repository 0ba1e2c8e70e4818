/*
 * Contract for a panel that shows a list of folders and tells IFolderPanelHandler listeners when a
 * folder is selected or folders are loaded.
 */
package com.sellefen.geasytools.widgets.ext.api.file;

import com.sellefen.geasytools.widgets.core.api.panel.IPanel;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFolderPanelHandler;
import com.google.gwt.event.shared.HasHandlers;

import java.util.List;

public interface IFolderPanel extends IPanel,  HasHandlers {
	
	void addHandler (IFolderPanelHandler handler);

	void setFolders (List< IFolder > folders);

	List< IFolder > getFolders ();
}
