/*
 * Runs the export dialog for the project currently shown. A place request asks over the event bus
 * for that project, and the reply fills the view with the project and its type's export formats,
 * choosing the first one. The combo box keeps the chosen format and its description in step. The
 * wizard's Finish fires a completion event with the project and format. revealDisplay opens the
 * dialog only after a reply has delivered a project, so the place request must come first, and
 * onBind must run before any reply arrives.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.presenter;

import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.IExportProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.response.IGetActualProjectInstanceResponseHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorErrorEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.manager.MainMenuManager;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.events.ExportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.request.GetActualProjectInstanceRequest;
import com.sellefen.geasytools.webeditor.impl.client.request.RequestEvent;
import com.sellefen.geasytools.widgets.core.api.input.IComboBox;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IBackEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ICancelEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IFinishEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.ILoadEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.INextEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.HasValue;

import java.util.List;

import net.customware.gwt.presenter.client.place.Place;
import net.customware.gwt.presenter.client.place.PlaceRequest;
import net.customware.gwt.presenter.client.widget.WidgetPresenter;

/**
 * Drives the export dialog: it offers the export formats of the type of the project now shown,
 * and Finish exports that project in the chosen format. The view closes itself once a format is
 * chosen and Finish is clicked.
 */
public class ExportProjectPresenter extends WidgetPresenter<IExportProjectConfigurationView> {

	/**
	 * getPlace returns this place, so requests for the main menu's export place reach
	 * onPlaceRequest.
	 */
	public static final Place PLACE = new Place(MainMenuManager.EXPORT_PLACE);

	/**
	 * Set by each reply to the project request. It is null before the first reply and after a
	 * reply with no project, which keeps revealDisplay from opening the dialog.
	 */
	private IProjectInstance actualProjectInstance;

	private List<IProjectInstanceFormat> currentExportFormats;

	private IProjectInstanceFormat selectedExportFormat;

	/**
	 * Taken from the view in onBind; selectExportFormat writes to it, so binding must happen
	 * before a format can be chosen.
	 */
	private HasValue<String> exportFormatDescription;

	public ExportProjectPresenter(IExportProjectConfigurationView display, IEditorEventBus eventBus) {
		super(display, eventBus);
	}

	@Override
	protected void onBind() {
		exportFormatDescription = display.getExportFormatDescription();
		// A null value clears the choice but leaves the last description shown.
		display.getExportFormat().addValueChangeHandler(new ValueChangeHandler<IProjectInstanceFormat>() {
			public void onValueChange(ValueChangeEvent<IProjectInstanceFormat> event) {
				selectExportFormat(event.getValue());
			}
		});
		// Only Finish and Cancel act; Back, Next and Load do nothing.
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
	}

	private void selectExportFormat(IProjectInstanceFormat format) {
		selectedExportFormat = format;
		if (format != null) {
			exportFormatDescription.setValue(format.getDescription());
		}
	}

	/**
	 * Asks for the project now shown and offers its type's export formats, the first one chosen.
	 */
	@Override
	protected void onPlaceRequest(PlaceRequest request) {
		eventBus.fireEvent(new RequestEvent(new GetActualProjectInstanceRequest(),
				new IGetActualProjectInstanceResponseHandler() {
					@SuppressWarnings("unchecked")
					public void receiveResponse(IProjectInstance projectInstance) {
						actualProjectInstance = projectInstance;
						// Reset on every reply so a format of the previously shown project is not
						// carried over. After a reply without a project, finish then reports the
						// missing format.
						selectedExportFormat = null;
						if (projectInstance == null) {
							// The view keeps what it showed before, and revealDisplay stays closed
							// because actualProjectInstance is now null.
							eventBus.fireEvent(new EditorErrorEvent("Export a project", "Open the project to export first."));
							return;
						}
						((HasValue<IProjectInstance>) display.getActualProject()).setValue(projectInstance);
						currentExportFormats = projectInstance.getProjectType().getExportFormats();
						IComboBox<IProjectInstanceFormat> formats = display.getExportFormat();
						// Cleared first so repeated place requests do not pile up the formats of
						// earlier projects.
						formats.clear();
						for (IProjectInstanceFormat format : currentExportFormats) {
							formats.addItem(format, format.getName());
						}
						// With no export formats nothing is chosen, so Finish reports the missing
						// format. The first format is also passed to selectExportFormat directly,
						// which sets the field and description without relying on the combo box
						// firing a change event.
						if (!currentExportFormats.isEmpty()) {
							formats.setValue(currentExportFormats.get(0));
							selectExportFormat(currentExportFormats.get(0));
						}
					}
				}));
	}

	/**
	 * Exports the project in the chosen format; without a chosen format the dialog stays and says
	 * so.
	 */
	private void finish() {
		// Also reached when the project type has no export formats.
		if (selectedExportFormat == null) {
			eventBus.fireEvent(new EditorErrorEvent("Export a project", "Choose an export format."));
			return;
		}
		ExportProjectConfigurationCompleteEvent event = new ExportProjectConfigurationCompleteEvent(
				actualProjectInstance, selectedExportFormat);
		// The view travels with the event; finish itself does not close the dialog.
		event.setProjectConfigurationView(display);
		eventBus.fireEvent(event);
	}

	@Override
	protected void onUnbind() {
	}

	@Override
	public Place getPlace() {
		return PLACE;
	}

	public void refreshDisplay() {
		display.refresh();
	}

	/**
	 * Only a shown project can be exported, so without one the dialog stays closed.
	 */
	public void revealDisplay() {
		if (actualProjectInstance != null) {
			display.open();
		}
	}

	public IProjectInstance getActualProjectInstance() {
		return actualProjectInstance;
	}

	/**
	 * Null until a reply with a project has arrived.
	 */
	public List<IProjectInstanceFormat> getCurrentExportFormats() {
		return currentExportFormats;
	}

	public IProjectInstanceFormat getSelectedExportFormat() {
		return selectedExportFormat;
	}
}
