/*
 * Draws a call activity: the constructor attaches the default connectable handlers, init adds a
 * label centred in the box, and getMainShape builds the rounded box on first call. The editor
 * model is created on demand through GWT deferred binding and kept in the inherited editorModel
 * field. The element accepts no dropped children, so its four drop callbacks do nothing, and its
 * drag menu is only the next-element proxies.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.process.activities;

import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.common.ConnectableFlowElement;
import com.sellefen.geasybpmneditor.bpmndiagram.common.connector.ConnectionMode;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CallActivityEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.geasysvg.core.impl.Rectangle;
import com.sellefen.geasytools.geasysvg.core.impl.SVGElement;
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
 * An activity that calls a process or a global task: a rounded 100x60 box with a thick border.
 */
public class CallActivity extends ConnectableFlowElement implements IHasDragProxyContextualMenu {

	private Rectangle boundary;

	/**
	 * Created as the object is built and returned as is by getSyntaxModelBinder, unlike Event and
	 * Gateway, which build theirs on first request.
	 */
	private CallActivitySyntaxModelBinder syntaxBinder = new CallActivitySyntaxModelBinder();

	/**
	 * The field initialiser runs after super returns but before the constructor body, so the
	 * handlers exist when attachDefaultHandlers is called below.
	 */
	private ConnectableElementDefaultHandlers defaultHandlers = new ConnectableElementDefaultHandlers(this);

	public CallActivity(DescriptiveProcessPanel definitionPanel, String id) {
		// ALL connection mode, unlike the MIDDLES used by events and gateways.
		super(definitionPanel, id, ConnectionMode.ALL);
		// Attaching here means every call activity gets the default connectable behaviour with no
		// further call from the caller.
		defaultHandlers.attachDefaultHandlers();
	}

	@Override
	protected void init() {
		super.init();
		// (50, 30) is the centre of the 100x60 box, so the name sits in the middle.
		label = getDefinitionPanel().getCanvas().createText(50f, 30f, "");
		getGroup().appendChild(label);
	}

	@Override
	public SVGElement getMainShape() {
		if (boundary == null) {
			// The fifth argument, 8, rounds the corners; width and height match Task's 100x60.
			boundary = getDefinitionPanel().getCanvas().createRectangle(0f, 0f, 100f, 60f, 8f);
			boundary.setFillColour("#FFFFCC");
			boundary.setStokeColour("#17479E");
			// Stroke width 4 is set as a raw SVG attribute; Task sets no width, so this thick
			// border is what tells a call activity from a task.
			boundary.getElement().setAttribute("stroke-width", "4");
		}
		return boundary;
	}

	@Override
	public String getName() {
		// A fixed kind name, the same for every call activity, not the name the user types into
		// the editor model.
		return "Call Activity";
	}

	@Override
	public IEditorModel getEditorModel() {
		// Created on first request and cached, so every later call returns the same model object.
		if (editorModel == null) {
			// GWT.create lets deferred binding choose the class; the cast checks that it is a
			// CallActivityEditorModel.
			editorModel = (CallActivityEditorModel) GWT.create(CallActivityEditorModel.class);
		}
		return editorModel;
	}

	public IDiagramElementSyntaxModelBinder getSyntaxModelBinder() {
		return syntaxBinder;
	}

	public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
		// A new rules object is made on every call, so the returned set is fresh and rules see the
		// element's current state.
		return new DescriptiveProcessActivityRules(this).getRules();
	}

	@Override
	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		// A new empty set on every call: no element type can be dropped into a call activity.
		return new HashSet<Class<? extends IDraggableElement>>();
	}

	public IConnectableElementDefaulHandlers getDefaultHandlers() {
		return defaultHandlers;
	}

	/**
	 * Left empty because getAcceptedTypes allows nothing to be dropped, so these events need no
	 * action.
	 */
	public void onDropAccepted(IDropAcceptedEvent event) {
	}

	public void onDropRefused(IDropRefusedEvent event) {
	}

	public void onOut(IOutEvent event) {
	}

	public void onOver(IOverEvent event) {
	}

	@Override
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		// No extra proxies; compare Task, which adds a data association.
		return getNextElementProxies();
	}
}
