/*
 * Collects menu items in a HashSet. An item already present (by equals) is not added twice, and
 * iteration order is unspecified.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.menu;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenu;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;

import java.util.HashSet;

public class Menu implements IMenu {

	private HashSet<IMenuItem> items = new HashSet<IMenuItem>();
	
	public void addMenuItem(IMenuItem menuItem) {
		this.items.add(menuItem);
	}

	@Override
	public HashSet<IMenuItem> getMenuItems() {
		// Returns the backing set itself, so any change a caller makes changes this menu.
		return this.items;
	}

}
