package com.sellefen.geasytools.webeditor.api.project.content.events;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;

import java.util.List;

/**
 * This event is fired when the user wants to paste elements in the
 * current content panel.
 */
public interface IPasteEvent {

	/**
	 * Get the previously copied elements to be pasted.
	 * 
	 * @return The elements that have been copied.
	 */
	List<IProjectInstanceContentElement> getContentElements();
}
