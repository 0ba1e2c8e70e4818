/*
 * Validation warning event carrying only the set of rules in warning.
 */
package com.sellefen.geasytools.diagrameditor.api.events.validation;

import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;

import java.util.HashSet;

public interface IValidationWarningEvent {
	public HashSet<IConformityRule> getRulesInWarning();
}
