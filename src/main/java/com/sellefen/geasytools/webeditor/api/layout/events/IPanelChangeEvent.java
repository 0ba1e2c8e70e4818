package com.sellefen.geasytools.webeditor.api.layout.events;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;

/**
 * Carries the content panel just selected.
 */
public interface IPanelChangeEvent {

	public IContentPanelComponent getSelectedPanel();
}
