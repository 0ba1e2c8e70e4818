package com.sellefen.geasytools.webeditor.ui.project.configuration.view;

import com.sellefen.geasytools.webeditor.api.core.events.IDisableLoadingStateEvent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorErrorEvent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorHandler;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorLoadEvent;
import com.sellefen.geasytools.webeditor.api.core.events.IEnableLoadingStateEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IOpenProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.geasytools.webeditor.api.project.request.IGetAvailableProjectTypesRequest;
import com.sellefen.geasytools.webeditor.api.project.request.IGetProjectFilesByTypeRequest;
import com.sellefen.geasytools.webeditor.api.request.IRequestEvent;
import com.sellefen.geasytools.webeditor.api.request.IRequestHandler;
import com.sellefen.geasytools.webeditor.api.request.IResponseHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorEventBus;
import com.sellefen.geasytools.webeditor.impl.client.project.configuration.presenter.OpenProjectPresenter;
import com.sellefen.webeditor.api.domain.project.IProjectFile;
import com.sellefen.webeditor.api.domain.project.IProjectInstanceFormat;
import com.sellefen.webeditor.api.domain.project.IProjectType;
import com.sellefen.webeditor.impl.domain.project.ProjectFile;
import com.sellefen.webeditor.impl.domain.project.ProjectType;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.dom.client.OptionElement;
import com.google.gwt.dom.client.SelectElement;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.RootPanel;

import java.util.ArrayList;
import java.util.List;

import net.customware.gwt.presenter.client.place.PlaceRequest;
import net.customware.gwt.presenter.client.place.PlaceRequestEvent;

/**
 * File > Open in the browser: the project types as folders, a type's projects as files, Finish
 * refused with nothing chosen and opening the chosen projects.
 */
public class OpenProjectDialogTestGwt extends GWTTestCase {

	@Override
	public String getModuleName() {
		return "com.sellefen.ProjectDialogsTest";
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void testOpenListsTypesAndFilesAndOpensTheChosenProjects() {
		RootPanel.get().clear();
		EditorEventBus bus = new EditorEventBus();
		final ProjectType type = new ProjectType("bpmn", "BPMN 2.0", "", new ArrayList<IProjectInstanceFormat>(),
				new ArrayList<IProjectInstanceFormat>());
		final List<IProjectFile> files = new ArrayList<IProjectFile>();
		for (String name : new String[] {"Order", "Invoice"}) {
			ProjectFile file = new ProjectFile();
			file.setName(name);
			file.setId(name);
			files.add(file);
		}
		final List<IProjectType> askedFilesOf = new ArrayList<IProjectType>();
		bus.addRequestHandler(new IRequestHandler() {
			public void onRequest(IRequestEvent event) {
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
		bus.addProjectConfigurationHandler(new IProjectConfigurationHandler() {
			public void onConfigurationComplete(IProjectConfigurationCompleteEvent event) {
				opened.add((IOpenProjectConfigurationCompleteEvent) event);
			}
		});
		final List<String> errors = new ArrayList<String>();
		bus.addEditorHandler(new IEditorHandler() {
			public void onError(IEditorErrorEvent error) {
				errors.add(error.getTitle());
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

		OpenProjectConfigurationView view = new OpenProjectConfigurationView();
		new OpenProjectPresenter(view, bus).bind();
		bus.fireEvent(new PlaceRequestEvent(new PlaceRequest(OpenProjectPresenter.PLACE)));

		NodeList<Element> lists = Document.get().getElementsByTagName("select");
		assertEquals(2, lists.getLength());
		SelectElement folders = lists.getItem(0).cast();
		SelectElement projects = lists.getItem(1).cast();
		assertEquals("BPMN 2.0", folders.getOptions().getItem(0).getText());

		click(find("Finish"));
		assertEquals(1, errors.size());
		assertTrue(opened.isEmpty());

		folders.setSelectedIndex(0);
		folders.dispatchEvent(Document.get().createChangeEvent());
		assertEquals(type, askedFilesOf.get(0));
		assertEquals(2, projects.getOptions().getLength());
		assertEquals("Invoice", ((OptionElement) projects.getOptions().getItem(1)).getText());

		projects.getOptions().getItem(0).setSelected(true);
		projects.getOptions().getItem(1).setSelected(true);
		projects.dispatchEvent(Document.get().createChangeEvent());
		click(find("Finish"));

		assertEquals(1, opened.size());
		assertEquals(type, opened.get(0).getProjectType());
		assertEquals(2, opened.get(0).getProjectFiles().size());
		assertTrue(opened.get(0).getProjectFiles().containsAll(files));
	}

	private static Element find(String text) {
		NodeList<Element> buttons = Document.get().getElementsByTagName("button");
		for (int i = 0; i < buttons.getLength(); i++) {
			if (text.equals(buttons.getItem(i).getInnerText())) {
				return buttons.getItem(i);
			}
		}
		throw new AssertionError("no button " + text);
	}

	private static void click(Element e) {
		e.dispatchEvent(Document.get().createClickEvent(0, 0, 0, 0, 0, false, false, false, false));
	}
}
