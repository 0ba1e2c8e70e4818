package com.sellefen.geasytools.webeditor.api.project.content.events;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;

import java.util.List;

/**
 * This event is fired when the user wants to delete the selected elements in the
 * current content panel.
 */
public interface IDeleteEvent {

	/**
	 * Get the list of selected elements to be deleted.
	 * 
	 * @return The selected content elements.
	 */
	List<IProjectInstanceContentElement> getContentElements();
}
