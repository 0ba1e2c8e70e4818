/*
 * Marker event asking listeners to show contextual notifications; it carries no data.
 */
package com.sellefen.geasytools.diagrameditor.api.events.validation;

public interface IShowContextualNotificationsEvent {
}
