/*
 * GWT event carrying the conformity rule whose notification was selected; dispatch passes it to
 * IRuleNotificationHandler.onNotificationSelected, where getSelectedRule returns the rule given at
 * construction.
 */
package com.sellefen.geasytools.diagrameditor.impl.events.validation;

import com.sellefen.geasytools.diagrameditor.api.events.validation.INotificationSelectedEvent;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IRuleNotificationHandler;
import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.google.gwt.event.shared.GwtEvent;

/**
 * NotificationSelectedEvent is the implementation of {@link INotificationSelectedEvent}
 * 
 *
 */
public class NotificationSelectedEvent extends GwtEvent<IRuleNotificationHandler> implements INotificationSelectedEvent{
	/**
	 * One static key for all selections, kept apart from the resolved, show and hide keys despite
	 * the shared handler interface.
	 */
	public static Type<IRuleNotificationHandler> TYPE = new Type<IRuleNotificationHandler>();
	
	private IConformityRule rule;
	
	/**
	 * The rule is kept by reference, so handlers see the same IConformityRule object the sender
	 * passed; a null rule is stored as is.
	 */
	public NotificationSelectedEvent(IConformityRule rule){
		this.rule = rule;
	}
	
	@Override
	protected void dispatch(IRuleNotificationHandler handler) {
		handler.onNotificationSelected(this);
	}

	@Override
	public Type<IRuleNotificationHandler> getAssociatedType(){
		return TYPE;
	}

	@Override
	public IConformityRule getSelectedRule() {
		return rule;
	}

}
