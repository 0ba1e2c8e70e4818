/*
 * Contract for a panel that shows a list of files and reports selection and loading to
 * IFilePanelHandler listeners.
 */
package com.sellefen.geasytools.widgets.ext.api.file;

import com.sellefen.geasytools.widgets.core.api.panel.IPanel;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFilePanelHandler;
import com.google.gwt.event.shared.HasHandlers;

import java.util.List;

public interface IFilePanel extends IPanel,  HasHandlers {
	
	void addHandler (IFilePanelHandler handler);

	void setFiles (List< IFile > files);

	List< IFile > getFiles ();
}
