/*
 * Tests the open-project presenter against a mocked view and the inherited event bus and mocks.
 * Setup binds the presenter and captures the file explorer handler it registers, so tests can
 * drive folder and file selections as the view would. Each test resets the view mock, records the
 * calls it expects, replays, triggers the presenter through that handler, the bus or the wizard
 * handler, then verifies. Checks cover listing project types on bind, opening on a place request,
 * listing files after a folder pick, and firing a completion event on Finish.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.presenter;

import static junit.framework.Assert.assertEquals;
import static junit.framework.Assert.assertNotNull;
import static junit.framework.Assert.assertTrue;
import static org.easymock.EasyMock.createMock;
import static org.easymock.EasyMock.expect;
import static org.easymock.EasyMock.expectLastCall;
import static org.easymock.EasyMock.isA;
import static org.easymock.EasyMock.replay;
import static org.easymock.EasyMock.reset;
import static org.easymock.EasyMock.verify;

import com.sellefen.geasytools.webeditor.api.project.configuration.view.IOpenProjectConfigurationView;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IOpenProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.geasytools.widgets.ext.api.file.IFile;
import com.sellefen.geasytools.widgets.ext.api.file.explorer.events.IFileExplorerPanelHandler;
import com.sellefen.geasytools.widgets.ext.impl.file.File;
import com.sellefen.geasytools.widgets.ext.impl.file.event.FilesSelectedEvent;
import com.sellefen.geasytools.widgets.ext.impl.file.event.FolderSelectedEvent;
import com.sellefen.geasytools.widgets.ext.impl.wizard.event.FinishEvent;

import java.util.HashSet;
import java.util.List;

import net.customware.gwt.presenter.client.place.PlaceParsingException;
import net.customware.gwt.presenter.client.place.PlaceRequest;
import net.customware.gwt.presenter.client.place.PlaceRequestEvent;

import org.easymock.EasyMock;
import org.easymock.IAnswer;
import org.junit.Before;
import org.junit.Test;

public class OpenProjectPresenterTest extends AbstractCommonPresentersTest {

	/**
	 * View mock rebuilt before every test; each test resets it so only its own expected calls are
	 * verified.
	 */
	private IOpenProjectConfigurationView displayMock;
	private OpenProjectPresenter presenter;

	/**
	 * Stays null until the presenter's bind registers a handler on the panel mock.
	 */
	private IFileExplorerPanelHandler fileExplorerHandler;

	@Before
	public void initMocksAndExpectations() {

		// displayMock
		displayMock = createMock(IOpenProjectConfigurationView.class);
		// Marked anyTimes so the presenter may fetch the panel and wizard any number of times
		// without failing verify.
		expect(displayMock.getFileExplorerPanel()).andReturn(fileExplorerPanelMock).anyTimes();
		expect(displayMock.getWizard()).andReturn(wizardMock).anyTimes();
		// Recorded without anyTimes, so bind must push the project types to the view exactly once.
		displayMock.setAvailableProjectTypes(isA(List.class));
		replay(displayMock);

		// fileExplorerPanelMock
		fileExplorerPanelMock.addHandler(isA(IFileExplorerPanelHandler.class));
		// Keeps the registered handler instead of discarding it, letting tests call its selection
		// methods directly.
		expectLastCall().andAnswer(new IAnswer<Object>() {
			@Override
			public Object answer() throws Throwable {
				Object[] args = EasyMock.getCurrentArguments();
				fileExplorerHandler = (IFileExplorerPanelHandler) args[0];
				return null;
			}
		});
		// Both mocks must be replayed before bind, otherwise its calls would be recorded as new
		// expectations rather than matched.
		replay(fileExplorerPanelMock);

		presenter = new OpenProjectPresenter(displayMock, eventBus);
		presenter.bind();
	}

	@Test
	public void testHasAvailableProjectTypesOnLoad_AndDisplaysOnView() {
		assertEquals(projectTypes, presenter.getAvailableProjectTypes());
		verify(displayMock);
	}

	@Test
	public void testRequestOnPlaceOpensDisplay() throws PlaceParsingException {
		// Reset drops the bind-time expectations, so verify checks only that the place request
		// opens the view.
		reset(displayMock);

		displayMock.open();
		replay(displayMock);

		// Builds the request from the presenter's own place id, so the fired event targets this
		// presenter.
		String req = OpenProjectPresenter.PLACE.getId();
		eventBus.fireEvent(new PlaceRequestEvent(PlaceRequest.fromString(req)));

		verify(displayMock);
	}

	@Test
	public void testProjectTypeSelection_DisplaysAssociatedFiles() {
		reset(displayMock);

		displayMock.setProjectFiles(isA(List.class));
		replay(displayMock);

		fileExplorerHandler.onFolderSelected(new FolderSelectedEvent(folderMock));

		// The presenter keeps the listed files, which must equal the inherited project files after
		// the folder pick.
		assertEquals(projectFiles, presenter.getCurrentProjectFiles());

		verify(displayMock);
	}

	@Test
	public void testReopening_ListsTheChosenTypesFilesAgain() throws PlaceParsingException {
		// A first folder pick sets state; the second phase checks that reopening shows those files
		// again.
		reset(displayMock);
		displayMock.setProjectFiles(isA(List.class));
		replay(displayMock);
		fileExplorerHandler.onFolderSelected(new FolderSelectedEvent(folderMock));
		verify(displayMock);

		reset(displayMock);
		displayMock.open();
		displayMock.setProjectFiles(isA(List.class));
		replay(displayMock);
		eventBus.fireEvent(new PlaceRequestEvent(PlaceRequest.fromString(OpenProjectPresenter.PLACE.getId())));
		verify(displayMock);
	}

	/**
	 * Field rather than local so the anonymous handler below can set it.
	 */
	private boolean configurationCompleteCalled = false;
	
	@Test
	public void testProjectFileSelection_AndClickOnFinish_FiresOpenProjectConfigurationCompleteEvent() {
		reset(displayMock);

		displayMock.setProjectFiles(isA(List.class));
		// Allowed any number of times, since both selections may refresh the file list.
		expectLastCall().anyTimes();
		displayMock.close();
		expectLastCall();
		replay(displayMock);

		fileExplorerHandler.onFolderSelected(new FolderSelectedEvent(folderMock));
		
		File file1 = new File();
		file1.setAttribute("projectFile", projectFiles.get(0));

		File file2 = new File();
		file2.setAttribute("projectFile", projectFiles.get(1));
		
		HashSet<IFile> selectedFiles = new HashSet<IFile>();
		selectedFiles.add(file1);
		selectedFiles.add(file2);
		
		fileExplorerHandler.onFilesSelected(new FilesSelectedEvent(selectedFiles ));
		
		// add IProjectConfigurationHandler
		eventBus.addProjectConfigurationHandler(new IProjectConfigurationHandler() {
			@Override
			public void onConfigurationComplete(IProjectConfigurationCompleteEvent event) {
				if(event instanceof IOpenProjectConfigurationCompleteEvent) {
					IOpenProjectConfigurationCompleteEvent e = (IOpenProjectConfigurationCompleteEvent) event;
					assertNotNull(e.getProjectFiles());
					assertNotNull(e.getProjectType());
					configurationCompleteCalled = true;
				}
		}});
		
		// click on Finish button on wizard
		wizardHandler.onFinish(new FinishEvent());
		
		// Fails unless an open-project completion event with files and type reached the bus
		// handler.
		assertTrue(configurationCompleteCalled);
		verify(displayMock);
	}
}
