/*
 * A data-free event telling folder panel handlers that the folder list was replaced.
 */
package com.sellefen.geasytools.widgets.ext.impl.file.event;

import com.sellefen.geasytools.widgets.ext.api.file.events.IFolderPanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFoldersLoadedEvent;
import com.google.gwt.event.shared.GwtEvent;

public class FoldersLoadedEvent extends GwtEvent<IFolderPanelHandler> implements IFoldersLoadedEvent {

    /**
     * FolderPanel registers handlers under this shared key, so firing this event reaches only
     * those handlers.
     */
    public static Type<IFolderPanelHandler> TYPE = new Type<IFolderPanelHandler>();
    
    @Override
    protected void dispatch(IFolderPanelHandler folderHandler) {
        folderHandler.onFoldersLoaded(this);
    }

    @Override
    public Type<IFolderPanelHandler> getAssociatedType() {
        return TYPE;
    }
}
