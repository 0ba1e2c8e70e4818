package com.sellefen.geasytools.webeditor.impl.client.layout;

import com.sellefen.geasytools.webeditor.api.components.IComponent;
import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.layout.IContentPanelPlaceHolder;
import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.PanelChangeEvent;

/**
 * An {@link IContentPanelPlaceHolder} implementation based on a {@link MultipleComponentsPlaceHolder}
 * holding {@link IContentPanelComponent}s.
 */
public class ContentPanelPlaceHolder extends MultipleComponentsPlaceHolder
		implements IContentPanelPlaceHolder {

	/**
	 * Creates the content panel placeHolder.
	 *
	 * @param maxComponents the maximum number of components, passed to the parent constructor
	 */
	public ContentPanelPlaceHolder(final int maxComponents) {
		// maxComponents is passed on, but the parent constructor ignores it.
		super(maxComponents);
	}

	/**
	 * Gets the current panel; not implemented, always returns null.
	 *
	 * @return null
	 */
	public IContentPanelComponent getActualPanel() {
		return null;
	}

	/**
	 * Sets the current panel; not implemented, does nothing.
	 *
	 * @param panel the panel
	 */
	public void setActualPanel(final IContentPanelComponent panel) {

	}

	/**
	 * Adds an {@link IComponent} to the placeHolder.
	 *
	 * @param component the IComponent to add to the layout
	 */
	@Override
	public void addComponent(final IComponent component) {
		super.addComponent(component);
	}

	/**
	 * Adds an {@link IContentPanelPlaceHolderHandler} to the placeHolder.
	 *
	 * @param handler the handler to connect to the placeHolder
	 */
	@Override
	public void addHandler(final IContentPanelPlaceHolderHandler handler) {
		// The parent registers add, hide and shown events, and panel-change is added here, so the
		// handler receives all four. Each call registers again, so a handler added twice is called
		// twice per event.
		super.addHandler(handler);
		handlerManager.addHandler(PanelChangeEvent.TYPE, handler);
	}

}
