/*
 * Event carrying one folder. dispatch calls onFolderSelected on each IFolderPanelHandler
 * registered under TYPE.
 */
package com.sellefen.geasytools.widgets.ext.impl.file.event;

import com.sellefen.geasytools.widgets.ext.api.file.IFolder;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFolderPanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFolderSelectedEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Fired by a folder panel when one of its folders is chosen.
 */
public class FolderSelectedEvent extends GwtEvent<IFolderPanelHandler> implements IFolderSelectedEvent {

	/**
	 * One static TYPE shared by all instances; FileExplorerPanel.addHandler registers its handler
	 * under it.
	 */
	public static Type<IFolderPanelHandler> TYPE = new Type<IFolderPanelHandler>();

	private IFolder folder;

	/**
	 * The folder is kept as given; a null folder is not rejected.
	 */
	public FolderSelectedEvent(IFolder folder) {
		this.folder = folder;
	}

	@Override
	protected void dispatch(IFolderPanelHandler handler) {
		handler.onFolderSelected(this);
	}

	@Override
	public Type<IFolderPanelHandler> getAssociatedType() {
		return TYPE;
	}

	public IFolder getFolder() {
		return folder;
	}
}
