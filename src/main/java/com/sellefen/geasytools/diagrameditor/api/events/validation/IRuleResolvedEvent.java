/*
 * Event naming the conformity rule that has been resolved.
 */
package com.sellefen.geasytools.diagrameditor.api.events.validation;

import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;

public interface IRuleResolvedEvent {
	public IConformityRule getResolvedRule();
}
