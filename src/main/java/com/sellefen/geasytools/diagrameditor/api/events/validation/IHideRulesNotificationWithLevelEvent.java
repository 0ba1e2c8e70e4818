/*
 * Event asking listeners to hide the notifications of a set of conformity rules, together with the
 * rule level they concern.
 */
package com.sellefen.geasytools.diagrameditor.api.events.validation;

import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.sellefen.geasytools.diagrameditor.impl.validation.RuleLevel;

import java.util.HashSet;

public interface IHideRulesNotificationWithLevelEvent {
	public HashSet<IConformityRule> getRules();
	public RuleLevel getRuleLevel();
}
