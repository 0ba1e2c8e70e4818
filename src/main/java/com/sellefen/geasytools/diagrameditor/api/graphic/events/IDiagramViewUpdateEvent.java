/*
 * Marker event for an update of the whole diagram view; it carries no data.
 */
package com.sellefen.geasytools.diagrameditor.api.graphic.events;

public interface IDiagramViewUpdateEvent {
}
