/*
 * Contract for a panel joining a folder list and a file list with validate and cancel buttons.
 * IFileExplorerPanelHandler listeners get the file and folder callbacks plus validate and cancel.
 */
package com.sellefen.geasytools.widgets.ext.api.file.explorer;

import com.sellefen.geasytools.widgets.core.api.button.IButton;
import com.sellefen.geasytools.widgets.core.api.panel.IPanel;
import com.sellefen.geasytools.widgets.ext.api.file.IFile;
import com.sellefen.geasytools.widgets.ext.api.file.IFolder;
import com.sellefen.geasytools.widgets.ext.api.file.explorer.events.IFileExplorerPanelHandler;
import com.google.gwt.event.shared.HasHandlers;

import java.util.List;

public interface IFileExplorerPanel extends IPanel, HasHandlers {

	String getTitle();

	void setTitle(String title);

	void setFolders(List<IFolder> folders);

	void setFiles(List<IFile> files);

	/**
	 * Exposes the buttons so callers can enable, disable or listen for clicks.
	 */
	IButton getValidateBtn();

	IButton getCancelBtn();
	
	void addHandler (IFileExplorerPanelHandler handler);
}
