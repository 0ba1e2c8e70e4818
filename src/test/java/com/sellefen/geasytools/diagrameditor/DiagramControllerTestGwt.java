/*
 * Runs the diagram editor's controller jobs in a GWT browser test module against a test diagram
 * view of boxes. Before each test, RootPanel is cleared and a TestDiagramView at 0,0 plus an
 * EditorView at 500,0 are bound to a new DiagramController. The tests place TestShapes, drive them
 * with synthetic mouse events dispatched on their elements, and read the outcome back from the
 * controller. The results checked are the interchange model, the syntax model, validation bubbles,
 * property view selection and a designer script. The designer test is asynchronous and ends
 * through finishTest.
 */
package com.sellefen.geasytools.diagrameditor;

import com.sellefen.geasytools.diagrameditor.api.events.loader.IDiagramViewLoaderHandler;
import com.sellefen.geasytools.diagrameditor.api.events.loader.IElementLoadedEvent;
import com.sellefen.geasytools.diagrameditor.api.events.loader.ILoadErrorEvent;
import com.sellefen.geasytools.diagrameditor.api.events.loader.ILoadSuccessEvent;
import com.sellefen.geasytools.diagrameditor.api.events.loader.ILoadingStateChangeEvent;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.events.IEditorViewHandler;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.events.ISelectedModelsChangeEvent;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagram;
import com.sellefen.geasytools.diagrameditor.helper.designer.DiagramDesigner;
import com.sellefen.geasytools.diagrameditor.helper.designer.DiagramElementProxy;
import com.sellefen.geasytools.diagrameditor.helper.designer.event.DesignerCompleteEvent;
import com.sellefen.geasytools.diagrameditor.helper.designer.event.DesignerStartEvent;
import com.sellefen.geasytools.diagrameditor.helper.designer.event.DiagramElementPropertyChangeEvent;
import com.sellefen.geasytools.diagrameditor.helper.designer.event.IDiagramDesignerHandler;
import com.sellefen.geasytools.diagrameditor.impl.modeleditor.EditorView;
import com.sellefen.geasytools.diagrameditor.impl.test.DiagramAssert;
import com.sellefen.geasytools.diagrameditor.impl.test.DiagramAssertionException;
import com.sellefen.geasytools.diagrameditor.impl.validation.DiagramValidationException;
import com.sellefen.geasytools.geasyui.impl.resizable.ResizeUIHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.AbstractUITemplate;
import com.sellefen.geasytools.widgets.ext.impl.notification.NotificationBubble;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The diagram editor jobs through DiagramController on a test view of boxes: interchange model
 * and loading, syntax model, validation bubbles, property view selection and the designer.
 */
public class DiagramControllerTestGwt extends GWTTestCase {

	/**
	 * This field is recreated in gwtSetUp for every test.
	 */
	private TestDiagramView view;

	private EditorView editorView;

	private DiagramController controller;

	/**
	 * A form of the editor model's name.
	 */
	private static class NameTemplate extends AbstractUITemplate {
		/**
		 * Builds a form holding only the "name" UI field, which is why the editor view's first
		 * input is the name field in the selection test.
		 */
		public Widget getTemplate() {
			FlowPanel form = new FlowPanel();
			form.add(getUIField("name"));
			return form;
		}
	}

	@Override
	public String getModuleName() {
		// GWTTestCase loads this module name, so it must match a module descriptor on the test
		// classpath.
		return "com.sellefen.DiagramEditorTest";
	}

	@Override
	protected void gwtSetUp() {
		// Clearing removes widgets from earlier tests, which matters because bubble() returns the
		// first NotificationBubble it finds.
		RootPanel.get().clear();
		// With zero margin, the placement coordinates match absolute positions, which the bubble
		// position checks rely on.
		RootPanel.get().getElement().getStyle().setMargin(0, com.google.gwt.dom.client.Style.Unit.PX);
		view = new TestDiagramView();
		RootPanel.get().add(view, 0, 0);
		editorView = newEditorView();
		controller = new DiagramController(view, editorView);
	}

	private EditorView newEditorView() {
		EditorView ev = new EditorView();
		ev.setTemplate(new NameTemplate());
		// x 500 keeps each editor view to the right of a diagram view placed at x 0.
		RootPanel.get().add(ev, 500, 0);
		return ev;
	}

