package com.sellefen.geasytools.widgets.ext.api.treepanel.event;

import com.sellefen.geasytools.widgets.ext.api.treepanel.ITreeNode;

/**
 * Api of the selected node event.
 */
public interface INodeSelectedEvent {

    /**
     * Return the ITreeNode selected.
     * @return node selected.
     */
    ITreeNode getNode();

}
