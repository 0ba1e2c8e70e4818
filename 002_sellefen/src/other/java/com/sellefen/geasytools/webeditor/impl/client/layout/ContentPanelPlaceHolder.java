/*
 * Place holder for content panels, built on the multi-component place holder, with the component
 * limit handed to the parent constructor.
 */
package com.sellefen.geasytools.webeditor.impl.client.layout;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.layout.IContentPanelPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.PanelChangeEvent;

public class ContentPanelPlaceHolder extends	MultipleComponentsPlaceHolder implements IContentPanelPlaceHolder {

	public ContentPanelPlaceHolder(int maxComponents) {
		super(maxComponents);
	}

	@Override
	public IContentPanelComponent getActualPanel() {
		return null;
	}

	@Override
	public void setActualPanel(IContentPanelComponent panel) {
		
	}

	@Override
	public void addComponent(IComponent component) {
		super.addComponent(component);
		
	}
	
	@Override
	public void addHandler(IContentPanelPlaceHolderHandler handler) {
		super.addHandler(handler);
		// After the parent registers the handler, it is also added to the inherited handlerManager
		// under PanelChangeEvent.TYPE. One handler object then gets the parent's events and panel
		// change events alike.
		handlerManager.addHandler(PanelChangeEvent.TYPE, handler);
	}
	
	
	
	
	
	
	
}
