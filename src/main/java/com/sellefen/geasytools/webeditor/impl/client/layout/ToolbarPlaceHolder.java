package com.sellefen.geasytools.webeditor.impl.client.layout;

import com.sellefen.geasytools.webeditor.api.components.toolbar.IToolbarComponent;
import com.sellefen.geasytools.webeditor.api.layout.IToolBarPlaceHolder;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.AddComponentEvent;

/**
 * The implementation of the {@link IToolBarPlaceHolder}. Here, only one {@link IToolbarComponent} is held by the
 * placeHolder, the toolbar of the editor.
 */
public class ToolbarPlaceHolder extends PlaceHolder implements IToolBarPlaceHolder {

	/**
	 * The IToolbarComponent of the placeHolder.
	 */
	private IToolbarComponent toolbar;

	/**
	 * Gets the toolbar held by the placeHolder.
	 *
	 * @return the toolbar
	 */
	public IToolbarComponent getComponent() {
		return this.toolbar;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setComponent(final IToolbarComponent component) {
		// The field is set before the event fires, so handlers calling getComponent see the new
		// toolbar. Any previous toolbar is dropped, and the event fires even for null.
		this.toolbar = component;
		fireEvent(new AddComponentEvent(component));
	}

}
