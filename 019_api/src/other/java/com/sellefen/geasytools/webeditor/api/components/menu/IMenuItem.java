/*
 * Describes a menu item addressed by a qualified name, with text, a sub-menu, a group, an action
 * and a click handler. Handlers are attached through addHandler, and because the item extends
 * HasHandlers it can fire GWT events to them.
 */
package com.sellefen.geasytools.webeditor.api.components.menu;

import com.sellefen.geasytools.webeditor.api.components.IQualifiedName;
import com.sellefen.geasytools.webeditor.api.components.events.IMenuItemHandler;
import com.google.gwt.event.shared.HasHandlers;

public interface IMenuItem extends HasHandlers {

	/**
	 * MenuItem's internal qualified Name.
	 */
	public IQualifiedName getQualifiedName();

	public void setSubMenu(IMenu subMenu);

	public IMenu getSubMenu();

	public void setQualifiedName(IQualifiedName qualifiedName);

	public void addHandler(IMenuItemHandler handler);

	public String getText();

	public void setText(String text);

	public void setClickHandler(IMenuItemClickHandler clickHandler);

	public IMenuItemClickHandler getClickHandler();

	public void setAction(IMenuItemAction action);

	public IMenuItemAction getAction();

	public void setGroup(IMenuItemGroup group);

	public IMenuItemGroup getGroup();

}
