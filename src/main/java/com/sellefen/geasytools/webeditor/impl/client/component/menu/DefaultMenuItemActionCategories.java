/*
 * The seven top-level menu categories into which a menu item action can be grouped.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.menu;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemActionCategory;

public enum DefaultMenuItemActionCategories implements IMenuItemActionCategory {
	FILE, EDIT, PROJECT, TOOLS, COLLABORATION, WINDOW, HELP;
}
