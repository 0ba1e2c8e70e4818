package com.sellefen.geasytools.webeditor.api.project.content.events;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;

import java.util.List;

/**
 * This event is fired when the user wants to copy the selected elements in the
 * current content panel.
 */
public interface ICopyEvent {

	/**
	 * Get the list of selected elements to be copied.
	 * 
	 * @return The selected elements.
	 */
	List<IProjectInstanceContentElement> getContentElements();
}
