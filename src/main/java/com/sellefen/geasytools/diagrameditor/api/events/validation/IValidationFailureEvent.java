/*
 * Validation failure event carrying two separate rule sets, one for rules in failure and one for
 * rules in warning.
 */
package com.sellefen.geasytools.diagrameditor.api.events.validation;

import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;

import java.util.HashSet;

public interface IValidationFailureEvent {
	public HashSet<IConformityRule> getRulesInFailure();
	public HashSet<IConformityRule> getRulesInWarning();
}
