/*
 * Test assertions over a diagram, each throwing DiagramAssertionException when its check does not
 * hold. The validation checks ask the controller for the interchange model with validation on and
 * read a DiagramValidationException as failure. The rule checks find the element's or the
 * diagram's rule by exact class and run its isConform on that same element or diagram. The count
 * check compares the number of UI elements in the diagram view.
 */
package com.sellefen.geasytools.diagrameditor.impl.test;

import com.sellefen.geasytools.diagrameditor.DiagramController;
import com.sellefen.geasytools.diagrameditor.api.test.IDiagramAssert;
import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;
import com.sellefen.geasytools.diagrameditor.helper.designer.DiagramElementProxy;
import com.sellefen.geasytools.diagrameditor.impl.validation.DiagramValidationException;

import java.util.Collection;

/**
 * Checks a diagram through its controller; a check that does not hold throws a
 * DiagramAssertionException.
 */
public class DiagramAssert implements IDiagramAssert {

	private DiagramController controller;

	public DiagramAssert(DiagramController controller) {
		this.controller = controller;
	}

	/**
	 * Only DiagramValidationException counts as failure; any other exception from the controller
	 * passes through to the caller.
	 */
	private boolean validationFails() {
		try {
			controller.getDiagramInterchangeModel(true);
			return false;
		} catch (DiagramValidationException e) {
			return true;
		}
	}

	public void assertValidationFails() {
		if (!validationFails())
			throw new DiagramAssertionException("Validation didn't fail");
	}

	public void assertValidationDoesNotFail() {
		if (validationFails())
			throw new DiagramAssertionException("Validation failed");
	}

	/**
	 * The rule of the given class among the rules, else an assertion error.
	 */
	private <R extends IConformityRule> R getRule(Collection<R> rules, Class<?> ruleClass) {
		if (rules != null) {
			for (R rule : rules) {
				// Matches the exact runtime class, so a subclass of ruleClass is not found; the
				// first match in iteration order is returned.
				if (rule.getClass() == ruleClass)
					return rule;
			}
		}
		// A null or empty collection also ends here, so asking for a rule the element or diagram
		// does not have fails the assertion instead of passing.
		throw new DiagramAssertionException("No rule " + ruleClass.getName());
	}

	public void assertElementIsConformToRule(DiagramElementProxy<?> proxy,
			Class<? extends IDiagramElementViewConformityRule> ruleClass) {
		// Both element checks read the proxy's element, so the designer must already have set it
		// by running the action that creates it.
		if (!getRule(proxy.getDiagramElement().getConformityRules(), ruleClass).isConform(proxy.getDiagramElement()))
			throw new DiagramAssertionException(proxy.getDiagramElement().getId() + " isn't conform to " + ruleClass.getName());
	}

	public void assertElementIsNotConformToRule(DiagramElementProxy<?> proxy,
			Class<? extends IDiagramElementViewConformityRule> ruleClass) {
		if (getRule(proxy.getDiagramElement().getConformityRules(), ruleClass).isConform(proxy.getDiagramElement()))
			throw new DiagramAssertionException(proxy.getDiagramElement().getId() + " is conform to " + ruleClass.getName());
	}

	public void assertDiagramIsConformToRule(Class<? extends IDiagramViewConformityRule> ruleClass) {
		if (!getRule(controller.getDiagramView().getConformityRules(), ruleClass).isConform(controller.getDiagramView()))
			throw new DiagramAssertionException("The diagram isn't conform to " + ruleClass.getName());
	}

	public void assertDiagramIsNotConformToRule(Class<? extends IDiagramViewConformityRule> ruleClass) {
		if (getRule(controller.getDiagramView().getConformityRules(), ruleClass).isConform(controller.getDiagramView()))
			throw new DiagramAssertionException("The diagram is conform to " + ruleClass.getName());
	}

	/**
	 * For example, asserting 3 when the view holds 4 UI elements throws with a message naming both
	 * numbers.
	 */
	public void assertDiagramElementsCount(int size) {
		if (controller.getDiagramView().getUIElements().size() != size)
			throw new DiagramAssertionException("The diagram holds " + controller.getDiagramView().getUIElements().size()
					+ " elements, not " + size);
	}
}
