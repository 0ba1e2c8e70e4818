/*
 * Event with no payload: dispatch hands it to IDiagramDesignerHandler.onComplete, and handlers
 * subscribe under the static TYPE that every instance shares.
 */
package com.sellefen.geasytools.diagrameditor.helper.designer.event;

import com.google.gwt.event.shared.GwtEvent;

public class DesignerCompleteEvent extends GwtEvent<IDiagramDesignerHandler> {

	public static Type<IDiagramDesignerHandler> TYPE = new Type<IDiagramDesignerHandler>();
	
	@Override
	protected void dispatch(IDiagramDesignerHandler handler) {
		handler.onComplete(this);
	}

	@Override
	public Type<IDiagramDesignerHandler> getAssociatedType() {
		return TYPE;
	}
}
