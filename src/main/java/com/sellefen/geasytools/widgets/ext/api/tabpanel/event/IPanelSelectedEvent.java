package com.sellefen.geasytools.widgets.ext.api.tabpanel.event;

import com.sellefen.geasytools.widgets.core.api.panel.IPanel;

/**
 * Api of the panel selected event.
 */
public interface IPanelSelectedEvent {

    /**
     * Return the panel selected.
     * 
     * @return panel.
     */
    IPanel getPanel();
}
