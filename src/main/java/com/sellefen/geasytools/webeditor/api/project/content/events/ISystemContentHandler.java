package com.sellefen.geasytools.webeditor.api.project.content.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * This interface is used to define specific handling for the events that are
 * fired from our web editor.
 */
public interface ISystemContentHandler extends
EventHandler {

	/**
	 * This event is fired when the user select some elements in the current
	 * content panel.
	 * 
	 * @param ev The related event.
	 */
	public void onSelectContentElements(ISelectContentElementsEvent ev);
	
	/**
	 * This event is fired when one component need to notify the others that
	 * one of its sub-elements have been updated.
	 * 
	 * @param ev The related event.
	 */
	public void onContentUpdate(IContentUpdateEvent ev);
}
