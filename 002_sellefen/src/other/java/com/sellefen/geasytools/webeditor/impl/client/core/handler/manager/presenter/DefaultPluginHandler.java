/*
 * Reacts to plugin registration events for the presenter manager passed to the constructor. Single
 * registrations change nothing, but once registration of all plugins is reported complete, the
 * manager is told to bind its presenters. Binding therefore waits until every plugin has had the
 * chance to register.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.presenter;

import com.sellefen.geasytools.webeditor.api.core.handler.manager.presenter.IDefaultPluginHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IPresenterManager;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegisteredEvent;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegistrationCompleteEvent;

public class DefaultPluginHandler implements IDefaultPluginHandler {

	private IPresenterManager prensenterManager;
	
	public DefaultPluginHandler(IPresenterManager prensenterManager) {
		super();
		this.prensenterManager = prensenterManager;
	}


	@Override
	public IPresenterManager getPresenterManager() {
		return prensenterManager;
	}

	@Override
	public void onPluginRegistered(IPluginRegisteredEvent event) {

	}

	@Override
	public void onPluginRegistrationComplete(
			IPluginRegistrationCompleteEvent event) {
		prensenterManager.bindPresenters();
	}



}
