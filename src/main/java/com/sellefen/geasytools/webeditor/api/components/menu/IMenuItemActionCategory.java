package com.sellefen.geasytools.webeditor.api.components.menu;

/**
 * The menu a menu item action belongs to; it groups the items.
 */
public interface IMenuItemActionCategory extends IMenuItemGroup {
}
