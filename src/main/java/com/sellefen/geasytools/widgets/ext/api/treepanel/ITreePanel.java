package com.sellefen.geasytools.widgets.ext.api.treepanel;

import com.sellefen.geasytools.widgets.ext.api.treepanel.event.ITreePanelHandler;

/**
 * Api of a tree panel.
 */
public interface ITreePanel {

    /**  
     * Set the rootNode of the tree panel.
     * @param itreeNode rootNode.
     */
    void setRootNode(ITreeNode itreeNode);
    
    /**
     * Add a handler to the tree panel
     * @param treePanelHandler handler.
     */
    void addHandler(ITreePanelHandler treePanelHandler);
    
    /**
     * @return the root node.
     */
    ITreeNode getRootNode();
    
    /**
     * Set the specified treenode to be the active one.
     * @param treeNode treenode to activate 
     */
    void setActiveItem(ITreeNode treeNode);
    
    /**
     * Removes the specified treenode.
     * @param treeNode treenode to remove 
     */
    void removeNode(ITreeNode treeNode);
    
}
