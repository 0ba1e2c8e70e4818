package com.sellefen.geasytools.webeditor.api.components.menu;

import java.util.HashSet;

/**
 * A list of menu items.
 */
public interface IMenu {

	public void addMenuItem(IMenuItem menuItem);

	public HashSet<IMenuItem> getMenuItems();
}
