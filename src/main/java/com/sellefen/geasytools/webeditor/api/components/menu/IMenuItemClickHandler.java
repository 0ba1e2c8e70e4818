package com.sellefen.geasytools.webeditor.api.components.menu;

/**
 * Runs when a menu item or button is clicked.
 */
public interface IMenuItemClickHandler {

	public void onClick();
}
