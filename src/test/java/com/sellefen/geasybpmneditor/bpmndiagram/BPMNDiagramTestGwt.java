/*
 * Drives a DescriptiveProcessPanel of 800 by 600 placed at the page's top left in a GWT browser
 * test, with the Raphael script and a shim injected once per page into the top window. Elements
 * are created in two ways: by a dragged palette or menu entry, whose mouse down, move and up
 * events fire synthesises, or directly from the panel's element factory through add and connect.
 * Tests then check the views, their connectors and the model beans behind them, which bean
 * reaches. Syntax and interchange models come from a DiagramController joined to an EditorView;
 * project tests go through PrivateNonExecutableProcessPanelComponent. newPanel, open and
 * newComponent reassign the shared panel field, so helpers called after them act on the new panel,
 * and outline flattens a diagram's ownership tree into strings for comparing saves and reloads.
 */
package com.sellefen.geasybpmneditor.bpmndiagram;

import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants.TaskType;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.ModelVisitor;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.LaneBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.collaboration.PoolBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.MessageFlowBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.infrastructure.DefinitionsBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.ProcessBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.ServiceTaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.activity.TaskBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.EndEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.event.StartEventBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.GatewayBean;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.gateway.SequenceFlowBean;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.CollapsedPool;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.Lane;
import com.sellefen.geasybpmneditor.bpmndiagram.collaboration.Pool;
import com.sellefen.geasybpmneditor.bpmndiagram.common.CoreBPMNElement;
import com.sellefen.geasybpmneditor.bpmndiagram.common.connector.ConnectorElement;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.DataAssociation;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.MessageFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.connectors.SequenceFlow;
import com.sellefen.geasybpmneditor.bpmndiagram.data.DataObject;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.process.data.DataObjectBean;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.ActivityEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.SequenceFlowEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.TaskEditorModel;
import com.sellefen.geasybpmneditor.bpmndiagram.events.EndNoneEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTopLevelNoneEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.events.StartTimerEvent;
import com.sellefen.geasybpmneditor.bpmndiagram.gateways.ExclusiveGateway;
import com.sellefen.geasybpmneditor.bpmndiagram.modeleditor.template.NonExecutableProcessFormTemplate;
import com.sellefen.geasybpmneditor.bpmndiagram.process.activities.Task;
import com.sellefen.geasybpmneditor.client.component.bpmn.PrivateNonExecutableProcessPanelComponent;
import com.sellefen.geasytools.diagrameditor.DiagramController;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagram;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IShape;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.common.FlowElementBean;
import com.sellefen.geasytools.diagrameditor.impl.modeleditor.EditorView;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectable;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;
import com.sellefen.geasytools.geasyui.api.connectable.IConnector;
import com.sellefen.geasytools.geasyui.api.core.IContainer;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;
import com.sellefen.geasytools.geasyui.api.draggable.IHasDragProxy;
import com.sellefen.geasytools.geasyui.api.palette.IPaletteGroup;
import com.sellefen.geasytools.geasyui.api.selectable.ISelectable;
import com.sellefen.geasytools.geasyui.impl.contextualmenu.DragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.impl.palette.Palette;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.ScriptInjector;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.InputElement;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.dom.client.SelectElement;
import com.google.gwt.junit.client.GWTTestCase;
import com.sellefen.geasytools.diagrameditor.impl.validation.DiagramValidationException;
import com.sellefen.geasytools.webeditor.impl.client.layout.ContentPanelPlaceHolder;
import com.sellefen.geasytools.widgets.ext.impl.notification.NotificationBubble;
import com.sellefen.webeditor.api.domain.project.ProjectValidationException;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectPlugin;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.INewProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationCompleteEvent;
import com.sellefen.geasytools.webeditor.api.project.configuration.view.events.IProjectConfigurationHandler;
import com.sellefen.geasytools.webeditor.impl.client.core.events.EditorEventBus;
import com.google.gwt.dom.client.NodeList;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.EnclosedFieldMappingPolicy;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.IInstantiationHandler;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.UIBindingManager;
import com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.ListUIField;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.TextResource;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.RootPanel;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.impl.DiagramElement;
import com.google.gwt.user.client.ui.Widget;
import com.sellefen.geasytools.webeditor.api.project.content.events.IUserContentHandler;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.CopyEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.DeleteEvent;
import com.sellefen.geasytools.webeditor.impl.client.project.content.events.PasteEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.standard.foundation.BaseElementBean;
import com.sellefen.geasybpmneditor.client.plugin.bpmn.BPMNProjectInstance;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IDiagramElement;
import com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.interchange.api.IEdge;
import java.util.TreeSet;

/**
 * The BPMN diagram jobs on a DescriptiveProcessPanel drawn with Raphael: palette drops, connectors,
 * the next-element menu, the syntax model, the process and activity rules and the property form;
 * the names of the broken rules and the validation bubbles of a project tab; the new-project wizard
 * of the BPMN plugin.
 */
public class BPMNDiagramTestGwt extends GWTTestCase {

	/**
	 * GWT.create generates this bundle at compile time; each Source path is resolved on the
	 * classpath, and the text is injected as script in gwtSetUp.
	 */
	interface Scripts extends ClientBundle {
		@Source("META-INF/resources/webjars/raphaeljs/2.1.4/raphael-min.js")
		TextResource raphael();

		@Source("raphael-shim.js")
		TextResource shim();
	}

	/**
	 * Static, so it outlives the test instance; the scripts stay in the page's window once
	 * injected and are not added a second time by later tests.
	 */
	private static boolean injected;

	private DescriptiveProcessPanel panel;

	@Override
	public String getModuleName() {
		return "com.sellefen.BPMNDiagramTest";
	}

	@Override
	protected void gwtSetUp() {
		if (!injected) {
			Scripts scripts = GWT.create(Scripts.class);
			// TOP_WINDOW puts the script into the host page's window, not the window the GWT
			// module runs in; Raphael first, then the shim, which is the order the two injections
			// run in.
			ScriptInjector.fromString(scripts.raphael().getText()).setWindow(ScriptInjector.TOP_WINDOW).inject();
			ScriptInjector.fromString(scripts.shim().getText()).setWindow(ScriptInjector.TOP_WINDOW).inject();
			injected = true;
		}
		// Clears what an earlier test left on the page and removes the body margin, so the panel
		// at (0, 0) starts at the page origin and the page coordinates passed to fire also fall at
		// those points of the panel.
		RootPanel.get().clear();
		RootPanel.get().getElement().getStyle().setMargin(0, com.google.gwt.dom.client.Style.Unit.PX);
		panel = newPanel();
	}

