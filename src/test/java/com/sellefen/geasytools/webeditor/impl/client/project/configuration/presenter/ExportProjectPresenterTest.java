/*
 * Tests ExportProjectPresenter against a mocked export view and the shared fixture. The @Before
 * method runs after the superclass setup and records the view calls expected while binding. It
 * gives projectInstanceMock projectTypeMock as its type, then constructs and binds the presenter
 * so the combobox and wizard handlers get captured. Tests then either reveal the presenter through
 * a place request on the bus or drive those captured handlers directly.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.presenter;

import static junit.framework.Assert.*;
import static org.easymock.EasyMock.*;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IExportProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IExportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.geasytools.widgets.ext.impl.wizard.event.FinishEvent;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.google.gwt.event.logical.shared.PublicValueChangeEvent;
import com.google.gwt.user.client.ui.HasValue;

import net.customware.gwt.presenter.client.place.PlaceParsingException;
import net.customware.gwt.presenter.client.place.PlaceRequest;
import net.customware.gwt.presenter.client.place.PlaceRequestEvent;

import org.junit.Before;
import org.junit.Test;

public class ExportProjectPresenterTest extends AbstractCommonPresentersTest {

	private IExportProjectConfigurationView displayMock;

	private ExportProjectPresenter presenter;

	private HasValue<String> exportFormatDescriptionMock;

    /**
     * Set by the test's configuration listener; JUnit makes a new instance per test method, so
     * each test starts with it false.
     */
    private boolean configurationCompleteCalled = false;
	@Before
	public void initMocksAndExpectations() {
		displayMock = createMock(IExportProjectConfigurationView.class);
		exportFormatDescriptionMock = createMock(HasValue.class);

		expect(displayMock.getExportFormat()).andReturn(comboboxMock).anyTimes();
		// The wizard and the description widget may be fetched once each, while the format
		// combobox and actual-project widget may be fetched any number of times.
		expect(displayMock.getWizard()).andReturn(wizardMock);
		expect(displayMock.getExportFormatDescription()).andReturn(exportFormatDescriptionMock);
        expect(displayMock.getActualProject()).andReturn(createMock(HasValue.class)).anyTimes();
		displayMock.open();
		displayMock.refresh();
		replay(displayMock);

		// Chain used by the reveal test: the instance's type is projectTypeMock, whose
		// getExportFormats returns the fixture's exportFormats list.
		expect(projectInstanceMock.getProjectType()).andReturn(projectTypeMock).anyTimes();
		replay(projectInstanceMock);

		exportFormatDescriptionMock.setValue(isA(String.class));
		replay(exportFormatDescriptionMock);

		presenter = new ExportProjectPresenter(displayMock, eventBus);
		presenter.bind();

	}

	@Test
	public void testHasActualProjectInstanceOnRevealed_AndDisplaysView_AndHasExportFormats() throws PlaceParsingException {
        // Discards the bind-time expectations and records only what revealing needs; verify at the
        // end then checks that open was called exactly once.
        reset(displayMock);

        expect(displayMock.getExportFormat()).andReturn(comboboxMock).anyTimes();
        expect(displayMock.getActualProject()).andReturn(createMock(HasValue.class)).anyTimes();
        displayMock.open();
        replay(displayMock);

		String req = ExportProjectPresenter.PLACE.getId();
		// The assertions below expect the reveal to leave the presenter holding the fixture's
		// projectInstanceMock and its type's exportFormats list.
		eventBus.fireEvent(new PlaceRequestEvent(PlaceRequest.fromString(req)));

		assertEquals(projectInstanceMock, presenter.getActualProjectInstance());
		assertEquals(exportFormats, presenter.getCurrentExportFormats());
		verify(displayMock);

	}

	@Test
	public void testProjectExportFormatSelection_AndClickOnFinish_FiresExportFormatConfiguraitonComplete() {

		// Simulates picking the single export format through the handler captured at bind time.
		comboboxValueChangeHandler.onValueChange(new PublicValueChangeEvent<IProjectInstanceFormat>(exportFormats.get(0)));

		assertNotNull(presenter.getSelectedExportFormat());

		// Confirms the description widget received exactly one String value for the chosen format.
		verify(exportFormatDescriptionMock);

		// The listener must be registered before Finish is fired; the instanceof check ignores
		// other configuration events, and the flag proves the export event arrived with the
		// selected format.
		eventBus.addProjectConfigurationHandler(new IProjectConfigurationHandler() {

			public void onConfigurationComplete(IProjectConfigurationCompleteEvent event) {
				if (event instanceof IExportProjectConfigurationCompleteEvent) {
					IExportProjectConfigurationCompleteEvent e = (IExportProjectConfigurationCompleteEvent) event;
					assertEquals(presenter.getActualProjectInstance(), e.getProjectInstance());
					assertEquals(presenter.getSelectedExportFormat(), e.getFormat());
					configurationCompleteCalled = true;
				}
			}
		});

		wizardHandler.onFinish(new FinishEvent());

		assertTrue(configurationCompleteCalled);

	}
}
