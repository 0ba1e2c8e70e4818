/*
 * Drives the Open and Export project dialogs in a browser through their presenters. The presenters
 * are bound to a real EditorEventBus, on which the test itself answers requests with canned types,
 * files or the shown project. Each dialog appears when a PlaceRequestEvent with the presenter's
 * PLACE is fired; the test then changes select lists, fires change events by hand and clicks
 * buttons found by their text. Completion events and error messages are collected from the bus.
 * The field shown is read when a request is answered, so setting it between two place requests
 * changes what the Export dialog gets.
 */
package com.sellefen.geasytools.webeditor.ui.project.configuration.view;

import com.sellefen.geasytools.webeditor.api.core.events.IDisableLoadingStateEvent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorErrorEvent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorHandler;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorLoadEvent;
import com.sellefen.geasytools.webeditor.api.core.events.IEnableLoadingStateEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IExportProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IOpenProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.geasytools.webeditor.api.project.request.IGetActualProjectInstanceRequest;
import com.sellefen.geasytools.webeditor.api.project.request.IGetAvailableProjectTypesRequest;
import com.sellefen.geasytools.webeditor.api.project.request.IGetProjectFilesByTypeRequest;
import com.sellefen.geasytools.webeditor.api.request.IRequestEvent;
import com.sellefen.geasytools.webeditor.api.request.IRequestHandler;
import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorEventBus;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.presenter.ExportProjectPresenter;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.presenter.OpenProjectPresenter;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectGroup;
import com.sellefen.webeditor.api.domain.project.IProjectConfigurationData;
import com.sellefen.webeditor.api.domain.project.IProjectInstance;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceMetaData;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.sellefen.webeditor.api.domain.user.IUser;
import com.sellefen.webeditor.impl.domain.project.ProjectFile;
import com.sellefen.webeditor.impl.domain.project.ProjectFormat;
import com.sellefen.webeditor.impl.domain.project.ProjectType;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.dom.client.OptionElement;
import com.google.gwt.dom.client.SelectElement;
import com.google.gwt.dom.client.TextAreaElement;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import net.customware.gwt.presenter.client.place.PlaceRequest;
import net.customware.gwt.presenter.client.place.PlaceRequestEvent;

/**
 * The dialogs in the browser. File > Open: the project types as folders, a type's projects as
 * files, Finish refused with nothing chosen and opening the chosen projects. File > Export:
 * refused without a shown project, then the shown project's export formats, Finish refused without
 * a format, and the export of the chosen one.
 */
public class ProjectDialogsTestGwt extends GWTTestCase {

	/**
	 * Null until the export test sets it, so the first export request is answered with no project.
	 */
	private IProjectInstance shown;

