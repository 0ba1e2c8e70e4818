/*
 * Turns completed project configuration events into open editor panels. For a new project it uses
 * the event's instance directly. For open it loads instances for the chosen files, and for import
 * it converts an uploaded file. These instances are passed to the project plugin for their type,
 * and its content panel goes to the component dispatcher. Export saves the instance, then exports
 * it and downloads the result. Each service failure fires an EditorErrorEvent on the component
 * manager's event bus.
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
		// The cast throws ClassCastException here, at construction, if the factory returns
		// anything other than an IProjectServiceAsync.
		this.projectService = (IProjectServiceAsync)
				this.componentManager.getServiceFactory().getProjectService();
	}

	@Override
	public IComponentManager getComponentManager() {
		return this.componentManager;
	}

	@Override
	public void onConfigurationComplete(IProjectConfigurationCompleteEvent event) {
		
		// A new project needs no server call: the event already holds the built instance, so it is
		// dispatched at once.
		if (event instanceof INewProjectConfigurationCompleteEvent) {
			INewProjectConfigurationCompleteEvent npcce = (INewProjectConfigurationCompleteEvent)event;
			IProjectInstance pi = npcce.getProjectInstance();
			dispatchPluginComponent(pi);
			
		} else if (event instanceof IOpenProjectConfigurationCompleteEvent) {
			
			System.out.println("open project configuration complemte event received");
			IOpenProjectConfigurationCompleteEvent opcce = ((IOpenProjectConfigurationCompleteEvent)event);
			
			// The call is asynchronous, so this method returns before any panel appears. Dispatch
			// happens only in onSuccess, once for each loaded instance.
			projectService.loadProjectInstances(opcce.getProjectFiles(), new AsyncCallback<List<IProjectInstance>>() {

				@Override
				public void onSuccess(List<IProjectInstance> result) {
					System.out.println("load project instance succsss");
					dispatchPluginComponent(result);
				}

				@Override
				public void onFailure(Throwable caught) {
					System.out.println("RPC error "+caught.getLocalizedMessage());
					// The user-facing error uses getMessage, while the log line above uses
					// getLocalizedMessage.
					componentManager.getEventBus().fireEvent(new EditorErrorEvent("Project Service Error", caught.getMessage()));
				}
			});
			
		} else if (event instanceof IImportProjectConfigurationCompleteEvent) {

			IImportProjectConfigurationCompleteEvent ipcce = (IImportProjectConfigurationCompleteEvent)event;
			
			// The server gets the upload reference, project type and format, and may return
			// several instances; each one becomes its own panel.
			projectService.importProjectInstance(ipcce.getUploadRef(),
					ipcce.getProjectType(), ipcce.getFormat(), new AsyncCallback<List<IProjectInstance>>() {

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
			// Declared final so the nested callbacks can read it after this method has returned.
			final IExportProjectConfigurationCompleteEvent epcc = (IExportProjectConfigurationCompleteEvent)event;
			
			// A cancelled export triggers neither the save nor the export.
			if (epcc.isCancelled()) {
				 return;
			}
			
			// The save must succeed first. Its returned file is attached to the instance, so the
			// export call that follows sees the instance bound to its saved file.
			projectService.saveProjectInstance(epcc.getProjectInstance(), new AsyncCallback<IProjectFile>() {
				@Override
				public void onSuccess(IProjectFile i) {
					
					epcc.getProjectInstance().setFile(i);
					
					projectService.exportProjectInstance(epcc.getProjectInstance(),
							epcc.getFormat(), new AsyncCallback<String>() {

								@Override
								public void onSuccess(String result) {
									
									// The flag is read again after both calls return. A cancel set
									// in the meantime skips the download, although the save has
									// already been done.
									if (!epcc.isCancelled()) {
										
										componentManager.getFrontController().getDownloadManager().downloadFile(result);
									}
								}

								@Override
								public void onFailure(Throwable caught) {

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
	
	
	/**
	 * The registry picks the plugin by the instance's project type, and the plugin builds the
	 * content panel. Dispatching that panel registers, places and shows its associated components.
	 */
	private void dispatchPluginComponent(IProjectInstance instance) {
		IProjectPlugin plugin = this.componentManager.getFrontController().getRegistry().getProjectPlugin(instance.getProjectType());
		this.componentManager.getComponentDispatcher().dispatch(plugin.getContentPanelComponent(instance));
	}
	
	private void dispatchPluginComponent(List<IProjectInstance> instances) {
		// Instances are dispatched in list order, so their panels are added in that order; an
		// empty list adds nothing.
		for (int i=0;i<instances.size();i++) {
			dispatchPluginComponent(instances.get(i));
		}
	}
}
