/*
 * Getter and setter pairs for a menu button's sub-menu, text, action, group, click handler and
 * enabled state; unlike IMenuItem it has no qualified name or handler registration.
 */
package com.sellefen.geasytools.webeditor.api.components.menu;

public interface IMenuButtonItem {
	
	public IMenu getMenu();
	
	public void setMenu(IMenu subMenu);
	
	public String getText();
	
	public void setText(String text);
	
	public void setAction(IMenuItemAction action);
	
	public IMenuItemAction getAction();
	
	public void setGroup(IMenuItemGroup menuItemGroup);
	
	public IMenuItemGroup getGroup();
	
	public void setClickHandler(IMenuItemClickHandler menuClickHandler);
	
	public IMenuItemClickHandler getClickHandler();
	
	public void setEnabled(boolean enable);

	public boolean isEnabled();

}