	/**
	 * Clears the page first, so the previous panel and any palette, menu or form still attached
	 * are removed before the new panel is placed at (0, 0).
	 */
	private DescriptiveProcessPanel newPanel() {
		RootPanel.get().clear();
		DescriptiveProcessPanel p = new DescriptiveProcessPanel(800, 600);
		RootPanel.get().add(p, 0, 0);
		return p;
	}

	private static void fire(Widget target, String type, int x, int y) {
		fire(target.getElement(), type, x, y);
	}

	/**
	 * "down", "move" and "up" make the matching mouse events; any other type, such as "over",
	 * makes a mouseover. Client and screen coordinates are both (x, y), with detail 1 and the left
	 * button.
	 */
	private static void fire(Element target, String type, int x, int y) {
		Document doc = Document.get();
		NativeEvent event;
		if ("down".equals(type)) {
			event = doc.createMouseDownEvent(1, x, y, x, y, false, false, false, false, NativeEvent.BUTTON_LEFT);
		} else if ("move".equals(type)) {
			event = doc.createMouseMoveEvent(1, x, y, x, y, false, false, false, false, NativeEvent.BUTTON_LEFT);
		} else if ("up".equals(type)) {
			event = doc.createMouseUpEvent(1, x, y, x, y, false, false, false, false, NativeEvent.BUTTON_LEFT);
		} else {
			event = doc.createMouseOverEvent(1, x, y, x, y, false, false, false, false, NativeEvent.BUTTON_LEFT, null);
		}
		// Dispatches at once, so the handlers have run before fire returns.
		target.dispatchEvent(event);
	}

	/**
	 * Drags a palette or menu entry onto the panel at (x, y) and returns what it created.
	 */
	private IUIElement drop(IHasDragProxy entry, int x, int y) {
		Widget w = entry.asWidget();
		// The press lands 2 pixels inside the entry's top-left corner so it hits the entry itself;
		// the move and release then happen on the panel at the target point.
		fire(w, "down", w.getAbsoluteLeft() + 2, w.getAbsoluteTop() + 2);
		fire(panel, "move", x, y);
		fire(panel, "up", x, y);
		return entry.getCreatedElement();
	}

	/**
	 * An element of the panel's factory put in a container, as a drop does.
	 */
	private IDiagramElementView add(Class<? extends IUIElement> type, IContainer container, float x, float y) {
		// Takes the element from the panel's own factory, as a drop would.
		IDiagramElementView el = (IDiagramElementView) panel.getElementFactory().getElement(type);
		// An element put into a pool or lane is also registered with the panel, so the panel's
		// element map holds every element; for the panel itself the single addUIElement below
		// covers both.
		if (container != panel) {
			panel.addUIElement(el);
		}
		container.addUIElement(el);
		el.setContainer(container);
		el.setRelativeX(x);
		el.setRelativeY(y);
		// A BPMN container such as a pool or lane is refreshed once the child's position is set,
		// then the child itself.
		if (container instanceof CoreBPMNElement) {
			((CoreBPMNElement) container).refresh();
		}
		el.refresh();
		return el;
	}

	private ConnectorElement connect(Class<? extends ConnectorElement> type, IDiagramElementView source,
			IDiagramElementView target) {
		// The connector is registered with the panel before connect joins it to its source and
		// target, as in add.
		ConnectorElement c = (ConnectorElement) panel.getElementFactory().getElement(type);
		panel.addUIElement(c);
		c.connect((IConnectable) source, (IConnectable) target);
		return c;
	}

	/**
	 * The model bean behind a view, through its interchange element.
	 */
	private static Object bean(IDiagramElementView view) {
		return view.getDiagramElement().getModelElement();
	}

	public void testEachPaletteKindDroppedOnThePanelAppearsWithItsSymbolAndEditorModel() {
		// The palette is placed at x = 820, right of the 800-wide panel, so its entries do not
		// cover the drop points.
		Palette palette = (Palette) panel.getPalette();
		RootPanel.get().add(palette, 820, 0);
		int i = 0;
		Pool pool = null;
		for (IPaletteGroup group : palette.getGroups()) {
			for (IHasDragProxy entry : group.getElements()) {
				// Entries are laid out in a grid of six columns, 120 apart, with rows 90 apart;
				// for example i = 7 gives x = 20 + 1 * 120 = 140 and y = 20 + 1 * 90 = 110.
				int x = 20 + (i % 6) * 120, y = 20 + (i / 6) * 90;
				if (entry.getIUIElementType() == Pool.class) {
					// Pools drop lower, at y = 300; collapsed pools lower still.
					y = 300;
				} else if (entry.getIUIElementType() == Lane.class) {
					// A lane is dropped 100 right of and 30 below the pool's corner; this needs
					// the Pool entry to come earlier in the palette, since pool is null until
					// then.
					x = pool.getAbsoluteLeft() + 100;
					y = pool.getAbsoluteTop() + 30;
				} else if (entry.getIUIElementType() == CollapsedPool.class) {
					y = 530;
				}
				IUIElement created = drop(entry, x, y);
				// The element type's name is the failure message, so a null shows which entry
				// created nothing.
				assertNotNull(entry.getIUIElementType().getName(), created);
				assertEquals(entry.getIUIElementType(), created.getClass());
				// the entry creates the element its label names
				String label = entry.asWidget().getElement().getInnerText().trim().toLowerCase();
				assertTrue(label, created.getName().toLowerCase().startsWith(label));
				assertTrue(panel.getUIElements().containsValue(created));
				CoreBPMNElement el = (CoreBPMNElement) created;
				assertTrue(el.getEditorModel() instanceof CommonEditorModel);
				// events, gateways and data show their symbol's path, the others their rectangle
				boolean symbol = created instanceof com.sellefen.geasybpmneditor.bpmndiagram.events.Event
						|| created instanceof com.sellefen.geasybpmneditor.bpmndiagram.gateways.Gateway
						|| created instanceof com.sellefen.geasybpmneditor.bpmndiagram.data.Data;
				Element g = el.getGroup().getElement();
				// Looks in the element's SVG group for a path when it is an event, gateway or data
				// element, and for a rect otherwise.
				assertTrue(g.getElementsByTagName(symbol ? "path" : "rect").getLength() > 0);
				if (created instanceof Pool) {
					pool = (Pool) created;
				} else if (created instanceof Lane) {
					// the lane went into the pool, which stacks it beside its name band
					assertSame(pool, created.getContainer());
					assertEquals(30f, created.getRelativeX());
				} else {
					assertSame(panel, created.getContainer());
				}
				i++;
			}
		}
		// The palette's groups hold 20 entries in all.
		assertEquals(20, i);
	}

