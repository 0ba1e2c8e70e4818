/*
 * Builds the shared fixture for the project configuration presenter tests. setUpNonMocks wires a
 * real editor event bus whose request handler answers project-type, project-file, actual-instance
 * and validation requests with fixed data. It also routes history tokens back to that bus as place
 * requests. setUpMocks then records and replays EasyMock widget mocks whose handler registrations
 * are captured into fields, so subclass tests can fire selection, folder and wizard-finish
 * callbacks directly after binding a presenter. Subclass @Before methods run after this one and
 * rely on these fields being set.
 */
package com.sellefen.geasytools.webeditor.impl.client.project.configuration.presenter;

import static org.easymock.EasyMock.*;

import com.sellefen.geasytools.webeditor.api.core.events.IEditorEventBus;
import com.sellefen.geasytools.webeditor.api.project.request.IGetActualProjectInstanceRequest;
import com.sellefen.geasytools.webeditor.api.project.request.IGetAvailableProjectTypesRequest;
import com.sellefen.geasytools.webeditor.api.project.request.IGetProjectFilesByTypeRequest;
import com.sellefen.geasytools.webeditor.api.project.request.IValidateActualProjectInstanceRequest;
import com.sellefen.geasytools.webeditor.api.project.response.IGetActualProjectInstanceResponseHandler;
import com.sellefen.geasytools.webeditor.api.project.response.IGetAvailableProjectTypesResponseHandler;
import com.sellefen.geasytools.webeditor.api.project.response.IGetProjectFilesByTypeResponseHandler;
import com.sellefen.geasytools.webeditor.api.project.response.IValidateActualProjectInstanceResponseHandler;
import com.sellefen.geasytools.webeditor.api.request.IRequestEvent;
import com.sellefen.geasytools.webeditor.api.request.IRequestHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorEventBus;
import com.sellefen.geasytools.widgets.core.api.input.IComboBox;
import com.sellefen.geasytools.widgets.ext.api.file.IFile;
import com.sellefen.geasytools.widgets.ext.api.file.IFilePanel;
import com.sellefen.geasytools.widgets.ext.api.file.IFolder;
import com.sellefen.geasytools.widgets.ext.api.file.IFolderPanel;
import com.sellefen.geasytools.widgets.ext.api.file.events.IFolderPanelHandler;
import com.sellefen.geasytools.widgets.ext.api.file.explorer.IFileExplorerPanel;
import com.sellefen.geasytools.widgets.ext.api.wizard.IWizard;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.sellefen.webeditor.impl.domain.project.ProjectFile;
import com.sellefen.webeditor.impl.domain.project.ProjectFormat;
import com.sellefen.webeditor.impl.domain.project.ProjectType;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.History;

import java.util.ArrayList;

import net.customware.gwt.presenter.client.place.PlaceParsingException;
import net.customware.gwt.presenter.client.place.PlaceRequest;
import net.customware.gwt.presenter.client.place.PlaceRequestEvent;

import org.easymock.IAnswer;
import org.junit.Before;

public abstract class AbstractCommonPresentersTest {

	protected IWizard wizardMock;

	protected IFileExplorerPanel fileExplorerPanelMock;

	protected IFilePanel filePanelMock;

	protected IFolderPanel folderPanelMock;

	protected IFolder folderMock;

	protected IFile fileMock;

	protected IComboBox<IProjectInstanceFormat> comboboxMock;

	protected IProjectType projectTypeMock;

	protected IProjectFile projectFileMock;

	/**
	 * Left in record state here, so a subclass can add its own expectations before replaying it
	 * and handing it out as the actual project instance.
	 */
	protected IProjectInstance projectInstanceMock;

	/**
	 * A real bus rather than a mock, so requests fired by presenters reach the handler registered
	 * in setUpNonMocks and get the fixture's fixed answers.
	 */
	protected IEditorEventBus eventBus;

	protected ArrayList<IProjectType> projectTypes;

	protected ArrayList<IProjectFile> projectFiles;

	/**
	 * Null until a presenter binds and registers its handler on comboboxMock; tests call it to
	 * simulate the user picking a format.
	 */
	protected ValueChangeHandler<IProjectInstanceFormat> comboboxValueChangeHandler;

	/**
	 * Captured from folderPanelMock.addHandler; tests call it to simulate choosing a project type
	 * folder.
	 */
	protected IFolderPanelHandler folderPanelHandler;

	/**
	 * Holds the same single ProjectFormat instance as exportFormats.
	 */
	protected ArrayList<IProjectInstanceFormat> importFormats;

	protected ArrayList<IProjectInstanceFormat> exportFormats;

	/**
	 * Captured from wizardMock.addHandler; tests invoke onFinish on it to simulate pressing
	 * Finish.
	 */
	protected IWizardHandler wizardHandler;

