/*
 * Signals that a wizard was cancelled and carries no data. The event bus calls dispatch for each
 * handler registered under this class's own TYPE, which hands the event to onCancel.
 */
package com.sellefen.geasytools.widgets.ext.impl.wizard.event;

import com.sellefen.geasytools.widgets.ext.api.wizard.event.ICancelEvent;
import com.sellefen.geasytools.widgets.ext.api.wizard.event.IWizardHandler;
import com.google.gwt.event.shared.GwtEvent;

public class CancelEvent
		extends
		GwtEvent<IWizardHandler> implements ICancelEvent {

	/**
	 * Cancel events have their own Type key, so a handler registered here gets no back, finish or
	 * load events.
	 */
	public static Type<IWizardHandler> TYPE = new Type<IWizardHandler>();

	@Override
	protected void dispatch(IWizardHandler handler) {
		handler.onCancel(this);
	}

	@Override
	public Type<IWizardHandler> getAssociatedType() {
		return TYPE;
	}

}