	public void testConnectorsJoinFlowNodesPoolsAndData() {
		IDiagramElementView start = add(StartTopLevelNoneEvent.class, panel, 50, 50);
		IDiagramElementView task = add(Task.class, panel, 200, 40);
		IDiagramElementView data = add(DataObject.class, panel, 220, 200);
		IDiagramElementView a = add(CollapsedPool.class, panel, 20, 300);
		IDiagramElementView b = add(CollapsedPool.class, panel, 20, 450);

		ConnectorElement flow = connect(SequenceFlow.class, start, task);
		ConnectorElement message = connect(MessageFlow.class, a, b);
		ConnectorElement association = connect(DataAssociation.class, task, data);

		// Each row holds a connector, its expected source and its expected target, checked the
		// same way.
		for (Object[] c : new Object[][] {{flow, start, task}, {message, a, b}, {association, task, data}}) {
			ConnectorElement connector = (ConnectorElement) c[0];
			assertSame(c[1], connector.getSource());
			assertSame(c[2], connector.getTarget());
			assertTrue(((IConnectable) c[1]).getOutgoingConnectors().contains(connector));
			assertTrue(((IConnectable) c[2]).getIncommingConnectors().contains(connector));
			// A non-empty d attribute shows that the connector's path was drawn.
			assertTrue(connector.getElement().getAttribute("d").length() > 0);
		}
		// Building the syntax model sets the flow beans' source and target nodes that are read
		// next.
		DefinitionsBean defs = (DefinitionsBean) panel.getSyntaxModelBuilder().getSyntaxModel();
		SequenceFlowBean flowBean = (SequenceFlowBean) bean(flow);
		assertSame(bean(start), flowBean.getSourceNode());
		assertSame(bean(task), flowBean.getTargetNode());
		// The message flow between the two collapsed pools is listed in the first collaboration.
		MessageFlowBean messageBean = defs.getCollaborations().get(0).getMessageFlows().get(0);
		assertSame(bean(message), messageBean);
		// turned round to run from the data to the task, the association is the task's input
		association.connect((IConnectableElement) data, (IConnectableElement) task);
		// The result is discarded; the call rebuilds the beans, after which the association sits
		// among the task's inputs and no longer among its outputs.
		panel.getSyntaxModelBuilder().getSyntaxModel();
		assertSame(bean(data), ((TaskBean) bean(task)).getDataInputAssociations().get(0).getSource());
		assertTrue(((TaskBean) bean(task)).getDataOutputAssociations().isEmpty());
	}

	public void testNextElementMenuCreatesAndConnectsTheChosenElement() {
		Task task = (Task) add(Task.class, panel, 100, 100);
		// Hovering the task shows its DragProxyContextualMenu as a widget on the page; the loop
		// keeps the last such widget.
		fire(task, "over", 150, 130);
		DragProxyContextualMenu menu = null;
		for (Widget w : RootPanel.get()) {
			if (w instanceof DragProxyContextualMenu) {
				menu = (DragProxyContextualMenu) w;
			}
		}
		assertNotNull(menu);
		// the first entry of the menu is the task
		Element taskEntry = menu.getElement().getFirstChildElement();
		// Dragging the menu entry to a blank spot of the panel creates a new task there, joined to
		// the hovered one.
		fire(taskEntry, "down", taskEntry.getAbsoluteLeft() + 2, taskEntry.getAbsoluteTop() + 2);
		fire(panel, "move", 400, 120);
		fire(panel, "up", 400, 120);

		// Three elements: the original task, the created task and the sequence flow between them.
		assertEquals(3, panel.getUIElements().size());
		assertEquals(1, task.getOutgoingConnectors().size());
		SequenceFlow flow = (SequenceFlow) task.getOutgoingConnectors().iterator().next();
		assertTrue(flow.getTarget() instanceof Task);
		assertNotSame(task, flow.getTarget());
		assertTrue(panel.getUIElements().containsValue(flow));
		// a start timer event offers its next elements too
		IDiagramElementView timer = add(StartTimerEvent.class, panel, 100, 300);
		// Entry 0 of the timer's menu, dropped on empty panel space, adds one outgoing connector
		// to the timer.
		dragMenuEntry(timer, 0, 400, 320);
		assertEquals(1, ((IConnectable) timer).getOutgoingConnectors().size());
	}

	/**
	 * Drags the entry at the index of the element's menu to (x, y) of the page.
	 */
	private void dragMenuEntry(IDiagramElementView element, int index, int x, int y) {
		Widget w = (Widget) element;
		// Hovering 5 pixels inside the element's corner opens its menu.
		fire(w, "over", w.getAbsoluteLeft() + 5, w.getAbsoluteTop() + 5);
		for (Widget m : RootPanel.get()) {
			// Other elements' menus may be on the page too, so only the one owned by this element
			// is used.
			if (m instanceof DragProxyContextualMenu && ((DragProxyContextualMenu) m).getHasContextualDragProxyMenu() == element) {
				// The menu's index-th DOM child node is cast to an element and dragged like a
				// palette entry.
				Element entry = m.getElement().getChild(index).cast();
				fire(entry, "down", entry.getAbsoluteLeft() + 2, entry.getAbsoluteTop() + 2);
				fire(panel, "move", x, y);
				fire(panel, "up", x, y);
				return;
			}
		}
		fail("no menu");
	}

