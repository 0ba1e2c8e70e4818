/*
 * GWT event carrying two sets of conformity rules, those that failed and those raising warnings,
 * to IValidationHandler.onValidationFailure.
 */
package com.sellefen.geasytools.diagrameditor.impl.events.validation;

import com.sellefen.geasytools.diagrameditor.api.events.validation.IValidationFailureEvent;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IValidationHandler;
import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.google.gwt.event.shared.GwtEvent;

import java.util.HashSet;

/**
 * ValidationFailureEvent is the event fired when the validation ends up with a failure
 * 
 * 
 *
 */
public class ValidationFailureEvent extends GwtEvent<IValidationHandler> implements IValidationFailureEvent{
	/**
	 * Shares IValidationHandler with the start and success events but has its own key, so
	 * registration under it receives only failures.
	 */
	public static Type<IValidationHandler> TYPE = new Type<IValidationHandler>();
	
	private HashSet<IConformityRule> rulesInFailure;
	private HashSet<IConformityRule> rulesInWarning;
	
	/**
	 * Both sets are stored by reference, so later changes to either set by the sender remain
	 * visible through this event.
	 */
	public ValidationFailureEvent(HashSet<IConformityRule> rulesInFailure, HashSet<IConformityRule> rulesInWarning){
		this.rulesInFailure = rulesInFailure;
		this.rulesInWarning = rulesInWarning;
	}
	
	@Override
	protected void dispatch(IValidationHandler handler) {
		handler.onValidationFailure(this);
	}

	@Override
	public Type<IValidationHandler> getAssociatedType(){
		return TYPE;
	}

	@Override
	public HashSet<IConformityRule> getRulesInFailure() {
		return rulesInFailure;
	}

	@Override
	public HashSet<IConformityRule> getRulesInWarning() {
		return rulesInWarning;
	}

}
