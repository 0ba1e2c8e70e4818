package com.sellefen.geasytools.webeditor.api.project.content.events;

import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;

import java.util.List;

/**
 * This event is used by the content panels to notify the other components about
 * selected content elements.
 */
public interface ISelectContentElementsEvent {
	
	/**
	 * Returns the list of selected content elements.
	 * 
	 * @return The selected content elements.
	 */
	List<IProjectInstanceContentElement> getContentElements();
}
