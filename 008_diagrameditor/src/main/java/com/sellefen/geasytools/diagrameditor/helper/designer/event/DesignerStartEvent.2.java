package com.sellefen.geasytools.diagrameditor.helper.designer.event;

import com.sellefen.geasytools.diagrameditor.helper.designer.DiagramDesigner;
import com.google.gwt.event.shared.GwtEvent;

public class DesignerStartEvent extends GwtEvent<IDiagramDesignerHandler>{

	
	
	/**
	 * Handlers registered under this Type receive start events only, not complete events.
	 */
	public static Type<IDiagramDesignerHandler> TYPE = new Type<IDiagramDesignerHandler>() ;
    
	private DiagramDesigner designer ;
	
	/**
	 * The designer is stored as given, null included, and handlers read it back through
	 * getDesigner.
	 */
	public DesignerStartEvent(DiagramDesigner designer) {
		this.designer  = designer ;
	}
	
    
    @Override
    protected void dispatch(IDiagramDesignerHandler handler) {
    	handler.onStart(this) ;
    }

    public Type<IDiagramDesignerHandler> getAssociatedType() {
        return TYPE;
    }

	public DiagramDesigner getDesigner() {
		return designer;
	}
}
