/*
 * Central access point of the editor. It hands out the view, the registry, the component
 * dispatcher, the event bus and the service factory. It also hands out the presenter, plugin, main
 * menu, project, component, download and toolbar managers. As a HasHandlers it can fire GWT events
 * to the handlers registered through it.
 */
package com.sellefen.geasytools.webeditor.api.core;

import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IComponentManager;
import com.sellefen.geasytools.webeditor.api.core.manager.IDownloadManager;
import com.sellefen.geasytools.webeditor.api.core.manager.IMainMenuManager;
import com.sellefen.geasytools.webeditor.api.core.manager.IPluginManager;
import com.sellefen.geasytools.webeditor.api.core.manager.IPresenterManager;
import com.sellefen.geasytools.webeditor.api.core.manager.IProjectManager;
import com.sellefen.geasytools.webeditor.api.core.manager.IToolbarManager;
import com.sellefen.geasytools.webeditor.api.layout.events.ILayoutHandler;
import com.sellefen.geasytools.webeditor.api.service.IServiceFactory;
import com.google.gwt.event.shared.HasHandlers;

/**
 * Responsibilities: intercept events between the view and the presenters.
 */
public interface IEditorFrontController extends HasHandlers {

	public IEditorView getView();

	public IEditorRegistry getRegistry();

	/**
	 * Editor, component and layout handlers each have their own add method here. The other handler
	 * kinds are added through the event bus returned by getEventBus.
	 */
	public void addEditorHandler(IEditorHandler handler);

	public void addComponentHandler(IComponentHandler handler);

	public void addLayoutHandler(ILayoutHandler handler);

	public IComponentDispatcher getComponentDispatcher();

	public IPresenterManager getPresenterManager();

	public IPluginManager getPluginManager();

	public IMainMenuManager getMainMenuManager();

	public IProjectManager getProjectManager();

	public IComponentManager getComponentManager();

	public IDownloadManager getDownloadManager();

	public IToolbarManager getToolbarManager();

	public IServiceFactory getServiceFactory();

	public IEditorEventBus getEventBus();
}
