/*
 * GWT event handler for the validation lifecycle, with callbacks for start, success, failure and
 * warning. A failure event also carries the rules in warning.
 */
package com.sellefen.geasytools.diagrameditor.api.events.validation;

import com.google.gwt.event.shared.EventHandler;

public interface IValidationHandler extends EventHandler {
	public void onValidationSuccess(IValidationSuccessEvent event);
	public void onValidationFailure(IValidationFailureEvent event);
	public void onValidationWarning(IValidationWarningEvent event);
	public void onValidationStart(IValidationStartEvent event);
}