	@Before
	public void setUpMocks() {

		// Must run first: the projectTypeMock expectations below read projectTypes.get(0) and
		// exportFormats, which would still be null otherwise.
		setUpNonMocks();

		// Plain createMock mocks check call counts but not the order between methods; a call not
		// recorded before replay fails with an AssertionError.
		wizardMock = createMock(IWizard.class);
		fileExplorerPanelMock = createMock(IFileExplorerPanel.class);

		filePanelMock = createMock(IFilePanel.class);

		folderPanelMock = createMock(IFolderPanel.class);

		fileMock = createMock(IFile.class);
		folderMock = createMock(IFolder.class);
		comboboxMock = createMock(IComboBox.class);

		projectTypeMock = createMock(IProjectType.class);

		projectInstanceMock = createMock(IProjectInstance.class);

		// Folder
		expect(folderMock.getValue(isA(String.class))).andReturn(projectTypeMock);
		// A folder lookup with any String key yields projectTypeMock, once only, standing in for
		// the project type the user picked.
		replay(folderMock);

		// Combobox
		comboboxMock.addValueChangeHandler(isA(ValueChangeHandler.class));
		// The answer stores the handler passed to addValueChangeHandler in
		// comboboxValueChangeHandler and returns null, so the test can later trigger value changes
		// itself.
		expectLastCall().andAnswer(new IAnswer<Object>() {

			@SuppressWarnings("unchecked")
			public Object answer() throws Throwable {
				Object[] params = getCurrentArguments();
				comboboxValueChangeHandler = (ValueChangeHandler<IProjectInstanceFormat>) params[0];
				return null;
			}
		});

		comboboxMock.clear();
		// The combobox must be cleared exactly twice and receive exactly two items, each with any
		// format and label, plus one setValue; a different count fails at call time or on verify.
		expectLastCall().times(2);
		comboboxMock.addItem(isA(IProjectInstanceFormat.class), isA(String.class));
		expectLastCall().times(2);
		comboboxMock.setValue(isA(IProjectInstanceFormat.class));

		replay(comboboxMock);

		// FolderPanel
		folderPanelMock.addHandler(isA(IFolderPanelHandler.class));
		expectLastCall().andAnswer(new IAnswer<Object>() {

			public Object answer() throws Throwable {
				Object[] params = getCurrentArguments();
				folderPanelHandler = (IFolderPanelHandler) params[0];
				return null;
			}
		});

		replay(folderPanelMock);

		// Wizard
		wizardMock.addHandler(isA(IWizardHandler.class));
		// Same capture pattern for the wizard, so tests can finish it without a real widget.
		expectLastCall().andAnswer(new IAnswer<Object>() {

			public Object answer() throws Throwable {
				Object[] args = getCurrentArguments();
				wizardHandler = (IWizardHandler) args[0];
				return null;
			}

		});
		replay(wizardMock);

		// Project Type Mock
		expect(projectTypeMock.getId()).andReturn(projectTypes.get(0).getId()).anyTimes();
		// projectTypeMock mirrors pt1's id and name and returns the shared exportFormats list for
		// any number of calls; any unrecorded method called on it fails.
		expect(projectTypeMock.getName()).andReturn(projectTypes.get(0).getName()).anyTimes();
		expect(projectTypeMock.getExportFormats()).andReturn(exportFormats).anyTimes();
		replay(projectTypeMock);

	}

	public void setUpNonMocks() {
		eventBus = new EditorEventBus();

		// Formats
		ProjectFormat format = new ProjectFormat("Format 1", "Format 1 description");
		// One ProjectFormat object is put in both lists, so the import and export choices are the
		// very same instance.
		importFormats = new ArrayList<IProjectInstanceFormat>();
		exportFormats = new ArrayList<IProjectInstanceFormat>();

		importFormats.add(format);
		exportFormats.add(format);

		// Project Types
		projectTypes = new ArrayList<IProjectType>();

		// pt1 is the only type, so projectTypes.get(0) is pt1.
		ProjectType pt1 = new ProjectType("pt1", "pt1 name", "pt1 description", importFormats, exportFormats);
		projectTypes.add(pt1);

		// Project Files
		projectFiles = new ArrayList<IProjectFile>();
		// The two files differ only in name and id and share the same absolute path.
		ProjectFile pf1 = new ProjectFile();
		pf1.setName("File 1");
		pf1.setId("1");
		pf1.setAbsolutePath("/absolutePath");
		ProjectFile pf2 = new ProjectFile();
		pf2.setName("File 2");
		pf2.setId("2");
		pf2.setAbsolutePath("/absolutePath");

		projectFiles.add(pf1);
		projectFiles.add(pf2);

		// Dispatches on the request type: each of the four known types gets its fixed answer
		// through the cast response handler, validation is answered with null, and any other
		// request gets no response.
		eventBus.addRequestHandler(new IRequestHandler() {

			public void onRequest(IRequestEvent event) {
				if (event.getRequest() instanceof IGetAvailableProjectTypesRequest) {
					IGetAvailableProjectTypesResponseHandler res = (IGetAvailableProjectTypesResponseHandler) event
							.getResponseHandler();
					res.receiveResponse(projectTypes);
				}

				else if (event.getRequest() instanceof IGetProjectFilesByTypeRequest) {
					IGetProjectFilesByTypeResponseHandler res = (IGetProjectFilesByTypeResponseHandler) event
							.getResponseHandler();
					res.receiveResponse(projectFiles);
				}

				else if (event.getRequest() instanceof IGetActualProjectInstanceRequest) {
					IGetActualProjectInstanceResponseHandler res = (IGetActualProjectInstanceResponseHandler) event
							.getResponseHandler();
					res.receiveResponse(projectInstanceMock);
				}

				else if (event.getRequest() instanceof IValidateActualProjectInstanceRequest) {
					IValidateActualProjectInstanceResponseHandler res = (IValidateActualProjectInstanceResponseHandler) event
							.getResponseHandler();
					res.receiveResponse(null);
				}

			}

		});

		// Assigns the static hook on History so each new history token is parsed into a
		// PlaceRequest and fired on this fixture's bus; because the field is static, every setup
		// rebinds it to the current test's bus. A token that fails to parse is only printed, so
		// the test goes on without a place change.
		History.newItemInvokedHandler = new History.NewItemInvokedHandler() {

			public void handle(String item) {
				System.out.println("new item added to history=>" + item);
				try {
					eventBus.fireEvent(new PlaceRequestEvent(PlaceRequest.fromString(item)));
				} catch (PlaceParsingException e) {
					e.printStackTrace();
				}

			}
		};

	}

}