	public void testConnectorsOfTheMenusJoinTheElementTheyAreDroppedOn() {
		Task task = (Task) add(Task.class, panel, 100, 100);
		Task other = (Task) add(Task.class, panel, 300, 100);
		CollapsedPool pool = (CollapsedPool) add(CollapsedPool.class, panel, 20, 300);
		IDiagramElementView data = add(DataObject.class, panel, 120, 220);
		// Baseline element count; each connector kept below adds one to it.
		int elements = panel.getUIElements().size();
		// a task's sequence and message flows follow its five next elements; a data object offers its association
		dragMenuEntry(task, 5, 600, 500);
		assertEquals("a flow dropped on the empty panel is not kept", elements, panel.getUIElements().size());
		// Dropping the flow 20 pixels inside the other task connects the two tasks.
		dragMenuEntry(task, 5, other.getAbsoluteLeft() + 20, other.getAbsoluteTop() + 20);
		dragMenuEntry(task, 6, pool.getAbsoluteLeft() + 20, pool.getAbsoluteTop() + 20);
		dragMenuEntry(data, 0, task.getAbsoluteLeft() + 20, task.getAbsoluteTop() + 20);
		assertEquals(elements + 3, panel.getUIElements().size());
		// Each row holds a connector class, its expected source and its expected target.
		for (Object[] c : new Object[][] {{SequenceFlow.class, task, other}, {MessageFlow.class, task, pool}, {DataAssociation.class, data, task}}) {
			ConnectorElement connector = null;
			for (IConnector out : ((IConnectable) c[1]).getOutgoingConnectors()) {
				// Keeps the last outgoing connector of that class, or null if none.
				connector = out.getClass() == c[0] ? (ConnectorElement) out : connector;
			}
			assertSame(c[2], connector.getTarget());
		}
		panel.getSyntaxModelBuilder().getSyntaxModel();
		// The data object dragged its association onto the task, so after the rebuild the data is
		// the source of the task's first input association.
		assertSame(bean(data), ((TaskBean) bean(task)).getDataInputAssociations().get(0).getSource());
	}

	public void testNextElementMenuShowsBesideItsTaskAfterTheTaskMoved() {
		Task task = (Task) add(Task.class, panel, 100, 100);
		fire(task, "over", 150, 130);
		// Press on the task and release on the panel after moving 200 right and 100 down, then
		// hover at the new spot.
		fire(task, "down", 150, 130);
		fire(panel, "move", 350, 230);
		fire(panel, "up", 350, 230);
		fire(task, "over", 350, 230);
		Widget menu = null;
		for (Widget w : RootPanel.get()) {
			menu = w instanceof DragProxyContextualMenu ? w : menu;
		}
		// The task moved from x = 100 by 350 - 150 = 200, so its relative x is 300.
		assertEquals(300f, task.getRelativeX());
		// The menu sits just right of the moved task, its left edge at the task's left plus its
		// width and its top level with the task's top.
		assertEquals(task.getAbsoluteLeft() + (int) task.getWidth(), menu.getAbsoluteLeft());
		assertEquals(task.getAbsoluteTop(), menu.getAbsoluteTop());
	}

	private DiagramController newController() {
		// The form view is placed at y = 620, below the 600-high panel, and the controller joins
		// it to the current panel.
		EditorView editorView = new EditorView();
		editorView.setTemplate(new NonExecutableProcessFormTemplate());
		RootPanel.get().add(editorView, 0, 620);
		return new DiagramController(panel, editorView);
	}

