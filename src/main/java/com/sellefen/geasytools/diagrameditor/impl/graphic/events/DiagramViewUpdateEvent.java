/*
 * Signals that the diagram view changed, without carrying any element. Dispatch calls the
 * handler's general update callback rather than the per-element one.
 */
package com.sellefen.geasytools.diagrameditor.impl.graphic.events;

import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewHandler;
import com.sellefen.geasytools.diagrameditor.api.graphic.events.IDiagramViewUpdateEvent;
import com.google.gwt.event.shared.GwtEvent;

public class DiagramViewUpdateEvent extends GwtEvent<IDiagramViewHandler>
	implements IDiagramViewUpdateEvent {

	/**
	 * This key is distinct from the element update event's key.
	 */
	public static GwtEvent.Type<IDiagramViewHandler> TYPE = new Type<IDiagramViewHandler> ();

	
	@Override
	protected void dispatch (IDiagramViewHandler handler) {
		handler.onUpdate (this);
	}

	@Override
	public GwtEvent.Type<IDiagramViewHandler> getAssociatedType () {
		return TYPE;
	}
}
