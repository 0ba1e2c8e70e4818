/*
 * Marker event for a load that succeeded; it carries no data.
 */
package com.sellefen.geasytools.diagrameditor.api.events.loader;

public interface ILoadSuccessEvent {
}
