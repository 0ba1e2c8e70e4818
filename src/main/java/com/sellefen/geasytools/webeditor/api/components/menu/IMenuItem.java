/*
 * Menu entry that can fire events through HasHandlers and carries a qualified name, text,
 * sub-menu, action, group, click handler and enable flag.
 */
package com.sellefen.geasytools.webeditor.api.components.menu;

import com.sellefen.geasytools.webeditor.api.components.IQualifiedName;
import com.sellefen.geasytools.webeditor.api.components.events.IMenuItemHandler;
import com.google.gwt.event.shared.HasHandlers;

public interface IMenuItem extends HasHandlers {
	
	public IQualifiedName getQualifiedName();
	
	public void setSubMenu(IMenu subMenu);
	
	public IMenu getSubMenu();
	
	public void setQualifiedName(IQualifiedName name);
	
	/**
	 * Returns nothing, so callers get no registration handle with which to remove the handler
	 * later.
	 */
	public void addHandler(IMenuItemHandler menuHandler);
	
	public String getText();
	
	public void setText(String text);
	
	public void setClickHandler(IMenuItemClickHandler menuClickHandler);
	
	public IMenuItemClickHandler getClickHandler();
	
	public void setAction(IMenuItemAction action);
	
	public IMenuItemAction getAction();
	
	public void setGroup(IMenuItemGroup menuItemGroup);
	
	public IMenuItemGroup getGroup();
	
	public void setEnable(boolean enable);
	
	public boolean isEnable();
	
}
