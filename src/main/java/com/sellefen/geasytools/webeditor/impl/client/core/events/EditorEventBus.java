/*
 * Extends the presenter library's default bus with grouped registration methods, so a handler
 * interface that answers several events is added with one call. The registration methods do not
 * return the handler registrations. A handler only receives events fired after it is added.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.events;

import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorHandler;
import com.sellefen.geasytools.webeditor.api.layout.events.IContentPanelPlaceHolderHandler;
import com.sellefen.geasytools.webeditor.api.plugin.events.IPluginManagerHandler;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.geasytools.webeditor.api.project.content.events.ISystemContentHandler;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;
import com.sellefen.geasytools.webeditor.api.project.events.IProjectHandler;
import com.sellefen.geasytools.webeditor.api.request.IRequestHandler;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.AddComponentEvent;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.PanelChangeEvent;
import com.sellefen.geasytools.webeditor.impl.client.plugin.events.PluginRegisteredEvent;
import com.sellefen.geasytools.webeditor.impl.client.plugin.events.PluginRegistrationCompleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ExportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ImportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.NewProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.OpenProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.ContentUpdateEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.CopyEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.DeleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.PasteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.SelectAllEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.SelectContentElementsEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.events.ExportProjectEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.events.ImportProjectEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.events.NewProjectEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.events.OpenProjectEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.events.ProjectValidationRequestEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.events.SaveProjectEvent;
import com.sellefen.geasytools.webeditor.impl.client.request.RequestEvent;

import net.customware.gwt.presenter.client.DefaultEventBus;
import net.customware.gwt.presenter.client.place.PlaceChangedEvent;
import net.customware.gwt.presenter.client.place.PlaceChangedHandler;

/**
 * The editor's event bus. Each add method registers the handler under every event type its
 * handler interface answers.
 */
public class EditorEventBus extends DefaultEventBus implements IEditorEventBus {

	/**
	 * One handler receives new, open, save, export, import and validation-request events, so it
	 * must implement a method for each; every event's dispatch picks the method.
	 */
	public void addProjectHandler(IProjectHandler handler) {
		addHandler(NewProjectEvent.TYPE, handler);
		addHandler(OpenProjectEvent.TYPE, handler);
		addHandler(SaveProjectEvent.TYPE, handler);
		addHandler(ExportProjectEvent.TYPE, handler);
		addHandler(ImportProjectEvent.TYPE, handler);
		addHandler(ProjectValidationRequestEvent.TYPE, handler);
	}

	/**
	 * Told when the new, open, import or export dialog completes.
	 */
	public void addProjectConfigurationHandler(IProjectConfigurationHandler handler) {
		addHandler(NewProjectConfigurationCompleteEvent.TYPE, handler);
		addHandler(OpenProjectConfigurationCompleteEvent.TYPE, handler);
		addHandler(ImportProjectConfigurationCompleteEvent.TYPE, handler);
		addHandler(ExportProjectConfigurationCompleteEvent.TYPE, handler);
	}

	/**
	 * EditorRegistry.registerPlugins fires these two events, so a handler added after that call
	 * misses every registration and the completion.
	 */
	public void addPluginManagerHandler(IPluginManagerHandler handler) {
		addHandler(PluginRegisteredEvent.TYPE, handler);
		addHandler(PluginRegistrationCompleteEvent.TYPE, handler);
	}

	/**
	 * DefaultContentPanelPlaceHolderHandler receives these events, and it updates the File and
	 * Project items when the selected panel changes.
	 */
	public void addContentPanelPlaceHolderHandler(IContentPanelPlaceHolderHandler handler) {
		addHandler(AddComponentEvent.TYPE, handler);
		addHandler(PanelChangeEvent.TYPE, handler);
	}

	public void addRequestHandler(IRequestHandler handler) {
		// Every request handler added receives every RequestEvent, so each one checks the
		// request's type itself and ignores the rest.
		addHandler(RequestEvent.TYPE, handler);
	}

	public void addPlaceChangeHandler(PlaceChangedHandler handler) {
		// This event's key is reached through getType rather than a TYPE field.
		addHandler(PlaceChangedEvent.getType(), handler);
	}

	public void addEditorHandler(IEditorHandler handler) {
		// AbstractEditorView answers these, including the busy-state and error events fired by
		// DefaultRequestProjectHandler's callback.
		addHandler(EditorLoadEvent.TYPE, handler);
		addHandler(EditorErrorEvent.TYPE, handler);
		addHandler(EnableLoadingStateEvent.TYPE, handler);
		addHandler(DisableLoadingStateEvent.TYPE, handler);
	}

	public void addUserContentHandler(IUserContentHandler handler) {
		// Copy, paste, delete and select-all events reach one handler.
		addHandler(CopyEvent.TYPE, handler);
		addHandler(PasteEvent.TYPE, handler);
		addHandler(DeleteEvent.TYPE, handler);
		addHandler(SelectAllEvent.TYPE, handler);
	}

	public void addSystemContentHandler(ISystemContentHandler handler) {
		// Selection and content-update events; DefaultSystemContentHandler answers them to enable
		// the Edit items.
		addHandler(SelectContentElementsEvent.Type, handler);
		addHandler(ContentUpdateEvent.TYPE, handler);
	}

	/**
	 * The plugin, layout, component and menu events go to the handlers that their sources hold.
	 */
	public void addPluginHandler() {
	}

	/**
	 * Registers nothing on the bus, like addPluginHandler.
	 */
	public void addLayoutHandler() {
	}

	/**
	 * Registers nothing on the bus; Component.addHandler registers handlers on a component's own
	 * manager.
	 */
	public void addComponentHandler() {
	}

	/**
	 * Registers nothing on the bus; MenuItem.addHandler registers handlers on each item's own
	 * manager.
	 */
	public void addMenuComponentHandler() {
	}
}
