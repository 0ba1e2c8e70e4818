/*
 * Payload-free GWT event marking the start of diagram view validation, dispatched to
 * IValidationHandler.onValidationStart.
 */
package com.sellefen.geasytools.diagrameditor.impl.events.validation;

import com.sellefen.geasytools.diagrameditor.api.events.validation.IValidationHandler;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IValidationStartEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * ValidationStartEvent is the event fired when the validation of the IDiagramView begins
 * 
 *
 */
public class ValidationStartEvent extends GwtEvent<IValidationHandler> implements IValidationStartEvent{
	/**
	 * Its own key among the validation events, so handlers registered under it receive only the
	 * start notice, not failure or success.
	 */
	public static Type<IValidationHandler> TYPE = new Type<IValidationHandler>();
	
	@Override
	protected void dispatch(IValidationHandler handler) {
		handler.onValidationStart(this);
	}

	@Override
	public Type<IValidationHandler> getAssociatedType(){
		return TYPE;
	}

}
