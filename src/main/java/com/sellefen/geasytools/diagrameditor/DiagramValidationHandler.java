package com.sellefen.geasytools.diagrameditor;

import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramElementView;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramElementViewConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IDiagramViewConformityRule;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.ValidationFailureEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.ValidationStartEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.ValidationSuccessEvent;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.ValidationWarningEvent;
import com.sellefen.geasytools.diagrameditor.impl.validation.RuleLevel;
import com.sellefen.geasytools.geasyui.api.core.IUIElement;

import java.util.HashSet;

/**
 * <p/>
 * Manage the diagram validation. The validation process is launched by calling
 * the {@link #validate()} method.
 * 
 */
public class DiagramValidationHandler {

	/**
	 * Reference on the main controller
	 */
	private DiagramController controller;

	/**
	 * Reference on the graphic diagram representation
	 */
	private IDiagramView diagramView;

	/**
	 * Constructor
	 * 
	 * @param controller
	 *            the main controller
	 * @param diagramUI
	 *            : the diagram UI representation
	 */
	public DiagramValidationHandler(DiagramController controller,
			IDiagramView diagramUI) {
		super();
		this.controller = controller;
		this.diagramView = diagramUI;
	}

	/**
	 * Check all conformity rules defined in the diagram (diagramview
	 * conformityRules and diagram element views conformityRules) and fire
	 * adequate event type according to the levels of the rules
	 */
	public void validate() {

		// Initialize set of failed rules and set of warning rules.
		HashSet<IConformityRule> rulesInFailure = new HashSet<IConformityRule>();
		// Sets keep each rule once, even when it fails on several elements.
		HashSet<IConformityRule> rulesInWarning = new HashSet<IConformityRule>();

		// Broadcast event on validation launch.
		controller.fireEvent(new ValidationStartEvent());

		// Test if all UIElements respect their rules.
		for (IUIElement el : this.diagramView.getUIElements().values()) {
			// Every UI element of the diagram must be an IDiagramElementView, or the cast throws.
			IDiagramElementView elView = (IDiagramElementView) el;
			if (elView.getConformityRules() != null) {
				for (IDiagramElementViewConformityRule rule : elView
						.getConformityRules()) {
					boolean isConform = rule.isConform(elView);
					// A failing rule whose level is neither ERROR nor WARNING is not recorded.
					if (!isConform && rule.getRuleLevel() == RuleLevel.ERROR) {
						rulesInFailure.add(rule);
					} else if (!isConform && rule.getRuleLevel() == RuleLevel.WARNING) {
						rulesInWarning.add(rule);
					}
				}
			}
		}

		// Test diagramView.
		if (diagramView.getConformityRules() != null) {
			for (IDiagramViewConformityRule rule : diagramView
					.getConformityRules()) {
				boolean isConform = rule.isConform(diagramView);

				if (!isConform && rule.getRuleLevel() == RuleLevel.ERROR) {
					rulesInFailure.add(rule);
				} else if (!isConform && rule.getRuleLevel() == RuleLevel.WARNING) {
					rulesInWarning.add(rule);
				}
			}
		}

		// Any error gives a failure event that also carries the warnings. Warnings alone give a
		// warning event. Both registries are always overwritten, even when empty. In the failure
		// branch the event fires before the registries are updated, while the other branches
		// update them first.
		if (rulesInFailure.size() == 0 && rulesInWarning.size() == 0) {

			// Set the registry of rules in failure (empty).
			controller.getNotificationRegistry().setRulesInFailure(
					rulesInFailure);

			// Set the registry of rules in warning (empty).
			controller.getNotificationRegistry().setRulesInWarning(
					rulesInWarning);

			// Broadcast event on validation success.
			controller.fireEvent(new ValidationSuccessEvent());

		} else if (rulesInFailure.size() > 0) {

			// Broadcast event on validation error(s).
			controller.fireEvent(new ValidationFailureEvent(rulesInFailure,
					rulesInWarning));

			// Set the registry of rules in failure.
			controller.getNotificationRegistry().setRulesInFailure(
					rulesInFailure);

			// Set the registry of rules in warning.
			controller.getNotificationRegistry().setRulesInWarning(
					rulesInWarning);

		} else if (rulesInFailure.size() == 0 && rulesInWarning.size() > 0) {

			// Set the registry of rules in warning
			controller.getNotificationRegistry().setRulesInWarning(
					rulesInWarning);

			// Set the registry of rules in failure (empty).
			controller.getNotificationRegistry().setRulesInFailure(
					rulesInFailure);

			// Broadcast event on validation warning(s).
			controller.fireEvent(new ValidationWarningEvent(rulesInWarning));
		}

	}
}
