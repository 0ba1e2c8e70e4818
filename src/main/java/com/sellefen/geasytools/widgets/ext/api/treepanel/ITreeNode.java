package com.sellefen.geasytools.widgets.ext.api.treepanel;

import com.google.gwt.event.dom.client.HasClickHandlers;

/**
 * Api of a tree node.
 */
public interface ITreeNode extends HasClickHandlers {

    /**
     * @return the name of this ITreeNode
     */
    String getName();
    
    /**
     * sets the name of this ITree Node
     * @param name the given name
     */
    void setName(String name);
    
    /**
     * @return the associated treePanel
     */
    ITreePanel getTreePanel();
    
    /**
     * Set associated TreePanel
     * @param treePanel
     */
    void setTreePanel(ITreePanel treePanel);
    
    /**
     * Add a child to this ITreeNode
     * @param node
     */
    void addNode(ITreeNode node);
    
    /**
     * @return the parent ITreeNode or null if this treeNode has no parent (e.g : a root Node).
     */
    ITreeNode getParentTreeNode();
    
    /**
     * @return an array that contains all node children or an empty array is this treeNod has no children.
     */
    ITreeNode[] getChildren();
    
}
