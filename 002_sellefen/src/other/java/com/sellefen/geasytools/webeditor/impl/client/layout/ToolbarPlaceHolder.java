/*
 * Holds the toolbar component of its layout slot. Setting a component stores it first and then
 * fires an add-component event, so a handler that calls getComponent during that event already
 * sees the new toolbar.
 */
package com.sellefen.geasytools.webeditor.impl.client.layout;

import com.sellefen.geasytools.webeditor.api.components.toolbar.IToolbarComponent;
import com.sellefen.geasytools.webeditor.api.layout.IToolBarPlaceHolder;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.AddComponentEvent;

public class ToolbarPlaceHolder extends PlaceHolder implements
		IToolBarPlaceHolder {

	private IToolbarComponent toolbar;
	
	@Override
	public IToolbarComponent getComponent() {
		return toolbar;
	}

	@Override
	public void setComponent(IToolbarComponent component) {
		this.toolbar = component;
		fireEvent(new AddComponentEvent(component));
	}

}
