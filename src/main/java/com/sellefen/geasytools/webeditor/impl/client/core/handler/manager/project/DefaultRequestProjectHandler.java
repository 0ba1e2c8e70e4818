/*
 * Answers each request by its type. The actual project instance, the project types and the opened
 * instances are answered at once, inside the call that fires the request. The file list and saving
 * go through the asynchronous project service, wrapped in a Callback that shows the busy popup and
 * reports failures as editor errors. A request of any other type gets no answer.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.handler.manager.project;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.core.handler.manager.project.IDefaultRequestProjectHandler;
import com.sellefen.geasytools.webeditor.api.core.manager.IProjectManager;
import com.sellefen.geasytools.webeditor.api.project.request.IGetActualProjectInstanceRequest;
import com.sellefen.geasytools.webeditor.api.project.request.IGetAvailableProjectTypesRequest;
import com.sellefen.geasytools.webeditor.api.project.request.IGetOpenedProjectInstancesRequest;
import com.sellefen.geasytools.webeditor.api.project.request.IGetProjectFilesByTypeRequest;
import com.sellefen.geasytools.webeditor.api.project.request.ISaveProjectInstanceRequest;
import com.sellefen.geasytools.webeditor.api.project.request.IValidateActualProjectInstanceRequest;
import com.sellefen.geasytools.webeditor.api.request.IRequest;
import com.sellefen.geasytools.webeditor.api.request.IRequestEvent;
import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.events.DisableLoadingStateEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorErrorEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EnableLoadingStateEvent;
import com.sellefen.geasytools.webeditor.impl.client.service.project.IProjectServiceAsync;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.ProjectValidationException;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers the project requests sent on the bus, through the project service where the server
 * holds the answer.
 */
public class DefaultRequestProjectHandler implements IDefaultRequestProjectHandler {

	private IProjectManager projectManager;

	public DefaultRequestProjectHandler(IProjectManager projectManager) {
		this.projectManager = projectManager;
	}

	public IProjectManager getProjectManager() {
		return projectManager;
	}

	/**
	 * IResponseHandler is used raw, so each branch can pass a value of its own type.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void onRequest(IRequestEvent event) {
		IRequest request = event.getRequest();
		final IResponseHandler response = event.getResponseHandler();
		// Read once before branching; save and validate both use this panel.
		IContentPanelComponent actual = projectManager.getActualContentPanel();
		// Checks run in this order, so a request implementing two of these interfaces is handled
		// only by the first match.
		if (request instanceof IGetActualProjectInstanceRequest) {
			response.receiveResponse(projectManager.getActualProjectInstance());
		} else if (request instanceof IGetAvailableProjectTypesRequest) {
			response.receiveResponse(projectManager.getFrontController().getRegistry().getAvailableProjectsType());
		} else if (request instanceof IGetOpenedProjectInstancesRequest) {
			List<IProjectInstance> instances = new ArrayList<IProjectInstance>();
			// One instance per opened content panel, in the dispatcher's order.
			for (IContentPanelComponent c : projectManager.getFrontController().getComponentDispatcher()
					.getOpenedContentPanelComponent()) {
				instances.add(c.getProjectInstance());
			}
			response.receiveResponse(instances);
		} else if (request instanceof IGetProjectFilesByTypeRequest) {
			getService().getProjectFilesByProjectType(((IGetProjectFilesByTypeRequest) request).getProjectType(),
					new Callback<List<IProjectFile>>("Loading the project list", response));
		} else if (request instanceof ISaveProjectInstanceRequest) {
			final IProjectInstance instance = ((ISaveProjectInstanceRequest) request).getProjectInstance();
			// Captured now so that the panel current at request time is the one marked saved, even
			// if the selection changes before the server answers.
			final IContentPanelComponent panel = actual;
			// A diagram that breaks a rule gives no instance: it is not saved.
			if (instance == null) {
				projectManager.getEventBus().fireEvent(new EditorErrorEvent("Save", "The diagram breaks a rule: see Validate."));
				return;
			}
			getService().saveProjectInstance(instance, new Callback<IProjectFile>("Saving " + instance.getName(), response) {
				@Override
				public void onSuccess(IProjectFile file) {
					// The instance gets its file and the panel is marked saved before the response
					// arrives; super then hides the popup and hands over the file.
					instance.setFile(file);
					panel.setSaved(true);
					super.onSuccess(file);
				}
			});
		} else if (request instanceof IValidateActualProjectInstanceRequest) {
			try {
				actual.validate();
				// The requester tells the outcome by the answer: null means valid, a
				// ProjectValidationException carries the broken rule.
				response.receiveResponse(null);
			} catch (ProjectValidationException e) {
				response.receiveResponse(e);
			}
		}
	}

	private IProjectServiceAsync getService() {
		// The factory's service is cast to the asynchronous interface the calls need.
		return (IProjectServiceAsync) projectManager.getServiceFactory().getProjectService();
	}

	/**
	 * Shows the busy state while the call runs, answers with its result and tells its failure.
	 */
	private class Callback<T> implements AsyncCallback<T> {

		private IResponseHandler<T> response;

		Callback(String message, IResponseHandler<T> response) {
			this.response = response;
			// The popup opens when the callback is built, which happens before the service call
			// starts; for example a save of "Foo" shows "Saving Foo...".
			projectManager.getEventBus().fireEvent(new EnableLoadingStateEvent(message + "..."));
		}

		public void onSuccess(T result) {
			// The popup is hidden before the response handler runs, so that handler can open the
			// popup again.
			projectManager.getEventBus().fireEvent(new DisableLoadingStateEvent());
			response.receiveResponse(result);
		}

		public void onFailure(Throwable caught) {
			projectManager.getEventBus().fireEvent(new DisableLoadingStateEvent());
			// The response handler is not called on failure, so the requester waits without an
			// answer and the user sees the error alert.
			projectManager.getEventBus().fireEvent(new EditorErrorEvent("Project Service Error", caught.getMessage()));
		}
	}
}
