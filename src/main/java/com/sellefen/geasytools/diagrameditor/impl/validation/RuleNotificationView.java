/*
 * Shows the notification registry's rules as a column of clickable rows and turns a click into a
 * NotificationSelectedEvent fired on the controller. refresh rebuilds every row from scratch, so
 * it has to be called again after the registry's sets change. The registry is fetched from the
 * controller on each call rather than held here.
 */
package com.sellefen.geasytools.diagrameditor.impl.validation;

import com.sellefen.geasytools.diagrameditor.DiagramController;
import com.sellefen.geasytools.diagrameditor.IDiagramController;
import com.sellefen.geasytools.diagrameditor.api.graphic.IDiagramView;
import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.sellefen.geasytools.diagrameditor.api.validation.IRuleNotificationRegistry;
import com.sellefen.geasytools.diagrameditor.api.validation.IRuleNotificationView;
import com.sellefen.geasytools.diagrameditor.impl.events.validation.NotificationSelectedEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.VerticalPanel;

/**
 * List of the rules in failure, then in warning, one row each; a click on a row selects the
 * rule's notification.
 */
public class RuleNotificationView extends Composite implements IRuleNotificationView {

	private DiagramController controller;

	private VerticalPanel rows = new VerticalPanel();

	public RuleNotificationView(DiagramController controller) {
		this.controller = controller;
		initWidget(rows);
	}

	public void refresh() {
		// Clearing first keeps rows from piling up across refreshes; failures are added before
		// warnings, so they are listed on top.
		rows.clear();
		for (IConformityRule rule : getModel().getRulesInFailure())
			addRow(rule);
		for (IConformityRule rule : getModel().getRulesInWarning())
			addRow(rule);
	}

	/**
	 * The rule is final so the click handler can capture it; each row fires the event for its own
	 * rule.
	 */
	private void addRow(final IConformityRule rule) {
		RuleNotificationViewElement row = new RuleNotificationViewElement(this, rule);
		row.addClickHandler(new ClickHandler() {
			public void onClick(ClickEvent event) {
				controller.fireEvent(new NotificationSelectedEvent(rule));
			}
		});
		rows.add(row);
	}

	public IRuleNotificationRegistry getModel() {
		return controller.getNotificationRegistry();
	}

	public IDiagramController getDiagramController() {
		return controller;
	}

	public IDiagramView getDiagramView() {
		return controller.getDiagramView();
	}
}
