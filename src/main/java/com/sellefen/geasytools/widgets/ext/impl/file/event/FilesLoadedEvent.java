/*
 * A data-free event telling file panel handlers that the file list was replaced.
 */
package com.sellefen.geasytools.widgets.ext.impl.file.event;

import com.sellefen.geasytools.widgets.ext.api.file.events.IFilePanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFilesLoadedEvent;
import com.google.gwt.event.shared.GwtEvent;

public class FilesLoadedEvent extends GwtEvent<IFilePanelHandler> implements IFilesLoadedEvent {

    /**
     * FilePanel registers handlers under this shared key, so only those handlers receive the
     * event.
     */
    public static Type<IFilePanelHandler> TYPE = new Type<IFilePanelHandler>();

    @Override
    protected void dispatch(IFilePanelHandler fileHandler) {
        fileHandler.onFilesLoaded(this);
    }

    @Override
    public Type<IFilePanelHandler> getAssociatedType() {
        return TYPE;
    }
}
