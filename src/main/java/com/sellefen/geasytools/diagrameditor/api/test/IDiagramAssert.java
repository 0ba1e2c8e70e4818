/*
 * Assertion contract over a diagram: whether validation passes or fails, whether one element or
 * the whole diagram conforms to a rule class, and how many elements it holds. DiagramDesigner
 * implements it by queueing each call as a deferred action, so failures surface when that action
 * runs rather than when it is called.
 */
package com.sellefen.geasytools.diagrameditor.api.test;

import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;
import com.sellefen.geasytools.diagrameditor.helper.designer.DiagramElementProxy;

public interface IDiagramAssert {

	void assertValidationFails();
	
	void assertValidationDoesNotFail();

	void assertElementIsConformToRule(DiagramElementProxy<?> proxy,
			Class<? extends IDiagramElementViewConformityRule> ruleClass);

	void assertElementIsNotConformToRule(DiagramElementProxy<?> proxy,
			Class<? extends IDiagramElementViewConformityRule> ruleClass);

	void assertDiagramIsConformToRule(Class<? extends IDiagramViewConformityRule> ruleClass);

	void assertDiagramIsNotConformToRule(Class<? extends IDiagramViewConformityRule> ruleClass);

	void assertDiagramElementsCount(int size);

}
