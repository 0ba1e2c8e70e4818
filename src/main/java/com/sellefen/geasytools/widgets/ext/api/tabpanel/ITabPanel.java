package com.sellefen.geasytools.widgets.ext.api.tabpanel;

import com.sellefen.geasytools.widgets.core.api.panel.IPanel;
import com.sellefen.geasytools.widgets.ext.api.tabpanel.event.ITabPanelHandler;

/**
 * Api of the tab panel.
 */
public interface ITabPanel {

    /**
     * Add a panel to the tab panel.
     * @param panel panel to add.
     */
    void addPanel(IPanel panel);

    /**
     * Return all panels from the tabpanel.
     * @return all panels.
     */
    IPanel[] getPanels();

    /**
     * Add a handler to the tabpanel.
     * @param tabPanelHandler handler.
     */
    void addHandler(ITabPanelHandler tabPanelHandler);

    /**
     * Remove a panel from this tab panel.
     * @param panel panel to remove.
     */
    void removePanel(IPanel panel);

}
