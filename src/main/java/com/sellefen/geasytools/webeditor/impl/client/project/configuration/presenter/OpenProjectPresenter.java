/*
 * Runs the open dialog. Project types are loaded once when bound and become the file explorer's
 * folders. Choosing one requests that type's saved project files over the event bus and shows them
 * as files. Explorer selections keep the list of chosen project files. Finish, from the wizard or
 * the explorer's validate action, closes the dialog and fires a completion event with those files
 * and the type. Replies for a type that is no longer chosen are dropped, and reopening the dialog
 * fetches the chosen type's files again.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.presenter;

import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.IOpenProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.response.IGetAvailableProjectTypesResponseHandler;
import com.sellefen.geasytools.webeditor.api.project.response.IGetProjectFilesByTypeResponseHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorErrorEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.manager.MainMenuManager;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.OpenProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.view.AbstractOpenProjectConfigurationView;
import com.sellefen.geasytools.webeditor.impl.client.project.request.GetAvailbleProjectTypes;
import com.sellefen.geasytools.webeditor.impl.client.project.request.GetProjectFilesByTypeRequest;
import com.sellefen.geasytools.webeditor.impl.client.request.RequestEvent;
import com.sellefen.geasytools.widgets.ext.api.file.IFile;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFileSelectedEvent;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFilesLoadedEvent;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFolderSelectedEvent;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFoldersLoadedEvent;
import com.sellefen.geasytools.widgets.ext.api.file.explorer.events.IFileExplorerCancelEvent;
import com.sellefen.geasytools.widgets.ext.api.file.explorer.events.IFileExplorerPanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.explorer.events.IFileExplorerValidateEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IBackEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ICancelEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IFinishEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ILoadEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.INextEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.customware.gwt.presenter.client.place.Place;
import net.customware.gwt.presenter.client.place.PlaceRequest;
import net.customware.gwt.presenter.client.widget.WidgetPresenter;

/**
 * Drives the open dialog: the project types are its folders, choosing one lists the saved
 * projects of that type, and Finish opens the chosen ones.
 */
public class OpenProjectPresenter extends WidgetPresenter<IOpenProjectConfigurationView> {

	public static final Place PLACE = new Place(MainMenuManager.OPEN_PLACE);

	/**
	 * Set by the project types reply; null before it arrives.
	 */
	private List<IProjectType> availableProjectTypes;

	private IProjectType selectedProjectType;

	/**
	 * The last accepted files reply; null until one arrives.
	 */
	private List<IProjectFile> currentProjectFiles;

	/**
	 * Starts empty rather than null, so finish can test isEmpty before any selection. It is
	 * replaced with a new list rather than cleared.
	 */
	private List<IProjectFile> selectedProjectFiles = new ArrayList<IProjectFile>();

	public OpenProjectPresenter(IOpenProjectConfigurationView display, IEditorEventBus eventBus) {
		super(display, eventBus);
	}

	@Override
	protected void onBind() {
		display.getFileExplorerPanel().addHandler(new IFileExplorerPanelHandler() {

			public void onFolderSelected(IFolderSelectedEvent event) {
				selectProjectType((IProjectType) event.getFolder().getValue(
						AbstractOpenProjectConfigurationView.PROJECT_TYPE));
			}

			public void onFilesSelected(IFileSelectedEvent event) {
				selectProjectFiles(event.getFiles());
			}

			public void onValidate(IFileExplorerValidateEvent event) {
				// Takes the files from the validate event before finishing, so the selection is
				// what the explorer reports at that moment.
				selectProjectFiles(event.getFiles());
				finish();
			}

			public void onCancel(IFileExplorerCancelEvent event) {
				display.close();
			}

			public void onFilesLoaded(IFilesLoadedEvent event) {
			}

			public void onFoldersLoaded(IFoldersLoadedEvent event) {
			}
		});
		display.getWizard().addHandler(new IWizardHandler() {

			public void onFinish(IFinishEvent event) {
				finish();
			}

			// Wizard Cancel and explorer Cancel both just close the dialog.
			public void onCancel(ICancelEvent event) {
				display.close();
			}

			public void onBack(IBackEvent event) {
			}

			public void onNext(INextEvent event) {
			}

			public void onLoad(ILoadEvent event) {
			}
		});
		// Types are loaded only here, since onPlaceRequest does nothing.
		loadAvailableProjectTypes();
	}

	private void loadAvailableProjectTypes() {
		eventBus.fireEvent(new RequestEvent(new GetAvailbleProjectTypes(), new IGetAvailableProjectTypesResponseHandler() {
			public void receiveResponse(List<IProjectType> projectTypes) {
				availableProjectTypes = projectTypes;
				display.setAvailableProjectTypes(projectTypes);
			}
		}));
	}

	private void selectProjectType(final IProjectType projectType) {
		selectedProjectType = projectType;
		// Files chosen under the previous type are dropped, also when revealDisplay requests the
		// same type again.
		selectedProjectFiles = new ArrayList<IProjectFile>();
		eventBus.fireEvent(new RequestEvent(new GetProjectFilesByTypeRequest(projectType),
				new IGetProjectFilesByTypeResponseHandler() {
					public void receiveResponse(List<IProjectFile> projectFiles) {
						// Compares by reference to drop stale replies: if type A and then B are
						// chosen, a late reply for A is ignored because B is now selected.
						if (projectType != selectedProjectType) {
							return;
						}
						currentProjectFiles = projectFiles;
						display.setProjectFiles(projectFiles);
					}
				}));
	}

	private void selectProjectFiles(Set<IFile> files) {
		// A new list each time, so an empty set leaves nothing chosen and finish reports it. The
		// order follows the set's iteration.
		selectedProjectFiles = new ArrayList<IProjectFile>();
		for (IFile file : files) {
			// Expects each file to hold its project file under PROJECT_FILE, as
			// AbstractOpenProjectConfigurationView.setProjectFiles stores it.
			selectedProjectFiles.add((IProjectFile) file.getValue(AbstractOpenProjectConfigurationView.PROJECT_FILE));
		}
	}

	/**
	 * Opens the chosen projects; without a chosen project the dialog stays and says so.
	 */
	private void finish() {
		// Also reached on validate with no files.
		if (selectedProjectType == null || selectedProjectFiles.isEmpty()) {
			eventBus.fireEvent(new EditorErrorEvent("Open a project", "Choose a project type, then the project(s) to open."));
			return;
		}
		OpenProjectConfigurationCompleteEvent event = new OpenProjectConfigurationCompleteEvent(
				selectedProjectFiles, selectedProjectType);
		event.setProjectConfigurationView(display);
		// The dialog is closed before the event fires, so handlers run with it already closed.
		display.close();
		eventBus.fireEvent(event);
	}

	@Override
	protected void onUnbind() {
	}

	@Override
	public Place getPlace() {
		return PLACE;
	}

	@Override
	protected void onPlaceRequest(PlaceRequest request) {
	}

	public void refreshDisplay() {
		display.refresh();
	}

	/**
	 * Opens the dialog; the type chosen before lists its projects as the server has them now.
	 */
	public void revealDisplay() {
		display.open();
		if (selectedProjectType != null) {
			// This also empties the chosen files, so the user picks again after reopening.
			selectProjectType(selectedProjectType);
		}
	}

	public List<IProjectType> getAvailableProjectTypes() {
		return availableProjectTypes;
	}

	public List<IProjectFile> getCurrentProjectFiles() {
		return currentProjectFiles;
	}
}