	/**
	 * Fires a left-button mouse event with detail 1, using x,y as both screen and client
	 * coordinates. "down" and "move" are matched by name, and any other type gives mouse-up.
	 */
	private static void fire(Widget target, String type, int x, int y) {
		Document doc = Document.get();
		NativeEvent event;
		if ("down".equals(type)) {
			event = doc.createMouseDownEvent(1, x, y, x, y, false, false, false, false, NativeEvent.BUTTON_LEFT);
		} else if ("move".equals(type)) {
			event = doc.createMouseMoveEvent(1, x, y, x, y, false, false, false, false, NativeEvent.BUTTON_LEFT);
		} else {
			event = doc.createMouseUpEvent(1, x, y, x, y, false, false, false, false, NativeEvent.BUTTON_LEFT);
		}
		target.getElement().dispatchEvent(event);
	}

	private TestShape shape(String id, int x, int y, String name) {
		// A null name leaves the shape unnamed, which breaks the name rule in the validation
		// tests.
		TestShape shape = view.place(new TestShape(view, id, x, y), x, y);
		shape.getEditorModel().setName(name);
		return shape;
	}

	public void testInterchangeModelIsBuiltFromTheViewAndLoadsAViewBack() throws Exception {
		shape("a", 20, 20, "Receive order");
		TestShape b = shape("b", 100, 60, "Ship");
		// b is resized by its corner handle: its shape's bounds follow
		fire(b, "down", 105, 65);
		fire(b, "up", 105, 65);
		// This searches the main panel for b's south-east resize handle.
		for (Widget w : view.getMainPanel()) {
			if (w instanceof ResizeUIHandler && ((ResizeUIHandler) w).getResizableElement() == b
					&& ((ResizeUIHandler) w).getCorner() == Direction.SE) {
				// The press on the handle at 140,90 and the release at 160,100 move the corner by
				// 20 right and 10 down, and the asserted 60 by 40 bounds follow that drag. Move
				// and up are fired on the view because the pointer leaves the handle while
				// dragging.
				fire(w, "down", 140, 90);
				fire(view, "move", 160, 100);
				fire(view, "up", 160, 100);
			}
		}

		// false skips validation; the validation test passes true to make the call throw.
		IDiagram diagram = controller.getDiagramInterchangeModel(false);
		// The controller returns the view's own diagram, not a copy.
		assertSame(view.getDiagram(), diagram);
		assertEquals(new HashSet<Object>(Arrays.asList(view.getUIElementById("a").getDiagramElement(), b.getDiagramElement())),
				diagram.getRootElement().getOwnedElements());
		assertEquals(60.0, b.getDiagramElement().getBounds().getWidth());
		assertEquals(40.0, b.getDiagramElement().getBounds().getHeight());

		TestDiagramView view2 = new TestDiagramView();
		RootPanel.get().add(view2, 0, 400);
		DiagramController controller2 = new DiagramController(view2, newEditorView());
		final List<String> loaded = new ArrayList<String>();
		controller2.addLoaderHandler(new IDiagramViewLoaderHandler() {
			public void onLoadingStateChange(ILoadingStateChangeEvent event) {
			}

			public void onElementLoaded(IElementLoadedEvent event) {
				loaded.add(event.getLoadedElement().getId());
			}

			public void onLoadSuccess(ILoadSuccessEvent event) {
				loaded.add("success");
			}

			public void onError(ILoadErrorEvent event) {
			}
		});
		// A clone is loaded so view2 gets its own diagram elements. Loading reports one event per
		// element in order, then success last.
		controller2.loadDiagram(diagram.getClone(), false);

		assertEquals(Arrays.asList("a", "b", "success"), loaded);
		TestShape b2 = (TestShape) view2.getUIElementById("b");
		// Position and size of the loaded shape come from the bounds saved in the interchange
		// model.
		assertEquals(100f, b2.getRelativeX());
		assertEquals(60f, b2.getRelativeY());
		assertEquals(60f, b2.getWidth());
		assertEquals(40f, b2.getHeight());
		assertEquals(60.0, b2.getDiagramElement().getBounds().getWidth());
		// the graphic states are applied to the loaded view
		assertEquals("Receive order", ((TestShape) view2.getUIElementById("a")).getTitle());
		assertEquals(2, view2.getDiagram().getRootElement().getOwnedElements().size());
	}

