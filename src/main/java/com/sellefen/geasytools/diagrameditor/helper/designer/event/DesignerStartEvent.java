/*
 * Event holding the DiagramDesigner passed to its constructor. Dispatch routes it to
 * IDiagramDesignerHandler.onStart, and handlers read the designer back through getDesigner. It
 * shares the handler interface with the completion event but has its own static TYPE, so handlers
 * subscribe to each event kind separately.
 */
package com.sellefen.geasytools.diagrameditor.helper.designer.event;

import com.sellefen.geasytools.diagrameditor.helper.designer.DiagramDesigner;
import com.google.gwt.event.shared.GwtEvent;

public class DesignerStartEvent extends GwtEvent<IDiagramDesignerHandler> {

	public static Type<IDiagramDesignerHandler> TYPE = new Type<IDiagramDesignerHandler>();
	
	private DiagramDesigner designer;
	
	public DesignerStartEvent(DiagramDesigner designer) {
		super();
		this.designer = designer;
	}

	@Override
	protected void dispatch(IDiagramDesignerHandler handler) {
		handler.onStart(this);
	}

	@Override
	public Type<IDiagramDesignerHandler> getAssociatedType() {
		return TYPE;
	}

	public DiagramDesigner getDesigner() {
		return designer;
	}
}
