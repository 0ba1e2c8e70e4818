package com.sellefen.geasytools.widgets.ext.api.treepanel.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Api of the tree panel handler.
 */
public interface ITreePanelHandler extends EventHandler {

    /**
     * Called when a node is selected.
     * 
     * @param event
     *            node selected event.
     */
    void onNodeSelected(INodeSelectedEvent event);

}
