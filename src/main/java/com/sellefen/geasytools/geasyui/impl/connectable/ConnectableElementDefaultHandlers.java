/*
 * Sets up the default drag behaviour of a connectable element. When attachDefaultHandlers is
 * called on an element that is also draggable, it registers a drag handler whose move callback
 * calls refreshMagnets, so the magnets and the connectors on them follow the element during a
 * drag. Every other drag callback is left empty.
 */
package com.sellefen.geasytools.geasyui.impl.connectable;

import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElement;
import com.sellefen.geasytools.geasyui.api.connectable.IConnectableElementDefaulHandlers;
import com.sellefen.geasytools.geasyui.api.draggable.IDraggableElement;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IAcceptedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragMoveEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStartEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IDragStopEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedAfterDropEvent;
import com.sellefen.geasytools.geasyui.api.draggable.events.IRefusedBeforeDropEvent;
import com.sellefen.geasytools.geasyui.impl.draggable.DragHandler;

/**
 * Default behaviour of a connectable element: while it is dragged, its magnets, and with them the
 * ends of its connectors, follow it.
 */
public class ConnectableElementDefaultHandlers implements IConnectableElementDefaulHandlers {

	private IConnectableElement connectableElement;

	public ConnectableElementDefaultHandlers(IConnectableElement connectableElement) {
		this.connectableElement = connectableElement;
	}

	public IConnectableElement getConnectableElement() {
		return connectableElement;
	}

	public void attachDefaultHandlers() {
		// A connectable that is not an IDraggableElement cannot take a drag handler, so for it
		// this method does nothing.
		if (connectableElement instanceof IDraggableElement) {
			((IDraggableElement) connectableElement).addDragHandler(new DragHandler() {
				// Runs on each drag move, so refreshMagnets is called many times in one drag, and
				// each call reads the element's current bounds.
				public void onMove(IDragMoveEvent event) {
					connectableElement.refreshMagnets();
				}

				// Start, stop and drop outcomes need no magnet work here, because each move has
				// already placed the magnets.
				public void onStart(IDragStartEvent event) {
				}

				public void onStop(IDragStopEvent event) {
				}

				public void onAcceptedBeforeDrop(IAcceptedBeforeDropEvent event) {
				}

				public void onAcceptedAfterDrop(IAcceptedAfterDropEvent event) {
				}

				public void onRefusedBeforeDrop(IRefusedBeforeDropEvent event) {
				}

				public void onRefusedAfterDrop(IRefusedAfterDropEvent event) {
				}
			});
		}
	}
}
