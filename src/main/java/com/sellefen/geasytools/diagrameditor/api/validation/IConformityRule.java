/*
 * Validation rule contract: a name, a description, a level, and an optional automatic resolution
 * of non-conformity.
 */
package com.sellefen.geasytools.diagrameditor.api.validation;

public interface IConformityRule {
	String getRuleName();
	String getRuleDescription();
	void resolveNonConformity();
	String getResolveConformityDescription();
	boolean canResolveNonConformity();
	IRuleLevel getRuleLevel();
}
