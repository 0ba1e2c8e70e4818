/*
 * Defines a GWT event that calls onBeforeDiplay on each IUIFieldHandler it is dispatched to.
 * Handlers register under the static Type that all instances share.
 */
package com.sellefen.geasytools.modeleditor.modelmanager.client.uibinder.uifield.events;

import com.google.gwt.event.shared.GwtEvent;

public class BeforeDisplayEvent extends GwtEvent<IUIFieldHandler> {
	public static Type<IUIFieldHandler> Type = new Type<IUIFieldHandler>();
	
	@Override
	protected void dispatch(IUIFieldHandler handler) {
		handler.onBeforeDiplay(this);
	}

	@Override
	public Type<IUIFieldHandler> getAssociatedType() {
		return Type;
	}
}
