/*
 * Renders a data object as a shape path from BPMNElementsPath together with an empty text label,
 * both appended to the element's group during init. Its main shape is a separate 30 by 45
 * rectangle with white fill and stroke, built on first request and reused after that. The
 * contextual menu opens to the east and offers one drag proxy for starting a data association.
 * Drop, over and out events and added menu handlers are ignored, and no draggable types are
 * accepted. The editor model is created lazily, while the syntax binder is created once in the
 * constructor.
 */
package com.sellefen.geasybpmneditor.bpmndiagram.data;

import com.sellefen.geasybpmneditor.bpmndiagram.dragproxy.impl.connectors.DataAssociationMenuDragProxy;
import com.sellefen.geasybpmneditor.bpmndiagram.BPMNElementsPath;
import com.sellefen.geasybpmneditor.bpmndiagram.DescriptiveProcessPanel;
import com.sellefen.geasybpmneditor.bpmndiagram.editormodels.DataObjectEditorModel;
import com.sellefen.geasytools.diagrameditor.api.modeleditor.IEditorModel;
import com.sellefen.geasytools.diagrameditor.api.syntax.IDiagramElementSyntaxModelBinder;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.geasysvg.core.impl.Path;
import com.sellefen.geasytools.geasysvg.core.impl.Rectangle;
import com.sellefen.geasytools.geasysvg.core.impl.SVGElement;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElementDefaulHandlers;
import com.sellefen.geasytools.geasyui.api.contextualmenu.IHasMenuDragProxy;
import com.sellefen.geasytools.geasyui.api.contextualmenu.events.IDragProxyContextualMenuHandler;
import com.sellefen.geasytools.geasyui.api.core.Direction;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropAcceptedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IDropRefusedEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOutEvent;
import com.sellefen.geasytools.geasyui.api.droppable.events.IOverEvent;
import com.google.gwt.core.client.GWT;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class DataObject extends Data {
	
	private Path mainPath;
	private Rectangle invisibleRectangle;
	private DataObjectEditorModel dataEditorModel;
	private DataObjectSyntaxModelBinder syntaxBinder;
	
	public DataObject(DescriptiveProcessPanel definitionPanel, String id) {
		super(definitionPanel, id);
		// A single binder is kept for the whole life of this element.
		syntaxBinder = new DataObjectSyntaxModelBinder();
	}

	@Override
	protected void init() {
		// The parent's setup runs before anything is appended to getGroup().
		super.init();
		mainPath = getDefinitionPanel().getCanvas().createPath(BPMNElementsPath.DATA_DATAOBJECT, 0f, 0f);
		// The label starts empty at (50,25); the path is appended after it, so the path is painted
		// on top wherever they overlap.
		label = getDefinitionPanel().getCanvas().createText(50f,25f,"");
		getGroup().appendChild(label);
		getGroup().appendChild(mainPath);
	}

	@Override
	public SVGElement getMainShape() {
		// Built once on first call and then reused, so every caller receives the same rectangle.
		if (invisibleRectangle == null) {
			invisibleRectangle = getDefinitionPanel().getCanvas().createRectangle(0f, 0f, 30f, 45f);
			// Fill and stroke are both white, so the rectangle shows no outline against a white
			// background.
			invisibleRectangle.setFillColour("white");
			invisibleRectangle.setStokeColour("white");
		}
		return invisibleRectangle;
	}


	public void addContextualMenuHandler(
			IDragProxyContextualMenuHandler handler) {
		
	}

	/**
	 * The data association that joins the data to the task that reads it.
	 */
	public LinkedHashSet<IHasMenuDragProxy> getDragProxies() {
		// A new set holding a new proxy is built on each call; LinkedHashSet keeps the menu order
		// equal to the insertion order.
		LinkedHashSet<IHasMenuDragProxy> proxies = new LinkedHashSet<IHasMenuDragProxy>();
		proxies.add(new DataAssociationMenuDragProxy(getUIPanel()));
		return proxies;
	}

	public Direction getMenuDirection() {
		// The menu is placed on the east side of the element.
		return Direction.E;
	}


	public void onDropAccepted(IDropAcceptedEvent event) {
		
	}


	public void onDropRefused(IDropRefusedEvent event) {
		
	}


	public void onOut(IOutEvent event) {
		
	}


	public void onOver(IOverEvent event) {
		
	}

	@Override
	public String getName() {
		return "Data Object";
	}
	
	@Override
	public HashSet<Class<? extends IDraggableElement>> getAcceptedTypes() {
		// An empty set means no draggable type is listed as accepted on this element.
		HashSet<Class<? extends IDraggableElement>> types = new HashSet<Class<? extends IDraggableElement>>();
		return types;
	}

	public IConnectableElementDefaulHandlers getDefaultHandlers() {
		// Callers get null, not a handler set, and must check for it.
		return null;
	}

	public HashSet<IDiagramElementViewConformityRule> getConformityRules() {
		// Unlike the connectors, which return an empty set, this returns null.
		return null;
	}

	@Override
	public IEditorModel getEditorModel() {
		// Created through GWT deferred binding on first call, then the same model is returned.
		if (dataEditorModel == null) {
			dataEditorModel = (DataObjectEditorModel) GWT.create(
					DataObjectEditorModel.class);
		}
		return dataEditorModel;
	}

	public IDiagramElementSyntaxModelBinder getSyntaxModelBinder() {
		return syntaxBinder;
	}
}
