/*
 * Answers panel changes on the bus by switching the main menu's Save, Export and Validate items
 * together.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.mainmenu;

import com.sellefen.geasytools.webeditor.api.components.menu.IMainMenuComponent;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.mainmenu.IDefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IMainMenuManager;
import com.sellefen.geasytools.webeditor.api.layout.events.IAddComponentEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IPanelChangeEvent;

/**
 * Enables the items that need an open project while a project panel is selected.
 */
public class DefaultContentPanelPlaceHolderHandler implements IDefaultContentPanelPlaceHolderHandler {

	private IMainMenuManager mainMenuManager;

	public DefaultContentPanelPlaceHolderHandler(IMainMenuManager mainMenuManager) {
		this.mainMenuManager = mainMenuManager;
	}

	public IMainMenuManager getMainMenuManager() {
		return mainMenuManager;
	}

	/**
	 * Adding a panel changes no item; only the selection event does.
	 */
	public void onAddComponent(IAddComponentEvent event) {
	}

	public void onPanelChange(IPanelChangeEvent event) {
		// A null selection, such as no project panel being selected, disables all three items; any
		// panel enables them.
		boolean open = event.getSelectedPanel() != null;
		IMainMenuComponent menu = mainMenuManager.getFrontController().getView().getMainMenuComponent();
		menu.getSaveItem().setEnable(open);
		menu.getExportItem().setEnable(open);
		menu.getValidateProjectItem().setEnable(open);
	}
}