	public void testSyntaxModelOfASmallProcessInAPoolWithLanes() throws Exception {
		DiagramController controller = newController();
		Pool pool = (Pool) add(Pool.class, panel, 20, 20);
		// Both lanes go into the pool at (0, 0), and the pool places them itself.
		Lane lane = (Lane) add(Lane.class, pool, 0, 0);
		Lane other = (Lane) add(Lane.class, pool, 0, 0);
		assertEquals(480f, lane.getWidth());
		IDiagramElementView start = add(StartTopLevelNoneEvent.class, lane, 20, 80);
		IDiagramElementView task = add(Task.class, lane, 100, 70);
		IDiagramElementView gateway = add(ExclusiveGateway.class, lane, 250, 80);
		IDiagramElementView end = add(EndNoneEvent.class, other, 350, 80);
		IDiagramElementView data = add(DataObject.class, other, 450, 80);
		connect(SequenceFlow.class, start, task);
		connect(SequenceFlow.class, task, gateway);
		connect(SequenceFlow.class, gateway, end);
		connect(DataAssociation.class, data, task);
		connect(DataAssociation.class, task, data);
		((CommonEditorModel) task.getEditorModel()).setName("Check order");
		((CommonEditorModel) pool.getEditorModel()).setName("Shop");
		((CommonEditorModel) start.getEditorModel()).setName("Order in");
		((CommonEditorModel) gateway.getEditorModel()).setName("Paid?");
		((CommonEditorModel) data.getEditorModel()).setName("Invoice");

		// The controller builds the syntax model from the panel's current elements and names.
		DefinitionsBean defs = (DefinitionsBean) controller.getDiagramSyntaxModel();
		assertEquals(1, defs.getCollaborations().size());
		PoolBean poolBean = defs.getCollaborations().get(0).getPools().get(0);
		assertSame(bean(pool), poolBean);
		assertEquals("Shop", poolBean.getName());
		ProcessBean process = poolBean.getProcess();
		// The definitions hold exactly one process, the pool's.
		assertEquals(Arrays.asList(process), defs.getProcesses());
		List<LaneBean> lanes = process.getLaneSets().get(0).getLanes();
		assertEquals(Arrays.asList(bean(lane), bean(other)), lanes);
		// A lane's flow nodes follow the order the elements were added to it; the data object is
		// listed among the second lane's nodes.
		assertEquals(Arrays.asList(bean(start), bean(task), bean(gateway)), lanes.get(0).getFlowNodes());
		assertEquals(Arrays.asList(bean(end), bean(data)), lanes.get(1).getFlowNodes());
		assertTrue(bean(data) instanceof DataObjectBean);
		assertEquals("Check order", ((TaskBean) bean(task)).getName());
		assertEquals(Arrays.asList("Order in", "Check order", "Paid?"), Arrays.asList(((FlowElementBean) bean(start)).getName(),
				((FlowElementBean) bean(task)).getName(), ((FlowElementBean) bean(gateway)).getName()));
		assertEquals("Invoice", ((FlowElementBean) bean(data)).getName());
		// Three sequence flows: start to task, task to gateway, gateway to end.
		assertEquals(3, process.getSequenceFlows().size());
		// the data associations go to the task, one in and one out
		assertSame(bean(data), ((TaskBean) bean(task)).getDataInputAssociations().get(0).getSource());
		assertSame(bean(data), ((TaskBean) bean(task)).getDataOutputAssociations().get(0).getTarget());

		// the server's visitor walks it in the order the writer needs
		final List<String> visited = new ArrayList<String>();
		// Records the visits it overrides; the data object has no override here, so it leaves no
		// entry.
		new ModelVisitor(defs) {
			public void visitLane(LaneBean l) {
				visited.add("lane");
			}

			public void visitStartEvent(StartEventBean s) {
				visited.add("start");
			}

			public void visitTask(TaskBean t) {
				visited.add("task " + t.getName());
			}

			public void visitGateway(GatewayBean g) {
				visited.add("gateway");
			}

			public void visitEndEvent(EndEventBean e) {
				visited.add("end");
			}

			public void visitSequenceFlow(SequenceFlowBean f) {
				// Records each flow as source and target simple class names, the regular
				// expression dropping everything up to the last dot, such as
				// "TaskBean>ExclusiveGatewayBean".
				visited.add(((Object) f.getSourceNode()).getClass().getName().replaceAll(".*\\.", "") + ">"
						+ ((Object) f.getTargetNode()).getClass().getName().replaceAll(".*\\.", ""));
			}
		}.visitDefinitionsByPools();
		// Each lane comes before its own nodes, and the flows come after all lanes.
		assertEquals(Arrays.asList("lane", "start", "task Check order", "gateway", "lane", "end",
				"StartEventBean>TaskBean", "TaskBean>ExclusiveGatewayBean", "ExclusiveGatewayBean>EndEventBean"),
				visited);

		// each of the 8 shapes and 5 edges is owned once, by its pool or lane or the plane
		IDiagram diagram = controller.getDiagramInterchangeModel(false).getClone();
		List<String> owned = outline(diagram.getRootElement(), new ArrayList<String>());
		assertEquals(13, owned.size());
		// A shape is listed as its owner's model id, a slash, then its own model id.
		assertTrue(owned.contains(id(bean(lane)) + "/" + id(bean(task))));

		// loaded again in a new panel, the pool shows its name and both associations are drawn; a
		// shape saved without a size takes the size it is drawn at
		IShape startShape = (IShape) diagram.getRootElement().getOwnedElements().iterator().next() // pool
				.getOwnedElements().iterator().next().getOwnedElements().iterator().next(); // lane, start
		// The start shape's size is zeroed to check that reloading takes the size it is drawn at.
		startShape.getBounds().setWidth(0);
		startShape.getBounds().setHeight(0);
		// A new panel and controller replace the old ones on the page before the saved diagram is
		// loaded into them.
		panel = newPanel();
		DiagramController reloaded = newController();
		reloaded.loadDiagram(diagram, false);
		List<String> reloadedOwned = outline(reloaded.getDiagramInterchangeModel(false).getRootElement(), new ArrayList<String>());
		assertEquals(13, reloadedOwned.size());
		// Sorted sets compare the two outlines regardless of their order.
		assertEquals(new TreeSet<String>(owned), new TreeSet<String>(reloadedOwned));
		// Elements keep their ids through the reload, so the first start's id finds the reloaded
		// start.
		IShape loadedStart = (IShape) panel.getUIElementById(start.getId()).getDiagramElement();
		assertEquals(start.getWidth(), (float) loadedStart.getBounds().getWidth());
		assertEquals(start.getHeight(), (float) loadedStart.getBounds().getHeight());
		assertEquals("Shop", ((CoreBPMNElement) panel.getUIElementById(pool.getId())).getLabel());
		// Counts the reloaded data associations; both directions must be drawn.
		int associations = 0;
		for (IUIElement el : panel.getUIElements().values()) {
			associations += el instanceof DataAssociation ? 1 : 0;
		}
		assertEquals(2, associations);
	}

	/**
	 * Names of the panel's diagram-level rules that the current panel breaks.
	 */
	private HashSet<String> failing() {
		HashSet<String> names = new HashSet<String>();
		for (IDiagramViewConformityRule rule : panel.getConformityRules()) {
			if (!rule.isConform(panel)) {
				names.add(rule.getRuleName());
			}
		}
		return names;
	}

	/**
	 * Names of the element's own rules that it breaks.
	 */
	private static HashSet<String> failing(IDiagramElementView view) {
		HashSet<String> names = new HashSet<String>();
		for (IDiagramElementViewConformityRule rule : view.getConformityRules()) {
			if (!rule.isConform(view)) {
				names.add(rule.getRuleName());
			}
		}
		return names;
	}

