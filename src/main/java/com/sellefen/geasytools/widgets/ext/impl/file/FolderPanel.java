/*
 * Keeps a panel's folder list and reports changes through GWT widget events: setFolders stores the
 * list and fires a load event, and addHandler subscribes one handler to both the load and the
 * selection event types.
 */
package com.sellefen.geasytools.widgets.ext.impl.file;

import com.sellefen.geasytools.widgets.ext.api.file.IFolder;
import com.sellefen.geasytools.widgets.ext.api.file.IFolderPanel;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFolderPanelHandler;
import com.sellefen.geasytools.widgets.ext.impl.file.event.FolderSelectedEvent;
import com.sellefen.geasytools.widgets.ext.impl.file.event.FoldersLoadedEvent;
import com.google.gwt.user.client.ui.Composite;

import java.util.List;

public abstract class FolderPanel extends Composite implements IFolderPanel {

    private List<IFolder> folders;

    @Override
    public void addHandler(IFolderPanelHandler folderHandler) {
        // Each event type needs its own registration, because firing reaches only handlers added
        // under that type.
        this.addHandler(folderHandler, FoldersLoadedEvent.TYPE);
        this.addHandler(folderHandler, FolderSelectedEvent.TYPE);
    }

    @Override
    public void setFolders(List<IFolder> folders) {
        // The assignment comes first because the event holds nothing, so handlers must call
        // getFolders to see the new list.
        this.folders = folders;
        this.fireEvent(new FoldersLoadedEvent());
    }

    @Override
    public List<IFolder> getFolders() {
        return folders;
    }
}
