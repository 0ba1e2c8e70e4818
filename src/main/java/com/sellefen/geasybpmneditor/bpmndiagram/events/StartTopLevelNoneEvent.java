/*
 * Renders the plain start event on the process diagram and answers the editor's questions about
 * its label, editor model, accepted drops and view rules. Construction attaches connection
 * handlers that are created in a field initializer; init then runs the parent setup and appends a
 * white-filled path with a green outline to the element's group. Each getter for accepted types or
 * conformity rules returns a fresh empty set, and the drag callbacks do nothing, so the element
 * takes no drops and has no view checks of its own.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.events;

import com.sellefen.geasybpmneditor.bpmndiagram.BPMNElementsPath;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.StartTopLevelNoneEventEditorModel;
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

public class StartTopLevelNoneEvent extends StartEvent {

	private Path mainPath;

	private StartTopLevelNoneEventEditorModel editorModel;

	/**
	 * Created after the parent constructor finishes but before the body below, so
	 * attachDefaultHandlers finds it set; any parent code running earlier sees null here.
	 */
	private ConnectableElementDefaultHandlers defaultHandlers = new ConnectableElementDefaultHandlers(this);

	public StartTopLevelNoneEvent(final DescriptiveProcessPanel definitionPanel, final String id) {
		super(definitionPanel, id);
		defaultHandlers.attachDefaultHandlers();
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.sellefen.geasybpmneditor.bpmndiagram.events.StartEvent#init()
	 */
	@Override
	protected void init() {
		// Parent setup first, so any shapes it adds to the group sit before this path in document
		// order and are painted beneath it.
		super.init();
		mainPath = this.getDefinitionPanel().getCanvas()
				.createPath(BPMNElementsPath.EVENT_START_TOPLEVEL_NONE, (float) -15, (float) -15);
		mainPath.setFillColour("white");
		mainPath.setStokeColour("#82c341");
		this.getGroup().appendChild(mainPath);
		// A translate of (-15, -15) moves the shape 15 units left and 15 units up.
		mainPath.translate(-15, -15);
	}

	@Override
	public String getName() {
		return "Start None Event";
	}

	public IConnectableElementDefaulHandlers getDefaultHandlers() {
		return null;
	}

	@Override
	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		// Fresh and empty on each call, so nothing dragged onto the element is accepted, and edits
		// to the result don't stick.
		final HashSet<Class<? extends IDraggableElement>> result = new HashSet<Class<? extends IDraggableElement>>();
		return result;
	}

	@Override
	public IEditorModel getEditorModel() {
		if (editorModel == null) {
			// The model is created lazily by GWT.create on first use and then reused, so repeated
			// calls share one instance.
			editorModel = GWT.create(StartTopLevelNoneEventEditorModel.class);
		}
		return editorModel;
	}

	/**
	 * Drag-and-drop events over this element are received but ignored.
	 */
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
