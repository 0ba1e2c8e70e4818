package com.sellefen.geasytools.webeditor.api.components.events;

/**
 * Told of the events of a menu component and of its items.
 */
public interface IMenuComponentHandler extends IComponentHandler, IMenuItemHandler {
}
