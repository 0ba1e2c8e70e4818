/*
 * Signals that a wizard has finished and carries no data. The event bus calls dispatch for each
 * handler registered under this class's TYPE, and dispatch forwards the event to onFinish.
 */
package com.sellefen.geasytools.widgets.ext.impl.wizard.event;

import com.sellefen.geasytools.widgets.ext.api.wizard.event.IFinishEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.google.gwt.event.shared.GwtEvent;

public class FinishEvent
		extends
		GwtEvent<IWizardHandler> implements IFinishEvent {

	/**
	 * Finish events have their own Type key, so registering under it does not subscribe a handler
	 * to the other wizard events.
	 */
	public static Type<IWizardHandler> TYPE = new Type<IWizardHandler>();

	@Override
	protected void dispatch(IWizardHandler handler) {
		handler.onFinish(this);
	}

	@Override
	public Type<IWizardHandler> getAssociatedType() {
		return TYPE;
	}

}
