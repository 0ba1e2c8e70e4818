package com.sellefen.geasytools.webeditor.api.components.menu;

/**
 * A group of menu items or buttons, shown together.
 */
public interface IMenuItemGroup {
}
