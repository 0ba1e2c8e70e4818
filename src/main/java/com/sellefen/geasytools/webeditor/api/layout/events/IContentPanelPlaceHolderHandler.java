package com.sellefen.geasytools.webeditor.api.layout.events;

/**
 * Told when a content panel is added and when another content panel is selected.
 */
public interface IContentPanelPlaceHolderHandler extends IPlaceHolderHandler {

	public void onPanelChange(IPanelChangeEvent event);
}
