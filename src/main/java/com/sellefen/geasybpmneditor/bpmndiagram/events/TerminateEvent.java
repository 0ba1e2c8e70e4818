/*
 * Draws a terminate end event on the process diagram and reports its label, editor model, accepted
 * drops and view rules. The connection handlers made in a field initializer are attached in the
 * constructor. init runs the end-event setup from the parent, then appends an orange-filled path
 * with a white outline to the element's group. Accepted types and conformity rules are new empty
 * sets on every call and the drag callbacks are empty, so the element accepts no drops and brings
 * no view rules.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.events;

import com.sellefen.geasybpmneditor.bpmndiagram.BPMNElementsPath;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.CommonEditorModel;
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

public class TerminateEvent extends EndEvent {

	private Path mainPath;

	/**
	 * Initialized once super(...) has returned and before the constructor body, so the attach call
	 * below operates on a built object; during the parent constructor this field is null.
	 */
	private ConnectableElementDefaultHandlers defaultHandlers = new ConnectableElementDefaultHandlers(this);

	private CommonEditorModel editorModel;

	public TerminateEvent(final DescriptiveProcessPanel definitionPanel, final String id) {
		super(definitionPanel, id);
		defaultHandlers.attachDefaultHandlers();
	}

	/*
	 * (non-Javadoc)
	 * @see com.sellefen.geasybpmneditor.bpmndiagram.events.EndEvent#init()
	 */
	@Override
	protected void init() {
		// Runs the parent setup before adding the path, so shapes the parent appends to the group
		// come first and are drawn under it.
		super.init();
		mainPath = this.getDefinitionPanel().getCanvas().createPath(BPMNElementsPath.EVENT_TERMINATE, (float) -15, (float) -15);
		mainPath.setFillColour("#F26922");
		mainPath.setStokeColour("white");
		this.getGroup().appendChild(mainPath);
		// Offsets the path by -15 in x and y, moving it 15 units left and 15 up.
		mainPath.translate(-15, -15);
	}

	@Override
	public String getName() {
		return "Terminate Event";
	}

	public IConnectableElementDefaulHandlers getDefaultHandlers() {
		return null;
	}

	@Override
	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		// New empty set each time: no draggable type may be dropped here, and callers can't alter
		// the element through the result.
		final HashSet<Class<? extends IDraggableElement>> result = new HashSet<Class<? extends IDraggableElement>>();
		return result;
	}

	@Override
	public IEditorModel getEditorModel() {
		if (editorModel == null) {
			// Uses the shared CommonEditorModel type, created through deferred binding on first
			// request and reused afterwards.
			editorModel = GWT.create(CommonEditorModel.class);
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
