package com.sellefen.geasytools.diagrameditor.impl.events.builder;

import com.sellefen.geasytools.diagrameditor.api.events.builder.IBuildDiagramInterchangeCompleteEvent;
import com.sellefen.geasytools.diagrameditor.api.events.builder.IModelBuilderHandler;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Delivers the diagram view given at construction to IModelBuilderHandler instances registered
 * under TYPE.
 */
public class BuildDiagramInterchangeCompleteEvent extends GwtEvent<IModelBuilderHandler> implements IBuildDiagramInterchangeCompleteEvent{

	public static Type<IModelBuilderHandler> TYPE = new Type<IModelBuilderHandler>();
	private IDiagramView diagram ;
	
	/**
	 * The view is stored without a null check or copy, so getDiagramView returns this same
	 * reference.
	 */
	public BuildDiagramInterchangeCompleteEvent(IDiagramView diagram) {
		this.diagram = diagram ;
	}
	
	@Override
	public Type<IModelBuilderHandler> getAssociatedType() {
		return TYPE;
	}
	
	@Override
	public IDiagramView getDiagramView() {
		return diagram ;
	}

	@Override
	protected void dispatch(IModelBuilderHandler handler) {
		handler.onBuildDiagramInterchangeComplete(this) ;
	}

}
