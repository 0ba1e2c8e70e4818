/*
 * Tests ImportProjectPresenter with a mocked import view, a mocked gwtupload uploader and the
 * shared fixture. Setup records the view and uploader calls expected while binding. It captures
 * the uploader's finish handler alongside the superclass's folder, combobox and wizard handlers,
 * then constructs and binds the presenter. Tests pick a project type through the folder handler,
 * pick a format through the combobox handler, and finish the upload and the wizard through the
 * captured callbacks. They then check the presenter's state and the configuration-complete event
 * on the bus.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.presenter;

import static junit.framework.Assert.*;
import static org.easymock.EasyMock.*;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IImportProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IImportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.geasytools.widgets.ext.impl.file.event.FolderSelectedEvent;
import com.sellefen.geasytools.widgets.ext.impl.wizard.event.FinishEvent;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.google.gwt.event.logical.shared.PublicValueChangeEvent;
import com.google.gwt.user.client.ui.HasValue;

import gwtupload.client.IUploadStatus.Status;
import gwtupload.client.IUploader;
import gwtupload.client.IUploader.OnFinishUploaderHandler;

import net.customware.gwt.presenter.client.place.PlaceParsingException;
import net.customware.gwt.presenter.client.place.PlaceRequest;
import net.customware.gwt.presenter.client.place.PlaceRequestEvent;

import org.easymock.IAnswer;
import org.junit.Before;
import org.junit.Test;

public class ImportProjectPresenterTest extends AbstractCommonPresentersTest {

	private IImportProjectConfigurationView displayMock;

	private IUploader uploaderMock;

	private OnFinishUploaderHandler finishUploaderHandler;

	private ImportProjectPresenter presenter;

	private HasValue<String> importFormatDescriptionMock;

	/**
	 * Returned by uploaderMock.getInputName; the finish test expects the completion event to carry
	 * it as the upload reference.
	 */
	private String UPLOAD_INPUT_NAME = "myUPLOAD";

	private boolean configurationCompleteCalled = false;

	@Before
	public void iniMocksAndExpectations() {

		displayMock = createMock(IImportProjectConfigurationView.class);
		importFormatDescriptionMock = createMock(HasValue.class);
		uploaderMock = createMock(IUploader.class);

		expect(displayMock.getFolderPanel()).andReturn(folderPanelMock);
		expect(displayMock.getImportFormat()).andReturn(comboboxMock).anyTimes();
		expect(displayMock.getUploader()).andReturn(uploaderMock);
		expect(displayMock.getWizard()).andReturn(wizardMock);
		expect(displayMock.getImportFormatDescription()).andReturn(importFormatDescriptionMock)
				.anyTimes();

		// The presenter is expected to pass the fixture's project types to the view once, the same
		// list the request handler returns for an available-types request.
		displayMock.setAvailableProjectTypes(projectTypes);
		replay(displayMock);

		// uploader
		expect((uploaderMock.addOnFinishUploadHandler(isA(OnFinishUploaderHandler.class))));
		// Captures the finish handler so tests can report an upload result without a real upload.
		expectLastCall().andAnswer(new IAnswer<Object>() {

			public Object answer() throws Throwable {
				Object[] params = getCurrentArguments();
				finishUploaderHandler = (OnFinishUploaderHandler) params[0];
				return null;
			}
		});

		// on clic FinishUploaderHandler
		expect(uploaderMock.getInputName()).andReturn(UPLOAD_INPUT_NAME);
		// The finished upload arrived.
		expect(uploaderMock.getStatus()).andReturn(Status.SUCCESS);
		// One successful round is recorded: one input-name read, one SUCCESS status and one
		// submit.
		uploaderMock.submit();

		replay(uploaderMock);

		presenter = new ImportProjectPresenter(displayMock, eventBus);
		presenter.bind();

		// One setValue with any String is expected, and getValue answers once with the format's
		// description, which the description test reads back itself.
		importFormatDescriptionMock.setValue(isA(String.class));
		expect(importFormatDescriptionMock.getValue()).andReturn(
				importFormats.get(0).getDescription());
		replay(importFormatDescriptionMock);
	}

	@Test
	public void testHasAvailableProjectTypesOnLoad_AndDisplaysOnView() {
		assertEquals(projectTypes, presenter.getAvailableProjectTypes());
	}

	@Test
	public void testNoImportFormatAvailableOnLoad() {
		// Before any project type is chosen, the presenter holds no import format list at all, not
		// an empty one.
		assertEquals(null, presenter.getCurrentImportFormats());
	}

	@Test
	public void testRequestOnPlaceOpensDisplay() throws PlaceParsingException {
		// Only open and a second project-types push are allowed during reveal; verify fails if
		// either is missing, and any other view call fails when made.
		reset(displayMock);

		displayMock.open();
		displayMock.setAvailableProjectTypes(projectTypes);
		replay(displayMock);

		String req = ImportProjectPresenter.PLACE.getId();
		eventBus.fireEvent(new PlaceRequestEvent(PlaceRequest.fromString(req)));

		verify(displayMock);
	}

	@Test
	public void testProjectTypeSelection_DisplaysImportFormats() {

		// folderMock.getValue answers projectTypeMock once, standing in for the type the user
		// clicked.
		folderPanelHandler.onFolderSelected(new FolderSelectedEvent(folderMock));

		assertTrue(presenter.getCurrentImportFormats().size() > 0);

		assertNotNull(presenter.getSelectedProjectType());

	}

	@Test
	public void testOnImportFormatChange_FormatDescriptionChangeOnView() {

		assertNull(presenter.getSelectedImportFormat());

		folderPanelHandler.onFolderSelected(new FolderSelectedEvent(folderMock));

		comboboxValueChangeHandler.onValueChange(new PublicValueChangeEvent<IProjectInstanceFormat>(importFormats
				.get(0)));

		assertNotNull(presenter.getSelectedImportFormat());

		assertNotNull(importFormatDescriptionMock.getValue());

		verify(importFormatDescriptionMock);
	}

	@Test
	public void testImportFormatSelection_AndClickOnFinish_FiresImportProjectConfigurationCompleteEvent_WitParamsNotNull() {

		folderPanelHandler.onFolderSelected(new FolderSelectedEvent(folderMock));

		comboboxValueChangeHandler.onValueChange(new PublicValueChangeEvent<IProjectInstanceFormat>(importFormats
				.get(0)));

		// From here on, the view may hand out the uploader once and must be refreshed and closed
		// once each.
		reset(displayMock);
		// verify finish
		expect(displayMock.getUploader()).andReturn(uploaderMock);
		displayMock.refresh();
		displayMock.close();
		replay(displayMock);

		eventBus.addProjectConfigurationHandler(new IProjectConfigurationHandler() {

			public void onConfigurationComplete(IProjectConfigurationCompleteEvent event) {
				if (event instanceof IImportProjectConfigurationCompleteEvent) {
					IImportProjectConfigurationCompleteEvent e = (IImportProjectConfigurationCompleteEvent) event;
					assertEquals(presenter.getSelectedProjectType(), e.getProjectType());
					assertEquals(presenter.getSelectedImportFormat(), e.getFormat());
					assertEquals(UPLOAD_INPUT_NAME, e.getUploadRef());
					configurationCompleteCalled = true;
				}
			}
		});

		// Reports the upload as done with status SUCCESS, then presses Finish; the listener checks
		// that the event carries the chosen type, the chosen format and UPLOAD_INPUT_NAME.
		finishUploaderHandler.onFinish(uploaderMock);

		wizardHandler.onFinish(new FinishEvent());

		assertTrue(configurationCompleteCalled);



	}

	@Test
	public void testFailedUpload_FiresNoEventAndKeepsTheDialog() {
		// Resetting the view with no expectations makes any view call throw, so the failed upload
		// may neither refresh nor close the dialog; the uploader now only reports ERROR.
		reset(displayMock, uploaderMock);
		expect(uploaderMock.getStatus()).andReturn(Status.ERROR);
		replay(displayMock, uploaderMock);
		eventBus.addProjectConfigurationHandler(new IProjectConfigurationHandler() {

			public void onConfigurationComplete(IProjectConfigurationCompleteEvent event) {
				configurationCompleteCalled = true;
			}
		});

		finishUploaderHandler.onFinish(uploaderMock);

		// The listener flags any configuration event, so the flag staying false shows that none
		// was fired.
		assertFalse(configurationCompleteCalled);
		verify(displayMock);
	}
}
