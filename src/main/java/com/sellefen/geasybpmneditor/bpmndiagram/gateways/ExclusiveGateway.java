/*
 * Draws an exclusive gateway on the process diagram and reports its label, editor model, accepted
 * drops and view rules. The constructor attaches connection handlers built in a field initializer.
 * init runs the parent gateway setup, then creates a solid brown path (fill and stroke share one
 * colour), offsets it and appends it to the element's group. The accepted-types and
 * conformity-rule getters hand back new empty sets, and the drop and hover callbacks do nothing,
 * so the gateway takes no drops.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.gateways;

import com.sellefen.geasybpmneditor.bpmndiagram.BPMNElementsPath;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.ExclusiveGatewayEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.geasysvg.core.impl.Path;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElementDefaulHandlers;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.sellefen.geasytools.geasyui.impl.connectable.ConnectableElementDefaultHandlers;
import com.google.gwt.core.client.GWT;

import java.util.HashSet;

public class ExclusiveGateway extends Gateway {

	private Path mainPath;

	/**
	 * Java fills this in after super(...) and before the constructor body, so
	 * attachDefaultHandlers below sees the object; the parent constructor would see null.
	 */
	private ConnectableElementDefaultHandlers defaultHandlers = new ConnectableElementDefaultHandlers(this);

	private ExclusiveGatewayEditorModel editorModel;

	public ExclusiveGateway(final DescriptiveProcessPanel definitionPanel, final String id) {
		super(definitionPanel, id);
		defaultHandlers.attachDefaultHandlers();
	}

	@Override
	public String getName() {
		return "Exclusive Gateway";
	}

	@Override
	protected void init() {
		super.init();

		// Created at (0, 0); the translate below is the only offset the path gets.
		mainPath = this.getDefinitionPanel().getCanvas().createPath(BPMNElementsPath.GATEWAY_EXCLUSIVE, 0, 0);
		mainPath.setStokeColour("#8B5E3C");
		mainPath.setFillColour("#8B5E3C");
		// Shifts the path by (-5, -3), which is 5 units left and 3 units up, before it is appended
		// to the group.
		mainPath.translate(-5, -3);
		this.getGroup().appendChild(mainPath);

	}

	public IConnectableElementDefaulHandlers getDefaultHandlers() {
		return null;
	}

	@Override
	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		// An empty set made on every call: nothing dragged here is accepted, and changing the
		// returned set leaves the gateway unaffected.
		final HashSet<Class<? extends IDraggableElement>> result = new HashSet<Class<? extends IDraggableElement>>();
		return result;
	}

	@Override
	public IEditorModel getEditorModel() {
		if (editorModel == null) {
			// Lazily built by deferred binding on first request; the same instance is returned
			// from then on.
			editorModel = GWT.create(ExclusiveGatewayEditorModel.class);
		}
		return editorModel;
	}

	public void onDropAccepted(final IDropAcceptedEvent event) {

	}

	public void onDropRefused(final IDropRefusedEvent event) {

	}

	public void onOut(final IOutEvent event) {

	}

	public void onOver(final IOverEvent event) {

	}

	public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
		final HashSet<IDiagramElementViewConformityRule> rules = new HashSet<IDiagramElementViewConformityRule>();
		return rules;
	}

}
