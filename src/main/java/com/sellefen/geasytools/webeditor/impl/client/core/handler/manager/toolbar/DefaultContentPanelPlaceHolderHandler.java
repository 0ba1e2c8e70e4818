/*
 * Keeps the toolbar's Validate item in step with the selected content panel, reacting only to
 * panel-change events.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.toolbar;

import com.sellefen.geasytools.webeditor.api.core.handler.manager.toolbar.IDefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IToolbarManager;
import com.sellefen.geasytools.webeditor.api.layout.events.IAddComponentEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IPanelChangeEvent;

/**
 * Enables the Validate button while a project panel is selected.
 */
public class DefaultContentPanelPlaceHolderHandler implements IDefaultContentPanelPlaceHolderHandler {

	private IToolbarManager toolbarManager;

	public DefaultContentPanelPlaceHolderHandler(IToolbarManager toolbarManager) {
		this.toolbarManager = toolbarManager;
	}

	public IToolbarManager getToolbarManager() {
		return toolbarManager;
	}

	/**
	 * Adding a tab changes nothing here; the item follows the panel-change event that selecting
	 * the tab fires.
	 */
	public void onAddComponent(IAddComponentEvent event) {
	}

	public void onPanelChange(IPanelChangeEvent event) {
		// The event carries null when a non-project tab is selected or the last tab is closed,
		// which disables the item.
		toolbarManager.getFrontController().getView().getToolbarComponent().getValidateMenuItem()
				.setEnabled(event.getSelectedPanel() != null);
	}
}
