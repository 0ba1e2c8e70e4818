/*
 * Reacts to placeholder events for the content panel area. A panel change is forwarded to the
 * component manager's dispatcher so that the selected panel's components are shown and the others
 * are hidden, while add-component events are ignored.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.component;

import com.sellefen.geasytools.webeditor.api.core.handler.manager.component.IDefaultContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IComponentManager;
import com.sellefen.geasytools.webeditor.api.layout.events.IAddComponentEvent;
import com.sellefen.geasytools.webeditor.api.layout.events.IPanelChangeEvent;

public class DefaultContentPanelPlaceHolderHandler implements IDefaultContentPanelPlaceHolderHandler {

	private IComponentManager componentManager;
	
	public DefaultContentPanelPlaceHolderHandler(IComponentManager componentManager){
		this.componentManager=componentManager;
	}
	
	public IComponentManager getComponentManager() {
		return componentManager;
	}
	
	@Override
	public void onAddComponent(IAddComponentEvent event) {
		
	}

	@Override
	public void onPanelChange(IPanelChangeEvent event) {
		// The dispatcher is looked up through the manager on each change. displayComponents does
		// nothing if the selected panel is no longer in its open list, for example after that
		// panel has unloaded.
		componentManager.getComponentDispatcher().displayComponents(event.getSelectedPanel());
	}

}
