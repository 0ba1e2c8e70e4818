package com.sellefen.geasytools.webeditor.api.components.menu;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.events.IMenuComponentHandler;

import java.util.HashSet;

/**
 * A component made of menu buttons, such as the main menu bar and the toolbar.
 */
public interface IMenuComponent extends IComponent {

	public void addMenuButton(IMenuButtonItem button);

	public HashSet<IMenuButtonItem> getMenuButtons();

	public void addHandler(IMenuComponentHandler handler);
}
