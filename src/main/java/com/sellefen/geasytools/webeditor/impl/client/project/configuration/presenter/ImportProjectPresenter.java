/*
 * Runs the import dialog. Project types are loaded over the event bus when bound and again on each
 * place request, and the view shows them as folders. Choosing a folder fills the import format
 * combo box with that type's formats, none preselected. Finish checks that a type and format are
 * chosen and submits the upload. Only when the upload ends successfully does the upload handler
 * fire a completion event with the uploaded input's name, the type and the format, then refresh
 * and close the dialog.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.presenter;

import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.IImportProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.response.IGetAvailableProjectTypesResponseHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorErrorEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.manager.MainMenuManager;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ImportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.view.AbstractOpenProjectConfigurationView;
import com.sellefen.geasytools.webeditor.impl.client.project.request.GetAvailbleProjectTypes;
import com.sellefen.geasytools.webeditor.impl.client.request.RequestEvent;
import com.sellefen.geasytools.widgets.core.api.input.IComboBox;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFolderPanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFolderSelectedEvent;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFoldersLoadedEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IBackEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ICancelEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IFinishEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ILoadEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.INextEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

import gwtupload.client.IUploadStatus.Status;
import gwtupload.client.IUploader;
import gwtupload.client.IUploader.OnFinishUploaderHandler;

import java.util.List;

import net.customware.gwt.presenter.client.place.Place;
import net.customware.gwt.presenter.client.place.PlaceRequest;
import net.customware.gwt.presenter.client.widget.WidgetPresenter;

/**
 * Drives the import dialog: the project types are its folders, choosing one offers its import
 * formats, and Finish uploads the chosen file, then imports it in the chosen type and format.
 */
public class ImportProjectPresenter extends WidgetPresenter<IImportProjectConfigurationView> {

	public static final Place PLACE = new Place(MainMenuManager.IMPORT_PLACE);

	/**
	 * Null until the project types reply arrives; selectProjectType iterates over it.
	 */
	private List<IProjectType> availableProjectTypes;

	private IProjectType selectedProjectType;

	private List<IProjectInstanceFormat> currentImportFormats;

	private IProjectInstanceFormat selectedImportFormat;

	/**
	 * Kept from the view in onBind; finish submits it, and its finish handler completes the
	 * import.
	 */
	private IUploader uploader;

	public ImportProjectPresenter(IImportProjectConfigurationView display, IEditorEventBus eventBus) {
		super(display, eventBus);
	}

	@Override
	protected void onBind() {
		display.getFolderPanel().addHandler(new IFolderPanelHandler() {

			public void onFolderSelected(IFolderSelectedEvent event) {
				// Reads the project type the folder holds under the PROJECT_TYPE attribute.
				selectProjectType((IProjectType) event.getFolder().getValue(
						AbstractOpenProjectConfigurationView.PROJECT_TYPE));
			}

			public void onFoldersLoaded(IFoldersLoadedEvent event) {
			}
		});
		display.getImportFormat().addValueChangeHandler(new ValueChangeHandler<IProjectInstanceFormat>() {
			public void onValueChange(ValueChangeEvent<IProjectInstanceFormat> event) {
				selectedImportFormat = event.getValue();
				// A null value clears the choice and leaves the last description shown.
				if (selectedImportFormat != null) {
					display.getImportFormatDescription().setValue(selectedImportFormat.getDescription());
				}
			}
		});
		uploader = display.getUploader();
		uploader.addOnFinishUploadHandler(new OnFinishUploaderHandler() {
			public void onFinish(IUploader finished) {
				// Any status other than SUCCESS ends here silently, with the dialog still open and
				// no event fired.
				if (finished.getStatus() != Status.SUCCESS) {
					return;
				}
				// The type and format are read when the upload ends, not when it was submitted, so
				// they are the choices current at that moment.
				ImportProjectConfigurationCompleteEvent event = new ImportProjectConfigurationCompleteEvent(display
						.getUploader().getInputName(), selectedProjectType, selectedImportFormat);
				event.setProjectConfigurationView(display);
				eventBus.fireEvent(event);
				display.refresh();
				display.close();
			}
		});
		display.getWizard().addHandler(new IWizardHandler() {

			public void onFinish(IFinishEvent event) {
				finish();
			}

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
		// Called here and in onPlaceRequest, so the folder list is fetched again each time the
		// place is requested.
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

	/**
	 * The folder holds the type; its import formats are those of the registered type of that id.
	 * The format list is filled with no format chosen.
	 */
	private void selectProjectType(IProjectType projectType) {
		selectedProjectType = projectType;
		// Swaps in the registered type with the same id so that its import formats are used. If
		// several match, the last one wins; with no match, the folder's own type stays. For
		// example, a folder type with id X and a registered type with id X gives the registered
		// one.
		for (IProjectType available : availableProjectTypes) {
			if (available.getId().equals(projectType.getId())) {
				selectedProjectType = available;
			}
		}
		currentImportFormats = selectedProjectType.getImportFormats();
		// Cleared because the old format belongs to the previous type; finish reports the missing
		// format until one is picked.
		selectedImportFormat = null;
		IComboBox<IProjectInstanceFormat> formats = display.getImportFormat();
		// Cleared first so the previous type's formats do not remain.
		formats.clear();
		for (IProjectInstanceFormat format : currentImportFormats) {
			formats.addItem(format, format.getName());
		}
	}

	/**
	 * Uploads the chosen file; without a chosen type and format the dialog stays and says so.
	 */
	private void finish() {
		// The completion event is not fired here; it comes from the upload finish handler set up
		// in onBind.
		if (selectedProjectType == null || selectedImportFormat == null) {
			eventBus.fireEvent(new EditorErrorEvent("Import a project", "Choose a project type and an import format."));
			return;
		}
		uploader.submit();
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
		loadAvailableProjectTypes();
	}

	public void refreshDisplay() {
		display.refresh();
	}

	public void revealDisplay() {
		// Opens whether or not the project types have arrived.
		display.open();
	}

	public List<IProjectType> getAvailableProjectTypes() {
		return availableProjectTypes;
	}

	public List<IProjectInstanceFormat> getCurrentImportFormats() {
		return currentImportFormats;
	}

	public IProjectInstanceFormat getSelectedImportFormat() {
		return selectedImportFormat;
	}

	public IProjectType getSelectedProjectType() {
		return selectedProjectType;
	}
}
