package com.sellefen.geasytools.webeditor.impl.client.layout;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuComponent;
import com.sellefen.geasytools.webeditor.api.layout.IMainMenuPlaceHolder;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.AddComponentEvent;

/**
 * The implementation of the {@link IMainMenuPlaceHolder}. Here, only one {@link IMenuComponent} is held by the
 * placeHolder, the {@link IMenuComponent} being the navigation/main menu of the editor.
 */
public class MainMenuPlaceHolder extends PlaceHolder implements IMainMenuPlaceHolder {

	/**
	 * The IMenuComponent of the placeHolder.
	 */
	private IMenuComponent mainMenu;

	/**
	 * Gets the main menu held by the placeHolder.
	 *
	 * @return the main menu
	 */
	public IMenuComponent getComponent() {
		return this.mainMenu;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setComponent(final IMenuComponent component) {
		// The field is set before the event fires, so handlers calling getComponent see the new
		// menu. Any previous menu is dropped, and the event fires even for null or for the same
		// menu.
		this.mainMenu = component;
		fireEvent(new AddComponentEvent(component));
	}

}
