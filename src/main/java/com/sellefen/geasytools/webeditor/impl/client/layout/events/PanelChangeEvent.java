/*
 * Event carrying the newly selected content panel, delivered to onPanelChange of the handlers
 * registered under TYPE.
 */
package com.sellefen.geasytools.webeditor.impl.client.layout.events;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.layout.events.IPanelChangeEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Fired by the content place holder when another content panel is selected.
 */
public class PanelChangeEvent extends GwtEvent<IContentPanelPlaceHolderHandler> implements IPanelChangeEvent {

	/**
	 * Handlers are registered with this key, e.g. in ContentPanelPlaceHolder.addHandler.
	 */
	public static GwtEvent.Type<IContentPanelPlaceHolderHandler> TYPE = new GwtEvent.Type<IContentPanelPlaceHolderHandler>();

	private IContentPanelComponent selectedPanel;

	/**
	 * Null is allowed and means no project panel is selected, as the content place holder sends
	 * when a non-project tab is chosen or the last tab closes.
	 */
	public PanelChangeEvent(IContentPanelComponent selectedPanel) {
		this.selectedPanel = selectedPanel;
	}

	@Override
	protected void dispatch(IContentPanelPlaceHolderHandler handler) {
		handler.onPanelChange(this);
	}

	@Override
	public Type<IContentPanelPlaceHolderHandler> getAssociatedType() {
		return TYPE;
	}

	public IContentPanelComponent getSelectedPanel() {
		return selectedPanel;
	}
}
