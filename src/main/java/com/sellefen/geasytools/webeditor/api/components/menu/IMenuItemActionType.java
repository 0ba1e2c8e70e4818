package com.sellefen.geasytools.webeditor.api.components.menu;

/**
 * The kind of a menu item action, by which panels enable or disable items.
 */
public interface IMenuItemActionType {
}
