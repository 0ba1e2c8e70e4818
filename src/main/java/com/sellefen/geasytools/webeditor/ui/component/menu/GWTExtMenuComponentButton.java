/*
 * Wraps a GWT-Ext toolbar button so it can serve as the editor's IMenuButtonItem. The no-argument
 * constructor, which the text constructor chains to, adds a listener that calls the click handler
 * set at click time, if there is one. setMenu copies the given menu's items into a new GWTExtMenu
 * and gives that to the widget. The enabled state is mapped onto the widget's disabled flag.
 */
package com.sellefen.geasytools.webeditor.ui.component.menu;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenu;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuButtonItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemAction;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemClickHandler;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemGroup;
import com.gwtext.client.core.EventObject;
import com.gwtext.client.widgets.Button;
import com.gwtext.client.widgets.ToolbarButton;
import com.gwtext.client.widgets.event.ButtonListenerAdapter;
import com.gwtext.client.widgets.menu.Menu;

public class GWTExtMenuComponentButton extends ToolbarButton implements IMenuButtonItem {
	
	private IMenu menu;
	private IMenuItemAction action;
	private IMenuItemGroup group;
	private IMenuItemClickHandler clickHandler;
	
	
	
	
	public GWTExtMenuComponentButton() {
		super();
		addListener(new ButtonListenerAdapter() {
			@Override
			public void onClick(Button button, EventObject e) {
				IMenuItemClickHandler handler = getClickHandler();
				if (handler != null) {
					handler.onClick();
				}
			}
		});
	}



	public GWTExtMenuComponentButton(String text) {
		// Chaining to this() is what adds the click listener; without it, a button built with text
		// would ignore its click handler.
		this();
		setText(text);
	}



	public IMenu getMenu() {
		return menu;
	}
	



	public void setMenu(IMenu menu) {
		// The field is replaced by a new GWTExtMenu on every call, so getMenu returns this copy
		// rather than the argument. A null argument gives an empty dropdown.
		this.menu = new GWTExtMenu();
		if (menu != null) {
			for (IMenuItem m : menu.getMenuItems()) {
				this.menu.addMenuItem(m);
			}
		}
		super.setMenu((Menu) this.menu);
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

	public IMenuItemClickHandler getClickHandler() {
		return clickHandler;
	}

	public void setClickHandler(IMenuItemClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}
	

	public void setEnabled(boolean enabled) {
		// Inverts the flag, so setEnabled(false) becomes setDisabled(true), and isEnabled below
		// reads it back the same way.
		setDisabled(!enabled);
	}

	public boolean isEnabled() {
		return !isDisabled();
	}
}