	public void testSyntaxModelIsBuiltThroughTheBinders() {
		TestShape a = shape("a", 20, 20, null);
		shape("b", 100, 60, "Ship");
		a.getEditorModel().setName("Receive order");
		view.getEditorModel().setName("Orders");

		// The process bean's name comes from the view's editor model, and its children's names
		// come from the shapes' editor models.
		TestBean process = (TestBean) controller.getDiagramSyntaxModel();
		assertEquals("Orders", process.getName());
		HashSet<String> names = new HashSet<String>();
		for (TestBean task : process.children)
			names.add(task.getName());
		assertEquals(new HashSet<String>(Arrays.asList("Receive order", "Ship")), names);
		// the element's graphic state followed its editor model
		assertEquals("Receive order", a.getTitle());
	}

	/**
	 * Returns the first NotificationBubble in RootPanel, or null if there is none.
	 */
	private NotificationBubble bubble() {
		for (Widget w : RootPanel.get())
			if (w instanceof NotificationBubble)
				return (NotificationBubble) w;
		return null;
	}

	public void testValidationOfABrokenRuleShowsABubbleOnTheElementAndThrows() throws Exception {
		TestShape a = shape("a", 60, 100, null);
		shape("b", 150, 100, "Ship");
		try {
			// Shape a has no name, so validation fails and throws.
			controller.getDiagramInterchangeModel(true);
			fail("an unnamed element breaks the rule");
		} catch (DiagramValidationException e) {
		}
		NotificationBubble bubble = bubble();
		assertTrue(bubble.isVisible());
		assertEquals("Named", bubble.getTitle());
		assertEquals(a.getAbsoluteLeft(), bubble.getAbsoluteLeft());
		// The bubble is left-aligned with the element and sits directly above it: its top equals
		// the element's top minus the bubble's height.
		assertEquals(a.getAbsoluteTop() - bubble.getOffsetHeight(), bubble.getAbsoluteTop());
		// Only a breaks the rule, because b is named "Ship".
		assertEquals(1, controller.getRuleNotificationView().getModel().getRulesInFailure().size());

		// once the element is named, validation passes and its bubble hides
		a.getEditorModel().setName("Receive order");
		// Validation now passes without throwing, and the rule moves to the resolved rules.
		controller.getDiagramInterchangeModel(true);
		assertFalse(bubble.isVisible());
		assertEquals(1, controller.getNotificationRegistry().getResolvedRules().size());
	}

	public void testSelectedElementsPutTheirEditorModelsInThePropertyView() {
		TestShape a = shape("a", 20, 20, "Receive order");
		shape("b", 100, 60, "Ship");
		final List<IEditorModel> selected = new ArrayList<IEditorModel>();
		editorView.addHandler(new IEditorViewHandler() {
			public void onSelectedModelsChange(ISelectedModelsChangeEvent event) {
				selected.clear();
				selected.addAll(event.getNewSelectedModels());
			}
		});

		// A down/up click on a selects it, and the handler records the models reported as newly
		// selected.
		fire(a, "down", 25, 25);
		fire(a, "up", 25, 25);
		assertEquals(Arrays.asList((IEditorModel) a.getEditorModel()), selected);
		InputElement name = editorView.getElement().getElementsByTagName("input").getItem(0).cast();
		assertEquals("Receive order", name.getValue());
	}

	public void testDesignerPlaysAScriptedActionList() {
		final DiagramDesigner designer = new DiagramDesigner(controller);
		// The designer waits 10 ms between actions.
		designer.setPeriodMillis(10);
		// The calls before play() set up actions for play() to run. The dropped shape is unnamed,
		// so it breaks NameRule and validation fails.
		DiagramElementProxy<?> dropped = designer.dropElement(TestShape.class, 30, 40);
		designer.assertPreviousDropWasAccepted();
		designer.assertDiagramElementsCount(1);
		designer.assertElementIsNotConformToRule(dropped, TestShape.NameRule.class);
		designer.assertValidationFails();
		designer.addHandler(new IDiagramDesignerHandler() {
			public void onStart(DesignerStartEvent event) {
			}

			public void onComplete(DesignerCompleteEvent event) {
				// The dropped element has the x of 30 given at the drop.
				assertEquals(30f, view.getUIElements().values().iterator().next().getRelativeX());
				try {
					// Expecting two elements makes DiagramAssert throw, because the diagram holds
					// one.
					new DiagramAssert(controller).assertDiagramElementsCount(2);
					fail("the diagram holds one element");
				} catch (DiagramAssertionException e) {
				}
				finishTest();
			}

			public void onDiagramElementPropertyChange(DiagramElementPropertyChangeEvent event) {
			}
		});
		// This must come before play() so the test waits up to 5000 ms for finishTest, and fails
		// if onComplete is not reached in that time.
		delayTestFinish(5000);
		designer.play();
	}
}