	public void testEachProcessRuleFiresOnADiagramThatBreaksIt() {
		// An empty panel breaks the empty-process rule.
		assertTrue(failing().contains("Process cannot be empty"));

		add(EndNoneEvent.class, panel, 50, 50);
		// A lone end event breaks the start rule only.
		assertEquals(new HashSet<String>(Arrays.asList("Process must have a start event")), failing());

		panel = newPanel();
		add(StartTopLevelNoneEvent.class, panel, 50, 50);
		// A lone start event breaks both the "must" and the "should" end-event rules.
		assertEquals(new HashSet<String>(Arrays.asList("Process must have a end event", "Process should have an end event")),
				failing());

		panel = newPanel();
		IDiagramElementView start = add(StartTopLevelNoneEvent.class, panel, 50, 50);
		IDiagramElementView task = add(Task.class, panel, 150, 40);
		IDiagramElementView end = add(EndNoneEvent.class, panel, 350, 50);
		// Start, task and end satisfy the process rules even unconnected; the task alone breaks
		// its flow rule.
		assertTrue(failing().isEmpty());
		assertEquals(new HashSet<String>(Arrays.asList("No incomming or outgoing Sequence Flow")), failing(task));
		// An expanded pool next to flow nodes on the panel breaks that rule, and it is then the
		// only process rule failing.
		add(Pool.class, panel, 20, 300);
		assertEquals(new HashSet<String>(Arrays.asList("Having an expanded Pool excludes having flow nodes on Process Panel")),
				failing());

		connect(SequenceFlow.class, start, task);
		SequenceFlow conditional = (SequenceFlow) connect(SequenceFlow.class, task, end);
		// Two sequence flows from the task to the end; neither is conditional yet, so the task
		// breaks none of its rules.
		SequenceFlow other = (SequenceFlow) connect(SequenceFlow.class, task, end);
		assertTrue(failing(task).isEmpty());
		((SequenceFlowEditorModel) conditional.getEditorModel()).setConditionnalExpression("amount > 100");
		assertEquals(new HashSet<String>(Arrays.asList("No default outgoing sequence flow detected")), failing(task));
		((ActivityEditorModel) task.getEditorModel()).setDefaultSequenceFlow((SequenceFlowBean) bean(other));
		assertTrue(failing(task).isEmpty());
	}

	public void testValidationNamesTheBrokenRulesOfTheDiagram() {
		try {
			// A controller on the empty panel, asked with the flag true, has to throw.
			newController().getDiagramInterchangeModel(true);
			fail();
		} catch (DiagramValidationException e) {
			// The message joins the rule's name and its description with ": ".
			assertTrue(e.getMessage(), e.getMessage().contains("Process cannot be empty: Actual Process doesn't contain any elements"));
		}
	}

	public void testValidationBubblesShowOnlyWhileTheirTabIsShown() throws Exception {
		ContentPanelPlaceHolder content = new ContentPanelPlaceHolder(0);
		RootPanel.get().add(content);
		PrivateNonExecutableProcessPanelComponent first = new PrivateNonExecutableProcessPanelComponent();
		PrivateNonExecutableProcessPanelComponent second = new PrivateNonExecutableProcessPanelComponent();
		first.setTitle("First");
		second.setTitle("Second");
		content.addComponent(first);
		content.addComponent(second);
		// The second tab's panel becomes the shared panel, so add draws there.
		panel = (DescriptiveProcessPanel) second.getDiagramView();
		add(Task.class, panel, 100, 100);
		// The lone task breaks its flow rule, so validate throws; only the bubble it leaves
		// matters here.
		try {
			second.validate();
		} catch (ProjectValidationException e) {
		}
		NotificationBubble bubble = null;
		for (Widget w : RootPanel.get()) {
			// Keeps the last notification bubble on the page.
			bubble = w instanceof NotificationBubble ? (NotificationBubble) w : bubble;
		}
		assertEquals("No incomming or outgoing Sequence Flow", bubble.getTitle());

		// tab finds the tab, and click then clicks the div inside it whose text is exactly the
		// given string.
		click(tab("First"), "div", "First");
		assertEquals("hidden", bubble.getElement().getStyle().getVisibility());
		click(tab("Second"), "div", "Second");
		assertEquals("visible", bubble.getElement().getStyle().getVisibility());
		// Clicking the second tab's div with this text hides the bubble again.
		click(tab("Second"), "div", "\u00d7");
		assertEquals("hidden", bubble.getElement().getStyle().getVisibility());
	}

	public void testSelectedTaskShowsItsFormAndItsEditsReachTheDiagramAndTheSyntaxModel() {
		// the task type is a list, as the properties component maps it
		UIBindingManager.getInstance().addClassMappingPolicy(
				new EnclosedFieldMappingPolicy(TaskEditorModel.class, "taskType", ListUIField.class));
		UIBindingManager.getInstance().registerUIFieldInstantiationHandler(ListUIField.class,
				new IInstantiationHandler<ListUIField<TaskType>>() {
					public ListUIField<TaskType> instantiate() {
						return new ListUIField<TaskType>(Arrays.asList(TaskType.values()));
					}
				});
		DiagramController controller = newController();
		// The editor view is the last widget newController put on the page; add draws on the panel
		// and adds no page widget.
		Widget editorView = RootPanel.get().getWidget(RootPanel.get().getWidgetCount() - 1);
		Task task = (Task) add(Task.class, panel, 100, 100);

		HashMap<String, ISelectable> selection = new HashMap<String, ISelectable>();
		selection.put(task.getId(), task);
		// Selecting the task fills the form with the task's fields.
		panel.setSelectedElements(selection);
		// The first input of the form is the name field; a change event is what commits the typed
		// value.
		InputElement name = editorView.getElement().getElementsByTagName("input").getItem(0).cast();
		name.setValue("Check order");
		name.dispatchEvent(Document.get().createChangeEvent());

		assertEquals("Check order", ((TaskEditorModel) task.getEditorModel()).getName());
		assertEquals("Check order", task.getLabel());
		assertEquals("Check order", ((TaskBean) bean(task)).getName());

		SelectElement type = editorView.getElement().getElementsByTagName("select").getItem(0).cast();
		// The select's index equals the enum's ordinal because the list was built from values().
		type.setSelectedIndex(TaskType.SERVICE_TASK.ordinal());
		type.dispatchEvent(Document.get().createChangeEvent());
		assertEquals(TaskType.SERVICE_TASK, task.getType());
		// Changing the type swaps the bean for a ServiceTaskBean that keeps the name, and the
		// syntax model holds the new bean.
		assertTrue(bean(task) instanceof ServiceTaskBean);
		assertEquals("Check order", ((TaskBean) bean(task)).getName());
		DefinitionsBean defs = (DefinitionsBean) controller.getDiagramSyntaxModel();
		assertSame(bean(task),
				defs.getProcesses().get(0).getLaneSets().get(0).getLanes().get(0).getFlowNodes().get(0));
	}

