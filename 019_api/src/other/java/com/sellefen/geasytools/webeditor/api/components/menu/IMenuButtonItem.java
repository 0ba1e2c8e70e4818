/*
 * Describes a menu button with its text, owning menu, group, action and click handler. Each has a
 * getter and a setter.
 */
package com.sellefen.geasytools.webeditor.api.components.menu;

public interface IMenuButtonItem {

	public IMenu getMenu();

	public void setMenu(IMenu menu);

	public String getText();

	public void setText(String text);

	public void setAction(IMenuItemAction action);

	public IMenuItemAction getAction();

	public void setGroup(IMenuItemGroup group);

	public IMenuItemGroup getGroup();

	public void setClickHandler(IMenuItemClickHandler clickHandler);

	public IMenuItemClickHandler getClickHandler();

}
