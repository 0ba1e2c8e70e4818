/*
 * Update event type that adds a title getter to IComponentUpdateEvent.
 */
package com.sellefen.geasytools.webeditor.api.components.events;

public interface IContentPanelComponentUpdateEvent extends IComponentUpdateEvent {

	public String getTitle();

	
}
