package com.sellefen.geasytools.geasyui.api.selectable.events;

/**
 * This event is raised from a selectable object if it is selected.
 *
 *
 * The source of this event is the selectable object that is "selected".
 *
 * This events is catched by the ISelectableDefaultHandlers
 *
 *
 */
public interface ISelectEvent {

}
