package com.sellefen.geasytools.webeditor.api.project.content.events;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceContentElement;

/**
 * This event notifies the other components that an of their sub-elements have
 * been updated.
 */
public interface IContentUpdateEvent {
	
	/**
	 * Get the {@link IContentPanelComponent} that has been updated.
	 * 
	 * @return The content panel updated.
	 */
	IContentPanelComponent getComponent();
	
	/**
	 * Get the {@link IProjectInstanceContentElement} that has been updated.
	 * 
	 * @return The updated content element. 
	 */
	IProjectInstanceContentElement getContentElement();
}
