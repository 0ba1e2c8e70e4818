/*
 * Abstract composite whose subclass supplies the validate and cancel buttons and re-fires the
 * folder and file events. Every event passes through the overridden fireEvent, which records the
 * latest file selection before handlers run. Validate therefore reports what was selected since
 * the last file load.
 */
package com.sellefen.geasytools.widgets.ext.impl.file.explorer;

import com.sellefen.geasytools.widgets.ext.api.file.IFile;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFileSelectedEvent;
import com.sellefen.geasytools.widgets.ext.api.file.explorer.IFileExplorerPanel;
import com.sellefen.geasytools.widgets.ext.api.file.explorer.events.IFileExplorerPanelHandler;
import com.sellefen.geasytools.widgets.ext.impl.file.event.FilesLoadedEvent;
import com.sellefen.geasytools.widgets.ext.impl.file.event.FilesSelectedEvent;
import com.sellefen.geasytools.widgets.ext.impl.file.event.FolderSelectedEvent;
import com.sellefen.geasytools.widgets.ext.impl.file.event.FoldersLoadedEvent;
import com.sellefen.geasytools.widgets.ext.impl.file.explorer.event.FileExplorerCancelEvent;
import com.sellefen.geasytools.widgets.ext.impl.file.explorer.event.FileExplorerValidateEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.user.client.ui.Composite;

import java.util.HashSet;

/**
 * A folder panel beside a file panel. Subclasses re-fire the events of both panels on this
 * widget; Validate fires the files last selected in the list now shown, Cancel a cancel event.
 */
public abstract class FileExplorerPanel extends Composite implements IFileExplorerPanel {

	/**
	 * Starts empty. It is replaced by each file-selection event's own set, and by a fresh empty
	 * set on each files-loaded event.
	 */
	private HashSet<IFile> selectedFiles = new HashSet<IFile>();

	public FileExplorerPanel() {
		// getValidateBtn and getCancelBtn run inside this constructor, before subclass field
		// initializers, so they must not depend on those fields.
		getValidateBtn().addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				fireEvent(new FileExplorerValidateEvent(selectedFiles));
			}
		});
		getCancelBtn().addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				fireEvent(new FileExplorerCancelEvent());
			}
		});
	}

	/**
	 * One handler is registered for all six event types.
	 */
	public void addHandler(IFileExplorerPanelHandler handler) {
		addHandler(handler, FilesLoadedEvent.TYPE);
		addHandler(handler, FilesSelectedEvent.TYPE);
		addHandler(handler, FoldersLoadedEvent.TYPE);
		addHandler(handler, FolderSelectedEvent.TYPE);
		addHandler(handler, FileExplorerValidateEvent.TYPE);
		addHandler(handler, FileExplorerCancelEvent.TYPE);
	}

	@Override
	public void fireEvent(GwtEvent<?> event) {
		// Example: files {a, b} are selected, then Validate fires {a, b}. A FilesLoadedEvent in
		// between makes it fire an empty set instead.
		if (event instanceof IFileSelectedEvent) {
			selectedFiles = ((IFileSelectedEvent) event).getFiles();
		} else if (event instanceof FilesLoadedEvent) {
			selectedFiles = new HashSet<IFile>();
		}
		super.fireEvent(event);
	}
}
