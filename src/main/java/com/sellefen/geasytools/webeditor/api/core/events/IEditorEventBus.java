/*
 * Event bus of the editor. It extends the gwt-presenter EventBus with add methods for many handler
 * kinds: project, project configuration, plugin manager, content panel placeholder, request, place
 * change, editor, user content and system content.
 */
package com.sellefen.geasytools.webeditor.api.core.events;

import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginManagerHandler;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.geasytools.webeditor.api.project.content.events.ISystemContentHandler;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;
import com.sellefen.geasytools.webeditor.api.project.events.IProjectHandler;
import com.sellefen.geasytools.webeditor.api.request.IRequestHandler;

import net.customware.gwt.presenter.client.EventBus;
import net.customware.gwt.presenter.client.place.PlaceChangedHandler;

/**
 * The Editor's EventBus.
 */
public interface IEditorEventBus extends EventBus {

	public void addProjectHandler(IProjectHandler handler);

	public void addProjectConfigurationHandler(
			IProjectConfigurationHandler handler);

	public void addPluginManagerHandler(IPluginManagerHandler handler);

	public void addContentPanelPlaceHolderHandler(
			IContentPanelPlaceHolderHandler handler);

	public void addRequestHandler(IRequestHandler handler);

	/**
	 * Place change handlers belong to the gwt-presenter place API rather than to the editor's own
	 * event interfaces.
	 */
	public void addPlaceChangeHandler(PlaceChangedHandler handler);

	/**
	 * This method and the next three take no handler argument, unlike the other add methods. What
	 * they register is left to the implementation.
	 */
	public void addPluginHandler();

	public void addLayoutHandler();

	public void addComponentHandler();

	public void addMenuComponentHandler();

	public void addEditorHandler(IEditorHandler handler);

	/**
	 * The copy, paste, delete and select-all handler of a content panel.
	 */
	public void addUserContentHandler(IUserContentHandler handler);

	/**
	 * Told of selections and content updates in the content panels.
	 */
	public void addSystemContentHandler(ISystemContentHandler handler);

}
