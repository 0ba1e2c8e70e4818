/*
 * Handles placeholder events for the content panel area. When the selected panel changes, it asks
 * the component manager's dispatcher to show the components registered for that panel.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.component;

import com.sellefen.geasytools.webeditor.api.core.handler.manager.component.IDefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IComponentManager;
import com.sellefen.geasytools.webeditor.api.layout.events.IAddComponentEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IPanelChangeEvent;

public class DefaultContentPanelPlaceHolderHandler implements
		IDefaultContentPanelPlaceHolderHandler {

	private IComponentManager componentManager;
	
	public DefaultContentPanelPlaceHolderHandler(IComponentManager componentManager) {
		this.componentManager = componentManager;
	}
	
	@Override
	public IComponentManager getComponentManager() {
		return this.componentManager;
	}


	@Override
	public void onPanelChange(IPanelChangeEvent event) {
		// displayComponents hides the other components in each affected placeholder, so only the
		// selected panel's associated components remain visible.
		componentManager.getComponentDispatcher().displayComponents(event.getSelectedPanel());
	}

	@Override
	public void onAddComponent(IAddComponentEvent event) {
	}

}
