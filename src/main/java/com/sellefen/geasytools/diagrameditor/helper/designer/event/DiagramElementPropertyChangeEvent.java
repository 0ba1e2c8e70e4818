package com.sellefen.geasytools.diagrameditor.helper.designer.event;

import com.google.gwt.event.shared.GwtEvent;

/**
 * Tells the designer's handlers that a property of a diagram element changed.
 */
public class DiagramElementPropertyChangeEvent extends GwtEvent<IDiagramDesignerHandler> {

	public static Type<IDiagramDesignerHandler> TYPE = new Type<IDiagramDesignerHandler>();

	@Override
	protected void dispatch(IDiagramDesignerHandler handler) {
		handler.onDiagramElementPropertyChange(this);
	}

	@Override
	public Type<IDiagramDesignerHandler> getAssociatedType() {
		return TYPE;
	}
}