	/** Each shape as its owner's model id and its own, each edge as its ends' model ids. */
	private static <C extends Collection<String>> C outline(IDiagramElement owner, C res) {
		// Walks depth first; an edge is written as its two ends' model ids joined by "->", any
		// other element as its owner's id and its own joined by "/".
		for (IDiagramElement e : owner.getOwnedElements()) {
			res.add(e instanceof IEdge ? id(((IEdge) e).getSource()) + "->" + id(((IEdge) e).getTarget())
					: id(owner) + "/" + id(e));
			outline(e, res);
		}
		return res;
	}

	/**
	 * Looks up the model element behind an interchange element.
	 */
	private static String id(IDiagramElement e) {
		return id(e.getModelElement());
	}

	private static String id(Object bean) {
		// A null bean gives an empty id; any other bean must be a BaseElementBean or the cast
		// throws.
		return bean == null ? "" : ((BaseElementBean) bean).getId();
	}

	public void testOpenedProjectSavesAllItsShapesUnderItsOwnDefinitions() {
		PrivateNonExecutableProcessPanelComponent drawn = new PrivateNonExecutableProcessPanelComponent();
		// drawOrder leaves a start, task and end joined by two flows, so the outline has 3 shapes
		// and 2 edges, 5 entries.
		drawOrder(drawn);
		BPMNProjectInstance saved = (BPMNProjectInstance) drawn.getProjectInstance();
		TreeSet<String> shapes = outline(saved.getBpmndiagram().getRootElement(), new TreeSet<String>());
		assertEquals(5, shapes.size());

		PrivateNonExecutableProcessPanelComponent opened = new PrivateNonExecutableProcessPanelComponent();
		// Opening the saved project in a second component must reuse its definitions object and
		// save the same outline.
		open(opened, saved);
		BPMNProjectInstance savedAgain = (BPMNProjectInstance) opened.getProjectInstance();
		assertSame(saved.getDefinitions(), savedAgain.getDefinitions());
		assertEquals(shapes, outline(savedAgain.getBpmndiagram().getRootElement(), new TreeSet<String>()));
	}

	public void testElementsAddedToAnOpenedProjectTakeNoIdOfItsLoadedElements() {
		PrivateNonExecutableProcessPanelComponent drawn = new PrivateNonExecutableProcessPanelComponent();
		IDiagramElementView task = drawOrder(drawn);
		BPMNProjectInstance saved = (BPMNProjectInstance) drawn.getProjectInstance();
		// A page opened after it hands out ids from its start again: the loaded task gets the id
		// the factory hands out next after the project is opened (one opening takes load - 1 ids).
		int before = uid(DOM.createUniqueId());
		open(new PrivateNonExecutableProcessPanelComponent(), saved);
		int load = uid(DOM.createUniqueId()) - before;
		((BaseElementBean) bean(task)).setId("gwt-uid-" + (uid(DOM.createUniqueId()) + load));
		for (IDiagramElement e : saved.getBpmndiagram().getRootElement().getOwnedElements()) {
			((DiagramElement) e).setId(id(e)); // shapes take their bean's id, as the server hands them
		}
		// Opening again loads the task with the id set above.
		open(new PrivateNonExecutableProcessPanelComponent(), saved);
		assertNotNull(panel.getUIElementById(id(bean(task))));
		IDiagramElementView added = add(Task.class, panel, 20, 300);
		// Five loaded elements plus the added task make 6, so the added task did not replace the
		// loaded one.
		assertEquals(6, panel.getUIElements().size());
		assertSame(added, panel.getUIElementById(added.getId()));
	}

	/** A new project "Order" with start, task and end joined by flows, drawn in the component; returns the task. */
	private IDiagramElementView drawOrder(PrivateNonExecutableProcessPanelComponent component) {
		// An empty project named "Order" is opened first, so the panel field points to the
		// component's panel before anything is drawn.
		BPMNProjectInstance project = new BPMNProjectInstance();
		project.setName("Order");
		open(component, project);
		IDiagramElementView task = add(Task.class, panel, 100, 100);
		connect(SequenceFlow.class, add(StartTopLevelNoneEvent.class, panel, 20, 110), task);
		connect(SequenceFlow.class, task, add(EndNoneEvent.class, panel, 300, 110));
		return task;
	}

	private void open(PrivateNonExecutableProcessPanelComponent component, BPMNProjectInstance project) {
		// Clears the page, attaches the component, loads the project, and only then reads the
		// component's diagram view into the panel field that later helpers use.
		RootPanel.get().clear();
		RootPanel.get().add(component, 0, 0);
		component.loadProjectInstance(project);
		panel = (DescriptiveProcessPanel) component.getDiagramView();
	}

	private static int uid(String id) {
		// Takes the number after the "gwt-uid-" prefix that these ids carry.
		return Integer.parseInt(id.replace("gwt-uid-", ""));
	}

	public void testNewProjectWizardCancelsAndFinishesWithTheNameInItsField() {
		BPMNProjectPlugin plugin = new BPMNProjectPlugin();
		plugin.setEventBus(new EditorEventBus());
		final List<String> created = new ArrayList<String>();
		plugin.getEventBus().addProjectConfigurationHandler(new IProjectConfigurationHandler() {
			public void onConfigurationComplete(IProjectConfigurationCompleteEvent event) {
				created.add(((INewProjectConfigurationCompleteEvent) event).getProjectInstance().getName());
			}
		});
		plugin.getConfigurationView().open();
		// Types a name and cancels; the wizard's name field is then gone from the page.
		type("Stale one");
		click(Document.get().getBody(), "button", "Cancel");
		assertNull(nameField());

		plugin.getConfigurationView().open();
		// Finish in the reopened wizard before a name is typed creates no project.
		click(Document.get().getBody(), "button", "Finish");
		assertTrue(created.isEmpty());
		type("Order");
		click(Document.get().getBody(), "button", "Finish");
		assertEquals(Arrays.asList("Order"), created);
	}

	private static InputElement nameField() {
		// Searches the whole document for the input named projectName, returning null when the
		// wizard is not shown.
		NodeList<Element> inputs = Document.get().getElementsByTagName("input");
		for (int i = 0; i < inputs.getLength(); i++) {
			if ("projectName".equals(inputs.getItem(i).getAttribute("name"))) {
				return inputs.getItem(i).cast();
			}
		}
		return null;
	}

