/*
 * Diagram element for a start timer event. The constructor passes parent panel and name to
 * StartEvent, then creates and attaches connectable default handlers bound to this instance.
 * init() draws the timer shape on the panel's canvas and adds it to the element's group. A timer
 * editor model is created lazily and reused, and accepted drop types and conformity rules are
 * returned as new empty sets on every call.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.events;

import com.sellefen.geasybpmneditor.bpmndiagram.BPMNElementsPath;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.TimerEventEditorModel;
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

/**
 * 
 * Defines the domain StartTimerEvent.
 *
 */
public class StartTimerEvent extends StartEvent {
	
	
	/**
	 * SVG shape of this event; null until init() has run.
	 */
	private Path mainPath;
	
	
	private ConnectableElementDefaultHandlers defaultHandlers;
	
	/**
	 * Lazily created timer editor model; null until first requested.
	 */
	private TimerEventEditorModel editorModel;
	
	
	/**
	 * Create a StartTimerEvent.
	 * @param pParent
	 * @param pName
	 */
	public StartTimerEvent(DescriptiveProcessPanel pParent, String pName) {
		super(pParent, pName);
		this.defaultHandlers = new ConnectableElementDefaultHandlers(this);
		// Handlers target this element and are attached once, immediately after base construction.
		this.defaultHandlers.attachDefaultHandlers();
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void init () {
		super.init();
		// The definition panel's canvas must be reachable at init() time, since the shape is built
		// there from the start timer path data.
		this.mainPath = getDefinitionPanel().getCanvas().createPath(BPMNElementsPath.EVENT_START_TOPLEVEL_TIMER, -15f, -15f);
		this.mainPath.setFillColour("#82C341");
		// Fill and stroke share a single colour value, giving a one-colour shape.
		this.mainPath.setStokeColour("#82C341");
		this.getGroup().appendChild(this.mainPath);
		// This translation happens after appending, offsetting the shape by -15 on each axis
		// inside the group.
		this.mainPath.translate(-15f, -15f);
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		// Fixed label, independent of the constructor's name argument.
		return "Start Timer Event";
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public IConnectableElementDefaulHandlers getDefaultHandlers() {
		return null;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		// A new empty set per call, so no draggable type is accepted, and changes made by a caller
		// are not kept.
		HashSet<Class<? extends IDraggableElement>> lResult = new HashSet<Class<? extends IDraggableElement>>();
		
		return lResult;
	}
	
	/**
	 * The first call creates the model through GWT.create and caches it, so later calls return the
	 * same instance and its state.
	 */
	@Override
	public IEditorModel getEditorModel() {
		if (this.editorModel == null) {
			this.editorModel = (TimerEventEditorModel) GWT.create(TimerEventEditorModel.class);
		}
		return this.editorModel;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public void onDropAccepted(IDropAcceptedEvent event) {
		
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public void onDropRefused(IDropRefusedEvent event) {
		
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public void onOut(IOutEvent event) {
		
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public void onOver(IOverEvent event) {
		
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
		// Freshly built and empty, so this element declares no conformity rules.
		HashSet<IDiagramElementViewConformityRule> lResult = new HashSet<IDiagramElementViewConformityRule>();

		return lResult;
	}

}
