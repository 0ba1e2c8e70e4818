/*
 * Holds the rules currently in failure, those in warning and those already resolved, together with
 * the diagram controller they relate to.
 */
package com.sellefen.geasytools.diagrameditor.api.validation;

import com.sellefen.geasytools.diagrameditor.IDiagramController;

import java.util.HashSet;

public interface IRuleNotificationRegistry{
	HashSet<IConformityRule> getRulesInFailure();
	HashSet<IConformityRule> getRulesInWarning();
	HashSet<IConformityRule> getResolvedRules();
	
	void addResolvedRule(IConformityRule rule);
	
	void setRulesInFailure(HashSet<IConformityRule> rules);
	void setRulesInWarning(HashSet<IConformityRule> rules);
	IDiagramController getController();
}