	private static void type(String text) {
		InputElement input = nameField();
		input.setValue(text);
		// The change event commits the value, as leaving the field would.
		input.dispatchEvent(Document.get().createChangeEvent());
	}

	/**
	 * Clicks the first element of the tag with the text in the scope.
	 */
	private static void click(Element scope, String tag, String text) {
		// Only exact inner-text matches count; the first one is clicked and the method fails when
		// none is found.
		NodeList<Element> all = scope.getElementsByTagName(tag);
		for (int i = 0; i < all.getLength(); i++) {
			if (text.equals(all.getItem(i).getInnerText())) {
				all.getItem(i).dispatchEvent(Document.get().createClickEvent(0, 0, 0, 0, 0, false, false, false, false));
				return;
			}
		}
		fail("no " + tag + " " + text);
	}

	private static Element tab(String title) {
		NodeList<Element> all = Document.get().getElementsByTagName("div");
		for (int i = 0; i < all.getLength(); i++) {
			// A tab is a div whose class contains gwt-TabBarItem and whose text starts with the
			// title, as the tab's text may hold more than the title.
			if (all.getItem(i).getClassName().contains("gwt-TabBarItem") && all.getItem(i).getInnerText().startsWith(title)) {
				return all.getItem(i);
			}
		}
		// Throwing rather than calling fail lets the compiler accept that every path returns or
		// throws.
		throw new AssertionError("no tab " + title);
	}

	/**
	 * The project tab of a diagram, shown with its properties, as the editor opens it.
	 */
	private PrivateNonExecutableProcessPanelComponent newComponent() {
		PrivateNonExecutableProcessPanelComponent component = new PrivateNonExecutableProcessPanelComponent();
		// The component becomes the shown panel of its own tab holder, as the editor opens it.
		ContentPanelPlaceHolder tabs = new ContentPanelPlaceHolder(1);
		component.setPlaceHolder(tabs);
		tabs.setActualPanel(component);
		RootPanel.get().clear();
		RootPanel.get().add(component, 0, 0);
		// The first associated component, its properties form, goes below the panel at y = 620 and
		// is the page's widget at index 1, which the later tests read.
		RootPanel.get().add((Widget) component.getAssociatedComponentsDispatcherCommands().get(0).getComponent(), 0, 620);
		panel = (DescriptiveProcessPanel) component.getDiagramView();
		return component;
	}

	private void select(ISelectable... elements) {
		HashMap<String, ISelectable> selection = new HashMap<String, ISelectable>();
		for (ISelectable s : elements) {
			// Builds a selection keyed by id that replaces the panel's current one.
			selection.put(s.getId(), s);
		}
		panel.setSelectedElements(selection);
	}

	public void testEditCopyPasteAndDeleteOfTheSelection() {
		PrivateNonExecutableProcessPanelComponent component = newComponent();
		IDiagramElementView start = add(StartTopLevelNoneEvent.class, panel, 20, 50);
		Task task = (Task) add(Task.class, panel, 100, 40);
		ExclusiveGateway gateway = (ExclusiveGateway) add(ExclusiveGateway.class, panel, 250, 50);
		try {
			// The lone task makes validation throw and shows its bubble.
			component.validate();
			fail();
		} catch (ProjectValidationException e) {
			// the lone task shows its bubble
		}
		connect(SequenceFlow.class, start, task);
		connect(SequenceFlow.class, task, gateway);
		((TaskEditorModel) task.getEditorModel()).setName("Check order");
		((TaskEditorModel) task.getEditorModel()).setTaskType(TaskType.SERVICE_TASK);
		IUserContentHandler edit = component.getUserContentHandler();

		select(task, gateway);
		// Copies the task and the gateway, then pastes them.
		edit.onCopy(new CopyEvent(null));
		edit.onPaste(new PasteEvent(null));
		// Five elements before the paste; the paste adds the two copies and the flow between them,
		// since both its ends were copied, making 8, while the start's flow to the task is not
		// copied.
		assertEquals(8, panel.getUIElements().size());
		SequenceFlow flow = null;
		for (IUIElement el : panel.getUIElements().values()) {
			if (el instanceof Task && el != task) {
				Task copy = (Task) el;
				assertEquals("Check order", copy.getLabel());
				assertEquals(TaskType.SERVICE_TASK, copy.getType());
				assertEquals("Check order", ((ServiceTaskBean) bean(copy)).getName());
				// A pasted copy sits 30 to the right of its original.
				assertEquals(task.getRelativeX() + 30, copy.getRelativeX());
				flow = (SequenceFlow) copy.getOutgoingConnectors().iterator().next();
			}
		}
		assertTrue(flow.getTarget() instanceof ExclusiveGateway);
		assertNotSame(gateway, flow.getTarget());

		select(task);
		// Deleting the task also removes its two flows, leaving 8 - 3 = 5 elements.
		edit.onDelete(new DeleteEvent(null));
		assertEquals(5, panel.getUIElements().size());
		assertTrue(((IConnectable) start).getOutgoingConnectors().isEmpty());
		assertTrue(gateway.getIncommingConnectors().isEmpty());
		for (Widget w : RootPanel.get()) {
			// No visible bubble for the deleted task's flow rule stays on the page.
			assertFalse(w instanceof NotificationBubble && w.isVisible()
					&& ((NotificationBubble) w).getTitle().startsWith("No incomming"));
		}
		// With the deleted task gone, the properties form shows no input field.
		assertEquals(0, RootPanel.get().getWidget(1).getElement().getElementsByTagName("input").getLength());
	}

	public void testANameTypedAndLeftByClickingAnotherElementReachesTheElement() {
		newComponent();
		Widget form = RootPanel.get().getWidget(1);
		Task task = (Task) add(Task.class, panel, 100, 100);
		Task other = (Task) add(Task.class, panel, 300, 100);
		select(task);
		InputElement name = form.getElement().getElementsByTagName("input").getItem(0).cast();
		// The value is set without a change event; moving the selection to the other task must
		// commit it to the first task's label and bean.
		name.setValue("Check order");
		select(other);
		assertEquals("Check order", task.getLabel());
		assertEquals("Check order", ((TaskBean) bean(task)).getName());
	}
}
