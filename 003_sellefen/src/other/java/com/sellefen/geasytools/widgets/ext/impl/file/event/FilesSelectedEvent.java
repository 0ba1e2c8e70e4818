/*
 * Event that carries a set of selected files to handlers, which receive it through onFilesSelected
 * once it is dispatched under the shared TYPE.
 */
package com.sellefen.geasytools.widgets.ext.impl.file.event;

import com.sellefen.geasytools.widgets.ext.api.file.IFile;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFilePanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFileSelectedEvent;
import com.google.gwt.event.shared.GwtEvent;

import java.util.HashSet;

public class FilesSelectedEvent extends GwtEvent<IFilePanelHandler> implements IFileSelectedEvent{

	public static Type<IFilePanelHandler> TYPE = new Type<IFilePanelHandler>();
	private HashSet<IFile> selectedFiles;
	
	public FilesSelectedEvent(HashSet<IFile> selectedFiles){
		// Keeps the caller's set itself rather than a copy, so later changes to that set are
		// visible to handlers through getFiles.
		this.selectedFiles = selectedFiles;
	}
	
	@Override
	protected void dispatch(IFilePanelHandler handler) {
		handler.onFilesSelected(this);
	}

	@Override
	public Type<IFilePanelHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public HashSet<IFile> getFiles() {
		return selectedFiles;
	}

}
