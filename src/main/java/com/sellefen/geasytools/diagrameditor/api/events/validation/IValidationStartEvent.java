/*
 * Marker event signalling that validation has started; it carries no data.
 */
package com.sellefen.geasytools.diagrameditor.api.events.validation;

public interface IValidationStartEvent {
}
