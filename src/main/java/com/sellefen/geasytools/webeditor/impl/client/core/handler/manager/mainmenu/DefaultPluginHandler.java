/*
 * Builds the main menu from the plugin registration events: each project plugin adds an item under
 * File > New while plugins register, then the four top buttons are added once. Because
 * registerPlugins fires the completion event after the loop, every New item already exists when
 * the buttons are added.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.mainmenu;

import com.sellefen.geasytools.webeditor.api.components.menu.IMainMenuComponent;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemClickHandler;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.mainmenu.IDefaultPluginHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IMainMenuManager;
import com.sellefen.geasytools.webeditor.api.plugin.IPlugin;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegisteredEvent;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegistrationCompleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.component.menu.MenuItem;

/**
 * Adds a File > New item for each project type registered, then the menus once all plugins are
 * registered.
 */
public class DefaultPluginHandler implements IDefaultPluginHandler {

	private IMainMenuManager mainMenuManager;

	public DefaultPluginHandler(IMainMenuManager mainMenuManager) {
		this.mainMenuManager = mainMenuManager;
	}

	public IMainMenuManager getMainMenuManager() {
		return mainMenuManager;
	}

	/**
	 * The item opens the plugin's new-project dialog.
	 */
	public void onPluginRegistered(IPluginRegisteredEvent event) {
		IPlugin plugin = event.getPlugin();
		// Other plugins add no menu item.
		if (plugin instanceof IProjectPlugin) {
			final IProjectPlugin projectPlugin = (IProjectPlugin) plugin;
			// The item is labelled with the project type's name; the MenuItem(String) constructor
			// sets the label without firing an update.
			MenuItem item = new MenuItem(projectPlugin.getProjectType().getName());
			item.setClickHandler(new IMenuItemClickHandler() {
				public void onClick() {
					// The final local lets the click handler open this plugin's dialog later,
					// whichever plugin registered last.
					projectPlugin.getConfigurationView().open();
				}
			});
			// The New item's submenu must already exist when the first project plugin registers.
			getMenu().getNewItem().getSubMenu().addMenuItem(item);
		}
	}

	public void onPluginRegistrationComplete(IPluginRegistrationCompleteEvent event) {
		IMainMenuComponent menu = getMenu();
		// Buttons are added in this order: File, Edit, Project, Help.
		menu.addFileButton();
		menu.addEditButton();
		menu.addProjectButton();
		menu.addHelpButton();
	}

	private IMainMenuComponent getMenu() {
		return mainMenuManager.getFrontController().getView().getMainMenuComponent();
	}
}
