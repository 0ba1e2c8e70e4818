/*
 * Declares a content panel: a titled, clickable component tied to a project. It lists its menu
 * items, reacts to menu actions and returns the dispatcher commands of its associated components.
 */
package com.sellefen.geasytools.webeditor.api.components;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemAction;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemActionType;
import com.google.gwt.event.dom.client.HasClickHandlers;

import java.util.List;

public interface IContentPanelComponent extends IComponent, IProjectAwareComponent, HasClickHandlers {

	public String getTitle();

	public void setTitle(String title);

	/**
	 * @return the dispatcher commands of the components associated with this
	 *         content panel.
	 */
	public List<IComponentDispatcherCommand> getAssociatedComponentsDispatcherCommands();

	public void onActionRequest(IMenuItemAction action);

	/**
	 * Menu items are enabled and disabled in groups, picked by action type rather than one at a
	 * time.
	 */
	public void enableMenuItemsByType(IMenuItemActionType type);

	public void disableMenuItemsByType(IMenuItemActionType type);
	
	public List<IMenuItem> getMenuItems();
	
}
