/*
 * Event dispatched to IFileExplorerPanelHandler.onValidate, carrying a set of files.
 */
package com.sellefen.geasytools.widgets.ext.impl.file.explorer.event;

import com.sellefen.geasytools.widgets.ext.api.file.IFile;
import com.sellefen.geasytools.widgets.ext.api.file.explorer.events.IFileExplorerPanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.explorer.events.IFileExplorerValidateEvent;
import com.google.gwt.event.shared.GwtEvent;

import java.util.HashSet;

/**
 * Fired when the file explorer is validated, with the files chosen at that time.
 */
public class FileExplorerValidateEvent extends GwtEvent<IFileExplorerPanelHandler> implements
		IFileExplorerValidateEvent {

	public static Type<IFileExplorerPanelHandler> TYPE = new Type<IFileExplorerPanelHandler>();

	private HashSet<IFile> files;

	/**
	 * The set is stored as given, not copied. FileExplorerPanel passes its current selection,
	 * which is the set from the last selection event.
	 */
	public FileExplorerValidateEvent(HashSet<IFile> files) {
		this.files = files;
	}

	@Override
	protected void dispatch(IFileExplorerPanelHandler handler) {
		handler.onValidate(this);
	}

	@Override
	public Type<IFileExplorerPanelHandler> getAssociatedType() {
		return TYPE;
	}

	/**
	 * Returns that same set, so a change made to it by one handler is seen by anyone else holding
	 * it.
	 */
	public HashSet<IFile> getFiles() {
		return files;
	}
}
