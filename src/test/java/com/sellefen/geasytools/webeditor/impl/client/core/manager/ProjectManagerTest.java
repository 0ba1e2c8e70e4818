/*
 * Drives ProjectManager on a real EditorEventBus with a mocked controller, view and panel, in an
 * order the assertions depend on. A PanelChangeEvent first makes the panel current. A validate
 * request then reaches that panel's validate and hands its ProjectValidationException to the
 * response handler. Last, an EditorErrorEvent must reach the view's onError exactly once.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import static org.easymock.EasyMock.createMock;
import static org.easymock.EasyMock.expect;
import static org.easymock.EasyMock.expectLastCall;
import static org.easymock.EasyMock.isA;
import static org.easymock.EasyMock.replay;
import static org.easymock.EasyMock.verify;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sellefen.geasytools.webeditor.api.components.IContentPanelComponent;
import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.IEditorView;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorErrorEvent;
import com.sellefen.geasytools.webeditor.api.core.events.IEditorHandler;
import com.sellefen.geasytools.webeditor.api.project.response.IValidateActualProjectInstanceResponseHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorErrorEvent;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorEventBus;
import com.sellefen.geasytools.webeditor.impl.client.layout.events.PanelChangeEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.request.ValidateActualProjectInstanceRequest;
import com.sellefen.geasytools.webeditor.impl.client.request.RequestEvent;
import com.sellefen.webeditor.api.domain.project.ProjectValidationException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The current project follows the selected tab, its validation is answered on the bus, and the
 * errors told on the bus reach the editor's window.
 */
public class ProjectManagerTest {

	/** The editor's window shows errors. */
	interface View extends IEditorView, IEditorHandler {
	}

	@Test
	public void testSelectedPanelIsValidatedAndErrorsReachTheWindow() throws Exception {
		EditorEventBus bus = new EditorEventBus();
		View view = createMock(View.class);
		// Strict mock: onError may be called only once, and verify at the end fails if it was
		// never called; any other call on the view fails at once.
		view.onError(isA(IEditorErrorEvent.class));
		expectLastCall().once();
		replay(view);
		IEditorFrontController controller = createMock(IEditorFrontController.class);
		// The stubs allow any number of calls, since the test fixes only what ProjectManager gets
		// back, not how often it asks.
		expect(controller.getEventBus()).andReturn(bus).anyTimes();
		expect(controller.getServiceFactory()).andReturn(null).anyTimes();
		expect(controller.getView()).andReturn(view).anyTimes();
		replay(controller);
		IContentPanelComponent panel = createMock(IContentPanelComponent.class);
		panel.validate();
		// Because validate throws, the response handler receives this exception and its message
		// "No start event".
		expectLastCall().andThrow(new ProjectValidationException("No start event"));
		replay(panel);

		// Built after replay so that the calls its constructor makes on the controller are
		// answered by the stubs above.
		ProjectManager manager = new ProjectManager(controller);
		bus.fireEvent(new PanelChangeEvent(panel));
		assertSame(panel, manager.getActualContentPanel());

		final List<String> answers = new ArrayList<String>();
		// The assertion right after needs the answer to arrive synchronously, during fireEvent.
		bus.fireEvent(new RequestEvent(new ValidateActualProjectInstanceRequest(),
				new IValidateActualProjectInstanceResponseHandler() {
					public void receiveResponse(ProjectValidationException e) {
						answers.add(e.getMessage());
					}
				}));
		assertEquals("[No start event]", answers.toString());

		bus.fireEvent(new EditorErrorEvent("Project Service Error", "down"));
		verify(view);
	}
}
