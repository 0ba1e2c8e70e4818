/*
 * Contract for a project-aware panel component that also fires click and content events. It
 * exposes a title and a menu whose items can be enabled or disabled by action type. It also keeps
 * a saved flag and offers a validate step that reports problems through
 * ProjectValidationException.
 */
package com.sellefen.geasytools.webeditor.api.components;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemAction;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemActionType;
import com.sellefen.geasytools.webeditor.api.project.content.events.IHasContentHandler;
import com.sellefen.webeditor.api.domain.project.ProjectValidationException;
import com.google.gwt.event.dom.client.HasClickHandlers;

import java.util.List;

public interface IContentPanelComponent extends IComponent, IProjectAwareComponent,
	HasClickHandlers, IHasContentHandler{
	
	/**
	 * @return the title
	 */
	public String getTitle();

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title);
	
	/**
	 * @return All components dispatcher commands associated to this component.
	 */
	public List<IComponentDispatcherCommand> getAssociatedComponentsDispatcherCommands();

	public void onActionRequest(IMenuItemAction action);

	public void enableMenuItemsByType(IMenuItemActionType actionType);
	
	public void disableMenuItemsByType(IMenuItemActionType actionType);
	
	public List<IMenuItem> getMenuItems();
	
	public boolean isSaved();
	
	public void setSaved(boolean saved);

	/**
	 * Declared with a checked exception, so every caller must handle a failed validation.
	 */
	void validate() throws ProjectValidationException;
}
