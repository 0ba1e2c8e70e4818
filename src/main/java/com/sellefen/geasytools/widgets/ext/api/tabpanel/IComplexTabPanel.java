package com.sellefen.geasytools.widgets.ext.api.tabpanel;

import com.sellefen.geasytools.widgets.core.api.panel.IPanel;
import com.sellefen.geasytools.widgets.ext.api.treepanel.ITreePanel;

/**
 * Api of the tab panel with a tree manager.
 */
public interface IComplexTabPanel extends ITabPanel {

    /**
     * Return the tree panel associate to this complex tab panel.
     * @return tree panel.
     */
    ITreePanel getTreePanel();

    /**
     * Set the size of the tree panel.
     * @param simplePanelWidth width.
     * @param simplePanelHeight height.
     */
    void setTreePanelPixelSize(int simplePanelWidth, int simplePanelHeight);
    
    
    /**
     * add a panel to the complex tab panel.
     * @param panel panel.
     * @param treePanel associate tree panel.
     */
    void addPanel(IPanel panel, IPanel treePanel);
    
    /**
     * activate the given panel.
     * @param panel panel.
     */
    void activatePanel(IPanel panel);
    
    /**
     * Remove a given panel from the complex tab panel.
     * @param panel panel.
     */
    @Override
    void removePanel(IPanel panel);
    
    /**
     * Remove all panel.
     */
    void removeAllPanels();
    
}
