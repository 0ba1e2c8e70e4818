/*
 * Wraps a GWT-Ext menu item so it can serve as the editor's IMenuItem. The text constructor adds a
 * GWT-Ext click listener. That listener looks up the click handler when the click happens, so the
 * handler can be set or replaced after the item is built. Action and group are only stored and
 * returned. A submenu is rebuilt as a new GWTExtMenu holding the given menu's items, then attached
 * to the underlying widget.
 */
package com.sellefen.geasytools.webeditor.ui.component.menu;

import com.sellefen.geasytools.webeditor.api.components.IQualifiedName;
import com.sellefen.geasytools.webeditor.api.components.events.IMenuItemHandler;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenu;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemAction;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemClickHandler;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemGroup;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.menu.BaseItem;
import com.gwtext.client.widgets.menu.MenuItem;
import com.gwtext.client.widgets.menu.event.BaseItemListenerAdapter;

public class GWTExtMenuItem extends MenuItem implements IMenuItem {
	
	private GWTExtMenu subMenu;
	private IMenuItemClickHandler clickHandler;
	private IMenuItemAction action;
	private IMenuItemGroup group;
	
	public GWTExtMenuItem() {
		super();
	}
	
	public GWTExtMenuItem(String text) {
		// Only this constructor adds the click listener, so an item made with the no-argument
		// constructor does not forward clicks to its click handler.
		this();
		setText(text);
		addListener(new BaseItemListenerAdapter() {
			
			@Override
			public void onClick(BaseItem item, EventObject e) {
				// A click on an item with no handler set does nothing.
				if (getClickHandler() != null) {
					getClickHandler().onClick();
				}
			}
		});
	}
	public void addHandler(IMenuItemHandler handler) {
	}

	public IMenuItemClickHandler getClickHandler() {
		return clickHandler;
	}

	public IQualifiedName getQualifiedName() {
		return null;
	}

	public void setClickHandler(IMenuItemClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}

	public void setQualifiedName(IQualifiedName qname) {		
	}
	
	public void setSubMenu(IMenu menu) {
		// A new GWTExtMenu is built on every call and the argument's items are copied into it, so
		// getSubMenu returns this copy and not the argument. A null menu still leaves an empty
		// submenu attached.
		this.subMenu = new GWTExtMenu();
		if (menu != null) {
			for (IMenuItem m : menu.getMenuItems()) {
				this.subMenu.addMenuItem(m);
			}
		}
		super.setMenu(subMenu);
	}

	public IMenu getSubMenu() {
		return subMenu;
	}

	public IMenuItemAction getAction() {
		return action;
	}

	public IMenuItemGroup getGroup() {
		return group;
	}

	public void setAction(IMenuItemAction action) {
		this.action = action;
		
	}

	public void setGroup(IMenuItemGroup group) {
		this.group = group;
		
	}
	
	
}
