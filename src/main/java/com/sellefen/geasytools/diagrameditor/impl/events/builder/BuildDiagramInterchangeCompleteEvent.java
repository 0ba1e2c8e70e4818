/*
 * GWT event holding the IDiagramView passed to its constructor. Dispatch calls
 * IModelBuilderHandler.onBuildDiagramInterchangeComplete, and handlers read the view back through
 * getDiagramView from the IBuildDiagramInterchangeCompleteEvent interface. Handlers subscribe
 * under the static TYPE that every instance shares.
 */
package com.sellefen.geasytools.diagrameditor.impl.events.builder;

import com.sellefen.geasytools.diagrameditor.api.events.builder.IBuildDiagramInterchangeCompleteEvent;
import com.sellefen.geasytools.diagrameditor.api.events.builder.IModelBuilderHandler;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.google.gwt.event.shared.GwtEvent;

public class BuildDiagramInterchangeCompleteEvent extends GwtEvent<IModelBuilderHandler> implements IBuildDiagramInterchangeCompleteEvent {
	
	public static Type<IModelBuilderHandler> TYPE = new Type<IModelBuilderHandler>();

	
	private IDiagramView diagram;
	
	/**
	 * The view is stored as given, without a null check.
	 */
	public BuildDiagramInterchangeCompleteEvent(IDiagramView diagram) {
		super();
		this.diagram = diagram;
	}
	
	@Override
	public Type<IModelBuilderHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public IDiagramView getDiagramView() {
		return diagram;
	}

	@Override
	protected void dispatch(IModelBuilderHandler handler) {
		handler.onBuildDiagramInterchangeComplete(this);
	}

}
