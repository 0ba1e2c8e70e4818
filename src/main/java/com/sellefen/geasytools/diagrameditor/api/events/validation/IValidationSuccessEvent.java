/*
 * Marker event signalling that validation succeeded; it carries no data.
 */
package com.sellefen.geasytools.diagrameditor.api.events.validation;

public interface IValidationSuccessEvent {
}
