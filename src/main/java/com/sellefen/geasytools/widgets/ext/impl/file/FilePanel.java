/*
 * Keeps a panel's file list and reports changes through GWT widget events: setFiles stores the
 * list and fires a load event, while addHandler subscribes one handler to both load and selection
 * events.
 */
package com.sellefen.geasytools.widgets.ext.impl.file;

import com.sellefen.geasytools.widgets.ext.api.file.IFile;
import com.sellefen.geasytools.widgets.ext.api.file.IFilePanel;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFilePanelHandler;
import com.sellefen.geasytools.widgets.ext.impl.file.event.FilesLoadedEvent;
import com.sellefen.geasytools.widgets.ext.impl.file.event.FilesSelectedEvent;
import com.google.gwt.user.client.ui.Composite;

import java.util.List;

public abstract class FilePanel extends Composite implements IFilePanel {

    private List<IFile> files;
    
    @Override
    public void addHandler(IFilePanelHandler fileHandler) {
        // Both registrations are needed because dispatch reaches only handlers added under the
        // fired event's type.
        this.addHandler(fileHandler, FilesLoadedEvent.TYPE);
        this.addHandler(fileHandler, FilesSelectedEvent.TYPE);

    }

    @Override
    public void setFiles(List<IFile> files) {
        // The list is stored before firing since the event carries no data, so handlers read the
        // new list through getFiles.
        this.files = files;
        this.fireEvent(new FilesLoadedEvent());
    }

    @Override
    public List<IFile> getFiles() {
        return files;
    }

}
