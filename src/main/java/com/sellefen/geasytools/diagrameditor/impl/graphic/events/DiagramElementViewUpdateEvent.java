/*
 * Wraps one diagram element view in a GWT event. Firing it calls each registered handler's
 * element-update callback, and the handler reads the view back through getElement.
 */
package com.sellefen.geasytools.diagrameditor.impl.graphic.events;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramElementViewUpdateEvent;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewHandler;
import com.google.gwt.event.shared.GwtEvent;

public class DiagramElementViewUpdateEvent extends GwtEvent<IDiagramViewHandler>
	implements IDiagramElementViewUpdateEvent {

	/**
	 * Handlers must register under this key to receive these events. It is a separate instance
	 * from the whole-view update event's key.
	 */
	public static GwtEvent.Type<IDiagramViewHandler> TYPE = new Type<IDiagramViewHandler> ();
	private IDiagramElementView view;
	
	public DiagramElementViewUpdateEvent (IDiagramElementView view) {
		this.view = view;
	}

	
	@Override
	protected void dispatch (IDiagramViewHandler handler) {
		handler.onElementUpdate (this);
	}

	@Override
	public GwtEvent.Type<IDiagramViewHandler> getAssociatedType () {
		return TYPE;
	}


	@Override
	public IDiagramElementView getElement() {
		return view;
	}
}
