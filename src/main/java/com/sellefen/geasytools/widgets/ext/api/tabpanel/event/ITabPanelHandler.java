package com.sellefen.geasytools.widgets.ext.api.tabpanel.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * Api of the tabpanel handler.
 */
public interface ITabPanelHandler extends EventHandler {

    /**
     * Called when a panel is selected.
     * 
     * @param event
     *            panel selected event.
     */
    void onPanelSelected(IPanelSelectedEvent event);
}
