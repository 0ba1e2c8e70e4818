/*
 * Collects the items of one menu in a HashSet, so an equal item added twice is kept once. The
 * order of items is not defined. getMenuItems returns the live set, not a copy.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.menu;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenu;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;

import java.util.HashSet;

public class Menu implements IMenu {
		
	private HashSet<IMenuItem> items = new HashSet<IMenuItem>();
		
	@Override
	public void addMenuItem(IMenuItem menuItem) {
		items.add(menuItem);
	}

	@Override
	public HashSet<IMenuItem> getMenuItems() {
		return items;
	}

	
}
