/*
 * Turns finished project configuration dialogs into editor content. A new project is dispatched at
 * once as a plugin content panel; open and import first ask the project service for instances,
 * asynchronously, and dispatch each one on success; export saves the instance, exports it in the
 * chosen format and hands the result to the download manager. Every RPC failure is printed and
 * reported as an editor error event on the component manager's event bus.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.component;

import com.sellefen.geasytools.webeditor.api.core.handler.manager.component.IDefaultProjectConfigurationHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IComponentManager;
import com.sellefen.geasytools.webeditor.api.plugin.IProjectPlugin;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IExportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IImportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.INewProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IOpenProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorErrorEvent;
import com.sellefen.geasytools.webeditor.impl.client.service.project.IProjectServiceAsync;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public class DefaultProjectConfigurationHandler implements
        IDefaultProjectConfigurationHandler {

    private IComponentManager componentManager;
    private IProjectServiceAsync projectService;

    public DefaultProjectConfigurationHandler(IComponentManager componentManager) {
        this.componentManager = componentManager;
        // The service from the factory is cast to the asynchronous interface once, here; if the
        // factory returns another type, construction fails with ClassCastException.
        projectService = (IProjectServiceAsync) componentManager.getServiceFactory().getProjectService();
    }

    @Override
    public IComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public void onConfigurationComplete(IProjectConfigurationCompleteEvent event) {
        // Only the first matching event type is handled, and an event matching none of the four is
        // ignored without any effect.
        if (event instanceof INewProjectConfigurationCompleteEvent) {
            INewProjectConfigurationCompleteEvent npcce = (INewProjectConfigurationCompleteEvent) event;
            IProjectInstance pi = npcce.getProjectInstance();
            dispatchPluginComponent(pi);
        } else if (event instanceof IOpenProjectConfigurationCompleteEvent) {
            System.out.println("open project configuration complemte event received");
            final IOpenProjectConfigurationCompleteEvent opcce = (IOpenProjectConfigurationCompleteEvent) event;
            // The callback runs after the RPC returns; on success every loaded instance is
            // dispatched in list order, and an empty list dispatches nothing.
            projectService.loadProjectInstances(opcce.getProjectFiles(), new AsyncCallback<List<IProjectInstance>>() {

                @Override
                public void onSuccess(List<IProjectInstance> result) {
                    System.out.println("load project instance succsss");
                    dispatchPluginComponent(result);
                }

                @Override
                public void onFailure(Throwable caught) {
                    System.out.println("RPC error " + caught.getLocalizedMessage());
                    componentManager.getEventBus().fireEvent(new EditorErrorEvent("Project Service Error", caught.getMessage()));
                }
            });
        } else if (event instanceof IImportProjectConfigurationCompleteEvent) {
            IImportProjectConfigurationCompleteEvent ipcce = (IImportProjectConfigurationCompleteEvent) event;
            // The upload reference, project type and format all come from the import dialog, and
            // the server may return several instances, each becoming its own content panel.
            projectService.importProjectInstance(ipcce.getUploadRef(), ipcce.getProjectType(), ipcce.getFormat(), new AsyncCallback<List<IProjectInstance>>() {

                @Override
                public void onSuccess(List<IProjectInstance> result) {
                    dispatchPluginComponent(result);
                }

                @Override
                public void onFailure(Throwable caught) {
                    System.out.println(caught.getLocalizedMessage());
                    componentManager.getEventBus().fireEvent(new EditorErrorEvent("Project Service Error", caught.getMessage()));
                }
            });
        } else if (event instanceof IExportProjectConfigurationCompleteEvent) {
            // Declared final because both nested callbacks read the event after this method has
            // returned.
            final IExportProjectConfigurationCompleteEvent epcc = (IExportProjectConfigurationCompleteEvent) event;
            // A cancelled export stops here, before any RPC is made.
            if (epcc.isCancelled()) {
                return;
            }
            projectService.saveProjectInstance(epcc.getProjectInstance(), new AsyncCallback<IProjectFile>() {

                @Override
                public void onSuccess(IProjectFile projectFile) {
                    // The saved file is attached to the instance before exporting, so the export
                    // call receives the instance with its stored file; export only starts once the
                    // save has succeeded, and a failed save ends the chain in the outer onFailure.
                    epcc.getProjectInstance().setFile(projectFile);
                    projectService.exportProjectInstance(epcc.getProjectInstance(), epcc.getFormat(), new AsyncCallback<String>() {

                        @Override
                        public void onSuccess(String result) {
                            // Cancellation is checked again because the dialog can be cancelled
                            // while the two RPCs are still running; the export result is then
                            // passed straight to the download manager.
                            if (!epcc.isCancelled()) {
                                componentManager.getFrontController().getDownloadManager().downloadFile(result);
                            }
                        }

                        @Override
                        public void onFailure(Throwable caught) {
                            // Both the stack trace and the message are printed before the error
                            // event is fired.
                            caught.printStackTrace();
                            System.out.println(caught.getLocalizedMessage());
                            componentManager.getEventBus().fireEvent(new EditorErrorEvent("Project Service Error", caught.getMessage()));

                        }
                    });
                }

                @Override
                public void onFailure(Throwable caught) {
                    System.out.println(caught.getLocalizedMessage());
                    componentManager.getEventBus().fireEvent(new EditorErrorEvent("Project Service Error", caught.getMessage()));
                }
            });
        }
    }

    private void dispatchPluginComponent(IProjectInstance instance) {
        // The plugin is looked up by the instance's project type, so a project plugin must be
        // registered for every type that reaches here; a null lookup result makes the next line
        // throw NullPointerException.
        IProjectPlugin plugin = componentManager.getFrontController().getRegistry().getProjectPlugin(instance.getProjectType());
        // The plugin builds the content panel for this instance, and the dispatcher takes it from
        // there.
        componentManager.getComponentDispatcher().dispatch(plugin.getContentPanelComponent(instance));

    }

    private void dispatchPluginComponent(List<IProjectInstance> instances) {
        // Dispatches in list order, one content panel per instance.
        for (int i = 0; i < instances.size(); i++) {
            dispatchPluginComponent(instances.get(i));
        }
    }
}
