/*
 * GWT event announcing that a conformity rule was resolved; dispatch calls
 * IRuleNotificationHandler.onRuleResolved, and getResolvedRule returns the rule given at
 * construction.
 */
package com.sellefen.geasytools.diagrameditor.impl.events.validation;

import com.sellefen.geasytools.diagrameditor.api.events.validation.IRuleNotificationHandler;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IRuleResolvedEvent;
import com.sellefen.geasytools.diagrameditor.api.validation.IConformityRule;
import com.google.gwt.event.shared.GwtEvent;

/**
 * RuleResolvedEvent is the implementation of {@link IRuleResolvedEvent}
 * 
 *
 */
public class RuleResolvedEvent extends GwtEvent<IRuleNotificationHandler> implements IRuleResolvedEvent{
	/**
	 * Its own key, so handlers registered for selection or show and hide events do not receive
	 * resolutions.
	 */
	public static Type<IRuleNotificationHandler> TYPE = new Type<IRuleNotificationHandler>();
	
	private IConformityRule rule;
	
	/**
	 * Stores the rule by reference without checks; handlers get the same object, or null if null
	 * was passed.
	 */
	public RuleResolvedEvent(IConformityRule rule){
		this.rule = rule;
	}
	
	@Override
	protected void dispatch(IRuleNotificationHandler handler) {
		handler.onRuleResolved(this);
	}

	@Override
	public Type<IRuleNotificationHandler> getAssociatedType(){
		return TYPE;
	}

	@Override
	public IConformityRule getResolvedRule() {
		return rule;
	}
}
