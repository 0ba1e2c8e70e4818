/*
 * Defines a GWT event that calls onDisplay on each IUIFieldHandler it reaches. All instances share
 * the static Type used for registration.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events;

import com.google.gwt.event.shared.GwtEvent;

public class DisplayEvent extends GwtEvent<IUIFieldHandler> {
	public static Type<IUIFieldHandler> Type = new Type<IUIFieldHandler>();
	
	@Override
	protected void dispatch(IUIFieldHandler handler) {
		handler.onDisplay(this);
	}

	@Override
	public Type<IUIFieldHandler> getAssociatedType() {
		return Type;
	}
}
