/*
 * Answers selection events on the bus by switching the Delete and Copy items of the main menu
 * together.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.mainmenu;

import com.sellefen.geasytools.webeditor.api.components.menu.IMainMenuComponent;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.mainmenu.IDefaultSystemContentHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IMainMenuManager;
import com.sellefen.geasytools.webeditor.api.project.content.events.IContentUpdateEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.ISelectContentElementsEvent;

/**
 * Enables the Edit items that act on a selection while something is selected.
 */
public class DefaultSystemContentHandler implements IDefaultSystemContentHandler {

	private IMainMenuManager mainMenuManager;

	public DefaultSystemContentHandler(IMainMenuManager mainMenuManager) {
		this.mainMenuManager = mainMenuManager;
	}

	public IMainMenuManager getMainMenuManager() {
		return mainMenuManager;
	}

	public void onSelectContentElements(ISelectContentElementsEvent event) {
		// Only null counts as no selection, so an empty non-null collection still enables Delete
		// and Copy.
		boolean selected = event.getContentElements() != null;
		IMainMenuComponent menu = mainMenuManager.getFrontController().getView().getMainMenuComponent();
		menu.getDeleteItem().setEnable(selected);
		menu.getCopyItem().setEnable(selected);
	}

	/**
	 * Content updates leave the menu unchanged.
	 */
	public void onContentUpdate(IContentUpdateEvent event) {
	}
}
