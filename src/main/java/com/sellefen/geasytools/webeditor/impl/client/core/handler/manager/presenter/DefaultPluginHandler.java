/*
 * A presenter-side listener for plugin registration. It does nothing for each single registration
 * and binds presenters through the presenter manager only when the registration-complete event
 * arrives, so binding happens after the plugin set has been announced as complete.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.presenter;

import com.sellefen.geasytools.webeditor.api.core.handler.manager.presenter.IDefaultPluginHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IPresenterManager;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegisteredEvent;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegistrationCompleteEvent;

public class DefaultPluginHandler implements IDefaultPluginHandler {

	private IPresenterManager prensenterManager;
	
	public DefaultPluginHandler(IPresenterManager prensenterManager){
		this.prensenterManager=prensenterManager;
	}
	
	public IPresenterManager getPresenterManager() {
		return prensenterManager;
	}
	
	@Override
	public void onPluginRegistered(IPluginRegisteredEvent event) {
		
	}

	@Override
	public void onPluginRegistrationComplete(IPluginRegistrationCompleteEvent event) {
		// This runs once for each completion event received, so if that event fires more than
		// once, bindPresenters is called again each time.
		prensenterManager.bindPresenters();
	}

}
