package com.sellefen.geasytools.webeditor.ui.component.menu;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenu;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.gwtext.client.widgets.menu.BaseItem;
import com.gwtext.client.widgets.menu.Menu;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * A GWT-Ext menu of menu items, kept in the order they are added.
 */
public class GWTExtMenu extends Menu implements IMenu {

	private LinkedHashSet<IMenuItem> items = new LinkedHashSet<IMenuItem>();

	/**
	 * An item that is no GWT-Ext item is shown by a GWT-Ext item with its text and click handler.
	 */
	public void addMenuItem(IMenuItem item) {
		items.add(item);
		if (item instanceof BaseItem) {
			addItem((BaseItem) item);
		} else {
			GWTExtMenuItem shown = new GWTExtMenuItem(item.getText());
			shown.setClickHandler(item.getClickHandler());
			addItem(shown);
		}
	}

	public HashSet<IMenuItem> getMenuItems() {
		return items;
	}
}
