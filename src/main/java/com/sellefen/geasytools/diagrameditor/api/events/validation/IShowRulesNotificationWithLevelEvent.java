/*
 * Counterpart of the hide event: asks listeners to show the notifications of a set of conformity
 * rules at one rule level.
 */
package com.sellefen.geasytools.diagrameditor.api.events.validation;

import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.sellefen.geasytools.diagrameditor.impl.validation.RuleLevel;

import java.util.HashSet;

public interface IShowRulesNotificationWithLevelEvent {
	public HashSet<IConformityRule> getRules();
	public RuleLevel getRuleLevel();
}
