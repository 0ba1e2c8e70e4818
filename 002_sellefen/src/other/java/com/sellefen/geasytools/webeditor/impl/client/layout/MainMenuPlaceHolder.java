/*
 * Holds the main menu component of its layout slot. Setting a component stores it and then fires
 * an add-component event, so place holder handlers can react to the new menu.
 */
package com.sellefen.geasytools.webeditor.impl.client.layout;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuComponent;
import com.sellefen.geasytools.webeditor.api.layout.IMainMenuPlaceHolder;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.AddComponentEvent;

public class MainMenuPlaceHolder extends PlaceHolder implements
		IMainMenuPlaceHolder {

	private IMenuComponent mainMenu;
	
	
	@Override
	public IMenuComponent getComponent() {
		return mainMenu;
	}

	@Override
	public void setComponent(IMenuComponent component) {
		this.mainMenu = component;
		fireEvent(new AddComponentEvent(component));
	}

}
