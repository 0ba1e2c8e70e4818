package com.sellefen.geasytools.diagrameditor.impl.validation;

import com.sellefen.geasytools.diagrameditor.IDiagramController;
import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IRuleNotificationRegistry;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.RuleResolvedEvent;

import java.util.HashSet;

/**
 * The rules in failure and in warning of the last validation, and the rules resolved since: a
 * rule that was in failure or in warning and is now in neither is resolved, and a
 * RuleResolvedEvent goes to the controller's handlers.
 */
public class RuleNotificationRegistry implements IRuleNotificationRegistry {

	private IDiagramController controller;

	private HashSet<IConformityRule> rulesInFailure = new HashSet<IConformityRule>();

	private HashSet<IConformityRule> rulesInWarning = new HashSet<IConformityRule>();

	private HashSet<IConformityRule> resolvedRules = new HashSet<IConformityRule>();

	/**
	 * Rules that left a registry since both were last set; they are resolved once the validation
	 * has set both registries, whatever the order.
	 */
	private HashSet<IConformityRule> left = new HashSet<IConformityRule>();

	private boolean failureSet, warningSet;

	public RuleNotificationRegistry(IDiagramController controller) {
		this.controller = controller;
	}

	public HashSet<IConformityRule> getRulesInFailure() {
		return rulesInFailure;
	}

	public HashSet<IConformityRule> getRulesInWarning() {
		return rulesInWarning;
	}

	public HashSet<IConformityRule> getResolvedRules() {
		return resolvedRules;
	}

	public void addResolvedRule(IConformityRule rule) {
		resolvedRules.add(rule);
		controller.fireEvent(new RuleResolvedEvent(rule));
	}

	public void setRulesInFailure(HashSet<IConformityRule> rules) {
		left.addAll(rulesInFailure);
		rulesInFailure = rules;
		failureSet = true;
		resolve();
	}

	public void setRulesInWarning(HashSet<IConformityRule> rules) {
		left.addAll(rulesInWarning);
		rulesInWarning = rules;
		warningSet = true;
		resolve();
	}

	private void resolve() {
		if (!failureSet || !warningSet)
			return;
		failureSet = warningSet = false;
		HashSet<IConformityRule> previous = left;
		left = new HashSet<IConformityRule>();
		for (IConformityRule rule : previous) {
			if (!rulesInFailure.contains(rule) && !rulesInWarning.contains(rule))
				addResolvedRule(rule);
		}
	}

	public IDiagramController getController() {
		return controller;
	}
}
