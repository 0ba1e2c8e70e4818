package com.sellefen.geasytools.webeditor.api.components.menu;

/**
 * What a menu item does, of a type and in a category.
 */
public interface IMenuItemAction {

	public IMenuItemActionType getType();

	public IMenuItemActionCategory getCategory();
}
