/*
 * Adapts a GWT-Ext menu item to the editor's menu-item interface. It stores the click handler,
 * action, group, enabled flag and sub-menu. Only the text constructor registers a listener, and
 * that listener passes GWT-Ext clicks to whichever click handler is set when the click happens.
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
	private boolean enable = true;
	
	/**
	 * No click listener is registered here, so a handler set on an item built this way is never
	 * called on click.
	 */
	public GWTExtMenuItem(){
		super();
	}
	
	public GWTExtMenuItem(String text){
		this();
		setText(text);
		addListener(new BaseItemListenerAdapter(){
			@Override
			public void onClick(BaseItem item, EventObject e) {
				// The handler is read at click time, so it may be set or replaced after
				// construction. An item without one (New, which opens its sub-menu) does nothing.
				if (getClickHandler() != null) {
					getClickHandler().onClick();
				}
			}
			
		});
	}
	
	/**
	 * Handlers passed here are ignored; clicks reach code only through setClickHandler.
	 */
	@Override
	public void addHandler(IMenuItemHandler handler) {
	}

	@Override
	public IMenuItemClickHandler getClickHandler() {
		return clickHandler;
	}

	/**
	 * Always returns null, and setQualifiedName stores nothing.
	 */
	@Override
	public IQualifiedName getQualifiedName() {
		return null;
	}

	@Override
	public void setClickHandler(IMenuItemClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public void setQualifiedName(IQualifiedName qname) {
	}

	@Override
	public void setSubMenu(IMenu menu) {
		// A new GWTExtMenu is built and the items are copied into it, so getSubMenu returns this
		// copy, not the menu passed in. A null menu installs an empty sub-menu.
		this.subMenu = new GWTExtMenu();
		if(menu != null){
			for (IMenuItem m: menu.getMenuItems())
				subMenu.addMenuItem(m);
		}
		setMenu(subMenu);
	}

	@Override
	public IMenu getSubMenu() {
		return subMenu;
	}

	@Override
	public IMenuItemAction getAction() {
		return action;
	}

	@Override
	public IMenuItemGroup getGroup() {
		return this.group;
	}

	@Override
	public void setAction(IMenuItemAction action) {
		this.action = action;
	}

	@Override
	public void setGroup(IMenuItemGroup group) {
		this.group = group;
	}

	@Override
	public boolean isEnable() {
		return enable;
	}

	@Override
	public void setEnable(boolean enabled) {
		// The GWT-Ext disabled state is kept in step with the flag that isEnable reports.
		if(!enabled)
			this.setDisabled(true);
		else
			this.setDisabled(false);
		this.enable = enabled;	
	}

}
