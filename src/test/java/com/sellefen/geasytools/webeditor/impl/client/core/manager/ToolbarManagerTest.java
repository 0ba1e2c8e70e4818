/*
 * Builds a ToolbarManager over nice mocks chained from the controller to the view, layout and
 * toolbar, and on to the toolbar's delete and validate buttons. It captures the click handler the
 * manager sets on the delete button and fires it, to check that a delete event goes out on the
 * real bus to user content handlers. Nice mocks answer unrecorded calls with null, zero or false,
 * so only the getters the manager walks need stubs.
 */
package com.sellefen.geasytools.webeditor.impl.client.core.manager;

import static org.easymock.EasyMock.capture;
import static org.easymock.EasyMock.createNiceMock;
import static org.easymock.EasyMock.expect;
import static org.easymock.EasyMock.newCapture;
import static org.easymock.EasyMock.replay;
import static org.junit.Assert.assertEquals;

import com.sellefen.geasytools.webeditor.api.components.menu.IMenuButtonItem;
import com.sellefen.geasytools.webeditor.api.components.menu.IMenuItemClickHandler;
import com.sellefen.geasytools.webeditor.api.components.toolbar.IToolbarComponent;
import com.sellefen.geasytools.webeditor.api.core.IEditorFrontController;
import com.sellefen.geasytools.webeditor.api.core.IEditorView;
import com.sellefen.geasytools.webeditor.api.layout.ILayout;
import com.sellefen.geasytools.webeditor.api.layout.IToolBarPlaceHolder;
import com.sellefen.geasytools.webeditor.api.project.content.events.ICopyEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IDeleteEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IPasteEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.ISelectAllEvent;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorEventBus;

import java.util.ArrayList;
import java.util.List;

import org.easymock.Capture;
import org.junit.Test;

/**
 * The toolbar the ToolbarManager sets up.
 */
public class ToolbarManagerTest {

	@Test
	public void testDeleteButtonAsksThePanelsToDeleteTheirSelection() {
		IEditorFrontController controller = createNiceMock(IEditorFrontController.class);
		IEditorView view = createNiceMock(IEditorView.class);
		ILayout layout = createNiceMock(ILayout.class);
		IToolBarPlaceHolder place = createNiceMock(IToolBarPlaceHolder.class);
		IToolbarComponent toolbar = createNiceMock(IToolbarComponent.class);
		IMenuButtonItem delete = createNiceMock(IMenuButtonItem.class);
		IMenuButtonItem validate = createNiceMock(IMenuButtonItem.class);
		EditorEventBus bus = new EditorEventBus();
		// andStubReturn answers every call with the same object, however often the manager asks.
		expect(controller.getEventBus()).andStubReturn(bus);
		expect(controller.getView()).andStubReturn(view);
		expect(view.getDefaultLayout()).andStubReturn(layout);
		expect(view.getToolbarComponent()).andStubReturn(toolbar);
		expect(layout.getToolBarPlaceHolder()).andStubReturn(place);
		expect(toolbar.getDeleteBtn()).andStubReturn(delete);
		expect(toolbar.getValidateMenuItem()).andStubReturn(validate);
		Capture<IMenuItemClickHandler> click = newCapture();
		// Recorded before replay, this stores the handler the manager passes to setClickHandler.
		delete.setClickHandler(capture(click));
		replay(controller, view, layout, place, toolbar, delete, validate);
		// The constructor does all the wiring; the instance itself is not needed afterwards.
		new ToolbarManager(controller);

		final List<String> heard = new ArrayList<String>();
		// Registered after the manager exists; onDelete is the only callback that records
		// anything.
		bus.addUserContentHandler(new IUserContentHandler() {
			public void onCopy(ICopyEvent ev) {
			}

			public void onPaste(IPasteEvent ev) {
			}

			public void onDelete(IDeleteEvent ev) {
				heard.add("delete");
			}

			public void onSelectAll(ISelectAllEvent ev) {
			}
		});
		// Capture.getValue fails if the manager never set a click handler on the delete button.
		click.getValue().onClick();
		// Exactly one delete event reached the handler, and nothing else was recorded.
		assertEquals("[delete]", heard.toString());
	}
}
