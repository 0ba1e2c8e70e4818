package com.sellefen.geasytools.geasyui.api.selectable.events;

/**
 *
 * Selection handler
 *
 *
 */
public interface ISelectionHandler {

    /**
     *
     * Method to implement if some code has to be placed in the select event.
     * Are associated to this Event : ISelectEvent
     *
     * Basic actions about Selection managment are managed by default. This code
     * can be the whole selection business or additionnal selection behaviors.
     *
     *
     * @param event
     *            given event
     */
    void onSelect(ISelectEvent event);

    /**
     * Unselect event === same rules as select event. Associated with
     * IUnselectEvent
     *
     * @param event
     *            given event
     */
    void onUnselect(IUnselectEvent event);
}
