package com.sellefen.geasytools.diagrameditor.helper.designer.event;

import com.google.gwt.event.shared.GwtEvent;

public class DesignerCompleteEvent extends GwtEvent<IDiagramDesignerHandler>{

	/**
	 * Handlers are matched to this event by the identity of this shared Type instance, so every
	 * firing must use it.
	 */
	public static Type<IDiagramDesignerHandler> TYPE = new Type<IDiagramDesignerHandler>() ;
    
    @Override
    protected void dispatch(IDiagramDesignerHandler handler) {
    	handler.onComplete(this) ;
    }

    public Type<IDiagramDesignerHandler> getAssociatedType() {
        return TYPE;
    }
}
