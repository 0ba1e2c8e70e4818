package com.sellefen.geasytools.geasyui.api.selectable.events;

/**
 * The selection handler is launched from a selectable object if it is
 * unselected. The source of this event is the selectable object that is "Unselected"
 *
 *
 */
public interface IUnselectEvent {

}
