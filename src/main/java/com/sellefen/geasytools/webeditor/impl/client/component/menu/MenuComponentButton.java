/*
 * Holds the state of one menu button item: the menu it sits in, its label, the action and click
 * handler attached to it, its group and an enabled flag. Each value is read and written through a
 * matching getter and setter, and this class never calls the action or the handler itself.
 */
package com.sellefen.geasytools.webeditor.impl.client.component.menu;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenu;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuButtonItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemAction;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemClickHandler;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemGroup;

/**
 * A plain holder whose fields stay null until set, and whose setters fire no events.
 */
public class MenuComponentButton implements IMenuButtonItem {

	private IMenu menu;
	private String text;	
	private IMenuItemAction action;
	private IMenuItemGroup group;
	private IMenuItemClickHandler clickHandler;
	
	/**
	 * Leaves the text null.
	 */
	public MenuComponentButton() {
		
	}
	
	/**
	 * Sets only the label; menu, action, group and click handler stay null.
	 */
	public MenuComponentButton (String text) {
		this.text = text;
	}


	@Override
	public IMenu getMenu() {
		return menu;        	 
	}
	
	@Override
	public String getText() {
		return text;
	}


	@Override
	public void setMenu(IMenu menu) {
		this.menu = menu;
	}

	@Override
	public void setText(String text) {
		this.text = text;
	}

	
	@Override
	public IMenuItemAction getAction() {
		return action;
	}

	@Override
	public IMenuItemGroup getGroup() {
		return group;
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
	public IMenuItemClickHandler getClickHandler() {
		return clickHandler;
	}
	
	/**
	 * Kept apart from the action, so setting one leaves the other unchanged.
	 */
	@Override
	public void setClickHandler(IMenuItemClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}


	/**
	 * Unlike the other fields, this starts true, so a new button is enabled until
	 * setEnabled(false) is called.
	 */
	private boolean enabled = true;

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}
}
