package com.sellefen.geasytools.webeditor.api.project.content.events;

import com.google.gwt.event.shared.EventHandler;

/**
 * This interface is used to define specific handling for the events that are
 * fired by the user in the current content panel.
 */
public interface IUserContentHandler extends
EventHandler {

	/**
	 * This methods is called by the current content panel when the user copy
	 * the current selected elements.
	 * 
	 * @param ev The related event.
	 */
	public void onCopy(ICopyEvent ev);
	
	/**
	 * This methods is called by the current content panel when the user paste
	 * elements after that he had copied some. 
	 * 
	 * @param ev The related event.
	 */
	public void onPaste(IPasteEvent ev);
	
	/**
	 * This method is called by the current content panel when the user delete
	 * the current selected elements.
	 * 
	 * @param ev The related event.
	 */
	public void onDelete(IDeleteEvent ev);
	
	/**
	 * This method is called by the current content panel when the user select
	 * all elements in the panel.
	 * 
	 * @param ev The related event.
	 */
	public void onSelectAll(ISelectAllEvent ev);
}
