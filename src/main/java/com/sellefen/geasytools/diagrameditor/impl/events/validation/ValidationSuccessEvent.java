package com.sellefen.geasytools.diagrameditor.impl.events.validation;

import com.sellefen.geasytools.diagrameditor.api.events.validation.IValidationHandler;
import com.sellefen.geasytools.diagrameditor.api.events.validation.IValidationSuccessEvent;
import com.google.gwt.event.shared.GwtEvent;

/**
 * ValidationSuccessEvent is the event fired when the validation of the IDiagramView ends up with a success
 * 
 *
 */
public class ValidationSuccessEvent extends GwtEvent<IValidationHandler> implements IValidationSuccessEvent{
	/**
	 * Has its own TYPE, separate from start and failure; carries no rule sets, unlike
	 * ValidationFailureEvent, which holds failures and warnings.
	 */
	public static Type<IValidationHandler> TYPE = new Type<IValidationHandler>();
	
	@Override
	protected void dispatch(IValidationHandler handler) {
		handler.onValidationSuccess(this);
	}

	@Override
	public Type<IValidationHandler> getAssociatedType(){
		return TYPE;
	}

}