	@Override
	public String getModuleName() {
		return "com.sellefen.ProjectDialogsTest";
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void testOpenListsTypesAndFilesAndOpensTheChosenProjects() {
		// Lookups search the whole document, so leftovers from another test would be found first.
		RootPanel.get().clear();
		EditorEventBus bus = new EditorEventBus();
		final ProjectType type = new ProjectType("bpmn", "BPMN 2.0", "", new ArrayList<IProjectInstanceFormat>(),
				new ArrayList<IProjectInstanceFormat>());
		final List<IProjectFile> files = new ArrayList<IProjectFile>();
		// Each file's name doubles as its id.
		for (String name : new String[] {"Order", "Invoice"}) {
			ProjectFile file = new ProjectFile();
			file.setName(name);
			file.setId(name);
			files.add(file);
		}
		final List<IProjectType> askedFilesOf = new ArrayList<IProjectType>();
		// Answers synchronously with the one type or with both files; other requests go
		// unanswered.
		bus.addRequestHandler(new IRequestHandler() {
			public void onRequest(IRequestEvent event) {
				// The response handler is taken raw, so it accepts the list of types and the list
				// of files alike.
				IResponseHandler response = event.getResponseHandler();
				if (event.getRequest() instanceof IGetAvailableProjectTypesRequest) {
					List<IProjectType> types = new ArrayList<IProjectType>();
					types.add(type);
					response.receiveResponse(types);
				} else if (event.getRequest() instanceof IGetProjectFilesByTypeRequest) {
					askedFilesOf.add(((IGetProjectFilesByTypeRequest) event.getRequest()).getProjectType());
					response.receiveResponse(files);
				}
			}
		});
		final List<IOpenProjectConfigurationCompleteEvent> opened = new ArrayList<IOpenProjectConfigurationCompleteEvent>();
		// The cast assumes that the only completion event fired here comes from the Open dialog.
		bus.addProjectConfigurationHandler(new IProjectConfigurationHandler() {
			public void onConfigurationComplete(IProjectConfigurationCompleteEvent event) {
				opened.add((IOpenProjectConfigurationCompleteEvent) event);
			}
		});
		// Registered before the presenter is bound, so the error from the first Finish is counted.
		List<String> errors = errorsOf(bus);

		OpenProjectConfigurationView view = new OpenProjectConfigurationView();
		new OpenProjectPresenter(view, bus).bind();
		// The place request puts the dialog in the document; the presenter is bound first so that
		// it hears the request.
		bus.fireEvent(new PlaceRequestEvent(new PlaceRequest(OpenProjectPresenter.PLACE)));

		NodeList<Element> lists = Document.get().getElementsByTagName("select");
		// The folder list comes first in the document, and the project list second.
		assertEquals(2, lists.getLength());
		SelectElement folders = lists.getItem(0).cast();
		SelectElement projects = lists.getItem(1).cast();
		assertEquals("BPMN 2.0", folders.getOptions().getItem(0).getText());

		// Finish with neither a folder nor a project chosen gives one error and no open event.
		click(find("Finish"));
		assertEquals(1, errors.size());
		assertTrue(opened.isEmpty());

		folders.setSelectedIndex(0);
		// Setting the index from script fires no change event, so one is dispatched to let the
		// dialog ask for the type's files.
		folders.dispatchEvent(Document.get().createChangeEvent());
		assertEquals(type, askedFilesOf.get(0));
		assertEquals(2, projects.getOptions().getLength());
		// The files appear in the order given, so index 1 is Invoice.
		assertEquals("Invoice", ((OptionElement) projects.getOptions().getItem(1)).getText());

		// Both options are selected, so the list allows several choices, and one change event
		// reports them together.
		projects.getOptions().getItem(0).setSelected(true);
		projects.getOptions().getItem(1).setSelected(true);
		projects.dispatchEvent(Document.get().createChangeEvent());
		click(find("Finish"));

		// A single open event carries the type and both files.
		assertEquals(1, opened.size());
		assertEquals(type, opened.get(0).getProjectType());
		assertEquals(2, opened.get(0).getProjectFiles().size());
		assertTrue(opened.get(0).getProjectFiles().containsAll(files));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void testExportOffersTheShownProjectsFormatsAndExportsTheChosenOne() {
		RootPanel.get().clear();
		EditorEventBus bus = new EditorEventBus();
		// Reads shown at the moment of each request, so the second place request sees the project
		// set below.
		bus.addRequestHandler(new IRequestHandler() {
			public void onRequest(IRequestEvent event) {
				if (event.getRequest() instanceof IGetActualProjectInstanceRequest) {
					((IResponseHandler) event.getResponseHandler()).receiveResponse(shown);
				}
			}
		});
		final List<IExportProjectConfigurationCompleteEvent> exported = new ArrayList<IExportProjectConfigurationCompleteEvent>();
		bus.addProjectConfigurationHandler(new IProjectConfigurationHandler() {
			public void onConfigurationComplete(IProjectConfigurationCompleteEvent event) {
				exported.add((IExportProjectConfigurationCompleteEvent) event);
			}
		});
		List<String> errors = errorsOf(bus);
		new ExportProjectPresenter(new ExportProjectConfigurationView(), bus).bind();

		bus.fireEvent(new PlaceRequestEvent(new PlaceRequest(ExportProjectPresenter.PLACE)));
		// With no shown project, the dialog reports one error and shows no format list.
		assertEquals(1, errors.size());
		assertEquals(0, Document.get().getElementsByTagName("select").getLength());

		List<IProjectInstanceFormat> formats = new ArrayList<IProjectInstanceFormat>();
		formats.add(new ProjectFormat("BPMN", "BPMN 2.0 zip"));
		formats.add(new ProjectFormat("XPDL", "XPDL 2.0 file"));
		// Only export formats are given; the import list is empty.
		shown = new Instance(new ProjectType("bpmn", "BPMN 2.0", "", new ArrayList<IProjectInstanceFormat>(), formats));
		bus.fireEvent(new PlaceRequestEvent(new PlaceRequest(ExportProjectPresenter.PLACE)));

		// The format list and its description text area are the first elements of their tags in
		// the document.
		SelectElement list = Document.get().getElementsByTagName("select").getItem(0).cast();
		TextAreaElement description = Document.get().getElementsByTagName("textarea").getItem(0).cast();
		// Three options: one at index 0 that is not a format, then BPMN and XPDL. BPMN starts
		// selected, and its description fills the text area.
		assertEquals(3, list.getOptions().getLength());
		assertEquals("BPMN", list.getOptions().getItem(list.getSelectedIndex()).getText());
		assertEquals("BPMN 2.0 zip", description.getValue());

		// Choosing index 0, the entry that is not a format, makes Finish fail with a second error.
		list.setSelectedIndex(0);
		list.dispatchEvent(Document.get().createChangeEvent());
		click(find("Finish"));
		assertEquals(2, errors.size());
		assertTrue(exported.isEmpty());

		// Index 2 is XPDL, the second format, and the description follows the change event.
		list.setSelectedIndex(2);
		list.dispatchEvent(Document.get().createChangeEvent());
		assertEquals("XPDL 2.0 file", description.getValue());
		click(find("Finish"));

		// The export event carries the same instance and format objects, and the dialog has left
		// the document, as no select remains.
		assertEquals(1, exported.size());
		assertSame(shown, exported.get(0).getProjectInstance());
		assertSame(formats.get(1), exported.get(0).getFormat());
		assertEquals(0, Document.get().getElementsByTagName("select").getLength());
	}

	/**
	 * The messages of the errors told on the bus.
	 */
	private static List<String> errorsOf(EditorEventBus bus) {
		// Each call registers a new handler and returns its own list, filled with the messages of
		// later error events.
		final List<String> errors = new ArrayList<String>();
		bus.addEditorHandler(new IEditorHandler() {
			public void onError(IEditorErrorEvent error) {
				errors.add(error.getMessage());
			}

			public void onLoad(IEditorLoadEvent event) {
			}

			public void onClose() {
			}

			public void onLayoutChange() {
			}

			public void onEnableLoadingState(IEnableLoadingStateEvent event) {
			}

			public void onDisableLoadingState(IDisableLoadingStateEvent event) {
			}
		});
		return errors;
	}

	private static Element find(String text) {
		// Takes the first button in document order whose inner text matches exactly; with none,
		// the test fails with an AssertionError.
		NodeList<Element> buttons = Document.get().getElementsByTagName("button");
		for (int i = 0; i < buttons.getLength(); i++) {
			if (text.equals(buttons.getItem(i).getInnerText())) {
				return buttons.getItem(i);
			}
		}
		throw new AssertionError("no button " + text);
	}

	private static void click(Element e) {
		// A click at 0,0 with no modifier keys, handled before dispatchEvent returns.
		e.dispatchEvent(Document.get().createClickEvent(0, 0, 0, 0, 0, false, false, false, false));
	}

	/**
	 * A fixed project with the id p1 and the name Order, around the given type; the other getters
	 * return null or false, and the setters do nothing.
	 */
	private static class Instance implements IProjectInstance {

		private IProjectType type;

		Instance(IProjectType type) {
			this.type = type;
		}

		public IProjectType getProjectType() {
			return type;
		}

		public String getId() {
			return "p1";
		}

		public String getName() {
			return "Order";
		}

		public IUser getAuthor() {
			return null;
		}

		public Date getCreationDate() {
			return null;
		}

		public HashSet<IProjectGroup> getProjectGroups() {
			return null;
		}

		public IProjectInstanceMetaData getExportData() {
			return null;
		}

		public IProjectInstanceMetaData getImportData() {
			return null;
		}

		public IProjectFile getFile() {
			return null;
		}

		public void setFile(IProjectFile file) {
		}

		public void setType(IProjectType type) {
		}

		public void setName(String name) {
		}

		public boolean isPublic() {
			return false;
		}

		public boolean isAutoSave() {
			return false;
		}

		public void setAuthor(IUser author) {
		}

		public void setId(String id) {
		}

		public List<IProjectInstanceMetaData> getMetaDatas() {
			return null;
		}

		public void addMetadata(IProjectInstanceMetaData data) {
		}

		public void setPublic(boolean isPublic) {
		}

		public void setAutoSave(boolean isAutoSave) {
		}

		public void bind(IProjectConfigurationData data) {
		}
	}
}
