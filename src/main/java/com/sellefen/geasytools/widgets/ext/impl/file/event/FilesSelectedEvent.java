/*
 * An event carrying the set of selected files, delivered to file panel handlers through
 * onFilesSelected.
 */
package com.sellefen.geasytools.widgets.ext.impl.file.event;

import com.sellefen.geasytools.widgets.ext.api.file.IFile;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFilePanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFileSelectedEvent;
import com.google.gwt.event.shared.GwtEvent;

import java.util.HashSet;

public class FilesSelectedEvent extends GwtEvent<IFilePanelHandler> implements IFileSelectedEvent {

    public static Type<IFilePanelHandler> TYPE = new Type<IFilePanelHandler>();
    /**
     * The constructor keeps the caller's set as given, and getFiles returns that same object, so a
     * change made by one handler is seen by the handlers dispatched after it.
     */
    private HashSet<IFile> selectedFiles;

    public FilesSelectedEvent(HashSet<IFile> selectedFiles) {
        this.selectedFiles = selectedFiles;
    }

    @Override
    protected void dispatch(IFilePanelHandler fileHandler) {
        fileHandler.onFilesSelected(this);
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
