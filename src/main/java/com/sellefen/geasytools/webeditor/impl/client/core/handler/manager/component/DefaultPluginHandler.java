/*
 * A component-side listener for plugin registration. It ignores each single registration, and when
 * the completion event arrives it asks the component manager to handle content panel changes and
 * then project configuration.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.component;

import com.sellefen.geasytools.webeditor.api.core.manager.IComponentManager;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginManagerHandler;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegisteredEvent;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginRegistrationCompleteEvent;

public class DefaultPluginHandler implements IPluginManagerHandler {

	private IComponentManager componentManager;
	
	public DefaultPluginHandler(IComponentManager componentManager){
		this.componentManager=componentManager;
	}
	
	@Override
	public void onPluginRegistered(IPluginRegisteredEvent event) {
		
	}

	@Override
	public void onPluginRegistrationComplete(IPluginRegistrationCompleteEvent event) {
		// The two manager calls always run in this order, once for each completion event, and this
		// handler adds no other logic around them.
		componentManager.handleContentPanelChange();
		componentManager.handleProjectConfiguration();		
	}

}
