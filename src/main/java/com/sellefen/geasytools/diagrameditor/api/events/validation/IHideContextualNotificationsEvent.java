/*
 * Marker event asking listeners to hide contextual notifications; it carries no data.
 */
package com.sellefen.geasytools.diagrameditor.api.events.validation;

public interface IHideContextualNotificationsEvent {
}
