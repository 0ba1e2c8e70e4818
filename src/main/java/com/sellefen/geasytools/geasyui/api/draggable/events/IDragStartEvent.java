/*
 * Marker event for a drag start. It carries no data.
 */
package com.sellefen.geasytools.geasyui.api.draggable.events;

public interface IDragStartEvent {
}
