/*
 * Draws a task and keeps its TaskType in step with a small text marker. init builds the centred
 * label and the marker, the constructor then sets the type to NONE, and setType writes "Service",
 * "Send", "Receive" or nothing into the marker. getStates builds a name state and a type state
 * once and caches them, the editor model is a TaskEditorModel from deferred binding, and the drag
 * menu adds a data association to the next-element proxies.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.process.activities;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.connectors.DataAssociationMenuDragProxy;
import com.sellefen.bpmneditor.business.domain.bpmn2.to.api.standard.Constants.TaskType;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.common.CommonStates;
import com.sellefen.geasybpmneditor.bpmndiagram.common.ConnectableFlowElement;
import com.sellefen.geasybpmneditor.bpmndiagram.common.connector.ConnectionMode;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.TaskEditorModel;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementGraphicState;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.geasysvg.core.impl.Rectangle;
import com.sellefen.geasytools.geasysvg.core.impl.SVGElement;
import com.sellefen.geasytools.geasysvg.core.impl.Text;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElementDefaulHandlers;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasDragProxyContextualMenu;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.sellefen.geasytools.geasyui.impl.connectable.ConnectableElementDefaultHandlers;
import com.google.gwt.core.client.GWT;

import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * An atomic activity: a rounded 100x60 box with its name in the middle and its type (service,
 * send, receive) written at the top left.
 */
public class Task extends ConnectableFlowElement implements IHasDragProxyContextualMenu {

	private Rectangle boundary;

	/**
	 * Written by setType; it has no initialiser, so if init has already set it from the superclass
	 * constructor, Java's field initialisation does not clear it.
	 */
	private Text typeMarker;

	/**
	 * The type shown on the diagram; setType does not change the editor model's taskType, so the
	 * two are set separately.
	 */
	private TaskType type;

	private TaskSyntaxModelBinder syntaxBinder;

	private HashSet<IDiagramElementGraphicState> states;

	/**
	 * Initialised after super returns and before the constructor body, which then attaches the
	 * handlers.
	 */
	private ConnectableElementDefaultHandlers defaultHandlers = new ConnectableElementDefaultHandlers(this);

	public Task(DescriptiveProcessPanel definitionPanel, String id) {
		super(definitionPanel, id, ConnectionMode.ALL);
		defaultHandlers.attachDefaultHandlers();
		// setType dereferences typeMarker, so by this line init must already have created it;
		// otherwise this call throws a NullPointerException.
		setType(TaskType.NONE);
	}

	@Override
	protected void init() {
		super.init();
		// (50, 30) is the centre of the 100x60 box.
		label = getDefinitionPanel().getCanvas().createText(50f, 30f, "");
		// (30, 10) puts the marker in the upper-left part of the box, above the centred name; the
		// 9-point font keeps it small.
		typeMarker = getDefinitionPanel().getCanvas().createText(30f, 10f, "");
		typeMarker.setFontSize(9);
		getGroup().appendChild(label);
		getGroup().appendChild(typeMarker);
	}

	@Override
	public SVGElement getMainShape() {
		if (boundary == null) {
			// Same rounded 100x60 box as the call activity, but with the default stroke width, so
			// its border is thinner.
			boundary = getDefinitionPanel().getCanvas().createRectangle(0f, 0f, 100f, 60f, 8f);
			boundary.setFillColour("#FFFFCC");
			boundary.setStokeColour("#17479E");
		}
		return boundary;
	}

	public TaskType getType() {
		return type;
	}

	public void setType(TaskType type) {
		this.type = type;
		// Each type is compared to a constant: for example SEND_TASK writes "Send", while NONE or
		// any type not listed clears the marker to an empty string.
		if (type == TaskType.SERVICE_TASK) {
			typeMarker.setText("Service");
		} else if (type == TaskType.SEND_TASK) {
			typeMarker.setText("Send");
		} else if (type == TaskType.RECEIVE_TASK) {
			typeMarker.setText("Receive");
		} else {
			typeMarker.setText("");
		}
	}

	@Override
	public String getName() {
		// Fixed kind name for all tasks, not the user-given name.
		return "Task";
	}

	@Override
	public IEditorModel getEditorModel() {
		// Built once through GWT deferred binding and kept in the inherited editorModel field.
		if (editorModel == null) {
			editorModel = (TaskEditorModel) GWT.create(TaskEditorModel.class);
		}
		return editorModel;
	}

	@Override
	public HashSet<IDiagramElementGraphicState> getStates() {
		// The set is built on first request and the same instance is returned later, so callers
		// share it.
		if (states == null) {
			states = new HashSet<IDiagramElementGraphicState>();
			// NameState and TypeState are inner classes, so each needs an instance of its outer
			// class (CommonStates, TaskStates) to be created.
			states.add(new CommonStates().new NameState());
			states.add(new TaskStates().new TypeState());
		}
		return states;
	}

	public IDiagramElementSyntaxModelBinder getSyntaxModelBinder() {
		if (syntaxBinder == null) {
			// The binder gets this task so it can read the element; one binder per task, made on
			// first use.
			syntaxBinder = new TaskSyntaxModelBinder(this);
		}
		return syntaxBinder;
	}

	public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
		// Rebuilt on every call from the same activity rules the call activity uses.
		return new DescriptiveProcessActivityRules(this).getRules();
	}

	@Override
	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		// A fresh empty set: nothing can be dropped into a task.
		return new HashSet<Class<? extends IDraggableElement>>();
	}

	public IConnectableElementDefaulHandlers getDefaultHandlers() {
		return defaultHandlers;
	}

	/**
	 * Drop events need no handling because no types are accepted.
	 */
	public void onDropAccepted(IDropAcceptedEvent event) {
	}

	public void onDropRefused(IDropRefusedEvent event) {
	}

	public void onOut(IOutEvent event) {
	}

	public void onOver(IOverEvent event) {
	}

	/**
	 * A task also offers a data association, to the data it writes.
	 */
	@Override
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		// The next-element proxies are taken first, so the data association comes last in the
		// ordered set.
		LinkedHashSet<IHasMenuDragProxy> proxies = getNextElementProxies();
		// A new proxy object is made on every call, bound to this element's UI panel.
		proxies.add(new DataAssociationMenuDragProxy(getUIPanel()));
		return proxies;
	}
}
