/*
 * Builds the editor's central controller and wires every collaborator to it. The constructor
 * creates the registry, a private handler manager, the event bus, the service factory, the
 * managers and the component dispatcher, handing most of them this controller so they can reach
 * each other through its getters. It then fires the load event on the handler manager, schedules
 * the current place to be fired on the event bus, and registers the plugins last. Editor handlers
 * attach to the handler manager, so editor events and event-bus traffic never reach each other's
 * handlers.
 */
package com.sellefen.geasytools.webeditor.impl.client.core;

import com.sellefen.geasytools.webeditor.api.components.events.IComponentHandler;
import com.sellefen.geasytools.webeditor.api.core.IComponentDispatcher;
import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.IEditorRegistry;
import com.sellefen.geasytools.webeditor.api.core.IEditorView;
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
import com.sellefen.geasytools.webeditor.api.plugin.IPlugin;
import com.sellefen.geasytools.webeditor.api.service.IServiceFactory;
import com.sellefen.geasytools.webeditor.impl.client.core.events.DisableLoadingStateEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorErrorEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorEventBus;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorLoadEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EnableLoadingStateEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.manager.ComponentManager;
import com.sellefen.geasytools.webeditor.impl.client.core.manager.DownloadManager;
import com.sellefen.geasytools.webeditor.impl.client.core.manager.MainMenuManager;
import com.sellefen.geasytools.webeditor.impl.client.core.manager.PluginManager;
import com.sellefen.geasytools.webeditor.impl.client.core.manager.PresenterManager;
import com.sellefen.geasytools.webeditor.impl.client.core.manager.ProjectManager;
import com.sellefen.geasytools.webeditor.impl.client.core.manager.ToolbarManager;
import com.sellefen.geasytools.webeditor.impl.client.service.ServiceFactory;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerManager;
import com.google.gwt.user.client.Timer;

import java.util.HashSet;

import net.customware.gwt.presenter.client.place.PlaceManager;

public class EditorController implements IEditorFrontController {

    private IEditorView view;
    private IEditorRegistry registry;
    /**
     * Carries the editor-level events (load, error, loading on and off). It is separate from
     * eventBus, so handlers added through addEditorHandler see only events passed to fireEvent.
     */
    private HandlerManager handlerManager;
    private IServiceFactory serviceFactory;
    private IEditorEventBus eventBus;
    private IComponentDispatcher componentDispatcher;
    private IMainMenuManager mainMenuManager;
    private IComponentManager componentManager;
    private IPluginManager pluginManager;
    private IProjectManager projectManager;
    private IPresenterManager presenterManager;
    private IDownloadManager downloadManager;
    private IToolbarManager toolbarManager;

    public EditorController(IEditorView designerView, HashSet<IPlugin> plugins) {
        this.view = designerView;
        this.registry = new EditorRegistry(this);
        // The controller is given as the source of every event this manager fires.
        this.handlerManager = new HandlerManager(this);
        this.eventBus = new EditorEventBus();
        this.serviceFactory = new ServiceFactory();
        // The managers receive this controller while later fields are still unset, so a manager
        // constructor that calls a getter for a collaborator created after it, such as the toolbar
        // manager or component dispatcher, gets null.
        this.mainMenuManager = new MainMenuManager(this);
        this.componentManager = new ComponentManager(this);
        this.pluginManager = new PluginManager(this);
        this.projectManager = new ProjectManager(this);
        this.presenterManager = new PresenterManager(this);
        // Unlike the other managers, the download manager gets no reference to the controller.
        this.downloadManager = new DownloadManager();
        this.toolbarManager = new ToolbarManager(this);
        this.componentDispatcher = new ComponentDispatcher(this);
        // Only handlers already on the handler manager at this point receive the load event; a
        // handler added through addEditorHandler after construction never sees it.
        fireEvent(new EditorLoadEvent());
        // The timer body runs on the browser event loop, so it cannot start before this
        // constructor returns, and plugin registration below is always finished before the current
        // place is fired.
        Timer t = new Timer() {

            @Override
            public void run() {
                // The place manager is built on the event bus, so the place event goes to
                // event-bus handlers, not to those on the handler manager.
                PlaceManager pm = new PlaceManager(eventBus);
                pm.fireCurrentPlace();
            }
        };
        // Runs once, 500 milliseconds after scheduling.
        t.schedule(500);
        registry.registerPlugins(plugins);
    }

    @Override
    public void addComponentHandler(IComponentHandler handler) {
    }

    @Override
    public void addLayoutHandler(ILayoutHandler handler) {
    }

    @Override
    public IEditorRegistry getRegistry() {
        return registry;
    }

    @Override
    public IEditorView getView() {
        return view;
    }

    /**
     * Dispatches synchronously to handlers on the handler manager only; nothing is sent to the
     * event bus returned by getEventBus.
     */
    @Override
    public void fireEvent(GwtEvent<?> event) {
        handlerManager.fireEvent(event);

    }

    @Override
    public void addEditorHandler(IEditorHandler handler) {
        // Registered under every event type the handler answers, as the event bus does.
        handlerManager.addHandler(EditorLoadEvent.TYPE, handler);
        // The registrations returned here are discarded, so a handler added this way cannot be
        // removed and stays on the handler manager for its lifetime.
        handlerManager.addHandler(EditorErrorEvent.TYPE, handler);
        handlerManager.addHandler(EnableLoadingStateEvent.TYPE, handler);
        handlerManager.addHandler(DisableLoadingStateEvent.TYPE, handler);
    }

    @Override
    public IEditorEventBus getEventBus() {
        return eventBus;
    }

    @Override
    public IComponentManager getComponentManager() {
        return this.componentManager;
    }

    @Override
    public IMainMenuManager getMainMenuManager() {
        return this.mainMenuManager;
    }

    @Override
    public IPluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public IProjectManager getProjectManager() {
        return this.projectManager;
    }

    @Override
    public IDownloadManager getDownloadManager() {
        return this.downloadManager;
    }

    @Override
    public IServiceFactory getServiceFactory() {
        return this.serviceFactory;
    }

    @Override
    public IComponentDispatcher getComponentDispatcher() {
        return componentDispatcher;
    }

    @Override
    public IPresenterManager getPresenterManager() {
        return this.presenterManager;
    }

    @Override
    public IToolbarManager getToolbarManager() {
        return this.toolbarManager;
    }
}
