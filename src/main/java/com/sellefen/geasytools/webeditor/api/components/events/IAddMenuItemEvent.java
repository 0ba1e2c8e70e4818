package com.sellefen.geasytools.webeditor.api.components.events;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;

/**
 * Carries the menu item concerned.
 */
public interface IAddMenuItemEvent {

	public IMenuItem getMenuItem();
}
