/*
 * Carries the set of rules in warning from a validation to the validation handlers: dispatch calls
 * onValidationWarning on each handler, which reads the set through getRulesInWarning.
 */
package com.sellefen.geasytools.diagrameditor.impl.events.validation;

import com.sellefen.geasytools.diagrameditor.api.events.validation.IValidationHandler;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IValidationWarningEvent;
import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.google.gwt.event.shared.GwtEvent;

import java.util.HashSet;

/**
 * Fired when a validation finds rules in warning and none in failure.
 */
public class ValidationWarningEvent extends GwtEvent<IValidationHandler> implements IValidationWarningEvent {

	public static Type<IValidationHandler> TYPE = new Type<IValidationHandler>();

	private HashSet<IConformityRule> rulesInWarning;

	/**
	 * The set is stored as given, not copied, so any later change the caller makes to it shows
	 * through getRulesInWarning.
	 */
	public ValidationWarningEvent(HashSet<IConformityRule> rulesInWarning) {
		this.rulesInWarning = rulesInWarning;
	}

	@Override
	protected void dispatch(IValidationHandler handler) {
		handler.onValidationWarning(this);
	}

	@Override
	public Type<IValidationHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	public HashSet<IConformityRule> getRulesInWarning() {
		return rulesInWarning;
	}
}
