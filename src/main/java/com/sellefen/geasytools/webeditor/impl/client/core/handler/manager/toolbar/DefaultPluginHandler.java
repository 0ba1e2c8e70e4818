/*
 * Receives toolbar plugin registration events and keeps the toolbar manager supplied at
 * construction, exposing it to callers through a getter.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.toolbar;

import com.sellefen.geasytools.webeditor.api.core.handler.manager.toolbar.IDefaultPluginHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IToolbarManager;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegisteredEvent;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegistrationCompleteEvent;

public class DefaultPluginHandler implements IDefaultPluginHandler{
	
	/**
	 * Assigned only by the constructor and never reassigned within this class.
	 */
	private IToolbarManager toolbarManager;
	
	/**
	 * The argument is stored as given with no null check, so a null manager is later returned by
	 * the getter.
	 */
	public DefaultPluginHandler(IToolbarManager _toolbarManager) {
		this.toolbarManager=_toolbarManager;
	}
	
	public IToolbarManager getToolbarManager() {
		return toolbarManager;
	}

	public void onPluginRegistered(IPluginRegisteredEvent event) {

	}

	public void onPluginRegistrationComplete(
			IPluginRegistrationCompleteEvent event) {

	}
}
